// Stand-in for AChartEngine's XYMultipleSeriesRenderer (not served): the axis ranges, colours and
// titles of a line chart, and one renderer per series. Grid, legend, label counts and alignment
// and point size are taken but not drawn.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
    public final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();
    public String chartTitle = "";
    public String xTitle = "";
    public String yTitle = "";
    /**
     * Unset ranges stay at 0 to 1 here, while AChartEngine fits an unset axis range to the data.
     */
    public double xMin;
    public double xMax = 1;
    public double yMin;
    public double yMax = 1;
    public int axesColor = 0xffcccccc;
    public int labelsColor = 0xffcccccc;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public void setXTitle(String title) {
        xTitle = title;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    public void setXAxisMin(double min) {
        xMin = min;
    }

    public void setXAxisMax(double max) {
        xMax = max;
    }

    public void setYAxisMin(double min) {
        yMin = min;
    }

    public void setYAxisMax(double max) {
        yMax = max;
    }

    public void setAxesColor(int color) {
        axesColor = color;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public void setShowGrid(boolean showGrid) {
    }

    public void setGridColor(int color) {
    }

    public void setXLabels(int count) {
    }

    public void setYLabels(int count) {
    }

    public void setYLabelsAlign(Paint.Align align) {
    }

    public void setPointSize(float size) {
    }

    public void setShowLegend(boolean showLegend) {
    }
}
