/*
 * Runs WaveHeartRateActivity's heart-rate and blood-pressure measurements by shadowing
 * TextureView. getBitmap hands back a frame filled with the red level the test's function gives
 * for the current uptime, and posted canvases are counted as waveform draws. measure opens the
 * screen and steps the clock in 45 ms ticks, waiting on that count so the background frame reads
 * keep pace. Other tests cover the camera2 wrapper CameraPostLolipop and CircleSurfaceView.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.TextureView;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.LongToIntFunction;

import com.dravonex.healthy.widget.CircleSurfaceView;

import de.pelnora.balsam.utils.camera.CameraPostLolipop;

// The monitor stamps samples with System.currentTimeMillis: instrumented, it reads Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dravonex.heartbeat", shadows = CameraHeartRateTest.PreviewTextureView.class)
public class CameraHeartRateTest {
    /**
     * The GPU's side of the camera preview, which Robolectric lacks: the preview TextureView shows
     * the red level {@link #red} gives for the time, and the waveform view hands out a canvas.
     */
    @Implements(TextureView.class)
    public static class PreviewTextureView extends ShadowTextureView {
        /**
         * This is volatile because the monitor's frame threads read it while the test thread sets
         * it. The default of 0 gives a black frame.
         */
        static volatile LongToIntFunction red = ms -> 0;
        /**
         * This is atomic for the same cross-thread reason and counts one for each posted canvas.
         */
        static final AtomicInteger drawn = new AtomicInteger();
        @RealObject
        private TextureView view;

        @Implementation
        protected Bitmap getBitmap() {
            Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // Only red varies; green and blue stay at 0.
            frame.eraseColor(Color.rgb(red.applyAsInt(SystemClock.uptimeMillis()), 0, 0));
            return frame;
        }

        @Implementation
        protected Canvas lockCanvas() {
            // A new bitmap is made each time, so nothing drawn is kept.
            return new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        }

        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
            drawn.incrementAndGet();
        }
    }

    private WaveHeartRateActivity activity;

    @Before
    public void open() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // A back-facing camera "0" is registered so the screen has a camera to open.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
    }

    /**
     * Opens the screen (type 0 heart rate, 1 blood pressure), shows its preview and presses the
     * button; then lets Robolectric's clock run in the monitor's 45 ms ticks until the screen
     * closes. After its 3.5 s warm-up each tick reads a frame on a thread of its own, which ends
     * in drawing the waveform: each step waits for the threads of the ticks so far.
     */
    private void measure(int type, LongToIntFunction red) {
        PreviewTextureView.red = red;
        // The count is reset so draws from an earlier test are not counted.
        PreviewTextureView.drawn.set(0);
        activity = Robolectric.buildActivity(WaveHeartRateActivity.class,
                new Intent().putExtra("intent_wave_type", type)).setup().get();
        ((TextureView) activity.findViewById(R.id.root_view_capture_view)).setSurfaceTexture(new SurfaceTexture(0));
        activity.findViewById(R.id.btn_wave_restart).performClick();
        // 400 steps cap the run at 400 × 45 = 18000 ms of clock time.
        for (int step = 0; step < 400 && !activity.isFinishing(); step++) {
            ShadowLooper.idleMainLooper();
            int ticks = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "heartRateMonitor"), "tickCount");
            long end = System.currentTimeMillis() + 2000;
            // Warm-up covers 3500 / 45 = 77 ticks in integer division, so at tickCount 100 the
            // loop waits for 23 draws. After 2 s of real time it moves on regardless.
            while (PreviewTextureView.drawn.get() < ticks - 3500 / 45 && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            // Advances the clock to the monitor's next 45 ms tick.
            ShadowSystemClock.advanceBy(Duration.ofMillis(45));
        }
    }

    /** Red around 200 of a lit fingertip, rising and falling bpm times a minute. */
    private static LongToIntFunction pulse(double bpm) {
        // Red swings 30 either way around 200.
        return ms -> 200 + (int) Math.round(30 * Math.sin(2 * Math.PI * bpm * ms / 60000));
    }

    private Intent result() {
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        return result;
    }

    @Test
    public void pulseAt72GivesAHeartRateOf72() {
        measure(0, pulse(72));
        Intent result = result();
        // The rate may differ from 72 by up to 1.
        assertEquals(72, result.getFloatExtra(VisionResultActivity.EXTRA_VALUE, 0), 1);
        assertEquals(3, result.getIntExtra(VisionResultActivity.EXTRA_TYPE, 0));
    }

    @Test
    public void pulseAt96GivesAHeartRateOf96() {
        measure(0, pulse(96));
        assertEquals(96, result().getFloatExtra(VisionResultActivity.EXTRA_VALUE, 0), 1);
    }

    @Test
    public void bloodPressureTypeEstimatesFromTheRateAndTheStoredBody() {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setHeight(170);
        prefs.setWeight(65);
        prefs.setAge(30);
        prefs.setGender(1);
        // A beat every 20 ticks (900 ms): 66.7 a minute, taken as 66; 170 cm, 65 kg, 30 years, male.
        measure(1, ms -> 200 + (int) Math.round(30 * Math.sin(2 * Math.PI * ms / 900)));
        Intent result = result();
        assertEquals(134f, result.getFloatExtra(VisionResultActivity.EXTRA_VALUE, 0), 0f);
        assertEquals(78f, result.getFloatExtra(VisionResultActivity.EXTRA_VALUE2, 0), 0f);
        assertEquals(5, result.getIntExtra(VisionResultActivity.EXTRA_TYPE, 0));
    }

    @Test
    public void darkPreviewAsksForTheFinger() {
        // With a black preview the screen never finishes within the 400 steps and shows
        // text_finger.
        measure(0, ms -> 0);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.text_finger),
                ((TextView) activity.findViewById(R.id.tv_wave_bpm)).getText().toString());
    }

    @Test
    public void camera2WrapperReadsTheSensorOrientation() {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Camera "1" gets orientation 270, and getSensorOrientation(1) finds it from the int id.
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("1", front);
        assertEquals(270, new CameraPostLolipop(RuntimeEnvironment.getApplication()).getSensorOrientation(1));
    }

    @Test
    public void aCircleSurfaceViewDrawsOnceItsSurfaceIsCreated() {
        CircleSurfaceView view = new CircleSurfaceView(RuntimeEnvironment.getApplication());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Each registered callback gets surfaceCreated, as the window would call it. willNotDraw
        // being false shows the view turned drawing on.
        holder.getCallbacks().forEach(callback -> callback.surfaceCreated(holder));
        assertFalse(view.willNotDraw());
    }

    @Test
    public void camera2WrapperClosesTheCameraItOpened() {
        CameraPostLolipop camera = new CameraPostLolipop(RuntimeEnvironment.getApplication());
        camera.openCamera(0);
        // Idling delivers the open callback, which gives the wrapper its cameraDevice.
        ShadowLooper.idleMainLooper();
        CameraDevice device = ReflectionHelpers.getField(camera, "cameraDevice");
        camera.release();
        // After release, creating a request on the closed device throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW));
    }
}
