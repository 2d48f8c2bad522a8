/*
 * Fetches the projects of the exercise passed in the intent, then plays them in order. next()
 * loads each project's time, tick counts it down on the main thread one second at a time, and
 * setRunning pauses or resumes by removing or posting tick. After the last project, finishExercise
 * appends a record to the stored local list and swaps in the result layout. These methods share
 * index, secondsLeft and running, and next() must come after the fetch, since show() reads
 * projects[index].
 */
package com.dravonex.healthy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.util.DateUtils
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.bean.Exercise
import com.dravonex.healthy.bean.ExerciseLocal
import com.dravonex.healthy.bean.ExerciseProject
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.widget.CommonTopBar

/** Runs an exercise's projects for their times and keeps the finished exercise. */
class ExerciseActivity : BaseActivityMVC() {
    companion object {
        const val EXTRA_EXERCISE = "exercise"

        fun start(context: Context, exercise: Exercise) {
            context.startActivity(Intent(context, ExerciseActivity::class.java).putExtra(EXTRA_EXERCISE, exercise))
        }
    }

    private lateinit var exercise: Exercise
    private val projects = ArrayList<ExerciseProject>()
    /**
     * Starts at -1 so the first next() moves to project 0.
     */
    private var index = -1
    private var secondsLeft = 0
    private var running = false
    /**
     * A main-looper handler, so tick can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Counts the current project down one second at a time, then moves to the next. */
    private val tick = object : Runnable {
        override fun run() {
            // Trace for a 3-second project: next shows 3; the first two ticks show 2 and 1; the
            // third hits 0 and calls next. A time of 0 or 1 still lasts one tick.
            secondsLeft--
            if (secondsLeft > 0) {
                show()
                handler.postDelayed(this, 1000)
            } else {
                next()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercise)
        // The !! throws if the activity starts without the extra; start() always adds it.
        exercise = intent.getParcelableExtra(EXTRA_EXERCISE)!!
        findViewById<CommonTopBar>(R.id.commontopbar).setTitleTextResource(exercise.name)
        findViewById<ImageView>(R.id.iv_exercise).setOnClickListener { setRunning(!running) }
        addDisposable(NetManager.getInstance().service.getExerciseDetail(exercise.id),
            object : BaseYObserver<BaseBean<List<ExerciseProject>>>(this, true) {
                override fun onSuccess(data: BaseBean<List<ExerciseProject>>) {
                    projects.addAll(data.data)
                    // An empty project list makes index 0 equal size 0, so the exercise finishes
                    // at once with 0 seconds.
                    next()
                }

                override fun onError(msg: String?) {
                    Toast.makeText(this@ExerciseActivity, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    private fun next() {
        index++
        if (index == projects.size) {
            finishExercise()
            return
        }
        secondsLeft = projects[index].time
        show()
        // When tick calls next, running is still true; resetting it lets setRunning(true) pass its
        // guard and post the new project's first tick. Nothing is pending at that point, so only
        // one tick is ever queued.
        running = false
        setRunning(true)
    }

    private fun show() {
        findViewById<TextView>(R.id.tv_exercise_single).text = projects[index].name
        findViewById<TextView>(R.id.tv_time).text = secondsLeft.toString() + "秒"
    }

    /** Starts or pauses the countdown; the button shows what a tap will do. */
    private fun setRunning(run: Boolean) {
        // The guard keeps a second tick from being posted, which would count down twice per
        // second.
        if (run == running) {
            return
        }
        running = run
        if (run) {
            handler.postDelayed(tick, 1000)
        } else {
            handler.removeCallbacks(tick)
        }
        findViewById<ImageView>(R.id.iv_exercise)
            .setImageResource(if (run) R.mipmap.ic_exercise_pause else R.mipmap.ic_exercise_start)
    }

    /** Keeps the finished exercise in the local list, then shows the result. */
    private fun finishExercise() {
        // Sums planned times, not elapsed time, so pauses don't count: projects of 30 and 45
        // seconds record 75.
        val total = projects.sumOf { it.time }
        val done = ExerciseLocal()
        done.name = exercise.name
        done.id = exercise.id
        done.setTime(total.toLong())
        done.strDay = DateUtils.today()
        val preferences = AppPreferences.getInstance()
        preferences.loadExerciseLocal()
        preferences.exerciseLocalList.add(done)
        preferences.saveExerciseLocal()
        // The new layout replaces the exercise views; no tick is pending here, since tick calls
        // next instead of re-posting itself.
        setContentView(R.layout.activity_exercise_result)
        findViewById<TextView>(R.id.tv_title).text = exercise.name
        findViewById<TextView>(R.id.tv_time).text = total.toString() + "秒"
        findViewById<TextView>(R.id.btnOk).setOnClickListener {
            ExerciseHistoryActivity.start(this)
            finish()
        }
    }
}
