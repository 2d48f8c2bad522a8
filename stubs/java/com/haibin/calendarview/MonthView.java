// Stands in for huanghaibin's CalendarView MonthView (com.haibin.calendarview, not served): lays out
// one month, Sunday first, in seven columns and calls the subclass's drawing hooks for each day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    protected int mItemWidth, mItemHeight, mTextBaseLine;
    protected Paint mCurMonthTextPaint = text(0xFF111111), mOtherMonthTextPaint = text(0xFFE1E1E1),
            mSchemeTextPaint = text(0xFF111111), mSelectTextPaint = text(Color.WHITE),
            mCurDayTextPaint = text(0xFFF54A00), mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected List<Calendar> mItems = new ArrayList<>();
    /**
     * Nothing here changes it, because the view takes no taps, so no day is selected unless a
     * subclass sets it. The library's month view selects the tapped day.
     */
    protected int mCurrentItem = -1;
    private int mFirstColumn;

    public MonthView(Context context) {
        super(context);
        mSelectedPaint.setColor(0x80CFCFCF);
        float size = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextSize(size);
        }
    }

    private static Paint text(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        return paint;
    }

    /** Fills the view with the days of month (1-12) of year. */
    public void initMonthWithDate(int year, int month) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        java.util.Calendar today = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        mFirstColumn = day.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        mItems.clear();
        // Only the month's own days are made, so every item is in the current month and
        // mOtherMonthTextPaint never draws. The library's month view also fills the leading and
        // trailing cells with days of the neighbouring months.
        for (int d = 1; d <= day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            Calendar calendar = new Calendar();
            calendar.day = d;
            calendar.currentMonth = true;
            calendar.currentDay = year == today.get(java.util.Calendar.YEAR)
                    && month == today.get(java.util.Calendar.MONTH) + 1 && d == today.get(java.util.Calendar.DAY_OF_MONTH);
            mItems.add(calendar);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2 - (metrics.ascent + metrics.descent) / 2);
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (mFirstColumn + i) % 7 * mItemWidth;
            int y = (mFirstColumn + i) / 7 * mItemHeight;
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = calendar.scheme != null && !calendar.scheme.isEmpty();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, calendar, x, y, true)) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    protected void onPreviewHook() {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
