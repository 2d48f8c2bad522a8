/*
 * Checks that the daily step target set on SetupPlanActivity appears in the step history's arc
 * view. The texts the view draws are captured by drawing it onto a recording Canvas; the right
 * title button opens the plan screen, saving 9000 finishes it, and pausing and resuming the
 * history makes it show the new target.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.EditText;

import com.dravonex.healthy.widget.SetupPlanActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The step history's plan target, set on the plan screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StepHistoryTest {
    /** The texts the arc view draws. */
    private static List<String> drawnTexts(StepHistoryActivity activity) {
        List<String> texts = new ArrayList<>();
        // Only the drawText(String, float, float, Paint) overload is overridden, so texts drawn
        // through other overloads are not recorded; the 200 by 200 bitmap gives the Canvas
        // something to draw on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        activity.findViewById(R.id.cc).draw(canvas);
        return texts;
    }

    @Test
    public void aTargetSetOnThePlanScreenShowsOnTheHistory() {
        ActivityController<StepHistoryActivity> controller = Robolectric.buildActivity(StepHistoryActivity.class).setup();
        StepHistoryActivity history = controller.get();
        // Before any target is set the view shows 7000 steps.
        assertTrue(drawnTexts(history).contains("每日步数 7000步"));
        history.findViewById(R.id.tv_right).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(SetupPlanActivity.class.getName(), intent.getComponent().getClassName());
        SetupPlanActivity plan = Robolectric.buildActivity(SetupPlanActivity.class, intent).setup().get();
        ((EditText) plan.findViewById(R.id.et_content)).setText("9000");
        plan.findViewById(R.id.btnSave).performClick();
        assertTrue(plan.isFinishing());
        // The same history instance is paused and resumed, so the check proves it picks up the
        // saved target on resume rather than only at creation.
        controller.pause().resume();
        assertTrue(drawnTexts(history).contains("每日步数 9000步"));
    }
}
