// Stand-in for AChartEngine's point styles (not served): the style the chart callers name.
package org.achartengine.chart;

/**
 * AChartEngine's PointStyle has more styles, such as SQUARE; only CIRCLE exists here.
 */
public enum PointStyle {
    CIRCLE
}
