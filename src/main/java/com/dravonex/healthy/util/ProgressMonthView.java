package com.dravonex.healthy.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.b_2;

public class ProgressMonthView extends MonthView {

    private Paint outerPaint = new Paint();

    private Paint innerPaint = new Paint();

    private int ringRadius;

    public ProgressMonthView(Context context) {
        super(context);

        outerPaint.setAntiAlias(true);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(dpToPx(context, 2.2f));
        outerPaint.setColor(0xBBF54A00);

        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(dpToPx(context, 2.2f));
        innerPaint.setColor(0x90CFCFCF);
    }
    /**
     * Adding 0.5 before the cast rounds to nearest: 2.2 dp at density 3 is 6.6 + 0.5 = 7.1, so 7
     * px.
     */
    private static int dpToPx(Context context, float dp)
    {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    @Override
    protected void q() {
        // Integer division runs first: if the smaller of q and p is 100, this is 100 / 11 = 9,
        // then 9 * 4 = 36.
        ringRadius = Math.min(q, p) / 11 * 4;
    }

    @Override
    protected void u(Canvas canvas, b_2 calendar, int x, int y) {
        int cx = x + q / 2;
        int cy = y + p / 2;

        // parseInt throws NumberFormatException on anything that is not a plain decimal integer.
        int day=Integer.parseInt(calendar.g());

        int degrees= dayToAngle(day);

        RectF outerOval = new RectF(cx - ringRadius, cy - ringRadius,
                cx + ringRadius, cy + ringRadius);
        canvas.drawArc(outerOval, -90f, degrees, false, outerPaint);


        RectF innerOval = new RectF(cx - ringRadius, cy - ringRadius,
                cx + ringRadius, cy + ringRadius);
        // Starts where the outer arc, begun at the top, ends, and covers the remaining 360 -
        // degrees.
        canvas.drawArc(innerOval, degrees-90, 360-degrees, false, innerPaint);

    }

    @Override
    protected boolean v(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {

        //画圆
        canvas.drawCircle(x + q / 2, y + p / 2, ringRadius, i);

        return false;
    }

    @Override
    protected void w(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        int cy = y + r;
        //画文本
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()), cx, cy, k);
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, cy, hasScheme ? (calendar.p() ? l : (calendar.q() ? j : c)) : (calendar.p() ? l : (calendar.q() ? b : c)));
        }
    }

    /**
     * 3.6 degrees per day, truncated: day 31 gives 111.6 cut to 111; only day 100 reaches a full
     * circle.
     */
    private static int dayToAngle(int day)
    {
        double temp=3.6;
        return (int)(temp*day);
    }

}
