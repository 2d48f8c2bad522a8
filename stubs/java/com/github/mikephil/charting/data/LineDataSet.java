// Stand-in for MPAndroidChart's LineDataSet (not served): labelled points drawn as one line, in the
// library's default colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * The library's data set can change this colour with setColor; this stub always returns the
     * same one.
     */
    @Override
    public int getColor() {
        return Color.rgb(140, 234, 255);
    }
}
