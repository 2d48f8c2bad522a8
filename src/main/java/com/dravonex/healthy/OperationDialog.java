/*
 * Binds the operation dialog's views for one history record. It sets the title from a string
 * resource and wires the delete, cancel and save buttons to listeners. The delete and save
 * listeners get this binder and the dialog, and the cancel listener gets only the dialog. The
 * delete listener reads the activity and record fields through the binder.
 */
package com.dravonex.healthy;

import entity.ChartEntry;

import app.ui.holder.BaseDialog;
import app.ui.holder.DialogViewBinder;
import app.ui.holder.DialogViewHelper;
import app.ui.holder.ViewHolder;

public final class OperationDialog extends DialogViewBinder {
    final HistoryRecordActivity activity;
    final ChartEntry record;

    @Override
    public void bind( ViewHolder holder,  final BaseDialog<?> dialog) {
        String operationText = this.activity.getString(R.string.operatioon);
        DialogViewHelper.setText(holder, R.id.title, operationText);
        DialogViewHelper.setOnClickListener(holder, R.id.deleteButton, new DeleteClickListener(this, dialog));
        DialogViewHelper.setOnClickListener(holder, R.id.cancelButton, new CancelClickListener(dialog));
        DialogViewHelper.setOnClickListener(holder, R.id.saveButton, new SaveClickListener(this, dialog));
    }

    OperationDialog(HistoryRecordActivity activity, ChartEntry record) {
        this.activity = activity;
        this.record = record;
    }
}
