/*
 * RxJava Action whose run only writes a fixed debug log line under tag TAG.
 */
package com.dravonex.healthy

import android.util.Log
import io.reactivex.functions.Action

internal object InsertSuccessRunnable : Action {

    override fun run() {
        Log.d("TAG", "insert db success")
    }
}
