package com.dravonex.healthy;

import android.content.Context;
import android.view.View;

import com.dravonex.healthy.widget.PreSelectDialog;

final class PreSelectClickListener implements View.OnClickListener {
    /**
     * Stateless shared instance. The dialog is built with the clicked view's context.
     */
    public static final PreSelectClickListener INSTANCE = new PreSelectClickListener();

    @Override
    public final void onClick(View it) {
        Context context = it.getContext();
        new PreSelectDialog(context).show();
    }
}
