package com.dravonex.healthy

import android.util.Log
import z6.a_2

/**
 * Holds no state, so one shared instance can be reused; it only logs.
 */
internal object InsertSuccessRunnable : a_2 {

    override fun run() {
        Log.d("TAG", "insert db success")
    }
}
