package com.dravonex.healthy

import android.view.View
import app.ui.holder.a_2

internal class DialogDismissListener(private val dialog: a_2) : View.OnClickListener {

    /**
     * Dismisses only the dialog passed in; the clicked view is ignored.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
