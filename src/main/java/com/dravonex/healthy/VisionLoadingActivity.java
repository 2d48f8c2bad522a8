/*
 * Lets the user choose one of three viewing distances and whether to start from the last record,
 * then launches the eye test. onCreate reads the eye and the from-sound flag, fills values, wires
 * the start button and builds the list. Tapping a row sets selectedValue and rebinds the rows so
 * that only the matching one is checked. Start maps selectedValue to a distance code, saves the
 * checkbox in MMKV for VisionActivity to read, logs an analytics event, and opens
 * VisionSoundActivity or VisionActivity before finishing.
 */
package com.dravonex.healthy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;
import com.dravonex.base.BaseActivityMVC;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VisionLoadingActivity extends BaseActivityMVC {
    /**
     * The only Launcher instance, used by VisionActivity.goToLoading.
     */
    public static final VisionLoadingActivity.Launcher companion = new VisionLoadingActivity.Launcher();
    /**
     * Maps a view id to its View. Created on first use by findCachedView.
     */
    private HashMap viewCache;
    private boolean isFromSound;
    private int testType;
    /**
     * The order sets both the row order and the default selection, which is the first value, 0.4.
     */
    private final List<Float> values = new ArrayList<>();
    private float selectedValue;

    /**
     * Static bridge that lets the start-button listeners reach the private startTestActivity.
     */
    public static final void launchTest(VisionLoadingActivity activity, int type) {
        activity.startTestActivity(type);
    }

    /**
     * Must run after values is filled, because it reads values.get(0). With an empty list that
     * call would throw IndexOutOfBoundsException.
     */
    private final void setupRecycler() {
        BaseQuickAdapter<Float, BaseViewHolder> adapter = new BaseQuickAdapter<Float, BaseViewHolder>(R.layout.item_select_distance, this.values) {
            protected void bindItem(BaseViewHolder holder, float value) {
                LinearLayout itemLayout = holder.getView(R.id.ll_distance);
                CheckBox checkBox = holder.getView(R.id.checkbox);
                int colorRes;
                // Exact float equality works here because selectedValue is always copied from an
                // element of values.
                if (Float.valueOf(VisionLoadingActivity.this.getSelectedValue()).equals(value)) {
                    checkBox.setChecked(true);
                    colorRes = R.color.colorPrimary;
                } else {
                    checkBox.setChecked(false);
                    colorRes = R.color.transparent;
                }
                itemLayout.setBackgroundColor(VisionLoadingActivity.this.getColor(colorRes));
                // Only the 0.4 row is below 1.0, so it alone gets tip_exam1.
                holder.setText(R.id.tv_explain, value < 1.0F ? R.string.tip_exam1 : R.string.tip_exam2);
                holder.setText(R.id.tv_menu_name, value + VisionLoadingActivity.this.getString(R.string.metre));
            }

            @Override
            public void convert(BaseViewHolder holder, Float item) {
                bindItem(holder, item.floatValue());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                VisionLoadingActivity.this.setSelectedValue(VisionLoadingActivity.this.getValues().get(position));
                // Rebinds every row so the old selection is unchecked and the new one is checked.
                adapter.notifyDataSetChanged();
            }
        });
        this.selectedValue = this.values.get(0);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Both branches install the same listener. Only the notice text depends on testType, with 0
     * meaning the left eye.
     */
    private final void updateStartButton() {
        Button startButton;
        if (this.testType == 0) {
            ((TextView)this.findCachedView(R.id.tv_notice)).setText(this.getString(R.string.tip_start_vision_left));
            startButton = (Button)this.findCachedView(R.id.btn_start);
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    VisionLoadingActivity.launchTest(VisionLoadingActivity.this, VisionLoadingActivity.this.getTestType());
                    VisionLoadingActivity.this.finish();
                }
            });
        } else {
            ((TextView)this.findCachedView(R.id.tv_notice)).setText(this.getString(R.string.tip_start_vision_right));
            startButton = (Button)this.findCachedView(R.id.btn_start);
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    VisionLoadingActivity.launchTest(VisionLoadingActivity.this, VisionLoadingActivity.this.getTestType());
                    VisionLoadingActivity.this.finish();
                }
            });
        }

    }

    /**
     * Sends a Umeng "HomeClick" event with the given name under "eventName".
     */
    private final void logHomeClick(String eventName) {
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("eventName", eventName);
        MobclickAgent.onEventObject(this, "HomeClick", eventMap);
    }

    /**
     * Worked mapping: 2.5 gives 0, 3.0 gives 1 and 0.4 gives -1. Any other value keeps the default
     * of 1.
     */
    private final void startTestActivity(int type) {
        int distance = 1;
        if (Float.valueOf(this.selectedValue).equals(2.5F)) {
            distance = 0;
        } else if (Float.valueOf(this.selectedValue).equals(3.0F)) {
            distance = 1;
        } else if (Float.valueOf(this.selectedValue).equals(0.4F)) {
            distance = -1;
        }

        CheckBox lastRecordBox = (CheckBox)this.findCachedView(R.id.cbLastRecord);
        if (lastRecordBox.isChecked()) {
            // VisionActivity reads this flag in onCreate to decide whether to seed chartLevel from
            // the stored Dimension.
            MMKV.defaultMMKV().encode("mmkv_load_history", true);
        } else {
            MMKV.defaultMMKV().encode("mmkv_load_history", false);
        }

        // For example, choosing 0.4 logs "测视力-1".
        String eventName = "测视力" + distance;
        this.logHomeClick(eventName);
        if (this.isFromSound) {
            Intent intent = new Intent(this, VisionSoundActivity.class);
            intent.putExtra("intent_vision_test_type", type);
            intent.putExtra("intent_current_distance", distance);
            this.startActivity(intent);
        } else {
            VisionActivity.start(this, type, distance);
        }

    }

    /**
     * A view that is not found is stored as null. That entry reads as absent, so the view is
     * looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final List<Float> getValues() {
        return this.values;
    }

    public final float getSelectedValue() {
        return this.selectedValue;
    }

    public final int getTestType() {
        return this.testType;
    }

    public final void setSelectedValue(float value) {
        this.selectedValue = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_vision_loading);
        this.testType = this.getIntent().getIntExtra("intent_vision_test_type", 0);
        this.isFromSound = this.getIntent().getBooleanExtra("intent_vision_is_from_sound", false);
        this.values.add(0.4F);
        this.values.add(2.5F);
        this.values.add(3.0F);
        Log.d("TAG33", "test_tyep " + this.testType + "isFromSound" + this.isFromSound);
        this.updateStartButton();
        this.setupRecycler();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        this.testType = intent.getIntExtra("intent_vision_test_type", 0);
        this.isFromSound = intent.getBooleanExtra("intent_vision_is_from_sound", false);
        this.updateStartButton();
        super.onNewIntent(intent);
    }

    /**
     * The private constructor keeps other classes from creating more instances than companion.
     */
    public static final class Launcher {
        public final void launch(Context context, int testType, boolean isFromSound) {
            Intent intent = new Intent(context, VisionLoadingActivity.class);
            intent.putExtra("intent_vision_test_type", testType);
            intent.putExtra("intent_vision_is_from_sound", isFromSound);
            context.startActivity(intent);
        }

        private Launcher() {
        }
    }
}
