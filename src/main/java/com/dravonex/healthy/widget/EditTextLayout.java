/*
 * Builds a row of two labels by inflating layout_left_edittxt into this LinearLayout and holding
 * its tv_left and tv_right views as mLeft and mRight. The MainText attribute can replace the left
 * label's text at construction. Callers then set the text through setLeft and setRight, or read
 * the views through the getters. setMLeft and setMRight swap in other TextViews, and later text
 * calls write to whichever views are held.
 */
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

public final class EditTextLayout extends LinearLayout {
    public EditTextLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflating with this layout as root attaches the children here, so the returned view is
        // this layout and both lookups search its children.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_left_edittxt, this);
        this.mLeft = view.findViewById(R.id.tv_left);
        final TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.EditTextLayoutStyle);
        // MainText supplies the left label. When it is missing or empty, the text from the layout
        // stays.
        final String leftText = typedArray.getString(R.styleable.EditTextLayoutStyle_MainText);
        if (!TextUtils.isEmpty(leftText)) {
            this.mLeft.setText(leftText);
        }
        typedArray.recycle();
        // mRight is bound after the attributes are read; nothing here sets its text, so it shows
        // the layout's own text until setRight is called.
        this.mRight = view.findViewById(R.id.tv_right);
    }

    public final TextView getMLeft() {
        return this.mLeft;
    }

    public final TextView getMRight() {
        return this.mRight;
    }

    public final void setLeft(final String text) {
        this.mLeft.setText(text);
    }

    public final void setMLeft(TextView mLeft) {
        this.mLeft = mLeft;
    }

    public final void setMRight(TextView mRight) {
        this.mRight = mRight;
    }

    public final void setRight(final String text) {
        this.mRight.setText(text);
    }

    public TextView mLeft;
    public TextView mRight;
}
