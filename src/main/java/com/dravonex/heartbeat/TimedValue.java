/*
 * Pairs a sample value of any type with the time it was taken.
 */
package com.dravonex.heartbeat;

import java.util.Date;

class TimedValue<T> {
	final Date timestamp;
	final T value;

	TimedValue(final Date timestamp, final T value) {
		this.timestamp = timestamp;
		this.value = value;
	}

}
