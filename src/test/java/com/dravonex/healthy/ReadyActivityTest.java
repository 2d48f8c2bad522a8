/*
 * Exercises ReadyActivity, the screen shown before each test type: pressing its read button
 * through the tips leads to that type's measuring screen, a row opens FixValueActivitiy for entry
 * by hand, and the rest dialog spends a test chance through the server's consume route. ready()
 * initialises MMKV and sets the signed-in id before building the screen. Server state a test
 * changes, such as a user's coins or the consume handler, is put back by that test.
 */
package com.dravonex.healthy;

import static com.dravonex.healthy.HistoryRecordTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.health.HealthClassifier;
import app.health.Settings2;

import com.dravonex.healthy.hearing.NewListenActivity;
import com.tencent.mmkv.MMKV;

import healthy.server.HealthyServer;
import healthy.server.ReadyRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadyActivityTest {
    /** Signed out unless a user is given, so the server's users stay as they are. */
    private ReadyActivity ready(int type, String user) {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // An empty id signs out; the id is set before the build so the screen starts with it.
        AppPreferences.getInstance().setId(user);
        return Robolectric.buildActivity(ReadyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadyActivity.class).putExtra("intent_introduce_type", type)).setup().get();
    }

    /** Reads every tip with the read button (one press when there is none); after the last the test starts. */
    private String testAfterTips(int type) {
        ReadyActivity activity = ready(type, "");
        // The tip count comes from HealthClassifier for the same type the screen was opened with.
        int tips = HealthClassifier.INSTANCE.getReadyTips(activity, type).size();
        Button read = activity.findViewById(R.id.btnRead);
        // With tips the loop presses once per tip; with none a single press must start the test.
        for (int i = 0; i < Math.max(tips, 1); i++) {
            read.performClick();
        }
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachTypesTipsLeadToItsTest() {
        assertEquals(VisionLoadingActivity.class.getName(), testAfterTips(1));
        assertEquals(NewListenActivity.class.getName(), testAfterTips(2));
        assertEquals(WaveHeartRateActivity.class.getName(), testAfterTips(3));
        assertEquals(VisionWeaknessActivity.class.getName(), testAfterTips(4));
        assertEquals(WaveHeartRateActivity.class.getName(), testAfterTips(5));
        // Settings2.setMinCount is global state, so it decides which screen type 5 leads to and
        // stays set for the rest of the test: with 4, blood pressure opens BloodPressureV4Activity
        // instead of WaveHeartRateActivity.
        Settings2.setMinCount(4);
        assertEquals(BloodPressureV4Activity.class.getName(), testAfterTips(5));
        Settings2.setMinCount(5);
        assertEquals(MyO2Activity.class.getName(), testAfterTips(6));
        assertEquals(VisionSoundActivity.class.getName(), testAfterTips(11));
    }

    @Test
    public void handEntryRowOpensFixValueForHeartRate() {
        ReadyActivity activity = ready(3, "");
        // Opened with type 3, so the started intent must carry the same type in intent_type.
        activity.findViewById(R.id.rl_hanldler).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FixValueActivitiy.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("intent_type", 0));
    }

    @Test
    public void restDialogSpendsAChanceOnTheVoiceTest() throws Exception {
        HealthyServer.User user = HealthyServer.shared().user("1");
        int coins = user.coin;
        // Coins are zeroed and sign-ins cleared so the dialog's count of remaining chances does
        // not depend on them; the coins are put back at the end.
        user.coin = 0;
        HealthyServer.shared().signIns("1").clear();
        ReadyActivity activity = ready(1, "1");
        // waitFor polls until the condition holds, here until the screen has its introduce type.
        waitFor(() -> activity.getIntroduceType() == 1);
        activity.showRestDialog();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("您还剩 1 次测试机会，是否使用一次？",
                ((TextView) dialog.requireView().findViewById(R.id.title)).getText().toString());
        // Confirming sends the consume request; the voice test screen starts only after the server
        // answers.
        dialog.requireView().findViewById(R.id.tv_consume).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(VisionSoundActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Coins stay at 0, so spending the chance did not draw on coins.
        assertEquals(0, user.coin);
        user.coin = coins;
    }

    @Test
    public void aConsumeAnswerWithoutDataShowsTheNoChanceMessage() throws Exception {
        HealthyServer server = HealthyServer.shared();
        // The consume route is replaced by one that answers with no data, which must produce the
        // no-chance toast.
        server.get("/healthy/consume", req -> null);
        try {
            ReadyActivity activity = ready(1, "1");
            activity.requestConsume();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.tip_sound_no_rest), ShadowToast.getTextOfLatestToast());
        } finally {
            // Registering ReadyRoutes again restores the normal consume handler for other tests,
            // even when an assertion fails.
            new ReadyRoutes().register(server);
        }
    }
}
