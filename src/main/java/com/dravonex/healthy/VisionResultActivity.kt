package com.dravonex.healthy

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The one result screen of every test (type 1 vision, 3 heart rate, 4 colour vision, 5 blood
 * pressure, 6 SpO2, 8 psychology).
 */
class VisionResultActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_VALUE = "value"
        const val EXTRA_VALUE2 = "value2"
        const val EXTRA_TYPE = "type"

        @JvmStatic
        fun start(context: Context, value: Float, type: Int) = start(context, value, 0f, type)

        @JvmStatic
        fun start(context: Context, value: Float, value2: Float, type: Int) {
            context.startActivity(
                Intent(context, VisionResultActivity::class.java)
                    .putExtra(EXTRA_VALUE, value)
                    .putExtra(EXTRA_VALUE2, value2)
                    .putExtra(EXTRA_TYPE, type)
            )
        }
    }
}
