/*
 * Handles the delete button of a record's options dialog: it asks the activity to delete that
 * record, closes the dialog and then refreshes the list.
 */
package app.health;

import android.view.View;
import app.ui.holder.BaseDialog;

final class DeleteClickListener implements View.OnClickListener {
   final OptionsDialog optionsDialog;
   final BaseDialog dialog;

   DeleteClickListener(OptionsDialog optionsDialog, BaseDialog dialog) {
      this.optionsDialog = optionsDialog;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.optionsDialog.activity.deleteRecord(optionsDialog.record);
      this.dialog.dismiss();
      // deleteRecord only starts an asynchronous delete, so this refresh runs before the delete
      // finishes; deleteRecord refreshes again with false once rows are removed.
      this.optionsDialog.activity.refreshList(true);
   }
}
