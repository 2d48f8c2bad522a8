/*
 * Opens AcountSafeActivity from the clicked view's context. It keeps no state, so the single
 * INSTANCE can be attached to any number of views.
 */
package com.dravonex.healthy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class AccountSafeClickListener implements View.OnClickListener {
    public static final AccountSafeClickListener INSTANCE = new AccountSafeClickListener();

    @Override
    public final void onClick(View it) {
        Context context = it.getContext();
        Intent intent = new Intent(context, AcountSafeActivity.class);
        it.getContext().startActivity(intent);
    }
}
