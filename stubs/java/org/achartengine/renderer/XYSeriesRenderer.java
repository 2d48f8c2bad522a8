// Stand-in for AChartEngine's XYSeriesRenderer (not served): colour and width of one series' line.
package org.achartengine.renderer;

import android.graphics.Color;

public class XYSeriesRenderer {
    public int color = Color.BLUE;
    public float lineWidth = 1;

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
