/*
 * Click handler for the operation dialog's delete button: it asks the activity to delete the
 * dialog's record, dismisses the dialog, and then reloads the records with the chart refresh flag
 * set.
 */
package com.dravonex.healthy;

import android.view.View;

import app.ui.holder.BaseDialog;

final class DeleteClickListener implements View.OnClickListener {
    final OperationDialog operationDialog;
    final BaseDialog<?> dialog;

    @Override
    public final void onClick(View it) {
        this.operationDialog.activity.deleteRecord(this.operationDialog.record);
        this.dialog.dismiss();
        this.operationDialog.activity.loadRecords(true);
    }

    DeleteClickListener(OperationDialog operationDialog, BaseDialog<?> dialog) {
        this.operationDialog = operationDialog;
        this.dialog = dialog;
    }
}
