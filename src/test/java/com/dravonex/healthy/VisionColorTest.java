/*
 * Drives VisionWeaknessActivity through the ten colour plates the server provides, answering each
 * page with its buttons, and checks the value and type sent to VisionResultActivity. The io
 * scheduler is swapped for a trampoline inside the test, before the screen is built, so the plates
 * load during setup; tearDown resets it.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravonex.healthy.service.bean.ColorBlindNess;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The colour plates from the server replacement, answered page by page. */
@RunWith(RobolectricTestRunner.class)
public class VisionColorTest {
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void answeredPlatesScoreTheirFlagsAndSkippedOnesNothing() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        VisionWeaknessActivity activity = Robolectric.buildActivity(VisionWeaknessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Ten plates must load, one page each, before any answering starts.
        assertEquals(10, activity.getItems().size());
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        for (int i = 0; i < 10; i++) {
            View page = pages.findViewHolderForAdapterPosition(i).itemView;
            ColorBlindNess plate = activity.getItems().get(i);
            // Plate 2 is skipped and plate 3 answered wrongly; the rest are answered right.
            int[] buttons = {R.id.btn_1, R.id.btn_2, R.id.btn_3};
            for (int id : buttons) {
                String text = ((TextView) page.findViewById(id)).getText().toString();
                // For plate index 1 no answer button is clicked; for index 2 the first button
                // whose text differs from the answer is clicked; otherwise the button matching the
                // answer is clicked.
                if (i == 1 ? false : i == 2 ? !text.equals(plate.getAnswer()) : text.equals(plate.getAnswer())) {
                    page.findViewById(id).performClick();
                    break;
                }
            }
            if (i == 1) {
                // btn_no marks plate index 1 as skipped instead of answered.
                page.findViewById(R.id.btn_no).performClick();
            }
            // One second of idling lets the pager move to the next page before the loop looks it
            // up.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisionResultActivity.class.getName(), result.getComponent().getClassName());
        // With eight plates answered right and two not, the value sent is 8 and the type is 4.
        assertEquals(8f, result.getFloatExtra("value", 0), 0);
        assertEquals(4, result.getIntExtra("type", 0));
    }
}
