package com.dravonex.healthy

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.dravonex.healthy.bean.Exercise

/** Runs an exercise's projects for their times and keeps the finished exercise. */
class ExerciseActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_EXERCISE = "exercise"

        fun start(context: Context, exercise: Exercise) {
            context.startActivity(Intent(context, ExerciseActivity::class.java).putExtra(EXTRA_EXERCISE, exercise))
        }
    }
}
