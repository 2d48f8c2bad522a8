/*
 * Compound view that shows one or two result texts, with a separator line between them when both
 * are shown. The constructor inflates layout_result_circle into this layout and keeps the top
 * text, bottom text and line. setValues and setSingleValue switch between the two-value and
 * one-value forms by changing the visibility of the bottom text and the line.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravonex.healthy.R;

public final class ResultCircle extends LinearLayout {
    @NonNull
    private View line;
    @NonNull
    private TextView bottom;
    @NonNull
    private TextView top;

    /**
     * Sets both texts and shows the line and the bottom text, which setSingleValue may have hidden.
     */
    public final void setValues(String valueOne, String valueTwo) {
        this.top.setText(valueOne);
        this.line.setVisibility(View.VISIBLE);
        this.bottom.setText(valueTwo);
        this.bottom.setVisibility(View.VISIBLE);
    }

    @NonNull
    public final View getLine() {
        return this.line;
    }

    @NonNull
    public final TextView getMBottom() {
        return this.bottom;
    }

    @NonNull
    public final TextView getMTop() {
        return this.top;
    }

    /**
     * Replacing a view here does not add it to the layout; later calls only update whichever view
     * is stored.
     */
    public final void setLine( View line) {
        this.line = line;
    }

    public final void setMBottom( TextView bottom) {
        this.bottom = bottom;
    }

    public final void setMTop( TextView top) {
        this.top = top;
    }

    /**
     * Hides the bottom text and the line. A later setValues brings both back.
     */
    public final void setSingleValue( String value) {
        this.top.setText(value);
        this.bottom.setVisibility(View.GONE);
        this.line.setVisibility(View.GONE);
    }

    public ResultCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly, so the lookups
        // can be made on the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_result_circle, this);
        this.top = view.findViewById(R.id.top);
        this.bottom = view.findViewById(R.id.bottom);
        this.line = view.findViewById(R.id.lineSeprate);
    }
}
