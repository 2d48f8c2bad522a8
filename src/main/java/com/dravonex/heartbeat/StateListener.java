/*
 * Callback through which HeartRateMonitor reports a change of measurement state.
 */
package com.dravonex.heartbeat;

public interface StateListener {
	void onStateChanged(HainActivity.MeasureState state);
}
