/*
 * Shared click listener that opens the user agreement from the clicked view's context.
 */
package com.dravonex.healthy

import android.view.View

val TermsClickListener = object : View.OnClickListener {
    override fun onClick(view: View) = WebViewActivity.launcher.openUserAgreement(view.context)
}
