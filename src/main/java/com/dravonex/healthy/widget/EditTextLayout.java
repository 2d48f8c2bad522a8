package com.dravonex.healthy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravonex.healthy.R;

/**
 * Row of a left label and a right text view, inflated from layout_left_edittxt. Both views are
 * public fields with setters, so a swapped view replaces the one the setters write to.
 */
public final class EditTextLayout extends LinearLayout {
    public EditTextLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        final View view = LayoutInflater.from(context).inflate(R.layout.layout_left_edittxt, this);
        View viewById = view.findViewById(R.id.tv_left);
        this.mLeft = (TextView)viewById;
        final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.EditTextLayoutStyle);
        // Styleable index 1 supplies the left label. When it is missing or empty, the text from
        // the layout stays.
        final String string = obtainStyledAttributes.getString(1);
        if (!TextUtils.isEmpty((CharSequence)string)) {
            this.mLeft.setText((CharSequence)string);
        }
        obtainStyledAttributes.recycle();
        viewById = view.findViewById(R.id.tv_right);
        this.mRight = (TextView)viewById;
    }

    public final TextView getMLeft() {
        return this.mLeft;
    }

    public final TextView getMRight() {
        return this.mRight;
    }

    public final void setLeft(final String text) {
        this.mLeft.setText((CharSequence)text);
    }

    public final void setMLeft(TextView mLeft) {
        this.mLeft = mLeft;
    }

    public final void setMRight(TextView mRight) {
        this.mRight = mRight;
    }

    public final void setRight(final String text) {
        this.mRight.setText((CharSequence)text);
    }

    public TextView mLeft;
    public TextView mRight;
}
