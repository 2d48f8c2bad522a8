/*
 * Draws a value series onto the TextureView's canvas. drawWaveform locks the canvas, clears it
 * with a light fill, and finds the series minimum and maximum. It then joins points spaced evenly
 * across the width, each scaled between those bounds over the full height, and posts the frame.
 * When lockCanvas returns null because no surface is available, nothing is drawn. HeartRateMonitor
 * calls it from background threads.
 */
package com.dravonex.heartbeat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.TextureView;

import java.util.concurrent.CopyOnWriteArrayList;

class WaveformDrawer {
	private final Paint strokePaint = new Paint();
	private final Paint fillPaint = new Paint();
	private final TextureView textureView;

	WaveformDrawer(TextureView view) {
		textureView = view;
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.BLUE);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(3);

		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.parseColor("#fafafa"));
	}

	void drawWaveform(CopyOnWriteArrayList<TimedValue<Float>> values) {
		final Canvas canvas = textureView.lockCanvas();
		if(canvas == null) {
			return;
		}
		canvas.drawPaint(fillPaint);
		final Path waves = new Path();
		final float width = canvas.getWidth();
		final float height = canvas.getHeight();
		final int n = values.size();
		float min = Float.MAX_VALUE;
		float max = Float.MIN_VALUE;
		for(TimedValue<Float> tv : values) {
			if(tv.value < min) {
				min = tv.value;
			}
			if(tv.value > max) {
				max = tv.value;
			}
		}
		// y = height × (v − min) / (max − min), so the minimum lands at the top edge and the
		// maximum at the bottom; with v = 0.5, min 0, max 1 and height 400, y = 200.
		waves.moveTo(0, canvas.getHeight() * (values.get(0).value - min) / (max - min));
		for (int i = 1; i < n; i++) {
			// x = i × width / n, so with n = 100 and width 500 the last point sits at 495, just
			// short of the right edge.
			waves.lineTo(i * width / n, height * (values.get(i).value - min) / (max - min));
		}
		canvas.drawPath(waves, strokePaint);
		textureView.unlockCanvasAndPost(canvas);
	}
}
