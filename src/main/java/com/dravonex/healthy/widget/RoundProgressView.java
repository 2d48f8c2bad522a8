/*
 * Draws a gray full ring with a red arc over it whose sweep is progress out of maxProgress,
 * starting at the top. The integer percentage is centered inside. Both setters store their value
 * and call invalidate, so each change is redrawn on the next frame.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the measurement's progress, the percentage written inside.
 */
public class RoundProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private int maxProgress = 100;

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Stroke is 8dp converted to pixels, so the ring keeps the same thickness across screen
        // densities.
        ringPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 20sp, so it follows the user's font scale.
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are inset by half the stroke because a stroke is centered on its path.
        // Without the inset, the outer half of the ring would be clipped at the view's edges.
        float inset = ringPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.RED);
        // The arc starts at -90 degrees, which is twelve o'clock, and sweeps clockwise. With
        // progress 30 and max 120 it sweeps 90 degrees; progress above max sweeps past a full
        // circle and looks full.
        canvas.drawArc(bounds, -90, 360f * progress / maxProgress, false, ringPaint);
        // Integer division truncates, so 30 of 120 shows 25% and 1 of 3 shows 33%. maxProgress
        // must stay above zero, because this division throws for 0.
        canvas.drawText(progress * 100 / maxProgress + "%", getWidth() / 2f,
                getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
