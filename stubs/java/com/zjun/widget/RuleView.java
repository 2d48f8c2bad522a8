// Stands in for zjun's RuleView (com.zjun.widget, not served by Maven Central): a horizontal ruler
// whose value moves by dragging, with the members FixValueActivitiy calls.
package com.zjun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RuleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private float min, max, current, per = 1;
    private int count = 10;
    private float downX, downValue;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 10 * getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The range, the value shown, the value of one mark and the marks between two numbered ones. */
    public void setValue(float min, float max, float current, float per, int count) {
        this.min = min;
        this.max = max;
        this.per = per;
        this.count = count;
        setCurrentValue(current);
    }

    /** Kept within the range, on a mark. */
    public void setCurrentValue(float value) {
        current = Math.max(min, Math.min(max, min + Math.round((value - min) / per) * per));
        invalidate();
    }

    public float getCurrentValue() {
        return current;
    }

    /**
     * The value follows the finger only: no fling carries it on after release, and no change
     * listener is told. zjun's RuleView has both.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downValue = current;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setCurrentValue(downValue + (downX - event.getX()) / gap * per);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        int h = getHeight();
        for (int i = 0; min + i * per <= max; i++) {
            float x = centre + (min + i * per - current) / per * gap;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            boolean numbered = i % count == 0;
            paint.setColor(Color.GRAY);
            canvas.drawLine(x, 0, x, numbered ? h / 2f : h / 4f, paint);
            if (numbered) {
                canvas.drawText(String.valueOf(Math.round(min + i * per)), x, h * 0.8f, paint);
            }
        }
        paint.setColor(Color.GREEN);
        canvas.drawLine(centre, 0, centre, h * 0.6f, paint);
    }
}
