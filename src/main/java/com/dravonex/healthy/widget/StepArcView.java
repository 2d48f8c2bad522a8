/*
 * Draws a 270-degree track and a colored arc over it whose length is the walked share of the
 * target, then the walked count and the target line as text. setStepCounts stores both numbers and
 * invalidates, so each update is redrawn. All sizes are fractions of the view's width or height,
 * so the drawing scales with the view.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravonex.healthy.R;

/**
 * An arc filled by the share of the plan's daily steps walked so far, with the steps walked in its
 * middle and the plan's target below them.
 */
public class StepArcView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalStepNum;
    private int currentCounts;

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStepCounts(int totalStepNum, int currentCounts) {
        this.totalStepNum = totalStepNum;
        this.currentCounts = currentCounts;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a sixteenth of the width, and the oval is inset by a full stroke on each
        // side.
        float stroke = getWidth() / 16f;
        RectF oval = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.LTGRAY);
        // Angles run clockwise from three o'clock, so a start of 135 with a sweep of 270 runs from
        // lower left to lower right and leaves a 90-degree gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(getContext().getColor(R.color.colorPrimary));
        // The share is clamped to 0..1, and a zero target gives 0 instead of dividing by zero.
        // 3500 of 7000 gives 0.5, which draws 135 degrees; 9000 of 7000 gives 1, the full track.
        float share = totalStepNum > 0 ? Math.min(currentCounts, totalStepNum) / (float) totalStepNum : 0;
        canvas.drawArc(oval, 135, 270 * share, false, arcPaint);
        textPaint.setTextSize(getHeight() / 6f);
        // The count is drawn unclamped, so a walk past the target still shows its real number.
        canvas.drawText(String.valueOf(currentCounts), getWidth() / 2f, getHeight() / 2f, textPaint);
        textPaint.setTextSize(getHeight() / 14f);
        canvas.drawText(getContext().getString(R.string.every_day_step) + " " + totalStepNum
                + getContext().getString(R.string.step_unit_name), getWidth() / 2f, getHeight() * 0.7f, textPaint);
    }
}
