package com.dravonex.healthy;

import android.view.View;

/**
 * Only dismisses the dialog; the record stays as it is.
 */
final class CancelClickListener implements View.OnClickListener {
    final x9.a_2<?> dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

   CancelClickListener(x9.a_2<?> dialog) {
      this.dialog = dialog;
   }
}
