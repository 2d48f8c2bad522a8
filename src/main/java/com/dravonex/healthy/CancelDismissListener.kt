/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.dravonex.healthy

import android.view.View
import app.ui.holder.BaseDialog

internal class CancelDismissListener(private val dialog: BaseDialog<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
