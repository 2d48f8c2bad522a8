/*
 * Covers blood pressure entered or corrected by hand for user "1": FixValueActivitiy with
 * intent_type 5 reads the high and low values from two RuleViews, refuses a low above the high,
 * and otherwise opens VisionResultActivity, which shows the class, stores a ChartEntry and sends
 * sp and dp to the server's dimension. A VisionResultActivity opened with measured values can be
 * disagreed with, which leads to FixValueActivitiy in fix mode whose save posts a correction to
 * the server. Storage and server calls complete asynchronously, so results are polled with
 * waitFor.
 */
package com.dravonex.healthy;

import static com.dravonex.healthy.HistoryRecordTest.stored;
import static com.dravonex.healthy.HistoryRecordTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.zjun.widget.RuleView;

import entity.ChartEntry;
import healthy.server.HealthyServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadyResultTest {
    @Before
    public void logIn() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Records and server data in every test go to user "1".
        AppPreferences.getInstance().setId("1");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        // Builds whichever activity the recorded intent names, so a test can follow an intent to
        // its screen; the cast relies on the caller's type matching that class.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Sets the rulers of a FixValueActivitiy and presses OK. */
    private static void enter(FixValueActivitiy fix, float high, float low) {
        ((RuleView) fix.findViewById(R.id.ruleView1)).setCurrentValue(high);
        ((RuleView) fix.findViewById(R.id.rulerview2)).setCurrentValue(low);
        // ruleView1 takes the high value and rulerview2 the low one before OK is pressed.
        fix.findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void bloodPressureEnteredByHandShowsItsClassAndIsKept() throws Exception {
        FixValueActivitiy fix = Robolectric.buildActivity(FixValueActivitiy.class,
                new Intent().putExtra("intent_type", 5)).setup().get();
        assertEquals("修改血压", ((TextView) fix.findViewById(R.id.tv_title)).getText().toString());
        enter(fix, 130, 85);
        // A valid pair finishes the entry screen and starts the result screen.
        assertTrue(fix.isFinishing());

        VisionResultActivity result = start(shadowOf(fix).getNextStartedActivity());
        assertEquals("130/85 mmHg", ((TextView) result.findViewById(R.id.tvResultLeft)).getText().toString());
        assertEquals("高血压 一级", ((TextView) result.findViewById(R.id.tvResultDecoder)).getText().toString());
        // stored(5) reads the saved records of type 5; polling waits for the asynchronous write.
        waitFor(() -> !stored(5).isEmpty());
        List<ChartEntry> records = stored(5);
        assertEquals(130f, records.get(0).value1, 0f);
        assertEquals(85f, records.get(0).value2, 0f);
        JsonObject dimension = HealthyServer.shared().dimension("1");
        // Waits for dp before reading both sp and dp from the dimension.
        waitFor(() -> dimension.has("dp"));
        assertEquals(130f, dimension.get("sp").getAsFloat(), 0f);
        assertEquals(85f, dimension.get("dp").getAsFloat(), 0f);
    }

    @Test
    public void lowerPressureAboveTheHigherIsRefused() {
        FixValueActivitiy fix = Robolectric.buildActivity(FixValueActivitiy.class,
                new Intent().putExtra("intent_type", 5)).setup().get();
        // High 80 below low 120 is refused with a toast, no next screen, and the entry screen left
        // open.
        enter(fix, 80, 120);
        assertEquals("高压不能低于低压，请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fix).getNextStartedActivity());
        assertFalse(fix.isFinishing());
    }

    @Test
    public void correctingAMeasuredValueReachesTheServer() throws Exception {
        VisionResultActivity result = Robolectric.buildActivity(VisionResultActivity.class,
                new Intent().putExtra("value", 150f).putExtra("value2", 95f).putExtra("type", 5)).setup().get();
        View disagree = result.findViewById(R.id.btnDisagree);
        // iv_wrong reveals the disagree button, which is hidden until then.
        result.findViewById(R.id.iv_wrong).performClick();
        assertEquals(View.VISIBLE, disagree.getVisibility());
        disagree.performClick();
        FixValueActivitiy fix = start(shadowOf(result).getNextStartedActivity());
        assertTrue(fix.isFix());
        enter(fix, 128, 82);
        waitFor(fix::isFinishing);
        JsonObject correction = HealthyServer.shared().corrections.get("1").get(0);
        // Values reach the correction as float strings, so 128 is sent as "128.0" and the old 150
        // as "150.0".
        assertEquals("128.0", correction.get("valueOne").getAsString());
        assertEquals("150.0", correction.get("oldOne").getAsString());
        assertEquals("高血压 二级", correction.get("name").getAsString());
    }
}
