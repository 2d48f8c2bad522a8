package app.health;

import android.view.View;
import app.ui.holder.BaseDialog;

/**
 * Only closes the dialog and leaves the record untouched.
 */
final class DismissClickListener implements View.OnClickListener {
   final BaseDialog dialog;

   DismissClickListener(BaseDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
