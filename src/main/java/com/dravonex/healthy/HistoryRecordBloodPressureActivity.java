/*
 * Lists the user's records of the intent type and draws them on a MyChartView, on top of
 * RecordListActivity. refreshList queries the database on an io thread. On the main thread it
 * copies the result into getRecords(), passes the same list to drawChart, and notifies the
 * adapter. onCreate finds chartView after super.onCreate, and getLayoutId supplies the screen's
 * layout.
 */
package com.dravonex.healthy;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.health.RecordListActivity;

import entity.ChartEntry;

import com.dravonex.healthy.dao.MyDatabase;
import com.dravonex.healthy.widget.MyChartView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public final class HistoryRecordBloodPressureActivity extends RecordListActivity {
    /**
     * Assigned in onCreate; drawChart dereferences it for any non-null list, so results must
     * arrive after onCreate has run.
     */
    public MyChartView chartView;
    private View llChart;
    private HashMap<Integer, View> viewCache;

    /**
     * A null list returns early, leaving the colours, data and listener untouched; an empty one
     * only empties the chart. The colours are reapplied on every call before the data is set.
     */
    private final void drawChart(final List<ChartEntry> records) {
        Log.d("TAG", "initchatView");
        if (records != null) {
            if (records.size() <= 0) {
                this.chartView.setData(records, false);
                return;
            }

            MyChartView chart = this.chartView;
            chart.setLeftColor(this.getResources().getColor(R.color.colorPrimaryDark));
            chart.setRightColor(this.getResources().getColor(R.color.colorPrimaryDark));
            chart.setLeftColorBottom(this.getResources().getColor(R.color.colorPrimaryDark));
            chart.setRightColorBottom(this.getResources().getColor(R.color.black));
            chart.setSelectLeftColor(this.getResources().getColor(R.color.red));
            chart.setSelectRightColor(this.getResources().getColor(R.color.red));
            chart.setLineColor(this.getResources().getColor(R.color.black));

            // The second argument is true only when the item kind's type is 2.
            chart.setData(records, this.getItemType().getType() == 2);
            // The listener is an empty ChartListener implementation.
            chart.setListener(new MyChartView.ChartListener() {
            });
        }
    }

    public final void setLlChart(View view) {
        this.llChart = view;
    }

    @Override
    public void refreshList(boolean refresh) {
        MyDatabase.getInstance(this).getDao().queryRecords(String.valueOf(AppPreferences.Companion.getInstance().getId()), this.getIntentType()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<List<ChartEntry>>() {
            @Override
            public final void accept(List<ChartEntry> list) {
                Log.d("TAG", "Consumer");
                // getRecords() is cleared and refilled in place before the adapter is notified, so
                // the list and chart show the same query result.
                HistoryRecordBloodPressureActivity.this.getRecords().clear();
                HistoryRecordBloodPressureActivity.this.getRecords().addAll(list);
                // drawChart receives the query's own list rather than the copy held in
                // getRecords().
                HistoryRecordBloodPressureActivity.drawChartOf(HistoryRecordBloodPressureActivity.this, list);
                com.chad.library.adapter.base.BaseQuickAdapter adapter = HistoryRecordBloodPressureActivity.this.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        }, BloodPressureErrorConsumer.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.chartView = this.findViewById(R.id.mychartview);
    }

    /**
     * Lazy id-to-view cache: the first request for an id calls findViewById, and later requests
     * return the stored view unless it was null.
     */
    @Override
    public View findViewCached(int id) {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_record_second;
    }

    /**
     * Static bridge that lets the anonymous consumer in refreshList reach the private drawChart.
     */
    public static final void drawChartOf(HistoryRecordBloodPressureActivity instance, List<ChartEntry> records) {
        instance.drawChart(records);
    }

    public HistoryRecordBloodPressureActivity() {
    }
}
