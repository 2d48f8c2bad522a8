package com.dravonex.healthy.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravonex.healthy.R;

import androidx.core.content.ContextCompat;

/**
 * Icon and label row from layout_imageview_textview. Icon, tint and text come from
 * ImageViewTextView indices 0, 1 and 2.
 */
public final class ImageAndText extends LinearLayout {

    private ImageView icon;
    private TextView text;
    private ClickListener clickListener;

    public ImageAndText(Context context, AttributeSet atts) {
        super(context, atts);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_imageview_textview, this);
        View viewById = view.findViewById(R.id.iv_left);
        this.icon = (ImageView) viewById;
        viewById = view.findViewById(R.id.tv_right);
        this.text = (TextView) viewById;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(atts, R.styleable.ImageViewTextView);

        int id = obtainStyledAttributes
                .getResourceId(
                        0,
                        R.drawable.ic_folder_fill
                );
        // Index 1 is read as a colour resource id, not a colour value, so the attribute must
        // reference a colour resource. It falls back to R.color.dark.
        int color = obtainStyledAttributes
                .getResourceId(
                        1,
                        R.color.dark

                );
        icon.setImageResource(id);
        ColorStateList colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(this.getContext(), color)
        );
        icon.setImageTintList(colorStateList);

        // A missing index 2 passes null, which the TextView shows as empty text.
        this.text.setText(
                obtainStyledAttributes.getString(
                        2
                )
        );
        obtainStyledAttributes.recycle();


    }

    public final ClickListener getOnClickListener() {
        return this.clickListener;
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter is
     * ClickListener. It only stores the listener.
     */
    public final void setOnClickListener(final ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
    }
}
