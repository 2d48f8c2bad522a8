// Stand-in for AChartEngine's XYMultipleSeriesDataset (not served): the series a chart draws.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    private final List<XYSeries> series = new ArrayList<>();

    public void addSeries(XYSeries item) {
        series.add(item);
    }

    public void removeSeries(XYSeries item) {
        series.remove(item);
    }

    /**
     * The live list is given here, where AChartEngine's getSeries returns an array.
     */
    public List<XYSeries> getSeries() {
        return series;
    }
}
