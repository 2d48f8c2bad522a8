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
 * Icon and label row from layout_imageview_textview. Icon, tint and text come from the
 * ImageViewTextView attributes leftSrc, leftTint and rightText.
 */
public final class ImageAndText extends LinearLayout {

    private ImageView icon;
    private TextView text;
    private ClickListener clickListener;

    public ImageAndText(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_imageview_textview, this);
        this.icon = view.findViewById(R.id.iv_left);
        this.text = view.findViewById(R.id.tv_right);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageViewTextView);

        int id = typedArray
                .getResourceId(
                        R.styleable.ImageViewTextView_leftSrc,
                        R.drawable.ic_folder_fill
                );
        // leftTint is read as a colour resource id, not a colour value, so the attribute must
        // reference a colour resource. It falls back to R.color.dark.
        int color = typedArray
                .getResourceId(
                        R.styleable.ImageViewTextView_leftTint,
                        R.color.dark

                );
        icon.setImageResource(id);
        ColorStateList colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(this.getContext(), color)
        );
        icon.setImageTintList(colorStateList);

        // A missing rightText passes null, which the TextView shows as empty text.
        this.text.setText(
                typedArray.getString(
                        R.styleable.ImageViewTextView_rightText
                )
        );
        typedArray.recycle();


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
