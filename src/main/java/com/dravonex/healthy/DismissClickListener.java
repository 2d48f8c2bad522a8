/*
 * Click listener that dismisses the dialog handed to its constructor, whichever view receives the
 * click.
 */
package com.dravonex.healthy;

import android.view.View;

import app.ui.holder.BaseDialog;

public final class DismissClickListener implements View.OnClickListener {
   final BaseDialog<?> dialog;

   DismissClickListener(BaseDialog<?> dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
   }
}
