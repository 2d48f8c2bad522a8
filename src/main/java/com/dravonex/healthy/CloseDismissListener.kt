package com.dravonex.healthy

import android.view.View
import app.ui.holder.a_2

internal class CloseDismissListener(private val dialog: a_2) : View.OnClickListener {

    /**
     * Closing does nothing beyond dismissing the dialog given at construction.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
