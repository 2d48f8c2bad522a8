/*
 * A plain SeekBar under its own name so that layouts can refer to it. It overrides nothing.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The bar on GenerVoiceActivity's screen that a frequency is picked on. */
public class SeekRangeBar extends SeekBar {
    public SeekRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
