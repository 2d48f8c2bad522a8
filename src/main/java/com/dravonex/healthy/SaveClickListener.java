/*
 * Handles a dialog's save click: it dismisses the dialog, then passes the operation dialog's
 * activity and its record's type and two values to HistoryRecordActivity.saveDimensionOf.
 */
package com.dravonex.healthy;

import android.view.View;

import app.ui.holder.BaseDialog;

final class SaveClickListener implements View.OnClickListener {
    final OperationDialog operationDialog;
    final BaseDialog<?> dialog;

    @Override
    public final void onClick(View it) {
        // Dismisses first, then sends the record's type and values to saveDimension. A true
        // response closes the whole screen.
        this.dialog.dismiss();
        // The record's fields are read at click time, not at construction, so the record held by
        // operationDialog when the click happens is the one sent.
        HistoryRecordActivity.saveDimensionOf(this.operationDialog.activity, this.operationDialog.record.type, this.operationDialog.record.value1, this.operationDialog.record.value2);
    }

    SaveClickListener(OperationDialog operationDialog, BaseDialog<?> dialog) {
        this.operationDialog = operationDialog;
        this.dialog = dialog;
    }
}
