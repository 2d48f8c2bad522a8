/*
 * Walks through the exercise screens against an in-process server whose data and current day the
 * tests set directly. Rx io work runs on the calling thread, so every load finishes inside the
 * click or setup that triggers it. The main looper is advanced by whole seconds so that timers and
 * posted work run. Robolectric does not launch started activities, so next() checks each started
 * intent and builds the target screen from it. Ads are driven by offering a WatchedAd to TTAdSdk,
 * whose listener calls let the unlock and reward paths finish. Any shared server state a test
 * changes is put back in tearDown or in a finally block.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.health.SecondTabFragment;
import app.health.Settings2;
import app.util.DateUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import healthy.server.HealthyServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Exercises from data.json "exercise": tabs per type, the ad unlock, a run and its history. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseFlowTest {
    @Before
    public void setUp() throws Exception {
        // Trampoline runs each io task at once on the subscribing thread, so no background thread
        // has to be awaited.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // MMKV has to be initialised before any preference is read or written through
        // AppPreferences.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Pins the server's current day. The unlock test moves it on by one day to check that an
        // unlock expires.
        HealthyServer.shared().time = "2024-06-01";
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        // The ad switch is static, so it is turned off again for the tests that follow.
        Settings2.setExtraAdEnabled(false);
        HealthyServer.shared().time = null;
    }

    private static void idle(int seconds) {
        // idleFor advances the looper clock and runs every task that falls due in that span, so
        // countdowns move by the given seconds without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static ExerciseListActivity list() {
        ExerciseListActivity activity = Robolectric.buildActivity(ExerciseListActivity.class).setup().get();
        idle(1);
        return activity;
    }

    private static RecyclerView page(ExerciseListActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.viewpager2);
        // false switches the page without a smooth scroll, so the page settles within one idle.
        pager.setCurrentItem(position, false);
        idle(1);
        // ViewPager2's first child is its internal RecyclerView, and each page is the view holder
        // at that page's position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.listview);
    }

    /** Taps the first exercise of the first page and gives the sheet's button. */
    private static Button tapFirst(ExerciseListActivity activity) {
        page(activity, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1);
        // The sheet just opened by the tap is the latest dialog, so sheets opened earlier in the
        // same test are ignored.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.findViewById(R.id.btn_play);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is consumed, so successive calls check successive screens in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from that very intent, so its extras reach the new screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1);
        return activity;
    }

    /** A rewarded video that plays to a verified reward and closes. */
    private static final class WatchedAd implements TTRewardVideoAd {
        /**
         * Kept from the setter so that showRewardVideoAd can report to whoever registered.
         */
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            // Show, verified reward and close are reported synchronously and in that order, so the
            // reward is settled before showRewardVideoAd returns.
            listener.onAdShow();
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onAdClose();
        }
    }

    @Test
    public void theTypesShowAsTabsWithTheirExercises() {
        ExerciseListActivity activity = list();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("热身", text(tabs.getTabAt(0).getCustomView()));
        assertEquals("有氧", text(tabs.getTabAt(1).getCustomView()));
        assertEquals("拉伸", text(tabs.getTabAt(2).getCustomView()));
        RecyclerView cardio = page(activity, 1);
        // The second tab holds two exercises, and the one checked is the second row.
        assertEquals(2, cardio.getAdapter().getItemCount());
        assertEquals("高抬腿", text(cardio.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textview)));
    }

    @Test
    public void theMiddleTabShowsTheSameTypes() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SecondTabFragment.Companion.newInstance()).commitNow();
        idle(1);
        TabLayout tabs = host.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        // Unlike ExerciseListActivity, this fragment's tabs carry plain text rather than custom
        // views.
        assertEquals("拉伸", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void withAdsOffAFinishedExerciseShowsInTheHistory() {
        ExerciseListActivity activity = list();
        Button start = tapFirst(activity);
        assertEquals(activity.getString(R.string.exercise_start), start.getText().toString());
        start.performClick();
        ExerciseActivity run = next(activity, ExerciseActivity.class);
        assertEquals("原地踏步", text(run.findViewById(R.id.tv_exercise_single)));
        run.findViewById(R.id.iv_exercise).performClick();   // pause
        // A full minute while paused leaves the first exercise on screen, so paused time does not
        // move the run on.
        idle(60);
        assertEquals("原地踏步", text(run.findViewById(R.id.tv_exercise_single)));
        run.findViewById(R.id.iv_exercise).performClick();   // go on
        // Once resumed, 35 s is enough to move on to the second exercise.
        idle(35);
        assertEquals("手臂绕环", text(run.findViewById(R.id.tv_exercise_single)));
        idle(20);
        assertEquals("50秒", text(run.findViewById(R.id.tv_time)));
        run.findViewById(R.id.btnOk).performClick();
        ExerciseHistoryActivity history = next(run, ExerciseHistoryActivity.class);
        RecyclerView.ViewHolder row = ((RecyclerView) history.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0);
        assertEquals("原地踏步", text(row.itemView.findViewById(R.id.tv_name)));
        // The finished run is the top history row and is dated today.
        assertEquals(DateUtils.today(), text(row.itemView.findViewById(R.id.date)));
    }

    @Test
    public void anExerciseWhoseProjectsComeAsNoDataOpensNoSheet() throws Exception {
        JsonObject projects = HealthyServer.shared().data("exercise").getAsJsonObject("projects");
        JsonElement first = projects.get("1");
        // JsonNull replaces the entry instead of removing the key, so the lookup finds a value
        // that is not an object.
        projects.add("1", JsonNull.INSTANCE);
        List<Throwable> crashes = new ArrayList<>();
        // Errors that Rx cannot deliver go into the list instead of crashing the test, so the
        // assertion below shows them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ExerciseListActivity activity = list();
            page(activity, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
            idle(1);
            assertEquals(List.of(), crashes);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // Put back because the server data is shared by every test in the run.
            projects.add("1", first);
        }
    }

    @Test
    public void withAdsOnALockedExerciseOpensOnlyAfterAWatchedVideoThatDay() throws Exception {
        Settings2.setExtraAdEnabled(true);
        ExerciseListActivity activity = list();
        Button unlock = tapFirst(activity);
        assertEquals(activity.getString(R.string.tip_lock_vetu), unlock.getText().toString());
        unlock.performClick();
        next(activity, ADActivity.class);   // the stand-in has no ad to give
        // The unanswered ad leaves "1" out of the unlocked list, so the sheet still offers the
        // unlock.
        assertFalse(AppPreferences.getInstance().getExerciseList().contains("1"));
        assertEquals(activity.getString(R.string.tip_lock_vetu), tapFirst(activity).getText().toString());

        // From here on the SDK hands out an ad that plays to a verified reward.
        TTAdSdk.offer(new WatchedAd());
        tapFirst(activity).performClick();
        // ADActivity finishes itself once the reward is verified, and the sheet then offers to
        // start.
        assertTrue(next(activity, ADActivity.class).isFinishing());
        assertEquals(activity.getString(R.string.exercise_start), tapFirst(activity).getText().toString());

        // Moving the server day on by one locks the exercise again, so an unlock holds for one day
        // only.
        HealthyServer.shared().time = "2024-06-02";
        assertEquals(activity.getString(R.string.tip_lock_vetu), tapFirst(activity).getText().toString());
    }

    @Test
    public void aWatchedVideoOfTypeOneAddsTheChancesTheRewardDialogPromises() throws Exception {
        AppPreferences.getInstance().setId("1");
        HealthyServer.User user = HealthyServer.shared().user("1");
        // Saved so the shared user's coins can be restored whatever the outcome.
        int coins = user.coin;
        try {
            TTAdSdk.offer(new WatchedAd());
            // intent_type 1 selects the coin reward path in ADActivity.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ADActivity.class).putExtra("intent_type", 1);
            Robolectric.buildActivity(ADActivity.class, intent).setup();
            idle(1);
            // One watched video of this type adds 10 coins and confirms with a toast.
            assertEquals(coins + 10, user.coin);
            assertEquals("获得奖励成功", ShadowToast.getTextOfLatestToast());
        } finally {
            user.coin = coins;
        }
    }
}
