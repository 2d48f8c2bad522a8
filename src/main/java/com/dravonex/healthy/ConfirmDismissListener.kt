package com.dravonex.healthy

import android.view.View
import app.ui.holder.a_2

internal class ConfirmDismissListener(private val dialog: a_2) : View.OnClickListener {

    /**
     * Confirming only dismisses the dialog here; no value is handed back.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
