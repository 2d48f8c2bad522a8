/*
 * Tests UserInfoActivity for a user that logIn adds to HealthyServer and stores in AppPreferences;
 * logIn is static so HomeTabsTest reuses it. Each row opens a BaseDialog, found as the last
 * fragment in the activity's manager. A confirmed choice is saved to the server, whose User object
 * the tests read back. open waits until getUserDetail is non-null, so rows are read only after the
 * profile has loaded.
 */
package com.dravonex.healthy;

import static com.dravonex.healthy.HistoryRecordTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dravonex.healthy.widget.EditTextLayout;
import com.dravonex.healthy.widget.wheel2.WheelView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.ui.holder.BaseDialog;
import healthy.server.HealthyServer;

/** The profile screen of a logged-in user: each bottom dialog saves through saveUser. */
@RunWith(RobolectricTestRunner.class)
public class HomeUserInfoTest {
    private HealthyServer.User user;

    static HealthyServer.User logIn() throws Exception {
        HealthyServer.User user = new HealthyServer.User();
        // nanoTime makes each name unique, so repeated logIn calls add distinct users to the
        // shared server.
        user.name = "139" + System.nanoTime();
        user.nickname = "小红";
        user.height = 165;
        user.weight = 110;
        user.age = 28;
        HealthyServer.shared().addUser(user);
        // MMKV must be ready before AppPreferences stores the id, name and nickname.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setId(user.id);
        AppPreferences.getInstance().setName(user.name);
        AppPreferences.getInstance().setNickName(user.nickname);
        return user;
    }

    @Before
    public void setUp() throws Exception {
        user = logIn();
    }

    private UserInfoActivity open() throws InterruptedException {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> activity.getUserDetail() != null);
        return activity;
    }

    private static String row(UserInfoActivity activity, int id) {
        return ((EditTextLayout) activity.findViewById(id)).mRight.getText().toString();
    }

    private static BaseDialog<?> dialog(UserInfoActivity activity) {
        ShadowLooper.idleMainLooper();
        Fragment last = null;
        // Walks the whole list to keep its last element. The result is null if no fragment is
        // attached, and the cast passes null through.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            last = fragment;
        }
        return (BaseDialog<?>) last;
    }

    private static void pick(UserInfoActivity activity, int row, String value) throws InterruptedException {
        activity.findViewById(row).performClick();
        BaseDialog<?> dialog = dialog(activity);
        WheelView wheel = dialog.requireView().findViewById(R.id.wheel2);
        // The wheel is set to the index of the wanted text among its displayed values; indexOf
        // gives -1 for a value that is not listed.
        wheel.setSelectedIndex(Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
        dialog.requireView().findViewById(R.id.tvOk).performClick();
        // Waits until the row shows the picked value, which happens once the save has come back.
        waitFor(() -> value.equals(row(activity, row)));
    }

    @Test
    public void heightThenAgeAreSavedAndShownAgainAfterARestart() throws Exception {
        UserInfoActivity activity = open();
        assertEquals("165", row(activity, R.id.el_height));
        assertEquals("小红", row(activity, R.id.el_nickname));

        // Height is saved before age, each through its own dialog and save round, so the server
        // user then holds 180 and 40.
        pick(activity, R.id.el_height, "180");
        pick(activity, R.id.el_age, "40");
        assertEquals(180, user.height);
        assertEquals(40, user.age);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A second activity reloads from the server: the new values return, and weight 110, which
        // was never touched, is kept.
        UserInfoActivity again = open();
        assertEquals("180", row(again, R.id.el_height));
        assertEquals("40", row(again, R.id.el_age));
        assertEquals("110", row(again, R.id.el_weight));
    }

    @Test
    public void aBlankNicknameKeepsTheDialogOpenAndSavesNothing() throws Exception {
        UserInfoActivity activity = open();
        activity.findViewById(R.id.el_nickname).performClick();
        BaseDialog<?> dialog = dialog(activity);
        // The dialog opens prefilled with the current nickname.
        assertEquals("小红", ((EditText) dialog.requireView().findViewById(R.id.et_content)).getText().toString());
        ((EditText) dialog.requireView().findViewById(R.id.et_content)).setText("   ");
        // Whitespace only counts as blank. The toast appears, the dialog stays open, and neither
        // the server user nor the row changes.
        dialog.requireView().findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.requireDialog().isShowing());
        assertEquals("小红", user.nickname);
        assertEquals("小红", row(activity, R.id.el_nickname));
    }

    @Test
    public void aRowTappedAfterAFailedLoadOpensNoDialog() throws Exception {
        // An id the server does not know makes the load fail with its toast. After that, tapping a
        // row must open no dialog, so no fragment is added.
        AppPreferences.getInstance().setId("none");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.el_nickname).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
