/*
 * Drives the history picker sheet that PreSelectClickListener opens. Each entry must start the
 * right history screen with the right intent_type extra. With Settings2's flagL set, entries stay
 * blocked until AppPreferences marks the user paid. host builds a bare activity and initialises
 * MMKV before any AppPreferences call. tap then opens the sheet, clicks one entry and idles the
 * main looper so the click's posted work has run when the caller asserts.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.health.PreSelectClickListener;
import app.health.Settings2;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryPreSelectTest {
    private AppCompatActivity host() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MMKV.initialize(activity);
        return activity;
    }

    /** Opens the sheet as the Me tab does and taps one entry. */
    private Dialog tap(AppCompatActivity activity, int entry) {
        // The listener is shared and is fed a fresh View built on the host activity. The sheet it
        // shows is then fetched as the latest dialog Robolectric recorded.
        PreSelectClickListener.INSTANCE.onClick(new View(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(entry).performClick();
        // Idling runs what the click posted, so the dialog's state and the started intent are
        // visible to the caller.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void eachEntryOpensTheHistoryOfItsType() {
        AppCompatActivity activity = host();
        // The two arrays are parallel: entries[i] must open a history with intent_type types[i].
        // The first three go to HistoryRecordActivity and the rest to
        // HistoryRecordBloodPressureActivity. For example, i = 3 (hb_heart) expects the
        // blood-pressure screen with type 3.
        int[] entries = {R.id.hb_vision, R.id.hb_listnen, R.id.hb_colorblindness, R.id.hb_heart, R.id.hd_bloodpressure, R.id.hd_o2};
        int[] types = {1, 2, 4, 3, 5, 6};
        for (int i = 0; i < entries.length; i++) {
            // A pick that goes through closes the sheet, so isShowing is false.
            assertFalse(tap(activity, entries[i]).isShowing());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(i < 3 ? HistoryRecordActivity.class.getName() : HistoryRecordBloodPressureActivity.class.getName(),
                    started.getComponent().getClassName());
            assertEquals(types[i], started.getIntExtra("intent_type", 0));
        }
        // For exercise no type extra is checked; it only has to reach ExerciseHistoryActivity.
        tap(activity, R.id.hd_exercise);
        assertEquals(ExerciseHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedEntriesStayClosedUntilPaid() {
        AppCompatActivity activity = host();
        // The flag and the paid state are global, so the finally block resets both and later tests
        // do not inherit a locked sheet.
        Settings2.setFlagL(true);
        try {
            AppPreferences.getInstance().setPaid(false);
            // Unpaid, the sheet stays open, nothing is started and the member-only toast is the
            // latest one.
            assertTrue(tap(activity, R.id.hb_vision).isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("此功能为会员功能，请先解锁会员", ShadowToast.getTextOfLatestToast());

            AppPreferences.getInstance().setPaid(true);
            // Once paid, the same path lets the O2 entry through with type 6.
            tap(activity, R.id.hd_o2);
            assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("intent_type", 0));
        } finally {
            Settings2.setFlagL(false);
            AppPreferences.getInstance().setPaid(false);
        }
    }
}
