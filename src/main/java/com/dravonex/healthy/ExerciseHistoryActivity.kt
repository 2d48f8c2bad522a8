package com.dravonex.healthy

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Lists the exercises that ExerciseActivity kept. */
class ExerciseHistoryActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExerciseHistoryActivity::class.java))
        }
    }
}
