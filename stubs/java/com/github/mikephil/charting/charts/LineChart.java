// Stand-in for MPAndroidChart's LineChart (not served): draws each data set of its LineData as a
// line through its points, scaled to the data's range, with optional x grid lines, legend and
// description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes the range of the data; call after the data changed. */
    public void notifyDataSetChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data == null ? new java.util.ArrayList<ILineDataSet>() : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
    }

    /**
     * Draws no axis labels and no y-axis or y grid, and takes no touch, zoom or highlight;
     * MPAndroidChart's LineChart does all of these by default. The x grid here is always five
     * evenly spaced lines, where the library places its grid lines at the axis labels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = paint.getTextSize();
        if (data == null || xMin > xMax) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float left = text, top = text, right = getWidth() - text, bottom = getHeight() - 3 * text;
        float xRange = xMax > xMin ? xMax - xMin : 1, yRange = yMax > yMin ? yMax - yMin : 1;
        paint.setStrokeWidth(1);
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(Color.GRAY);
            for (int i = 0; i <= 4; i++) {
                float x = left + (right - left) * i / 4;
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.LEFT);
        float legendX = left;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - xMin) / xRange * (right - left);
                float y = bottom - (e.getY() - yMin) / yRange * (bottom - top);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                canvas.drawCircle(x, y, paint.getStrokeWidth() * 2, paint);
                lastX = x;
                lastY = y;
            }
            if (legend.isEnabled()) {
                canvas.drawRect(legendX, getHeight() - 1.5f * text, legendX + text, getHeight() - 0.5f * text, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), legendX + 1.5f * text, getHeight() - 0.6f * text, paint);
                legendX += 2.5f * text + paint.measureText(set.getLabel());
            }
        }
        if (description.isEnabled()) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, getHeight() - 0.6f * text, paint);
        }
    }
}
