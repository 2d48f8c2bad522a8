/*
 * Base screen that lists the records of one measurement kind; subclasses supply the layout and
 * refreshList. onCreate reads the intent type, picks a label provider and builds an adapter over
 * the shared records list. It also sends row taps to a bottom options dialog for the tapped
 * record. That dialog's listeners call back into deleteRecord, which removes the entry from the
 * local database, or saveDimension, which uploads the values and closes the screen on success.
 * Views are found once and kept in a cache by id.
 */
package app.health;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.AppPreferences;
import com.dravonex.healthy.R;
import com.dravonex.healthy.dao.MyDatabase;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.widget.CommonTopBar;
import com.dravonex.healthy.widget.ResultCircle;

import app.ui.dialog.DialogBuilder;
import entity.ChartEntry;
import factory.LabelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class RecordListActivity extends BaseActivityMVC {
    /**
     * Set in onCreate from the "intent_type" extra; it is 0 when the extra is missing.
     */
    private int intentType;
    public LabelProvider itemType;
    public abstract int getLayoutId();
    /**
     * Raw map from Integer view id to View, created on first use by findViewCached. A null lookup
     * is stored too, so that id is searched again on each later call.
     */
    private HashMap viewCache;

    /**
     * The adapter is built on this same list instance, so row positions index straight into it. It
     * is final so that link can't be replaced.
     */
    private final List<ChartEntry> records = new ArrayList<ChartEntry>();
    private BaseQuickAdapter<ChartEntry, BaseViewHolder> adapter;

    /**
     * Called with false at the end of setup in onCreate and after a delete succeeds, and with true
     * from the delete button right after the delete starts.
     */
    public abstract void refreshList(boolean refresh);

    public final BaseQuickAdapter<ChartEntry, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public final List<ChartEntry> getRecords() {
        return records;
    }

    public final LabelProvider getItemType() {
        return itemType;
    }

    /**
     * Types 1 to 6 each get their own label provider. 0, which also comes from a missing extra,
     * and any other value fall back to the default, the same as 1.
     */
    public final LabelProvider createItemType(int intentType) {
        return LabelFactory.INSTANCE.create(intentType);
    }

    
    public final int getIntentType() {
        return intentType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before findViewCached runs below; otherwise findViewById
        // finds nothing.
        this.setContentView(getLayoutId());
        this.intentType = this.getIntent().getIntExtra("intent_type", 0);
        // itemType must exist before the adapter binds rows and before the top bar title is set,
        // since both call getLabel on it.
        this.itemType = this.createItemType(intentType);

        this.adapter = new BaseQuickAdapter<ChartEntry, BaseViewHolder>(R.layout.item_history, records){

            @Override
            protected void convert(BaseViewHolder helper, ChartEntry item) {
                ResultCircle resultCircle = helper.getView(R.id.resultCircle);
                helper.setText(R.id.tv_title, getItemType().getLabel(RecordListActivity.this));
                // A new formatter is made for each row, and it formats the timestamp as month,
                // day, hour and minute in the device's default time zone.
                helper.setText(R.id.tv_time, new SimpleDateFormat("MM月dd日,HH:mm").format(item.timestamp));
                String text;
                // Type 1 shows both values with their decimals, such as 4.8 and 5.0, and the text
                // labels them as left and right eye.
                if(item.type == 1) {
                    resultCircle.setValues("" + item.value1, "" + item.value2);
                    text = RecordListActivity.this.getString(R.string.test_result) + "左眼：" + item.value1 + "右眼:" + item.value2;
                } else {
                    // Type 5 cuts both values to ints for the circle, so 128.7 shows as 128. It
                    // classifies the unrounded values and shows the name of the box at the
                    // returned index.
                    if(item.type == 5) {
                        resultCircle.setValues("" + (int)item.value1, "" + (int)item.value2);
                        HealthClassifier classifier = HealthClassifier.INSTANCE;
                        int index = classifier.classifyBloodPressure(item.value1, item.value2);
                        text = classifier.getBloodPressureBoxes().get(index).getName();
                    } else {
                        // Every other type shows one value cut to an int and sets the content text
                        // here. It returns early, so the shared setText below never runs for it.
                        String singleText = RecordListActivity.this.getString(R.string.test_result) + (int)item.value1;
                        helper.setText(R.id.tv_content, singleText);
                        resultCircle.setSingleValue("" + (int)item.value1);
                        return;
                    }
                }

                helper.setText(R.id.tv_content, text);
            }

        };
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes records directly, so the list must match what the adapter
                // shows.
                RecordListActivity.this.showOperationDialog(getRecords().get(position));
            }
        });

        RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // First load of the list, done only after the adapter and layout manager are attached.
        this.refreshList(false);

        CommonTopBar commontopbar = (CommonTopBar)findViewCached(R.id.commontopbar);
        commontopbar.setTitleTextResource(itemType.getLabel(this));
        super.onCreate(savedInstanceState);
    }

    // uploads a single measurement and closes the screen once the server accepts it
    final void saveDimension(int type, float value1, float value2) {
        // The user id comes from shared app preferences and is sent with each upload.
        String userId = AppPreferences.Companion.getInstance().getId();
        // The request is registered through addDisposable. The screen closes only when the
        // response data is true; a false result leaves the screen open with no message.
        addDisposable(NetManager.Companion.getInstance().getService().saveDimensionSingle(userId, type, value1, value2),
                new BaseYObserver<BaseBean<Boolean>>(this, true) {
            @Override
            public void onSuccess(BaseBean<Boolean> o) {
                if (o.data) {
                    Toast.makeText(RecordListActivity.this, RecordListActivity.this.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                    RecordListActivity.this.finish();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the message is shown as a toast and the screen stays open.
                Toast.makeText(RecordListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private final void showOperationDialog(final ChartEntry record) {
        // Shows the options dialog at the bottom of the screen at 95% of the width with a very
        // light dim. OptionsDialog carries this activity and the tapped record to the button
        // listeners.
        DialogBuilder.Companion.create(this.getSupportFragmentManager())
                .setLayoutRes(R.layout.layout_history_operation)
                .setGravity(Gravity.BOTTOM)
                .setWidthRatio(0.95F)
                .setDimAmount(0.015F)
                .setViewBinder(new OptionsDialog(this, record))
                .show();
    }

    
    public final void deleteRecord(ChartEntry record) {
        // The delete runs on an io thread and the result is handled on the main thread. The toast
        // and the refresh happen only when the reported row count is positive, so deleting a
        // record that is already gone shows nothing.
        MyDatabase.getInstance(this).getDao()
                .delete(record)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer t) {
                        if(t != null && t > 0) {
                            Toast.makeText(RecordListActivity.this, RecordListActivity.this.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                            RecordListActivity.this.refreshList(false);
                        }

                    }
                });
    }

    /**
     * Creates the cache on the first call. It then returns the stored view for id, or looks the
     * view up and stores it.
     */
    public View findViewCached(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

}
