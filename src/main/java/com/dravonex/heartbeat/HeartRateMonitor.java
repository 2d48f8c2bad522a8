/*
 * Estimates heart rate from the red brightness of camera preview frames shown in a TextureView.
 * start resets the state and runs a CountDownTimer for 15000 ms with 45 ms ticks. Ticks in the
 * warmup period are ignored. Each later tick starts a thread that sums the red channel of the
 * current frame, appends it to SignalBuffer, counts valleys and posts a live reading. A further
 * thread draws the waveform. Tick threads share buffer, beatCount and peakTimes. onFinish posts
 * the results to the handler by what code: 1 for a summary, 2 for a full log, 12 for a bpm float
 * and 3 when no valley was found.
 */
package com.dravonex.heartbeat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import com.dravonex.healthy.R;

import preview.PreviewController;

public class HeartRateMonitor {
	private final int tickIntervalMs = 45;
	private final int measureDurationMs = 15000;
	private final int warmupMs = 3500;
	private final Activity activity;
	private final WaveformDrawer drawer;
	private final Handler handler;
	private StateListener listener;
	private SignalBuffer buffer;
	private int beatCount = 0;
	private CountDownTimer timer;
	private int tickCount = 0;
	/**
	 * Holds the epoch milliseconds of each detected valley; it is a copy-on-write list because
	 * tick threads add to it while onFinish reads it.
	 */
	private final CopyOnWriteArrayList<Long> peakTimes = new CopyOnWriteArrayList<>();

	public HeartRateMonitor(Activity activity, TextureView textureView, Handler handler, StateListener listener) {
		this.activity = activity;
		drawer = new WaveformDrawer(textureView);
		this.handler = handler;
		this.listener = listener;
	}

	/**
	 * Looks for a valley in the last 13 samples. The sample at index 7 must be no higher than
	 * every other sample and must differ from index 6. A flat bottom is therefore counted once, at
	 * its first low sample. Five later samples must arrive first, so detection lags five ticks
	 * behind the valley.
	 */
	private boolean hasNewValley() {
		CopyOnWriteArrayList<TimedValue<Integer>> recentSignalValues = buffer.getRecent(13);
		if (recentSignalValues.size() < 13) {
			return false;
		}
		// ceil(13/2) = 7, one place past the true centre index 6.
		int midIdx = (int) Math.ceil((float) 13 / 2);
		Integer midVal = recentSignalValues.get(midIdx).value;
		for (TimedValue<Integer> tv : recentSignalValues) {
			if (tv.value < midVal) {
				return false;
			}
		}

		return !recentSignalValues.get(midIdx).value.equals(recentSignalValues.get(midIdx - 1).value);
	}

	public void start(final TextureView textureView, final PreviewController controller) {
		buffer = new SignalBuffer();
		beatCount = 0;
		tickCount = 0;
		peakTimes.clear();
		timer = new CountDownTimer(measureDurationMs, tickIntervalMs) {
			@Override
			public void onTick(long millisUntilFinished) {
				// tickCount counts callbacks, not elapsed time: 77 × 45 = 3465 < 3500 is skipped,
				// while tick 78 (3510) is the first one processed.
				if (warmupMs > ++tickCount * tickIntervalMs) {
					return;
				}

				new Thread(new Runnable() {
					@Override
					public void run() {
						final Bitmap image = textureView.getBitmap();

						// Sum of the red channel over all pixels of the frame
						int count = textureView.getWidth() * textureView.getHeight();
						int[] pixels = new int[count];
						image.getPixels(pixels, 0, textureView.getWidth(), 0, 0, textureView.getWidth(), textureView.getHeight());
						int redSum = 0;
						for (int i = 0; i < count; i++) {
							// Extracts the red byte from each ARGB pixel.
							redSum += (pixels[i] >> 16) & 0xff;
						}

						buffer.addSample(redSum);

						//在此处添加量测数据
						if (hasNewValley()) {
							beatCount++;
							peakTimes.add(buffer.getLastTimestamp().getTime());

							// The plural resource is chosen by beatCount. The rate uses beats over
							// the time since warmup when there is one valley, and beatCount − 1
							// intervals over the first-to-last valley span otherwise. For example,
							// 5 valleys spanning 4.0 s give 60 × 4 / 4 = 60. The denominator is at
							// least 1 s. The last argument is the seconds since warmup: with 9000
							// ms left, that is (15000 − 9000 − 3500) / 1000 = 2.5.
							final String msg = String.format(Locale.getDefault(),
									activity.getResources().getQuantityString(R.plurals.wave_beats, beatCount),
									(peakTimes.size() == 1 ? 60 * (float) beatCount : 60 * (float) (beatCount - 1)) / Math.max(1.0f, (peakTimes.size() == 1 ? measureDurationMs - millisUntilFinished - warmupMs : peakTimes.get(peakTimes.size() - 1) - peakTimes.get(0)) / 1000.0f),
									beatCount,
									(float) (measureDurationMs - millisUntilFinished - warmupMs) / 1000);
							postResult(1, msg);

						}

						new Thread(new Runnable() {
							@Override
							public void run() {
								drawer.drawWaveform(buffer.getNormalizedSeries());
							}
						}).start();
					}
				}).start();
			}

			@Override
			public void onFinish() {
				CopyOnWriteArrayList<TimedValue<Float>> normalizedSeries = buffer.getNormalizedSeries();

				// Without valleys, only a what=3 message is sent, and
				// controller.onMeasurementFinished is not called.
				if (peakTimes.size() == 0) {
					handler.sendMessage(Message.obtain(handler, 3, "No valleys detected - there may be an issue when accessing the camera."));
					return;
				}

				// The final rate always uses beatCount − 1 intervals over the span between the
				// first and last valley.
				String msg = String.format(Locale.getDefault(),
						activity.getResources().getQuantityString(R.plurals.wave_beats, beatCount - 1),
						60 * (float) (beatCount - 1) / Math.max(1.0f, (peakTimes.get(peakTimes.size() - 1) - peakTimes.get(0)) / 1000.0f),
						beatCount - 1,
						(float) (peakTimes.get(peakTimes.size() - 1) - peakTimes.get(0)) / 1000
				);
				postResult(1, msg);

				StringBuilder sb = new StringBuilder();
				sb.append(msg);
				sb.append(activity.getString(R.string.wave_separator));
				sb.append(activity.getString(R.string.wave_header));
				sb.append(activity.getString(R.string.wave_separator));

				// Each smoothed sample is written as a formatted timestamp and its value, followed
				// by the valley times as raw epoch milliseconds.
				for (int i = 0; i < normalizedSeries.size(); i++) {
					TimedValue<Float> tv = normalizedSeries.get(i);
					sb.append(new SimpleDateFormat(activity.getString(R.string.wave_date_format), Locale.getDefault()).format(tv.timestamp));
					sb.append(activity.getString(R.string.wave_value_label));
					sb.append(tv.value);
					sb.append(activity.getString(R.string.wave_separator));
				}
				sb.append(activity.getString(R.string.wave_footer));
				sb.append(activity.getString(R.string.wave_separator));
				for (Long ts : peakTimes) {
					sb.append(ts);
					sb.append(activity.getString(R.string.wave_separator));
				}
				float bpm = 60 * (float) (beatCount - 1) / Math.max(1.0f, (peakTimes.get(peakTimes.size() - 1) - peakTimes.get(0)) / 1000.0f);
				postResult(2, sb.toString());
				postResult(12, bpm);

				controller.onMeasurementFinished();
			}
		};
		// The listener learns of the MEASUREMENT state before the timer starts.
		if (null != listener) {
			this.listener.onStateChanged(HainActivity.MeasureState.MEASUREMENT);
		}
		timer.start();
	}

	void postResult(final int what, final Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * Cancelling stops any further ticks and onFinish, but tick threads already started still run
	 * to the end.
	 */
	public void stop() {
		if (null != timer) {
			timer.cancel();
		}
	}

}
