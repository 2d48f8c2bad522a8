/*
 * Loads the local exercise list from AppPreferences and shows it in a RecyclerView, one row per
 * record with its name, day and time in seconds.
 */
package com.dravonex.healthy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravonex.base.BaseActivityMVC
import com.dravonex.healthy.bean.ExerciseLocal
import com.dravonex.healthy.widget.CommonTopBar

/** Lists the exercises that ExerciseActivity kept, newest first. */
class ExerciseHistoryActivity : BaseActivityMVC() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExerciseHistoryActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercise_hitory)
        findViewById<CommonTopBar>(R.id.commontopbar).setTitleText(R.string.title_exercise_history)
        val preferences = AppPreferences.getInstance()
        // Loaded before exerciseLocalList is read, since the adapter's list is copied from it.
        preferences.loadExerciseLocal()
        val adapter = object : BaseQuickAdapter<ExerciseLocal, BaseViewHolder>(
            R.layout.item_exercise_local, preferences.exerciseLocalList.asReversed().toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: ExerciseLocal) {
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.date, item.strDay)
                holder.setText(R.id.tv_time, item.time.toString() + "秒")
            }
        }
        // With no stored records, empty_view takes the list's place.
        adapter.setEmptyView(R.layout.empty_view)
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }
}
