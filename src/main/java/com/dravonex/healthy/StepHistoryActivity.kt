/*
 * Lists saved step records from StepDataStore and shows the walking target from shared preferences
 * in the arc view. The top bar's right action opens SetupPlanActivity, where that target is
 * changed. The list loads once in onCreate, while the target is read again on every onResume.
 */
package com.dravonex.healthy

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bluemobi.dylan.step.step.utils.SharedPreferencesUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravonex.base.BaseActivityMVC
import com.dravonex.healthy.widget.CommonTopBar
import com.dravonex.healthy.widget.SetupPlanActivity
import com.dravonex.healthy.widget.StepArcView
import logging.Logger
import record.StepRecord
import store.StepDataStore

class StepHistoryActivity : BaseActivityMVC() {
    /**
     * This is the backing list shared with the adapter. It changes only in loadStepHistory, which
     * notifies the adapter afterwards.
     */
    private val items: MutableList<StepRecord> = ArrayList<StepRecord>()
    lateinit var adapter: BaseQuickAdapter<StepRecord, BaseViewHolder>

    private var prefs: SharedPreferencesUtils? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_step_history)
        findViewById<CommonTopBar>(R.id.commontopbar).setTitleText(R.string.transfer_records)
        findViewById<CommonTopBar>(R.id.commontopbar).setRightText(getString(R.string.str_manage))
        findViewById<CommonTopBar>(R.id.commontopbar).setOnRightClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                startSetupPlan()
            }
        })
        adapter = object : BaseQuickAdapter<StepRecord, BaseViewHolder>(
            R.layout.layout_item_step_info, items
        ) {
            override fun convert(holder: BaseViewHolder, item: StepRecord) {
                // The step text is parsed and printed again, so "07000" shows as 7000, and a
                // non-numeric value throws NumberFormatException while the row is bound.
                holder.setText(
                    R.id.number,
                    Integer.parseInt(item.step).toString() + getString(R.string.step_unit_name)
                )
                holder.setText(R.id.date, item.date)
                holder.setBackgroundResource(R.id.step_img, R.drawable.ic_default_cover)
            }
        }
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.setAdapter(adapter)
        recycler.setLayoutManager(LinearLayoutManager(this))
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.empty_view, null)
        // BaseQuickAdapter shows this view while items is empty.
        adapter.setEmptyView(emptyView)
        // This call must come after the adapter assignment, because loadStepHistory notifies the
        // lateinit adapter.
        loadStepHistory()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Also after SetupPlanActivity returns, so a target set there shows at once.
        showPlanTarget()
    }

    private fun loadStepHistory() {
        // Opens the store under the name jingzhi only on first use; later calls reuse the open
        // database.
        if (StepDataStore.getDatabase() == null) {
            StepDataStore.init(this, "jingzhi")
        }
        val stepHistories =
            StepDataStore.load(StepRecord::class.java)
        Logger.log("stepDatas=$stepHistories")
        // The list is replaced rather than appended, so reloading cannot duplicate rows.
        items.clear()
        items.addAll(stepHistories.toList())
        adapter.notifyDataSetChanged()
    }

    private fun showPlanTarget() {
        prefs = SharedPreferencesUtils(this)
        // Falls back to 7000 steps when no plan is saved; the stored value must be a numeric
        // string.
        val steps = prefs!!.getParam("planWalk_QTY", "7000") as String
        findViewById<StepArcView>(R.id.cc).setStepCounts(
            Integer.parseInt(steps), 0
        )
    }

    private fun startSetupPlan() {
        val intent = Intent(this, SetupPlanActivity::class.java)
        startActivity(intent)
    }

    companion object
}
