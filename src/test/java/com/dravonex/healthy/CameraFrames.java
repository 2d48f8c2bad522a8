/*
 * pulse gives the luma for a frame time, nv21 turns it into a whole frame, and advanceTo sets the
 * clock before each frame is delivered. showSurface runs once after the screen opens. Frames are
 * cached by luma and chroma, so callers receive the same array again and must not change it.
 */
package com.dravonex.healthy;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The camera's side of the camera tests: a fingertip's NV21 frames and the preview surface. */
final class CameraFrames {
    private static final Map<Integer, byte[]> frames = new HashMap<>();

    /** Luma at time ms of a pulse of bpm beats a minute: mid, rising and falling by swing. */
    static int pulse(double bpm, long ms, int mid, int swing) {
        // At bpm 60 and ms 250, sin(2π·60·250/60000) = sin(π/2) = 1, so mid 160 with swing 10
        // gives 170.
        return (int) Math.round(mid + swing * Math.sin(2 * Math.PI * bpm * ms / 60000));
    }

    /** A 320x240 NV21 frame (the camera's smallest preview size) of luma y and chroma u, v. */
    static byte[] nv21(int y, int u, int v) {
        // The key packs y, u and v into one int; for values 0 to 255 each takes a byte of its own.
        return frames.computeIfAbsent(y << 16 | u << 8 | v, key -> {
            // 320 × 240 = 76800 luma bytes, plus half as many chroma bytes, gives 115200.
            byte[] frame = new byte[320 * 240 * 3 / 2];
            Arrays.fill(frame, 0, 320 * 240, (byte) y);
            // NV21 stores V before U in each chroma pair, one pair for every 2x2 block of pixels.
            for (int i = 320 * 240; i < frame.length; i += 2) {
                frame[i] = (byte) v;
                frame[i + 1] = (byte) u;
            }
            return frame;
        });
    }

    /**
     * Moves Robolectric's clock on to uptime ms. Frames keep their times even when the screen's
     * own work (a text change schedules a drawing frame) has moved the clock already.
     */
    static void advanceTo(long ms) {
        // max(0, …) keeps the clock from being moved back when the screen's own work has already
        // passed ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, ms - SystemClock.uptimeMillis())));
    }

    /** Creates the SurfaceView's surface, 480x320, as the window does once the screen shows. */
    static void showSurface(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Reports format 0 and a size of 480x320 to the callbacks.
        holder.emitSurfaceChanged(0, 480, 320);
    }
}
