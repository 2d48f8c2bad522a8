/*
 * Checks the dialog and bar widgets the screens share, each on a plain AppCompat activity that
 * carries the app theme. The first test builds a bottom sheet with DialogBuilder's chained setters
 * and a view binder, shows it through the fragment manager, inspects its window and closes it from
 * its own cancel button. The other tests check that CommonTopBar shows its texts and finishes its
 * host, and that LoadingDialog ignores the back key.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.health.LoadingDialog;
import app.ui.dialog.DialogBuilder;
import app.ui.holder.BaseDialog;
import app.ui.holder.DialogViewBinder;
import app.ui.holder.DialogViewHelper;
import app.ui.holder.ViewHolder;
import com.dravonex.healthy.widget.CommonTopBar;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {
    private AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the bare activity before setup(), so onCreate and every later
        // inflation see it. AppCompat widgets need an AppCompat theme.
        controller.get().setTheme(R.style.Theme_Healthy);
        return controller.setup().get();
    }

    @Test
    public void bottomDialogBindsItsLayoutAndCancelDismissesIt() {
        AppCompatActivity activity = activity();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Gravity 80 is Gravity.BOTTOM. The test later reads the gravity and dimAmount back from
        // the shown window's attributes.
        DialogBuilder.Companion.create(fm)
                .setLayoutRes(R.layout.layout_history_operation)
                .setGravity(80)
                .setWidthRatio(0.95F)
                .setDimAmount(0.015F)
                .setViewBinder(new DialogViewBinder() {
                    @Override
                    public void bind(ViewHolder holder, BaseDialog<?> dialog) {
                        DialogViewHelper.setText(holder, R.id.title, activity.getString(R.string.operatioon));
                        // The listener is handed the dialog, so the cancel button can close the
                        // very sheet it sits in.
                        DialogViewHelper.setOnClickListener(holder, R.id.cancelButton, new CancelClickListener(dialog));
                    }
                })
                .show();
        // show() commits the fragment asynchronously, so the looper must run before the fragment
        // and its view exist.
        ShadowLooper.idleMainLooper();

        // The sheet is the only fragment in the manager, so it sits at index 0.
        BaseDialog<?> dialog = (BaseDialog<?>) fm.getFragments().get(0);
        View root = dialog.requireView();
        assertEquals("操作", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertTrue(dialog.requireDialog().isShowing());
        assertEquals(80, dialog.requireDialog().getWindow().getAttributes().gravity);
        assertEquals(0.015F, dialog.requireDialog().getWindow().getAttributes().dimAmount, 0F);

        root.findViewById(R.id.cancelButton).performClick();
        ShadowLooper.idleMainLooper();
        // An empty fragment list means cancel removed the dialog fragment rather than only hiding
        // it.
        assertTrue(fm.getFragments().isEmpty());
    }

    @Test
    public void commonTopBarHasTheIdsItsScreensLookUp() {
        AppCompatActivity activity = activity();
        // Built in code from just a context, with no layout attributes.
        CommonTopBar bar = new CommonTopBar(activity);
        bar.setRightText("下一步");
        TextView right = bar.findViewById(R.id.tv_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("下一步", right.getText().toString());
        bar.setTitleText(R.string.operatioon);
        assertEquals("操作", bar.getTitleTextResource());
        // The left view acts as back and finishes the hosting activity.
        bar.findViewById(R.id.tv_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingDialogShowsItsMessageAndCannotBeCancelled() {
        LoadingDialog dialog = LoadingDialog.createWithMessage(activity(), "加载中");
        dialog.show();
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // After the back key the dialog is still showing, so it cannot be cancelled that way.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
