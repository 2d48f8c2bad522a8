/*
 * Tests HistoryRecordActivity against records written straight into the MyDatabase DAO. save and
 * stored block on the DAO's reactive calls on the io scheduler, so rows exist before the activity
 * opens and can be read back after it acts. The activity loads asynchronously, so tests poll with
 * waitFor until getRecords has the expected size. signIn runs before each test and stores user id
 * "1", the same userid every saved entry carries, so the activity's query finds them.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonex.healthy.dao.MyDatabase;
import com.dravonex.healthy.widget.ResultCircle;
import com.github.mikephil.charting.data.LineData;
import com.tencent.mmkv.MMKV;

import entity.ChartEntry;
import healthy.server.HealthyServer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryRecordTest {
    /**
     * One day in milliseconds, used to place records relative to now.
     */
    static final long DAY = 86400000L;

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, and idles the main looper each
     * round so callbacks posted from background work run. The final assert fails the test if the
     * condition never held. Other test classes import this statically.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static void save(int type, float value1, float value2, long time) {
        ChartEntry entry = new ChartEntry();
        entry.userid = "1";
        entry.type = type;
        entry.value1 = value1;
        entry.value2 = value2;
        entry.timestamp = time;
        // blockingAwait makes the insert finish before the test goes on; subscribeOn moves the
        // work off the test thread.
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao().insert(entry)
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    static List<ChartEntry> stored(int type) {
        // Reads what the database holds for user 1 and one type, taking only the first emission.
        return MyDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao().queryRecords("1", type)
                .subscribeOn(Schedulers.io()).blockingFirst();
    }

    static RecyclerView layOut(AppCompatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is measured and laid out at a fixed 1080 by 1920 so its rows are bound. Without
        // a layout pass, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps row {@code position}; returns the dialog it opened. */
    static View openRow(AppCompatActivity activity, int position) {
        layOut(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Assumes the row's dialog is the only fragment, at index 0, and is a DialogFragment.
        return ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).requireView();
    }

    @Before
    public void signIn() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setId("1");
    }

    private HistoryRecordActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryRecordActivity.class);
        intent.putExtra("intent_type", type);
        // setup drives the activity through create, start and resume, which starts the record
        // load.
        return Robolectric.buildActivity(HistoryRecordActivity.class, intent).setup().get();
    }

    @Test
    public void savedVisionResultsAreListedNewestFirstAndTheLastWeekIsCharted() throws Exception {
        // Three vision records, 10, 2 and 1 days old; only the last two fall inside the week the
        // chart covers.
        long now = System.currentTimeMillis();
        save(1, 4.6f, 4.7f, now - 10 * DAY);
        save(1, 4.8f, 4.9f, now - 2 * DAY);
        save(1, 5.0f, 5.1f, now - DAY);
        HistoryRecordActivity activity = open(1);
        waitFor(() -> activity.getRecords().size() == 3);

        // Newest first: the one-day-old record (5.0) heads the list and the ten-day-old one (4.6)
        // ends it.
        assertEquals(5.0f, activity.getRecords().get(0).value1, 0f);
        assertEquals(4.6f, activity.getRecords().get(2).value1, 0f);
        assertEquals(3, activity.getAdapter().getItemCount());
        // Vision charts both eyes over the last week, oldest first.
        LineData data = activity.linechart.getData();
        // One set per value, each holding the two in-week records. Entry 0 of set 0 is the older
        // record's 4.8, and entry 1 of set 1 is the newer record's 5.1.
        assertEquals(2, data.getDataSetCount());
        assertEquals(2, data.getDataSetByIndex(0).getEntryCount());
        assertEquals(4.8f, data.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(5.1f, data.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0f);
        assertEquals(activity.getColor(R.color.red), activity.linechart.getLegend().getTextColor());
        assertEquals("视力测试", activity.linechart.getDescription().getText());
    }

    @Test
    public void deletingARecordRemovesItFromTheListAndTheDatabase() throws Exception {
        long now = System.currentTimeMillis();
        // Two type-2 records; row 0 is the newer one, 25.
        save(2, 20f, 0f, now - 2 * DAY);
        save(2, 25f, 0f, now - DAY);
        HistoryRecordActivity activity = open(2);
        waitFor(() -> activity.getRecords().size() == 2);

        View dialog = openRow(activity, 0);
        assertEquals("操作", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.deleteButton).performClick();
        waitFor(() -> activity.getRecords().size() == 1);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The survivor is the older 20: it appears in the list, in the database and as the chart's
        // single point.
        assertEquals(20f, activity.getRecords().get(0).value1, 0f);
        assertEquals(1, stored(2).size());
        assertEquals(20f, stored(2).get(0).value1, 0f);
        assertEquals(1, activity.linechart.getData().getDataSetByIndex(0).getEntryCount());

        // Deleting the last record leaves the chart with null data rather than an empty set.
        openRow(activity, 0).findViewById(R.id.deleteButton).performClick();
        waitFor(() -> activity.getRecords().isEmpty());
        assertNull(activity.linechart.getData());
    }

    @Test
    public void savingARecordSendsItToTheServerAndClosesTheScreen() throws Exception {
        // A type-4 record is created first so that the save button has a row to act on.
        save(4, 1f, 0f, System.currentTimeMillis());
        HistoryRecordActivity activity = open(4);
        waitFor(() -> activity.getRecords().size() == 1);

        // Saving sends value1 to HealthyServer under the user's colorblind dimension and finishes
        // the activity, which the wait detects.
        openRow(activity, 0).findViewById(R.id.saveButton).performClick();
        waitFor(activity::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1f, HealthyServer.shared().dimension("1").get("colorblind").getAsFloat(), 0f);
    }

    @Test
    public void aHistoryWithoutRecordsShowsItsEmptyView() throws Exception {
        // User 2 has no saved records. With no count to wait for, two idles around a 100 ms sleep
        // give the empty load time to arrive.
        AppPreferences.getInstance().setId("2");
        HistoryRecordActivity activity = open(4);
        ShadowLooper.idleMainLooper();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getRecords().isEmpty());
        assertTrue(activity.getAdapter().hasEmptyView());
        // With no records the adapter still reports one item, its empty view.
        assertEquals(1, activity.getAdapter().getItemCount());
        assertNull(activity.linechart.getData());
    }

    @Test
    public void aResultCircleShowsTwoValuesAfterOne() {
        // Switching from a single value to two values must leave the bottom view visible.
        ResultCircle circle = new ResultCircle(RuntimeEnvironment.getApplication(), null);
        circle.setSingleValue("72");
        circle.setValues("120", "80");
        assertEquals(View.VISIBLE, circle.getMBottom().getVisibility());
    }
}
