/*
 * Checks the feedback screen against FadebackRoutes, which keeps every posted body in its kept
 * list, and the rating dialog that can send users there. Rx io work runs on the calling thread and
 * every click is followed by a second of looper time, so loads and posts finish before the
 * assertions. Feedback is posted only when an option is chosen and the text is not blank. Since
 * kept lives across tests, the tests compare its size before and after.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonex.healthy.widget.RateAppDialog;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import healthy.server.FadebackRoutes;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The feedback screen against the server replacement, and the rating dialog that leads to it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Before
    public void setUp() {
        // Runs io work inline, so the option list and the post complete during setup and the
        // click.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static FadeBackActivity open() {
        FadeBackActivity activity = Robolectric.buildActivity(FadeBackActivity.class).setup().get();
        idle();
        return activity;
    }

    private static CheckBox option(FadeBackActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The CheckBox sits inside the row view, so clicks aimed at the row go to its parent.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_option);
    }

    private static void send(FadeBackActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_fade_content)).setText(text);
        activity.findViewById(R.id.btn_fade_back).performClick();
        // Gives the post and its result toast a second to complete.
        idle();
    }

    @Test
    public void listsTheServersOptionsAndSendsTheChosenOneWithItsText() {
        FadeBackActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("程序出错", option(activity, 2).getText().toString());
        ((View) option(activity, 2).getParent()).performClick();
        idle();
        // Clicking the row, not the box, checks it, and option 0 stays unchecked.
        assertTrue(option(activity, 2).isChecked());
        assertFalse(option(activity, 0).isChecked());
        // kept is shared across tests, so only the entries added from here on are inspected.
        int before = FadebackRoutes.kept.size();
        send(activity, "  打开视力检测时闪退  ");
        assertEquals(before + 1, FadebackRoutes.kept.size());
        JsonObject sent = FadebackRoutes.kept.get(before);
        // The row at position 2 carries id 3, so the id sent comes from the server's option rather
        // than the row index.
        assertEquals(3, sent.get("optionid").getAsInt());
        // The padding spaces are trimmed before sending.
        assertEquals("打开视力检测时闪退", sent.get("content").getAsString());
        assertEquals(activity.getString(R.string.fade_back_success), ShadowToast.getTextOfLatestToast());
        // A successful send shows the success toast and closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnOptionOrWithBlankTextNothingIsSent() {
        FadeBackActivity activity = open();
        int before = FadebackRoutes.kept.size();
        send(activity, "建议");
        // With no option chosen, the option tip appears even though text is present.
        assertEquals(activity.getString(R.string.fadeoption_tip), ShadowToast.getTextOfLatestToast());
        ((View) option(activity, 0).getParent()).performClick();
        idle();
        send(activity, "   ");
        // With an option chosen, whitespace-only text counts as blank and is refused.
        assertEquals(activity.getString(R.string.tip_fadeback_import), ShadowToast.getTextOfLatestToast());
        assertEquals(before, FadebackRoutes.kept.size());
        assertFalse(activity.isFinishing());
    }

    private static RateAppDialog rate(AppCompatActivity activity, float... ratings) {
        RateAppDialog dialog = new RateAppDialog(activity);
        dialog.show();
        // Each rating overwrites the previous one, so (2, 0) ends at zero.
        for (float rating : ratings) {
            ((RatingBar) dialog.findViewById(R.id.ratebar)).setRating(rating);
        }
        dialog.findViewById(R.id.btnSubmit).performClick();
        return dialog;
    }

    @Test
    public void fourStarsOrMoreOpenTheMarketFewerOpenFeedbackNoneShowsTheToast() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        RateAppDialog dialog = rate(activity, 4);
        Intent market = shadowOf(activity).getNextStartedActivity();
        // Four stars open the market details page for this app, with the intent pinned to one
        // store's package.
        assertEquals("market://details?id=com.dravonex.healthy", market.getDataString());
        assertEquals("com.huawei.appmarket", market.getPackage());
        assertFalse(dialog.isShowing());

        dialog = rate(activity, 3);
        // Three stars open the feedback screen instead.
        assertEquals(FadeBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        dialog = rate(activity, 2, 0);
        assertEquals(activity.getString(R.string.tip_rate_app_2), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With no rating, only the tip is shown and the dialog stays open for another try.
        assertTrue(dialog.isShowing());
    }
}
