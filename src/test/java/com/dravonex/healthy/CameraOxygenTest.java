/*
 * Feeds the oxygen-saturation screen made-up camera preview frames and checks what it does when
 * each 30 s window closes. open() runs the activity through its whole start-up, prepares the
 * preview surface and records the uptime that every frame offset is counted from. film() hands
 * over one frame at a time and drains the main looper after each, so anything the screen posts
 * runs before the next frame. Each test then reads the started result intent, or a toast when the
 * window fails.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

// The screen times its 30 s windows with System.currentTimeMillis: instrumented, it reads Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dravonex.healthy.MyO2Activity")
public class CameraOxygenTest {
    private ActivityController<MyO2Activity> controller;
    private MyO2Activity activity;
    /**
     * Uptime taken once the screen is up; film adds its offsets to it, so an offset of 40 ms is
     * the first frame after opening.
     */
    private long start;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MyO2Activity.class).setup();
        activity = controller.get();
        CameraFrames.showSurface(activity.findViewById(R.id.preview));
        start = SystemClock.uptimeMillis();
    }

    /** Hands the camera 25 frames a second from..to ms: luma mid rising and falling 72 times a minute by swing, chroma u, v. */
    private void film(long from, long to, int mid, int swing, int u, int v) {
        // Read again on every call, because after a pause and resume the screen holds a new camera
        // object.
        Camera camera = ReflectionHelpers.getStaticField(MyO2Activity.class, "camera");
        // Steps of 40 ms give 25 frames a second. For example, 40..31000 ms is 775 frames, and the
        // ones past 30000 ms arrive after the first window has closed.
        for (long ms = from; ms <= to; ms += 40) {
            CameraFrames.advanceTo(start + ms);
            shadowOf(camera).invokePreviewCallback(CameraFrames.nv21(CameraFrames.pulse(72, ms, mid, swing), u, v));
            // Runs whatever the preview callback posted before the next frame arrives.
            ShadowLooper.idleMainLooper();
        }
    }

    private void assertResult(float spo2) {
        Intent result = shadowOf(activity).getNextStartedActivity();
        // A delta of 0 means the reading must equal the whole number exactly.
        assertEquals(spo2, result.getFloatExtra(VisionResultActivity.EXTRA_VALUE, 0), 0f);
        assertEquals(6, result.getIntExtra(VisionResultActivity.EXTRA_TYPE, 0));
    }

    @Test
    public void fingertipGivesSpO2FromRedAndBlueOnce() {
        // Red about 218 and blue about 110 swing alike, so (σR/μR)/(σB/μB) is about 0.5 and
        // SpO2 = 100 - 5 * 0.5 = 97. Frames that come before the screen has closed start nothing more.
        film(40, 31000, 160, 10, 100, 160);
        // The same luma swing lifts red and blue alike, so σR and σB match and the ratio reduces
        // to μB/μR, about 110/218.
        assertResult(97);
        // getNextStartedActivity consumes the intent it returns, so null here proves only one
        // result screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void darkWindowFailsAndTheNextWindowStandsAlone() {
        // Black frames: no finger on the lit lens.
        film(40, 30000, 0, 0, 128, 128);
        assertEquals("Measurement Failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Blue about 71 now: (σR/μR)/(σB/μB) is about 0.33, so 98, from this window's frames only.
        film(30040, 60000, 160, 10, 80, 160);
        // 100 - 5 × 0.33 is about 98.4, and the exact match to 98 shows the screen reports a whole
        // number.
        assertResult(98);
    }

    @Test
    public void aRejectedReadingOpensNoResult() {
        // Dim and bluish, no lit fingertip: blue about 237 against red about 51 gives an SpO2
        // under 80. The frames after the failed window open nothing.
        film(40, 30200, 60, 10, 220, 128);
        assertEquals("Measurement Failed", ShadowToast.getTextOfLatestToast());
        // The frames up to 30200 ms reach 200 ms into the next window, and they still start no
        // result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPauseStartsAFreshWindowOnTheSamePreview() {
        // A dialog pauses the screen after 20 s: the preview surface stays, the camera is a new
        // one, and the 97 comes from the 30 s after the pause only.
        film(40, 20000, 160, 10, 80, 160);
        // Pause and resume with no frames in between; the next film call re-reads the camera field
        // and so feeds the new camera.
        controller.pause().resume();
        // 20040..50040 ms is exactly 30 s after the pause. The earlier frames used u 80, which
        // alone would give 98, so a 97 shows they were dropped.
        film(20040, 50040, 160, 10, 100, 160);
        assertResult(97);
    }
}
