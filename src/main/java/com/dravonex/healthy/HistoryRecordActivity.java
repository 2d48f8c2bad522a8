/*
 * Shows the current user's stored measurements of one record type as a list of all records plus a
 * line chart of the last seven days. onCreate reads the type from the "intent_type" extra, builds
 * the label provider and an adapter over records, and then calls loadRecords. loadRecords queries
 * the database on an io thread and handles the result on the main thread: it refills both lists,
 * then updates or hides the chart. Tapping a row opens a bottom OperationDialog whose delete
 * button calls deleteRecord and loadRecords. The static ...Of methods let the inner classes reach
 * the private helpers.
 */
package com.dravonex.healthy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.dao.MyDatabase;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.widget.CommonTopBar;
import com.dravonex.healthy.widget.ResultCircle;

import factory.LabelFactory;
import entity.ChartEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import app.health.HealthClassifier;
import app.health.LabelProvider;
import app.ui.dialog.DialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class HistoryRecordActivity extends BaseActivityMVC {

    /**
     * Record type from the "intent_type" extra, 0 when the extra is missing; it is both the
     * database query key and the input to LabelFactory.
     */
    private int recordTypeCode;

    public final LabelProvider getRecordKind() {
        return recordKind;
    }

    /**
     * Set in onCreate, so it is null before then. Its getType() picks the chart: above zero calls
     * updateChart, where 2 plots both series and 1 plots only the first; zero or below hides the
     * chart.
     */
    public LabelProvider recordKind;

    /**
     * Holds every record from the last query and is also the adapter's backing list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private final List<ChartEntry> records = new  ArrayList<>();
    /**
     * The records at most seven days old, reversed from query order; only this list feeds the
     * chart.
     */
    private final List<ChartEntry> weekRecords = new ArrayList<>();

    private BaseQuickAdapter<ChartEntry, BaseViewHolder> adapter;

    /**
     * onCreate replaces this with the stored id turned into a string; the empty default only
     * exists before then.
     */
    private String userId = "";
    public LineChart linechart;

    /**
     * Created lazily by findCachedView. A lookup that returns null is stored as null, which reads
     * the same as absent, so that id is searched again on the next call.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * The chart also gives up its layout space.
     */
    private final void hideChart() {
        linechart.setVisibility(View.GONE);
    }
    /**
     * Sends the two values for the given type to the network service under the stored id, with the
     * subscription registered through addDisposable. A true result shows a toast and closes the
     * activity, a false result does nothing, and an error shows its message.
     */
    private final void saveDimension(int type, float left, float right) {
        String id = AppPreferences.Companion.getInstance().getId();
        addDisposable(NetManager.Companion.getInstance().getService().saveDimensionSingle(id, type, left, right), new BaseYObserver<BaseBean<Boolean>>(this, true) {
            @Override
            public void onSuccess(BaseBean<Boolean> o) {
                if (o.data) {
                    Toast.makeText(HistoryRecordActivity.this, HistoryRecordActivity.this.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                    HistoryRecordActivity.this.finish();
                }

            }

            @Override
            public void onError(String msg) {
                Toast.makeText(HistoryRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts this activity with the type in the "intent_type" extra that onCreate reads back; the
     * private constructor makes the static launcher field the only instance.
     */
    public static final class Launcher {
        public final void start( Context context, int type) {
            Intent intent = new Intent(context, HistoryRecordActivity.class);
            intent.putExtra("intent_type", type);
            context.startActivity(intent);
        }

        private Launcher() {
        }
    }

    public static final Launcher launcher = new Launcher();

    @SuppressLint("NewApi")
    public final void loadRecords(boolean refresh) {
        Log.d("TAG", "gettype" + recordTypeCode);
        // The cutoff is computed once per call, before the query runs: 604800000 ms is 7 ×
        // 86400000 ms, so now = 700000000 gives a cutoff of 95200000.
        long currentTime = System.currentTimeMillis();
        // only records of the last seven days go into the chart
        long weekStart = currentTime - 604800000L;
        MyDatabase.getInstance(this).getDao().queryRecords(userId, recordTypeCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<List<ChartEntry>>() {
            @Override
            public final void accept(List<ChartEntry> it) {
                // The list is cleared and refilled rather than reassigned because the adapter
                // holds this same list object.
                HistoryRecordActivity.this.getRecords().clear();
                HistoryRecordActivity.this.getRecords().addAll(it);
                HistoryRecordActivity.this.getWeekRecords().clear();
                Iterator<ChartEntry> iterator = it.iterator();

                while(iterator.hasNext()) {
                    ChartEntry e = iterator.next();
                    // The bound is inclusive, so a record exactly seven days old still goes into
                    // the chart.
                    if (e.timestamp >= weekStart) {
                        HistoryRecordActivity.this.getWeekRecords().add(e);
                    }
                }

                // Reverses weekRecords in place, so the chart gets the records in the opposite of
                // the query's order while the list keeps the query's order.
                CollectionsKt.reverse(HistoryRecordActivity.this.getWeekRecords());
                RecyclerView.Adapter<?> adapter = HistoryRecordActivity.this.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // For a positive kind the choice between one and two series is made inside
                // updateChart; hideChart removes the chart from the layout.
                if (HistoryRecordActivity.this.getRecordKind().getType() > 0) {
                    HistoryRecordActivity.updateChartOf(HistoryRecordActivity.this, refresh);
                } else {
                    HistoryRecordActivity.hideChartOf(HistoryRecordActivity.this);
                }

            }
        }, HistoryErrorConsumer.INSTANCE);
    }

    /**
     * Returns the view for id, calling findViewById only on the first request for a non-null view;
     * later calls return the cached instance.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view = viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The delete runs on an io thread. The result is the number of rows removed, and only a count
     * above zero shows the toast and reloads without a chart refresh.
     */
    public final void deleteRecord(ChartEntry record) {
        MyDatabase.getInstance(this).getDao().delete(record).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
            @Override
            public final void accept(Integer it)
            {
                if (it != null  && it > 0) {
                    Toast.makeText(HistoryRecordActivity.this, HistoryRecordActivity.this.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                    HistoryRecordActivity.this.loadRecords(false);
                }

            }
        });
    }

    public final BaseQuickAdapter<ChartEntry, BaseViewHolder> getAdapter() {
        return this.adapter;
    }

    public final List<ChartEntry> getRecords() {
        return this.records;
    }

    public final List<ChartEntry> getWeekRecords() {
        return this.weekRecords;
    }

    /**
     * Builds one point per week record, with x set to the timestamp in whole seconds and y set to
     * value1 and value2. For example, timestamp 1500 ms gives x = 1.0, because the integer
     * division drops the 500 ms.
     */
    private final void updateChart(boolean refresh) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        // The description is disabled and then re-enabled around setting its text, so it ends up
        // enabled and shows the kind's label.
        Description description = linechart.getDescription();
        description.setEnabled(false);
        linechart.getXAxis().setDrawGridLines(false);
        linechart.getXAxis().setDrawGridLines(false);
        linechart.getLegend().setTextColor(ContextCompat.getColor(this, R.color.red));
        description.setText(this.recordKind.getLabel(this));
        description.setEnabled(true);

        for (Iterator<ChartEntry> iterator = this.weekRecords.iterator(); iterator.hasNext(); ) {
            ChartEntry entry = iterator.next();
            entries.add(new Entry((float)(entry.timestamp / (long)1000), entry.value1));
            entries2.add(new Entry((float)(entry.timestamp / (long)1000), entry.value2));
        }
        // With nothing in the last week, the chart is cleared of what it showed before.
        if (entries.size() <= 0) {
            linechart.setData(null);
            linechart.invalidate();
            return;
        }
        // The second series is always built, but it is attached only when the type is 2.
        LineDataSet set1 = new LineDataSet(entries, "Label");
        LineDataSet set2 = new LineDataSet(entries2, "Label2");
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        LineData lineData;
        if (recordKind.getType() == 2) {
            lineData = new LineData(dataSets);
            linechart.setData(lineData);
        } else {
            // A type other than 1 or 2 skips setData, so the chart keeps whatever data it already
            // had before the redraw.
            if (recordKind.getType() == 1) {
                lineData = new LineData(set1);
                linechart.setData(lineData);
            }
        }
        // refresh chooses notifyDataSetChanged() over a plain invalidate().
        if (refresh) {
            // notifyDataSetChanged makes the chart recompute its bounds from the new data, while
            // invalidate only schedules a redraw.
            linechart.notifyDataSetChanged();
        } else {
            linechart.invalidate();
        }
    }

    /**
     * Shows a bottom-anchored dialog at 95% of the width with a very light dim; OperationDialog
     * wires its buttons for this record.
     */
    private final void showOperationDialog(ChartEntry record) {
        DialogBuilder.Companion.create(this.getSupportFragmentManager())
                .setLayoutRes(R.layout.layout_history_operation)
                .setGravity(Gravity.BOTTOM)
                .setWidthRatio(0.95F)
                .setDimAmount(0.015F)
                .setViewBinder(new OperationDialog(this, record)).show() ;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_history_record);
        ((CommonTopBar)this.findCachedView(R.id.commontopbar)).setTitleText(R.string.title_history);
        this.linechart = this.findViewById(R.id.linechart);
        this.userId = String.valueOf(AppPreferences.Companion.getInstance().getId());
        recordTypeCode = this.getIntent().getIntExtra("intent_type", 0);
        // recordKind must exist before the adapter binds rows or loadRecords checks its type, so
        // it is built right after the extra is read.
        recordKind = LabelFactory.INSTANCE.create(recordTypeCode);
        CommonTopBar topBar = (CommonTopBar)this.findCachedView(R.id.commontopbar);

        topBar.setTitleTextResource(this.recordKind.getLabel(this));
        this.adapter = new BaseQuickAdapter<ChartEntry, BaseViewHolder>(R.layout.item_history, this.records) {
            @Override
            protected void convert( BaseViewHolder helper, ChartEntry item) {
                ResultCircle result = helper.getView(R.id.resultCircle);
                helper.setText(R.id.tv_title, HistoryRecordActivity.this.getRecordKind().getLabel(HistoryRecordActivity.this));

                // SimpleDateFormat.format accepts the boxed long timestamp as milliseconds and
                // renders month, day, hour and minute.
                helper.setText(R.id.tv_time, (new SimpleDateFormat("MM月dd日,HH:mm")).format(item.timestamp));
                String text;
                // The row content depends on the record's own type: 1 and 5 show two values, and
                // any other type shows value1 alone.
                if (item.type == 1) {
                    result.setValues(item.value1 + "", item.value2 + "");
                    text = HistoryRecordActivity.this.getString(R.string.test_result) + "左眼：" + item.value1 + "右眼:" + item.value2;
                } else if (item.type == 5) {
                    result.setValues(item.value1 + "", item.value2 + "");
                    HealthClassifier classifier = HealthClassifier.INSTANCE;
                    // The level indexes getBloodPressureBoxes(), so classifyBloodPressure must
                    // return a valid index into that list.
                    int level = classifier.classifyBloodPressure(item.value1, item.value2);
                    text = classifier.getBloodPressureBoxes().get(level).getDescription();
                } else {
                    // Other types set their content and single value here and return, skipping the
                    // shared setText at the end.
                    helper.setText(R.id.tv_content, HistoryRecordActivity.this.getString(R.string.test_result) + item.value1);
                    result.setSingleValue(item.value1 + "");
                    return;
                }

                helper.setText(R.id.tv_content, text);
            }
        };

        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes records, the same list the adapter displays, so the dialog gets
                // the tapped record.
                HistoryRecordActivity.showOperationDialogOf(HistoryRecordActivity.this, HistoryRecordActivity.this.getRecords().get(position));
            }
        });
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (this.adapter != null) {
            this.adapter.setEmptyView(R.layout.layout_list_empty2);
        }
        // The first load runs without a chart refresh, so updateChart only redraws.
        this.loadRecords(false);
    }

    /**
     * Static bridges that forward to the private helpers so the anonymous listener and consumer
     * classes can call them.
     */
    public static final void hideChartOf(HistoryRecordActivity instance) {
        instance.hideChart();
    }

    public static final void saveDimensionOf(HistoryRecordActivity instance, int recordTypeCode, float value1, float value2) {
        instance.saveDimension(recordTypeCode, value1, value2);
    }

    public static final void updateChartOf(HistoryRecordActivity instance, boolean refresh) {
        instance.updateChart(refresh);
    }

    public static final void showOperationDialogOf(HistoryRecordActivity instance, ChartEntry record) {
        instance.showOperationDialog(record);
    }
}
