/*
 * Puts WheelItem texts into a NumberPicker, using item indices as the picker's values. Because min
 * is always 0, getSelectedIndex and setSelectedIndex map straight onto the picker's value.
 */
package com.dravonex.healthy.widget.wheel2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import wheel.WheelItem;

/** A scroll wheel of text items; the item in the middle is the selected one. */
public class WheelView extends NumberPicker {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // With wrapping off, the wheel stops at the first and last item instead of cycling.
        setWrapSelectorWheel(false);
    }

    public void setItems(WheelItem[] items) {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            texts[i] = items[i].getText();
        }
        // The old text array is cleared before the range changes, so it is never paired with a
        // longer new range.
        setDisplayedValues(null);
        setMinValue(0);
        // items must be non-empty, because an empty array would set a maximum of -1.
        setMaxValue(items.length - 1);
        setDisplayedValues(texts);
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setSelectedIndex(int index) {
        setValue(index);
    }
}
