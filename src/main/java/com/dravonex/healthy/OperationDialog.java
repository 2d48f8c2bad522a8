package com.dravonex.healthy;

import entity.ChartEntry;

import app.ui.holder.BaseDialog;
import app.ui.holder.DialogViewBinder;
import app.ui.holder.DialogViewHelper;
import app.ui.holder.ViewHolder;

/**
 * Dialog body for one record. Each listener receives the dialog so it can dismiss it.
 */
public final class OperationDialog extends DialogViewBinder {
    final HistoryRecordActivity activity;
    final ChartEntry record;

    @Override
    public void bind( ViewHolder holder,  final BaseDialog<?> dialog) {
        // The title text is read from the activity, so the dialog needs it alive.
        String operationText = this.activity.getString(2131886261);
        DialogViewHelper.setText(holder, R.id.title, operationText);
        DialogViewHelper.setOnClickListener(holder, 2131296486, new DeleteClickListener(this, dialog));
        DialogViewHelper.setOnClickListener(holder, 2131296433, new CancelClickListener(dialog));
        DialogViewHelper.setOnClickListener(holder, 2131296848, new EditClickListener(this, dialog));
    }

    OperationDialog(HistoryRecordActivity activity, ChartEntry record) {
        this.activity = activity;
        this.record = record;
    }
}
