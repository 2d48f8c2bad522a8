/*
 * Wires three buttons, and each one opens its own screen: the tone exam, the pure tone screen or
 * the voice screen.
 */
package com.dravonex.healthy.hearing

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.dravonex.healthy.R
import com.dravonex.healthy.puretone.PureToneActivity

/** The hearing test's entry screen, which ReadyActivity opens for type 2: it leads to the tone test and the two tone players. */
class NewListenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_listen)
        // The id-to-screen map is walked once at creation, and a layout lacking any of these ids
        // fails at the !! during startup.
        mapOf(
            R.id.btn_listen_exam to ToneExamActivity::class.java,
            R.id.btn_listen_pure_tone to PureToneActivity::class.java,
            R.id.btn_listen_voice to GenerVoiceActivity::class.java
        ).forEach { (id, screen) ->
            findViewById<Button>(id)!!.setOnClickListener { startActivity(Intent(this, screen)) }
        }
    }
}
