/*
 * Opens the user agreement page through WebViewActivity's launcher, using the clicked view's
 * context; one stateless shared instance.
 */
package com.dravonex.healthy;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
    public static final AboutClickListener INSTANCE = new AboutClickListener();

    @Override
    public final void onClick(View it) {
        WebViewActivity.launcher.openUserAgreement(it.getContext());
    }
}
