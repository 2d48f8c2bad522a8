/*
 * Handles the save button of a record's options dialog: it dismisses the dialog first, then
 * uploads the record's type and both values through the activity, which closes the screen once the
 * server accepts them.
 */
package app.health;

import android.view.View;
import app.ui.holder.BaseDialog;

final class SaveClickListener implements View.OnClickListener {
   final OptionsDialog optionsDialog;
   final BaseDialog dialog;

   SaveClickListener(OptionsDialog optionsDialog, BaseDialog dialog) {
      this.optionsDialog = optionsDialog;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
      optionsDialog.activity.saveDimension(this.optionsDialog.record.type, 
            this.optionsDialog.record.value1, this.optionsDialog.record.value2);
   }
}
