/*
 * Lists psychology groups fetched from the server and opens PsychologyStokeActivity for a tapped
 * group. The adapter is built over the activity's own groups list, so loadGroups refreshes the
 * screen by replacing that list's contents and notifying the adapter. onCreate must run initView
 * before loadGroups, because the response handler uses the adapter.
 */
package com.dravonex.healthy;

import android.os.Bundle;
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
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.service.bean.PGroup;
import com.dravonex.healthy.widget.CommonTopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PsychologyActivity extends BaseActivityMVC {
    public BaseQuickAdapter<PGroup, BaseViewHolder> adapter;
    private HashMap viewCache;
    /**
     * Shared with the adapter as its backing list. It is changed in place and never reassigned, so
     * the adapter keeps seeing the current contents.
     */
    private List<PGroup> groups = new ArrayList();

    private final void loadGroups() {
        addDisposable(NetManager.Companion.getInstance().getService().getGroup(), new BaseYObserver<BaseBean<List<PGroup>>>(this, true) {
            @Override
            public void onError(String s) {
                Toast.makeText(PsychologyActivity.this, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseBean<List<PGroup>> o) {
                // A null response or null data leaves the current list untouched. A successful one
                // replaces it wholesale, so repeated loads never duplicate entries.
                if (o != null && o.data != null) {
                    PsychologyActivity.this.getGroups().clear();
                    PsychologyActivity.this.getGroups().addAll(o.data);
                    PsychologyActivity.this.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private final void initView() {
        ((CommonTopBar) findViewCached(R.id.commontopbar)).setTitleText(R.string.text_psychology);
        RecyclerView listview = (RecyclerView) findViewCached(R.id.listview);
        listview.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows only the group name; a tap looks up the group in the same list by
        // position to pass its id on.
        this.adapter = new BaseQuickAdapter<PGroup, BaseViewHolder>(R.layout.item_psychology, groups) {
            @Override
            protected void convert(BaseViewHolder holder, PGroup group) {
                holder.setText(R.id.tv_name, group.getName().toString());
            }
        };
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes groups directly, which matches the rows because the adapter and
                // this handler share one list.
                PsychologyStokeActivity.Companion.start(view.getContext(), groups.get(position).getId());
            }
        });
        listview.setAdapter(this.adapter);
    }

    // Looks up a view by id once and caches it.
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Found views are reused from the map. A null result is stored but fetched again next
        // time, since it reads back as null.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public final BaseQuickAdapter<PGroup, BaseViewHolder> getAdapter() {
        return this.adapter;
    }

    public final List<PGroup> getGroups() {
        return this.groups;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_psychology);
        initView();
        loadGroups();
        super.onCreate(savedInstanceState);
    }
}
