/*
 * Click handler that only dismisses the dialog it was built with; the operation dialog attaches it
 * to its cancel button.
 */
package com.dravonex.healthy;

import android.view.View;

import app.ui.holder.BaseDialog;

final class CancelClickListener implements View.OnClickListener {
    final BaseDialog<?> dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

   CancelClickListener(BaseDialog<?> dialog) {
      this.dialog = dialog;
   }
}
