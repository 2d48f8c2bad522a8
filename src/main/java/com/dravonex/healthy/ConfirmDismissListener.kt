/*
 * View click handler whose only action is dismissing the dialog passed to its constructor.
 */
package com.dravonex.healthy

import android.view.View
import app.ui.holder.BaseDialog

internal class ConfirmDismissListener(private val dialog: BaseDialog<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
