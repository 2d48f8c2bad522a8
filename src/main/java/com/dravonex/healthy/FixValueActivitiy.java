/*
 * Lets the user choose one or two values on ruler widgets and then either sends them as a
 * correction to a network service or opens VisionResultActivity with them. Launcher packs the
 * intent extras, onCreate reads them into the fields and builds the label provider from the type
 * code, and setupViews sets the ruler ranges and start values and wires the OK button. The isFix
 * flag, read once in onCreate, picks which path the button takes; in fix mode, submitFeedback
 * closes the screen only when the server reports success.
 */
package com.dravonex.healthy;

import factory.LabelFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.health.LabelProvider;

import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.service.NetManager;
import com.zjun.widget.RuleView;

import item.RuleItem;

import java.util.HashMap;

public final class FixValueActivitiy extends BaseActivityMVC {

    /**
     * Gives callers a static launcher, because the extra keys it writes must match the ones
     * onCreate reads.
     */
    public static final Launcher Companion = new Launcher();

    public LabelProvider type;
    private int valueType;
    /**
     * Set only when the screen was opened through launchFix; it chooses between submitting a
     * correction and showing the result screen.
     */
    private boolean isFix;
    private float oldValue;
    private float oldValueTwo;
    /**
     * Sent as the last argument of the correction request; the empty default is replaced in
     * onCreate.
     */
    private String resultLabel = "";


    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(Context context, int type) {
            Intent intent = new Intent(context, FixValueActivitiy.class);
            intent.putExtra("intent_type", type);
            context.startActivity(intent);
        }

        /**
         * Adds the previous values and label to the type, so the request in submitFeedback can
         * carry the old reading next to the new one.
         */
        public final void launchFix(Context context, int type, float oldValue, float oldValueTwo, String resultLabel) {
            Intent intent = new Intent(context, FixValueActivitiy.class);
            intent.putExtra("intent_type", type);
            intent.putExtra("intent_is_fix", true);
            intent.putExtra("intent_old", oldValue);
            intent.putExtra("intent_old_two", oldValueTwo);
            intent.putExtra("intent_z_name", resultLabel);
            context.startActivity(intent);
        }

    }

    private void setupViews() {
        ((TextView) findCachedView(R.id.tv_title)).setText(
                String.format(
                        getString(R.string.title_fix_value),
                        type.getName(this)
                ));
        int min;
        int max;



        // With the default minimum of 60 the range is 60 to 220; type 6 narrows it to 90 to 100,
        // and type 3 lowers only the minimum to 30.
        int contentSize = 160;
        min = 60;


        //获取实际显示的数据范围 最小到最大下标
        max = min + contentSize;
        if (valueType == 6) {
            max = 100;
            min = 90;
        }else if(valueType == 3){
            min = 30;
        }
        // The listener runs after min has been reassigned, so this final copy keeps the start
        // offset used to index items.
        final int rangeMin = min;

        // The array has one label per whole step, so the range 60 to 220 gives 161 items, with
        // items[0] holding "60".
        final RuleItem[] items = new RuleItem[max - min + 1];
        for (int i = min, j = 0; i <= max; i++, j++) {
            items[j] = new RuleItem(String.valueOf(i));
        }

        Log.d("TAG", "min" + min+" max"+max);

        final RuleView ruleView1 = (RuleView) findCachedView(R.id.ruleView1);
        final RuleView rulerview2 = (RuleView) findCachedView(R.id.rulerview2);
        TextView tv_wheelview = (TextView) findCachedView(R.id.tv_wheelview);
        TextView tv_wheelview2 = (TextView) findCachedView(R.id.tv_wheelview2);

        // a second ruler is only used for types that take two values
        if (type.getValueCount() == 2) {
            rulerview2.setVisibility(View.VISIBLE);
            // Both rulers start in the middle of the range; for 60 to 220 that is (160 / 2) + 60 =
            // 140.
            rulerview2.setValue(min, max, (max - min) / 2 + min, 1.0f, 5);
            tv_wheelview2.setVisibility(View.VISIBLE);
        } else {
            tv_wheelview2.setVisibility(View.GONE);
        }
        ruleView1.setValue(min, max, (max - min) / 2 + min, 1.0f, 5);

        // These start values overwrite the midpoint set above; for any type not listed, the ruler
        // starts at the range minimum.
        if (valueType == 5) {
            tv_wheelview.setText(getString(R.string.tip_enter_hign));
            tv_wheelview2.setText(getString(R.string.tip_enter_low));
            ruleView1.setCurrentValue(100);
            rulerview2.setCurrentValue(75);
        } else if(valueType == 3){
            ruleView1.setCurrentValue(80);
        }else {
            ruleView1.setCurrentValue(min);
        }

        ((Button) findCachedView(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (isFix) {
                    float firstValue, secondValue;

                    if (type.getValueCount() != 2) {

                        // The ruler value minus the range start gives the item index: a value of
                        // 75 on the 60 to 220 range gives index 15, whose label parses back to 75.
                        firstValue = Float.parseFloat(items[(int) ruleView1.getCurrentValue() - rangeMin].getContent());
                        submitFeedback(valueType, firstValue, 0, oldValue, oldValueTwo);
                    } else {

                        firstValue = ruleView1.getCurrentValue();
                        secondValue = rulerview2.getCurrentValue();
                        // The second value may not be larger than the first; equal values are
                        // accepted.
                        if (secondValue > firstValue) {
                            Toast.makeText(FixValueActivitiy.this, getString(R.string.tip_validate_input), Toast.LENGTH_SHORT).show();
                        } else {
                            submitFeedback(valueType, firstValue, secondValue, oldValue, oldValueTwo);

                        }

                    }


                } else {
                    final float firstValue, secondValue;
                    firstValue = ruleView1.getCurrentValue();
                    // The second ruler is read even when it was left hidden; only the size
                    // comparison decides whether to go on.
                    secondValue = rulerview2.getCurrentValue();
                    if (secondValue > firstValue) {
                        Toast.makeText(FixValueActivitiy.this, getString(R.string.tip_validate_input), Toast.LENGTH_SHORT).show();
                    } else {
                        // The result screen is opened first and this screen is then finished, so
                        // going back skips the entry step.
                        VisionResultActivity.Companion.start(it.getContext(), firstValue, secondValue, valueType);
                        finish();
                    }
                }
            }
        });
    }

    private HashMap viewCache;

    /**
     * Looks each id up through findViewById only once and reuses the map entry afterwards. A null
     * lookup is stored too, but map.get returns null for it, so that id is looked up again on the
     * next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public final LabelProvider getType() {
        return this.type;
    }

    public final float getOldValue() {
        return oldValue;
    }

    public final float getOldValueTwo() {
        return oldValueTwo;
    }

    public final int getValueType() {
        return valueType;
    }

    public final boolean isFix() {
        return isFix;
    }

    public final void submitFeedback(int type, float value, float value2, float oldValue, float oldValue2) {

        // The stored id is sent along with the request, so it has to be set before a correction is
        // submitted.
        String id = AppPreferences.Companion.getInstance()
                .getId();
        // The request is handed to addDisposable together with an observer that shows the outcome
        // as a toast.
        addDisposable(
                NetManager.Companion.getInstance().getService()
                        .oppose(
                                id,
                                type,
                                value,
                                value2,
                                oldValue,
                                oldValue2,
                                resultLabel),
                new BaseYObserver<BaseBean<Boolean>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<Boolean> o) {
                        // Only a true data flag counts as saved and closes the screen; a false
                        // flag keeps the screen open so the user can try again.
                        if (o.data) {
                            Toast.makeText(FixValueActivitiy.this, "谢谢反馈!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(FixValueActivitiy.this, getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(FixValueActivitiy.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before setupViews, because findCachedView resolves views
        // through findViewById.
        this.setContentView(R.layout.activity_fix_value);
        valueType = getIntent().getIntExtra("intent_type", 0);
        isFix = getIntent().getBooleanExtra("intent_is_fix", false);
        oldValue = getIntent().getFloatExtra("intent_old", 0.0f);
        oldValueTwo = getIntent().getFloatExtra("intent_old_two", 0.0f);
        // String.valueOf makes resultLabel non-null, and a missing extra becomes the text "null".
        resultLabel = String.valueOf(getIntent().getStringExtra("intent_z_name"));
        // type must be built before setupViews, which reads its name and value count.
        type = LabelFactory.INSTANCE.create(this.valueType);
        this.setupViews();
    }
}
