/*
 * Draws a calendar month in which each day with a scheme gets a progress ring. onPreviewHook sizes
 * the ring from the cell before drawing, and onDrawScheme reads the scheme text as a percentage.
 * An orange arc runs clockwise from the top for that share, and a grey arc fills the rest of the
 * circle. A selected day gets a filled circle of the same radius. onDrawText then picks a text
 * paint from the selected, scheme, today and month state.
 */
package com.dravonex.healthy.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

public class ProgressMonthView extends MonthView {

    private Paint outerPaint = new Paint();

    private Paint innerPaint = new Paint();

    /**
     * Shared by the arcs and the selection circle so both match; it stays 0 until onPreviewHook
     * runs.
     */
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
    private static int dpToPx(Context context, float dp)
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2.2 dp at density 3 gives 6.6 + 0.5 = 7.1, cut to 7.
        return (int)(dp * density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs first: if the smaller of the item width and height is 100, this is
        // 100 / 11 = 9, then 9 * 4 = 36.
        ringRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // The scheme must be decimal integer text; a null or non-numeric scheme makes
        // Integer.parseInt throw NumberFormatException.
        int progress=Integer.parseInt(calendar.getScheme());

        int degrees= progressToAngle(progress);

        RectF outerOval = new RectF(cx - ringRadius, cy - ringRadius,
                cx + ringRadius, cy + ringRadius);
        // -90 degrees is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(outerOval, -90f, degrees, false, outerPaint);


        RectF innerOval = new RectF(cx - ringRadius, cy - ringRadius,
                cx + ringRadius, cy + ringRadius);
        // The grey arc starts where the orange one ends: progress 25 gives 90 degrees, so grey
        // starts at 0 and sweeps 270.
        canvas.drawArc(innerOval, degrees-90, 360-degrees, false, innerPaint);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        //画圆
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, ringRadius, mSelectedPaint);

        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mTextBaseLine;
        //画文本
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else {
            // Today always uses the current-day paint; otherwise days in the shown month use the
            // scheme or plain month paint depending on hasScheme, and days from other months use
            // the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, hasScheme ? (calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint)) : (calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint)));
        }
    }

    /**
     * 3.6 degrees per percent, truncated: 31 gives 111.6 cut to 111; only 100 reaches a full
     * circle.
     */
    private static int progressToAngle(int progress)
    {
        return (int)(3.6*progress);
    }

}
