/*
 * Drives MainActivity's home and Me tabs with and without a user from HomeUserInfoTest.logIn,
 * whose HealthyServer user has height 165 and weight 110. Loads are asynchronous, so tests poll
 * with HistoryRecordTest.waitFor on a text that fills only once the answer lands, then read views
 * by id through text. Logged out, every home tile must route to LoginActivity. Logged in, tiles
 * open their screens, the Me tab follows the server's pay state and logout clears the stored id.
 * The last two tests cover a HomeButtonView's cancel animation and profile answers arriving after
 * the Me tab was destroyed.
 */
package com.dravonex.healthy;

import static com.dravonex.healthy.HistoryRecordTest.waitFor;
import static com.dravonex.healthy.HomeUserInfoTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.ConnectException;
import java.util.List;

import app.health.ProfileFragment;
import app.health.UserInfoObserver;
import app.ui.holder.BaseDialog;
import com.dravonex.healthy.widget.HomeButtonView;
import com.dravonex.base.BaseBean;
import com.dravonex.healthy.service.bean.LoginResponseDetail;
import healthy.server.HealthyServer;

/** The home and Me tabs, logged out and logged in, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Assumes the view with that id is a TextView; any other type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutEachTileLeadsToLogin() {
        // MMKV is initialised but no user id is stored, so the tiles below see no user.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View home = main.findFragment(0).requireView();
        // Each click is checked at once and consumes one started intent. A tile that started
        // nothing leaves a null intent and fails the test.
        for (int tile : new int[]{R.id.hb_vision, R.id.hb_listne, R.id.hd_heartrate, R.id.hd_blood_press, R.id.hd_o2, R.id.hd_exercise, R.id.ic_psy, R.id.hb_aichat, R.id.iv_history, R.id.iv_about}) {
            home.findViewById(tile).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Logged out, the height value stays empty.
        assertEquals("", text(home, R.id.tv_value_height));
    }

    @Test
    public void loggedInTheHomeTabShowsTheSavedValues() throws Exception {
        HealthyServer.User user = logIn();
        // The values go on the user's dimension record before MainActivity is built, so its first
        // load already sees them.
        HealthyServer.shared().dimension(user.id).addProperty("eye_left", 5.0);
        HealthyServer.shared().dimension(user.id).addProperty("eye_right", 4.8);
        HealthyServer.shared().dimension(user.id).addProperty("sp", 120);
        HealthyServer.shared().dimension(user.id).addProperty("dp", 80);
        HealthyServer.shared().dimension(user.id).addProperty("hearing", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findFragment(0).requireView();
        // Waits until both the blood-pressure and height texts are filled before reading any
        // value.
        waitFor(() -> !text(home, R.id.tv_value_bloodp).isEmpty() && !text(home, R.id.tv_value_height).isEmpty());

        assertEquals("您好，小红", text(home, R.id.tv_welcome));
        // Pairs are joined with a tilde: eyes 5.0 and 4.8 give 5.0~4.8, and sp 120 with dp 80
        // gives 120~80mmHg with the unit appended. Values never set stay empty.
        assertEquals("5.0~4.8", text(home, R.id.tv_value_left_eye));
        assertEquals("120~80mmHg", text(home, R.id.tv_value_bloodp));
        assertEquals("正常", text(home, R.id.tv_value_hearing));
        assertEquals("", text(home, R.id.tv_value_heartrate));
        assertEquals("", text(home, R.id.tv_value_visono));
        assertEquals("165", text(home, R.id.tv_value_height));
        assertEquals("110", text(home, R.id.tv_value_weight));

        home.findViewById(R.id.ic_psy).performClick();
        assertEquals(PsychologyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.hb_aichat).performClick();
        assertEquals(AIReadyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMeTabShowsTheNicknameAndVipState() throws Exception {
        HealthyServer.User user = logIn();
        // Pay state is set both on the server user and locally, so the two sides agree the user is
        // paid.
        user.ispay = true;
        user.paytype = 2;
        AppPreferences.getInstance().setPaid(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        ShadowLooper.idleMainLooper();
        View me = main.findFragment(2).requireView();
        waitFor(() -> "小红".equals(text(me, R.id.tv_name)));

        // paytype 2 yields the label checked here; the VIP icon shows, while tv_vip and the
        // logged-out block are gone.
        assertEquals("年度会员", text(me, R.id.tv_username));
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.tv_vip).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_unlogin).getVisibility());
        assertTrue(AppPreferences.getInstance().isPaid());
    }

    @Test
    public void checkPassDropsAPaidFlagTheServerDoesNotHold() throws Exception {
        // The server user has no ispay set, so opening the Me tab must turn a local paid flag of
        // true back to false.
        logIn();
        AppPreferences.getInstance().setPaid(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        waitFor(() -> !AppPreferences.getInstance().isPaid());
    }

    @Test
    public void loggingOutClearsTheUserAndGoesHome() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findFragment(0).requireView();
        waitFor(() -> !text(home, R.id.tv_value_height).isEmpty());
        main.selectTab(2);
        ShadowLooper.idleMainLooper();
        // Logout opens a confirm BaseDialog, taken as the last fragment in the activity's manager,
        // and its tv_ok button confirms.
        main.findFragment(2).requireView().findViewById(R.id.tv_title_logout).performClick();
        ShadowLooper.idleMainLooper();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        ((BaseDialog<?>) fragments.get(fragments.size() - 1)).requireView().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();

        // After confirming, the pager is back on page 0, the height value is cleared and the
        // stored id is empty.
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("", text(home, R.id.tv_value_height));
        assertEquals("", AppPreferences.getInstance().getId());
    }

    @Test
    public void aHomeButtonMadeInCodeGrowsBackWhenAParentCancelsThePress() {
        HomeButtonView button = new HomeButtonView(RuntimeEnvironment.getApplication());
        // DOWN starts the press animation; CANCEL, as a parent sends when it takes over the
        // gesture, must start a scale back.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        Animation animation = button.getAnimation();
        // The animation is run by hand: initialised at 100 by 100, sampled at time 0 to start it,
        // and at 1000 ms it must have ended at an X scale of 1.
        animation.initialize(100, 100, 100, 100);
        Transformation end = new Transformation();
        animation.getTransformation(0, end);
        animation.getTransformation(1000, end);
        float[] values = new float[9];
        end.getMatrix().getValues(values);
        assertEquals(1f, values[Matrix.MSCALE_X], 0f);
    }

    @Test
    public void aProfileAnswerAfterTheMeTabIsGoneIsDropped() throws Exception {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().selectTab(2);
        ShadowLooper.idleMainLooper();
        ProfileFragment me = (ProfileFragment) controller.get().findFragment(2);
        // The activity goes through pause, stop and destroy before any answer is delivered.
        controller.pause().stop().destroy();
        // An error and then a success are handed to new observers for the destroyed fragment. The
        // test has no assertion, so it passes only if neither call throws.
        new UserInfoObserver(me, true, me).onError(new ConnectException());
        // The answer carries code 200 and an empty LoginResponseDetail as its data.
        BaseBean<LoginResponseDetail> answer = new BaseBean<>(200, "success");
        answer.data = new LoginResponseDetail();
        new UserInfoObserver(me, true, me).onSuccess(answer);
    }
}
