// Stand-in for AChartEngine's GraphicalView (not served): draws the dataset as a line chart, each
// series in its renderer's colour and width, within the renderer's axis ranges.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.List;

public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Only the titles, the two axes and the series lines are drawn. AChartEngine also draws axis
     * labels, and the grid, legend and point markers when the renderer asks for them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float margin = paint.getTextSize() * 2;
        float left = margin, top = margin, right = getWidth() - margin / 2, bottom = getHeight() - margin;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(renderer.labelsColor);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(renderer.chartTitle, getWidth() / 2f, top - paint.getTextSize() / 2, paint);
        canvas.drawText(renderer.xTitle, (left + right) / 2, getHeight() - paint.getTextSize() / 4, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        // The Y title is written level at the top left, where AChartEngine turns it along the Y
        // axis.
        canvas.drawText(renderer.yTitle, 0, top - paint.getTextSize() / 2, paint);
        paint.setColor(renderer.axesColor);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        float xScale = (float) ((right - left) / (renderer.xMax - renderer.xMin));
        float yScale = (float) ((bottom - top) / (renderer.yMax - renderer.yMin));
        paint.setStyle(Paint.Style.STROKE);
        List<XYSeries> series = dataset.getSeries();
        for (int s = 0; s < series.size() && s < renderer.seriesRenderers.size(); s++) {
            XYSeries line = series.get(s);
            Path path = new Path();
            for (int i = 0; i < line.getItemCount(); i++) {
                float x = left + (float) (line.getX(i) - renderer.xMin) * xScale;
                float y = bottom - (float) (line.getY(i) - renderer.yMin) * yScale;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(renderer.seriesRenderers.get(s).color);
            paint.setStrokeWidth(renderer.seriesRenderers.get(s).lineWidth);
            canvas.drawPath(path, paint);
        }
    }
}
