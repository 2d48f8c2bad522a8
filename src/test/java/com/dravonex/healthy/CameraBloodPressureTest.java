/*
 * Feeds BloodPressureV4Activity's camera preview callback with NV21 frames from CameraFrames at 25
 * frames a second, moving Robolectric's clock to each frame's time so the screen's 3 s windows
 * line up. Before each test a 170 cm, 65 kg, 30-year-old, gender 1 body is stored and the preview
 * surface is created by hand, as a shown window would. After each test the activity is destroyed.
 * Results are read from the intent the screen starts as it finishes.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

// The screen times its 3 s windows with System.currentTimeMillis: instrumented, it reads Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dravonex.healthy.BloodPressureV4Activity")
public class CameraBloodPressureTest {
    private ActivityController<BloodPressureV4Activity> controller;

    @Before
    public void bodyData() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setHeight(170);
        prefs.setWeight(65);
        prefs.setAge(30);
        prefs.setGender(1);
        // setup takes the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(BloodPressureV4Activity.class).setup();
        // This runs after setup, so the holder callbacks the screen registered are there to be
        // called.
        CameraFrames.showSurface(controller.get().findViewById(R.id.preview));
    }

    @After
    public void close() {
        // The activity leaves through pause, stop and destroy in lifecycle order.
        controller.pause().stop().destroy();
    }

    /** Hands the camera 25 frames a second of a pulse at bpm around luma mid until the screen closes or seconds pass. */
    private void film(double bpm, int mid, int seconds) {
        // The static camera field is read again on every call, because after a pause and resume
        // the screen holds a new camera.
        Camera camera = ReflectionHelpers.getStaticField(BloodPressureV4Activity.class, "camera");
        long start = SystemClock.uptimeMillis();
        // A step of 40 ms gives 25 frames a second, and the loop stops early once the screen is
        // finishing. Forty seconds allows up to 1000 frames.
        for (long ms = 40; ms <= seconds * 1000L && !controller.get().isFinishing(); ms += 40) {
            CameraFrames.advanceTo(start + ms);
            // Luma swings 10 around mid while chroma stays at u 128, v 160.
            shadowOf(camera).invokePreviewCallback(CameraFrames.nv21(CameraFrames.pulse(bpm, ms, mid, 10), 128, 160));
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void pulseAt60GivesTheEstimateForTheStoredBody() {
        // Red about 219 (a lit fingertip) beating 60 times a minute: every 3 s reading is 60, and
        // the ninth one (27 s) opens the result with the estimate for 170 cm, 65 kg, 30 years, male.
        film(60, 160, 40);
        // Nine 3 s readings take 27 s, which fits within the 40 s filmed.
        Intent result = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(136f, result.getFloatExtra(VisionResultActivity.EXTRA_VALUE, 0), 0f);
        assertEquals(77f, result.getFloatExtra(VisionResultActivity.EXTRA_VALUE2, 0), 0f);
        assertEquals(5, result.getIntExtra(VisionResultActivity.EXTRA_TYPE, 0));
        assertTrue(controller.get().isFinishing());
        // The frame's red level and the pulse count each keep their own line.
        assertTrue(text(R.id.show_image_view_up2).startsWith("平均像素值是"));
        assertTrue(text(R.id.id_tv_pulse).startsWith("脉冲数是"));
    }

    @Test
    public void aPauseStartsTheMeasurementAgainOnTheSamePreview() {
        // Five readings, then a dialog pauses the screen: its preview surface stays, the camera is
        // a new one, and the nine readings that open the result all come after the pause.
        film(60, 160, 15);
        // Fifteen seconds gives five readings. After the pause, 20 s adds at most six, so had the
        // first five counted, 5 + 6 = 11 would have reached nine and opened the result. assertNull
        // shows the count started again, and a further 20 s completes the nine.
        controller.pause().resume();
        film(60, 160, 20);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        film(60, 160, 20);
        assertEquals(5, shadowOf(controller.get()).getNextStartedActivity().getIntExtra(VisionResultActivity.EXTRA_TYPE, 0));
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    @Test
    public void uncoveredLensAsksForTheFingertip() throws InterruptedException {
        // Red about 101 and flickering 72 times a minute: the lens sees a room, not a lit
        // fingertip. No reading is kept, and the chart's first tick after a flicker warns. The
        // chart ticks on a real 20 ms timer, so each frame also waits a millisecond.
        Camera camera = ReflectionHelpers.getStaticField(BloodPressureV4Activity.class, "camera");
        long start = SystemClock.uptimeMillis();
        // The loop ends at the first toast or after 30 s of frames. getTextOfLatestToast is null
        // until a toast is shown.
        for (long ms = 40; ShadowToast.getTextOfLatestToast() == null && ms <= 30000; ms += 40) {
            CameraFrames.advanceTo(start + ms);
            shadowOf(camera).invokePreviewCallback(CameraFrames.nv21(CameraFrames.pulse(72, ms, 60, 10), 128, 160));
            Thread.sleep(1);
            ShadowLooper.idleMainLooper();
        }
        // The warning appears and no result screen has been started.
        assertEquals("请用您的指尖盖住摄像头镜头！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
