/*
 * Lists exercises in a horizontal ViewPager2 with one tab per page, and labels each tab with an
 * exercise type name. onCreate builds the adapter over the shared exercises list before initViews
 * attaches it, and loadExercises runs last. loadExercises then refills both the exercises list and
 * the typeNames map that the tab labels read. A page-change callback enlarges the selected tab and
 * gives it an indicator drawable.
 */
package com.dravonex.healthy

import adapter.ExercisePagerAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.bean.Exercise
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.widget.CommonTopBar

class ExerciseListActivity  : BaseActivityMVC()  {
    /**
     * Built in onCreate over the exercises list. It must exist before initViews assigns it to the
     * pager.
     */
    lateinit var adapter:ExercisePagerAdapter

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The pager starts with the empty exercises list. loadExercises later refills that list and
     * notifies the adapter once data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_list_exercise)
        super.onCreate(savedInstanceState)

        adapter = ExercisePagerAdapter(this, exercises)
        initViews()

        loadExercises()
    }

    /**
     * A null response returns early and keeps whatever was already shown. Otherwise both
     * collections are cleared before refilling, so types from an earlier load do not linger. When
     * several exercises share a type, each put overwrites the last, so exercises of types 1, 1 and
     * 2 leave two entries keyed 1 and 2.
     */
    private fun loadExercises(){
        addDisposable(NetManager.instance.service.getExercise(), object : BaseYObserver<BaseBean<List<Exercise>>>(this@ExerciseListActivity, true) {
            public override fun onSuccess(baseBean: BaseBean<List<Exercise>>?) {
                val res = baseBean?.data?: return
                exercises.clear()
                typeNames.clear()
                exercises.addAll(res)
                for (exercise in res) {
                    typeNames.put(exercise.type, exercise.typename)
                }
                // The adapter reads the refilled list, and the mediator relabels the tabs from the
                // refilled typeNames.
                adapter.notifyDataSetChanged()
            }

            override fun onError(msg: String?) {
                Toast.makeText(this@ExerciseListActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Passed by reference to ExercisePagerAdapter, so it must be changed in place rather than
     * reassigned.
     */
    val exercises: MutableList<Exercise> = ArrayList()
    /**
     * Maps an exercise type to its display name. The tab strategy reads it whenever tabs are
     * configured.
     */
    var typeNames = HashMap<Int,String>()
    fun initViews(){
        val commontopbar = this.findViewById<CommonTopBar>(R.id.commontopbar)
        commontopbar.setTitleTextResource("选择一个项目")
        commontopbar.setRightText(this.getString(R.string.exercise_history))
        commontopbar.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ExerciseHistoryActivity.Companion.start(this@ExerciseListActivity)
            }
        })

        val viewPager2 = this.findViewById<ViewPager2>(R.id.viewpager2)
        viewPager2.adapter = adapter
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // On every page selection, each tab is restyled: the matching one gets 18 text size and
        // the indicator drawable below its text, and all others go back to 14 with no drawables.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tablayout = this@ExerciseListActivity.findViewById<TabLayout>(R.id.tablayout)
                for (i in 0 until tablayout.tabCount) {
                    Log.d("TAG", "onPageSelected" + i)
                    val tab = tablayout.getTabAt(i)!!
                    // The cast relies on onConfigureTab having set a TextView as each tab's custom
                    // view.
                    val view = tab.customView as TextView
                    if (tab.position == position) {
                        view.setTextSize(18f)
                        view.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            this@ExerciseListActivity.getResources().getDrawable(R.mipmap.icon_indicator)
                        )
                    } else {
                        view.setTextSize(14f)
                        view.setCompoundDrawables(null, null, null, null)
                    }
                }
                super.onPageSelected(position)
            }
        })

        TabLayoutMediator(
            this.findViewById<TabLayout>(R.id.tablayout), viewPager2,
            object : TabLayoutMediator.TabConfigurationStrategy {
                // adapter.getType(position) gives the page's type key. A key missing from
                // typeNames makes HashMap.get return null, and the TextView then shows empty text.
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    val view = TextView(this@ExerciseListActivity)
                    // Each tab is labelled with the name of the exercise type its page shows.
                    view.setText(typeNames.get(adapter.getType(position)))
                    // Every tab starts grey. Selection changes only size and indicator, not
                    // colour.
                    view.setTextColor(this@ExerciseListActivity.getColor(R.color.grey))
                    tab.customView = view
                }
            }
        ).attach() //初始化tab
    }
}
