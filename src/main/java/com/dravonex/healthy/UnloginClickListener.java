/*
 * Hands the clicked view's context to LoginGuard.checkLogin; it is stateless, so one shared
 * INSTANCE serves every view it is attached to.
 */
package com.dravonex.healthy;

import android.view.View;

import app.util.LoginGuard;

final class UnloginClickListener implements View.OnClickListener {
    public static final UnloginClickListener INSTANCE = new UnloginClickListener();

    @Override
    public final void onClick(View it) {
        LoginGuard.checkLogin(it.getContext());
    }
}
