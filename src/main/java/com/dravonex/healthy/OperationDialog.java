package com.dravonex.healthy;

import entity.ChartEntry;

import app.ui.holder.c_2;
import app.ui.holder.d_2;
import app.ui.holder.e_2;

/**
 * Dialog body for one record. Each listener receives the dialog so it can dismiss it.
 */
public final class OperationDialog extends c_2 {
    final HistoryRecordActivity activity;
    final ChartEntry record;

    @Override
    public void c( d_2 holder,  final x9.a_2<?> dialog) {
        // The title text is read from the activity, so the dialog needs it alive.
        String operationText = this.activity.getString(2131886261);
        e_2.c(holder, R.id.title, operationText);
        e_2.a(holder, 2131296486, new DeleteClickListener(this, dialog));
        e_2.a(holder, 2131296433, new CancelClickListener(dialog));
        e_2.a(holder, 2131296848, new EditClickListener(this, dialog));
    }

    OperationDialog(HistoryRecordActivity activity, ChartEntry record) {
        this.activity = activity;
        this.record = record;
    }
}
