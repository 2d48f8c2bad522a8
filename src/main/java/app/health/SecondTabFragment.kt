/*
 * Builds the exercise tab: a top bar with a history link, a ViewPager2 fed by ExercisePagerAdapter
 * over the exercises field, and a TabLayout titled by each page's type name. The list starts empty
 * and is filled when the server reply arrives. The adapter and the tab callback both read that
 * same list object, so the pages appear when the list is refilled and the adapter is notified. The
 * request runs from onViewCreated until onDestroyView.
 */
package app.health

import adapter.ExercisePagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dravonex.healthy.ExerciseHistoryActivity
import com.dravonex.healthy.R
import com.dravonex.healthy.bean.Exercise
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.widget.CommonTopBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The middle tab of MainActivity: the exercise types as tabs over their exercises, with the pages
 * and layout of ExerciseListActivity.
 */
class SecondTabFragment : Fragment() {
    companion object {
        fun newInstance() = SecondTabFragment()
    }

    /**
     * A fragment field, so it outlives the view; the reply handler clears it before refilling so a
     * recreated view doesn't stack duplicate exercises.
     */
    private val exercises: MutableList<Exercise> = ArrayList()
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_list_exercise, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val topBar = view.findViewById<CommonTopBar>(R.id.commontopbar)
        topBar.setLeftVisibility(View.GONE)
        topBar.setTitleText(R.string.exercise)
        topBar.setRightText(getString(R.string.exercise_history))
        topBar.setOnRightClickListener { ExerciseHistoryActivity.start(requireContext()) }
        // Built on this fragment, so the page fragments belong to its child fragment manager and
        // follow its lifecycle.
        val adapter = ExercisePagerAdapter(this, exercises)
        val pager = view.findViewById<ViewPager2>(R.id.viewpager2)
        pager.adapter = adapter
        // The label is the typename of the first exercise whose type matches the page; with an
        // empty list there are no pages, so this never runs.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tablayout), pager) { tab, position ->
            tab.text = exercises.first { it.type == adapter.getType(position) }.typename
        }.attach()
        request = NetManager.getInstance().service.getExercise()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                exercises.clear()
                exercises.addAll(bean.data)
                adapter.notifyDataSetChanged()
            }, { error -> Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show() })
    }

    override fun onDestroyView() {
        // Disposed before the view goes, so no late reply reaches the adapter of a destroyed view.
        request?.dispose()
        super.onDestroyView()
    }
}
