/*
 * Declares one measuring state, MEASUREMENT, as an enum nested in HainActivity.
 */
package com.dravonex.heartbeat;

/**
 * Holds the measuring states that the heart-rate monitor reports to its StateListener.
 */
public class HainActivity {
	public enum MeasureState {
		MEASUREMENT
	}
}
