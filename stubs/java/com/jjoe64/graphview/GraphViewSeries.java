// Stand-in for GraphView 3's series (not served): a named, styled list of points.
package com.jjoe64.graphview;

/**
 * Points stay fixed here, where GraphView 3's series can append and reset data.
 */
public class GraphViewSeries {
    public final String description;
    public final GraphViewSeriesStyle style;
    public final GraphView.GraphViewData[] values;

    public GraphViewSeries(String description, GraphViewSeriesStyle style, GraphView.GraphViewData[] values) {
        this.description = description;
        this.style = style;
        this.values = values;
    }

    public static class GraphViewSeriesStyle {
        public final int color;
        public final int thickness;

        public GraphViewSeriesStyle(int color, int thickness) {
            this.color = color;
            this.thickness = thickness;
        }
    }
}
