/*
 * Listener that dismisses its held dialog on any click of the view it is attached to.
 */
package com.dravonex.healthy

import android.view.View
import app.ui.holder.BaseDialog

internal class CloseDismissListener(private val dialog: BaseDialog<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
