/*
 * Stores time-stamped red sums and tracks the running minimum and maximum of the raw values. It
 * serves the recent window used for valley detection, and a smoothed series scaled to the 0–1
 * range used for drawing and for the final log.
 */
package com.dravonex.heartbeat;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

class SignalBuffer {
	private final CopyOnWriteArrayList<TimedValue<Integer>> samples = new CopyOnWriteArrayList<>();
	private final int windowSize = 4;
	private int minValue = Integer.MAX_VALUE;
	private int maxValue = Integer.MIN_VALUE;

	SignalBuffer() {
	}

	void addSample(final int value) {
		samples.add(new TimedValue<>(new Date(System.currentTimeMillis()), value));
		if (value < minValue) {
			minValue = value;
		}
		if (value > maxValue) {
			maxValue = value;
		}
	}

	/**
	 * Returns a copy of the last n samples, or the live list itself when n is at least the size.
	 */
	CopyOnWriteArrayList<TimedValue<Integer>> getRecent(final int n) {
		if (n < samples.size()) {
			return new CopyOnWriteArrayList<TimedValue<Integer>>(samples.subList(samples.size() - n, samples.size()));
		} else {
			return samples;
		}
	}

	/**
	 * Throws if no sample exists; HeartRateMonitor calls it only right after addSample.
	 */
	Date getLastTimestamp() {
		return samples.get(samples.size() - 1).timestamp;
	}

	/**
	 * Each point is the mean of the last four raw samples minus minValue, divided by the range.
	 * Near the start, the index is clamped to 0, so the first sample repeats. For samples 10, 20,
	 * 30, 40: i=0 gives mean 10, so (10 − 10) / 30 = 0; i=3 gives mean 25, so 0.5.
	 */
	CopyOnWriteArrayList<TimedValue<Float>> getNormalizedSeries() {
		final CopyOnWriteArrayList<TimedValue<Float>> series = new CopyOnWriteArrayList<>();
		int sum;
		for (int i = 0; i < samples.size(); i++) {
			sum = 0;
			for (int j = 0; j < windowSize; j++) {
				sum += samples.get(Math.max(0, i - j)).value;
			}
			// Math.max(1, …) keeps the divisor nonzero when all samples are equal.
			series.add(new TimedValue<Float>(samples.get(i).timestamp, ((float) sum / windowSize - minValue) / Math.max(1, maxValue - minValue)));
		}
		return series;
	}
}
