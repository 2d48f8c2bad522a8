// Stand-in for MPAndroidChart's Legend (not served): each data set's colour and label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
