/*
 * Drives the VIP purchase screen under Robolectric: each test signs a fresh user in on the shared
 * HealthyServer, picks a plan from the plan list, presses OK and taps a payment way in the dialog
 * that opens. The outcome is read from the latest toast, the paid flag in AppPreferences and the
 * server user's ispay and paytype fields. PayRoutes.orders counts the orders placed, and
 * PayRoutes.pay(user.id) is the only call here that leads to the paid state. setUp and tearDown
 * bracket every test so the synchronous io scheduler and the added user do not carry over to other
 * tests.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.BaseDialog;
import com.dravonex.healthy.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;

import healthy.server.HealthyServer;
import healthy.server.PayRoutes;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The VIP screen: plans, Alipay and WeChat Pay against the payment stand-ins, and the paid state. */
@RunWith(RobolectricTestRunner.class)
public class PayVipTest {
    /**
     * Used for resource strings, the package name and the shadow that records started activities
     * and registered receivers.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Added to the shared server in setUp and removed in tearDown; tests read its ispay and
     * paytype after paying.
     */
    private HealthyServer.User user;

    @Before
    public void setUp() throws Exception {
        // Work scheduled on RxJava's io scheduler then runs on the calling thread, so server calls
        // complete before the looper is idled; RxJavaPlugins.reset in tearDown undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // MMKV has to be initialised before AppPreferences is used, and clearing drops any id or
        // paid flag left by an earlier test.
        MMKV.initialize(app);
        AppPreferences.getInstance().clear();
        user = new HealthyServer.User();
        user.name = "13600000014";
        HealthyServer.shared().addUser(user);
        // The id is read only after addUser, so the signed-in id is whatever the server holds for
        // this user.
        AppPreferences.getInstance().setId(user.id);
    }

    @After
    public void tearDown() throws Exception {
        // Removing by id keeps users from piling up across tests that share
        // HealthyServer.shared().
        HealthyServer.shared().users.remove(user.id);
        RxJavaPlugins.reset();
    }

    /**
     * Builds the screen through its full lifecycle, taps the plan row at the given adapter
     * position (0 to 2 are the three plans in the order the first test checks) and idles so the
     * selection is applied.
     */
    private MyPayActivity choose(int plan) {
        MyPayActivity activity = Robolectric.buildActivity(MyPayActivity.class).setup().get();
        ((RecyclerView) activity.findViewById(R.id.recyclerView2)).findViewHolderForAdapterPosition(plan).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void payBy(MyPayActivity activity, int way) throws Exception {
        // With a plan chosen, OK opens the payment dialog, which this helper expects to be the
        // first and only fragment.
        activity.findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();
        BaseDialog<?> dialog = (BaseDialog<?>) activity.getSupportFragmentManager().getFragments().get(0);
        // The way argument is the id of a payment button inside the dialog.
        dialog.requireView().findViewById(way).performClick();
        // Alipay's payV2 runs on its own thread.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            // The loop ends at the first toast, when the screen finishes, or after 100 rounds; for
            // ali_pay each round sleeps 50 ms, so the wait lasts at most about 5 s of wall time,
            // while other ways do not sleep.
            Thread.sleep(way == R.id.ali_pay ? 50 : 0);
        }
    }

    /** WeChat hands its result to WXPayEntryActivity, as the WeChat app does. */
    private void weChatAnswers(int errCode) {
        // Serialises a PayResp carrying the given errCode into a bundle and sends it with
        // MMessageActV2 to WXPayEntryActivity in this package.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric only records the intent that send started, so the entry activity is built
        // from that recorded intent and run through its lifecycle to handle the response.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
    }

    private void assertUnpaid() {
        // All three checks must hold: the failure toast, no local paid flag and no paid flag on
        // the server user.
        assertEquals(app.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getInstance().isPaid());
        assertFalse(user.ispay);
    }

    @Test
    public void plansAndBenefitsShowAndTheChosenPlanIsChecked() {
        // Position 1 is chosen, so the loop below expects i == 1 to be the only checked row.
        MyPayActivity activity = choose(1);
        RecyclerView benefits = activity.findViewById(R.id.recyclerView);
        // Two benefit rows, the second of which shows the independent_home string.
        assertEquals(2, benefits.getAdapter().getItemCount());
        TextView benefit = benefits.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_option_content);
        assertEquals(app.getString(R.string.independent_home), benefit.getText().toString());
        RecyclerView plans = activity.findViewById(R.id.recyclerView2);
        assertEquals(3, plans.getAdapter().getItemCount());
        String[] names = {"月度会员", "年度会员", "终身会员"};
        String[] prices = {"￥7", "￥18", "￥50"};
        for (int i = 0; i < 3; i++) {
            android.view.View item = plans.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) item.findViewById(R.id.option_name)).getText().toString());
            assertEquals(prices[i], ((TextView) item.findViewById(R.id.option_price)).getText().toString());
            assertEquals(i == 1, ((CheckBox) item.findViewById(R.id.checkbox)).isChecked());
        }
    }

    @Test
    public void withNoPlanChosenThePromptShows() {
        // The screen is built without a plan click, so OK has no selection to act on.
        MyPayActivity activity = Robolectric.buildActivity(MyPayActivity.class).setup().get();
        activity.findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.pricing_choose_plan), ShadowToast.getTextOfLatestToast());
        // An empty fragment list proves the payment dialog was never added.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        MyPayActivity activity = choose(1);
        // The order count is taken before paying so the check below sees exactly one new order.
        int before = PayRoutes.orders.size();
        payBy(activity, R.id.ali_pay);
        assertEquals(before + 1, PayRoutes.orders.size());
        // No PayRoutes.pay call is made, so although an order exists the result is the failure
        // toast and the screen stays open.
        assertUnpaid();
        assertFalse(activity.isFinishing());
    }

    /** Even when WeChat reports success, the server confirms only a payment its stand-in recorded. */
    @Test
    public void weChatPayEndsUnpaid() throws Exception {
        int before = PayRoutes.orders.size();
        // Placing the order gives no result yet; the outcome only comes once weChatAnswers
        // delivers a response.
        payBy(choose(0), R.id.wechat_pay);
        assertEquals(before + 1, PayRoutes.orders.size());
        weChatAnswers(0);
        assertUnpaid();
    }

    @Test
    public void aPaymentTheStandInReportsMakesTheUserPaidThroughWeChat() throws Exception {
        MyPayActivity activity = choose(2);
        payBy(activity, R.id.wechat_pay);
        // Marked paid after the order is placed and before WeChat answers.
        PayRoutes.pay(user.id);
        weChatAnswers(0);
        assertTrue(AppPreferences.getInstance().isPaid());
        assertTrue(user.ispay);
        // Plan position 2 gives paytype 3 here, and position 0 gives paytype 1 in the next test.
        assertEquals(3, user.paytype);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPaymentTheStandInReportsMakesTheUserPaidThroughAlipay() throws Exception {
        // PayRoutes.pay takes only the user id, so marking the user before any order exists still
        // leads to the paid state.
        PayRoutes.pay(user.id);
        MyPayActivity activity = choose(0);
        payBy(activity, R.id.ali_pay);
        assertTrue(activity.isFinishing());
        assertTrue(AppPreferences.getInstance().isPaid());
        assertEquals(1, user.paytype);
    }

    @Test
    public void theClosedScreenNoLongerListensForWeChat() {
        ActivityController<MyPayActivity> controller = Robolectric.buildActivity(MyPayActivity.class).setup();
        controller.pause().stop().destroy();
        // An empty receiver list after destroy means every receiver the screen registered during
        // setup was unregistered on the way down.
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }
}
