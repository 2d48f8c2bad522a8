/*
 * Closes the wrapped dialog on each click, ignoring which view sent the click.
 */
package com.dravonex.healthy

import android.view.View
import app.ui.holder.BaseDialog

internal class DialogDismissListener(private val dialog: BaseDialog<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
