// Stand-in for GraphView 3 (not served; GraphView 4 has another API): the data point that
// audiometer.Global builds its ear channels from.
package com.jjoe64.graphview;

public class GraphView {
    public static class GraphViewData {
        public final double valueX;
        public final double valueY;

        public GraphViewData(double valueX, double valueY) {
            this.valueX = valueX;
            this.valueY = valueY;
        }
    }
}
