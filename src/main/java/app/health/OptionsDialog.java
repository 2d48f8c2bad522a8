/*
 * Fills in the bottom options dialog for one record. It sets the title and gives the delete,
 * cancel and save buttons listeners that read this binder's activity and record and get the dialog
 * instance so they can close it.
 */
package app.health;

import app.ui.holder.BaseDialog;
import app.ui.holder.DialogViewBinder;
import app.ui.holder.DialogViewHelper;
import app.ui.holder.ViewHolder;
import com.dravonex.healthy.R;
import entity.ChartEntry;

public final class OptionsDialog extends DialogViewBinder {
   /**
    * These two fields are package-private because DeleteClickListener and SaveClickListener read
    * them directly rather than through getters.
    */
   final RecordListActivity activity;
   final ChartEntry record;

   OptionsDialog(RecordListActivity activity , ChartEntry record) {
      this.activity  = activity;
      this.record  = record;
   }

   @Override
   public void bind(ViewHolder holder, BaseDialog<?> dialog) {
      // The title string is loaded through the activity each time the dialog is bound.
      String title = this.activity.getString(R.string.operatioon);
      DialogViewHelper.setText(holder, R.id.title, title);

      // Delete the entry, close the dialog, and refresh list
      DialogViewHelper.setOnClickListener(holder, R.id.deleteButton,
            new DeleteClickListener(this, dialog));

      // Close the dialog
      DialogViewHelper.setOnClickListener(holder, R.id.cancelButton,
            new DismissClickListener(dialog));

      // Close the dialog and save the dimension
      DialogViewHelper.setOnClickListener(holder, R.id.saveButton,
            new SaveClickListener(this, dialog));

   }
}
