/*
 * Checks the history screen for blood pressure and single-value records, using the save, stored,
 * openRow, layOut and waitFor helpers from HistoryRecordTest. Records are saved for user "1"
 * before the screen opens. The test waits for getRecords() to reach the expected count, then reads
 * rows from the list and label texts from the chart. The chart is measured and drawn onto a
 * recording Canvas, so its labels are compared as strings and no pixels are involved. Deleting and
 * saving go through a row's options dialog, and saving ends the screen.
 */
package com.dravonex.healthy;

import static com.dravonex.healthy.HistoryRecordTest.layOut;
import static com.dravonex.healthy.HistoryRecordTest.openRow;
import static com.dravonex.healthy.HistoryRecordTest.save;
import static com.dravonex.healthy.HistoryRecordTest.stored;
import static com.dravonex.healthy.HistoryRecordTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import healthy.server.HealthyServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryBloodPressureTest {
    @Before
    public void signIn() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The saved records and the server's dimensions are both looked up under this id.
        AppPreferences.getInstance().setId("1");
    }

    private HistoryRecordBloodPressureActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryRecordBloodPressureActivity.class);
        // The type picks which records are shown. Type 5 records save two values, type 3 records
        // only the first.
        intent.putExtra("intent_type", type);
        return Robolectric.buildActivity(HistoryRecordBloodPressureActivity.class, intent).setup().get();
    }

    /** The texts the chart draws at the given size. */
    private static List<String> drawnTexts(View chart) {
        // A fixed exact size lays the axis labels out the same way on every run.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1050, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1050, 1300);
        List<String> texts = new ArrayList<>();
        // Only this drawText overload is recorded, and nothing reaches pixels.
        chart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void bloodPressuresAreListedNewestFirstAndDrawnWithTheWholeScale() throws Exception {
        long now = System.currentTimeMillis();
        // Saved one day (86400000 ms) earlier, so the order by time is unambiguous.
        save(5, 150f, 95f, now - 86400000L);
        save(5, 118f, 76f, now);
        HistoryRecordBloodPressureActivity activity = open(5);
        // Waits on the record count instead of reading the list straight after open.
        waitFor(() -> activity.getRecords().size() == 2);

        // Row 0 is the newer 118/76 reading, which shows the list is newest first.
        View row = layOut(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("正常", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("118", ((TextView) row.findViewById(R.id.top)).getText().toString());
        assertEquals("76", ((TextView) row.findViewById(R.id.bottom)).getText().toString());

        List<String> texts = drawnTexts(activity.chartView);
        // The axis runs 0..200 in steps of 40 whatever the data, with 150 falling inside it.
        assertTrue(texts.containsAll(List.of("0", "40", "80", "120", "160", "200")));
        assertTrue(texts.containsAll(List.of("150", "95", "118", "76")));
    }

    @Test
    public void deletingTheLastRecordEmptiesTheChart() throws Exception {
        save(5, 118f, 76f, System.currentTimeMillis());
        HistoryRecordBloodPressureActivity activity = open(5);
        waitFor(() -> activity.getRecords().size() == 1);
        openRow(activity, 0).findViewById(R.id.deleteButton).performClick();
        waitFor(() -> activity.getRecords().isEmpty());
        // Once the only record is deleted, the chart no longer draws its value.
        assertFalse(drawnTexts(activity.chartView).contains("118"));
    }

    @Test
    public void deletingAndSavingFromTheOptionsDialog() throws Exception {
        long now = System.currentTimeMillis();
        save(3, 66f, 0f, now - 1000);
        save(3, 72f, 0f, now);
        HistoryRecordBloodPressureActivity activity = open(3);
        waitFor(() -> activity.getRecords().size() == 2);

        // Row 0 is the newer 72, so deleting it leaves only 66.
        openRow(activity, 0).findViewById(R.id.deleteButton).performClick();
        waitFor(() -> activity.getRecords().size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(66f, stored(3).get(0).value1, 0f);
        assertEquals(1, stored(3).size());

        openRow(activity, 0).findViewById(R.id.saveButton).performClick();
        // Saving finishes the screen.
        waitFor(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving writes the remaining 66 to the user's "heart_rate" dimension on the server.
        assertEquals(66f, HealthyServer.shared().dimension("1").get("heart_rate").getAsFloat(), 0f);
    }
}
