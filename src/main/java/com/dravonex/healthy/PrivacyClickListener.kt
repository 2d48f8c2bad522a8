package com.dravonex.healthy

import android.view.View

/**
 * Uses the clicked view's context, so any screen can share it.
 */
val PrivacyClickListener = object : View.OnClickListener {
    override fun onClick(view: View) = WebViewActivity.openPrivacyPolicy(view.context)
}
