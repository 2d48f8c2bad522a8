/*
 * Drives the E-chart vision test by building each screen from the intent the one before it
 * started: VisionLoadingActivity, then VisionActivity for one eye, back to loading for the other
 * eye, and finally VisionResultActivity. swipe reads the chart's private currentDirection by
 * reflection, so each answer can be made right or wrong on purpose. level reads the line currently
 * shown. Results are checked in three places: the privacy_policy preferences, the result intent's
 * extras and AppPreferences' dimension.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonex.healthy.service.bean.Dimension;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The E chart answered by swiping, from the loading screen through both eyes to the result. */
@RunWith(RobolectricTestRunner.class)
public class VisionSwipeTest {
    @Before
    public void setUp() {
        // Each Robolectric test gets a new application, so MMKV is initialised against this one
        // before any screen is built.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Robolectric's ShadowMediaPlayer rejects a data source it has no media info for, so every
        // source is given default info and the screens' sounds don't fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Presses start on the loading screen and opens the test it starts. */
    static Intent startFromLoading(Intent loading) {
        Activity activity = Robolectric.buildActivity(VisionLoadingActivity.class, loading).setup().get();
        activity.findViewById(R.id.btn_start).performClick();
        // Robolectric only records the started intent; the caller builds the activity from it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Swipes across the chart: right answers swipe where the E opens (1 up, 2 right, 3 down, 4 left). */
    static void swipe(Activity activity, boolean right) {
        int open = ReflectionHelpers.getField(activity, "currentDirection");
        // open % 4 + 1 is the next direction round the cycle and never the open one: 2 gives 3 and
        // 4 gives 1.
        int direction = right ? open : open % 4 + 1;
        // Index 0 is unused, so directions index these arrays directly; screen y grows downward,
        // so up (1) is dy -200.
        float[] dx = {0, 0, 200, 0, -200}, dy = {0, -200, 0, 200, 0};
        View chart = activity.findViewById(R.id.move_layout);
        long now = SystemClock.uptimeMillis();
        // Only a down event and, 100 ms later, an up event 200 px away are sent, with no move
        // events between them.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP,
                300 + dx[direction], 300 + dy[direction], 0));
    }

    static String level(Activity activity) {
        return ((TextView) activity.findViewById(R.id.value_text)).getText().toString();
    }

    @Test
    public void rightSwipesRaiseTheLevelWrongOnesLowerItAndBothEyesReachTheResult() throws Exception {
        Intent left = startFromLoading(new Intent().putExtra("intent_vision_test_type", 0));
        // With no distance chosen the test starts with -1; the default 9 makes a missing extra
        // fail.
        assertEquals(-1, left.getIntExtra("intent_current_distance", 9));
        Activity leftEye = Robolectric.buildActivity(VisionActivity.class, left).setup().get();
        assertEquals("4.1", level(leftEye));
        // Three right answers at 4.1 move up one line.
        for (int i = 0; i < 3; i++) {
            swipe(leftEye, true);
        }
        assertEquals("4.2", level(leftEye));
        for (int i = 0; i < 3; i++) {
            swipe(leftEye, false);
        }
        // Up from 4.1, then 4.2 failed: the last line passed is the result.
        assertEquals(4.1f, leftEye.getSharedPreferences("privacy_policy", 0).getFloat("key_left_ear", 0), 0);

        // Ending the first eye reopens the loading screen for the second eye, type 1.
        Intent loading = shadowOf(leftEye).getNextStartedActivity();
        assertEquals(1, loading.getIntExtra("intent_vision_test_type", 0));
        Activity rightEye = Robolectric.buildActivity(VisionActivity.class, startFromLoading(loading)).setup().get();
        // This eye also starts at 4.1: three misses drop it to 4.0, and three passes there end it
        // at 4.0, because the line above has already failed.
        for (int i = 0; i < 3; i++) {
            swipe(rightEye, false);
        }
        assertEquals("4.0", level(rightEye));
        for (int i = 0; i < 3; i++) {
            swipe(rightEye, true);
        }
        Intent result = shadowOf(rightEye).getNextStartedActivity();
        assertEquals(VisionResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4.0f, result.getFloatExtra("value", 0), 0);
        assertEquals(1, result.getIntExtra("type", 0));

        // The result is kept as the local dimension that "从上次记录继续测试" starts from.
        AppPreferences.getInstance().setId("1");
        Robolectric.buildActivity(VisionResultActivity.class, result).setup();
        // waitFor polls because the save does not finish during setup; the left value 4.1 is the
        // one the first eye stored.
        HistoryRecordTest.waitFor(() -> AppPreferences.getInstance().getDimension().getEye_right() == 4.0f);
        assertEquals(4.1f, AppPreferences.getInstance().getDimension().getEye_left(), 0);
    }

    @Test
    public void theFirstEIsDrawnInTheDirectionItIsScoredAgainst() {
        // The open direction can differ from one activity to the next, so eight fresh activities
        // cover several directions.
        for (int i = 0; i < 8; i++) {
            Activity activity = Robolectric.buildActivity(VisionActivity.class).setup().get();
            int open = ReflectionHelpers.getField(activity, "currentDirection");
            // Rotation is (open - 2) × 90: right (2) is 0°, down 90°, left 180° and up -90°, so
            // the unrotated image opens to the right.
            assertEquals((open - 2) * 90, activity.findViewById(R.id.optotypeImageView).getRotation(), 0);
        }
    }

    @Test
    public void chosenDistanceAndLastRecordStartTheVoiceTestTwoLevelsBelowTheRecord() {
        // A last record of 4.7 for both eyes; with cbLastRecord checked, the test starts two lines
        // lower, at 4.5.
        AppPreferences.Companion.getInstance().setDimension(new Dimension(4.7f, 4.7f, 0, 0));
        Intent loading = new Intent().putExtra("intent_vision_test_type", 0).putExtra("intent_vision_is_from_sound", true);
        Activity activity = Robolectric.buildActivity(VisionLoadingActivity.class, loading).setup().get();
        RecyclerView distances = activity.findViewById(R.id.recyclerView);
        distances.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work the click posted, so the checkbox is updated before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(true, ((CheckBox) distances.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox)).isChecked());
        ((CheckBox) activity.findViewById(R.id.cbLastRecord)).setChecked(true);
        activity.findViewById(R.id.btn_start).performClick();
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisionSoundActivity.class.getName(), test.getComponent().getClassName());
        // The second distance in the list (position 1) is sent as distance 0.
        assertEquals(0, test.getIntExtra("intent_current_distance", 9));
        Activity leftEye = Robolectric.buildActivity(VisionActivity.class, test).setup().get();
        assertEquals("4.5", level(leftEye));
    }

    @Test
    public void missingTheFirstLineEndsTheTestWithIt() {
        // With no extras this is the left eye at 4.1: three misses drop it to 4.0, and three more
        // there end the test with 4.0.
        Activity activity = Robolectric.buildActivity(VisionActivity.class).setup().get();
        for (int i = 0; i < 6; i++) {
            swipe(activity, false);
        }
        assertEquals(VisionLoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4.0f, activity.getSharedPreferences("privacy_policy", 0).getFloat("key_left_ear", 0), 0);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theEIsAsWideInPixelsAsItsMillimetresAtTheScreensDpi() {
        // xxhdpi is 480 dpi: 36.45 / 25.4 × 480 = 688.8, and the asserted width is 688, with the
        // fraction dropped.
        Activity activity = Robolectric.buildActivity(VisionActivity.class).setup().get();
        // Line 4.1 at distance 1 is 36.45 mm: at 480 dpi, 688 px.
        assertEquals(688, ((ImageView) activity.findViewById(R.id.optotypeImageView)).getDrawable().getIntrinsicWidth());
    }
}
