/*
 * Opens the privacy policy page through WebViewActivity's launcher, using the clicked view's
 * context; one stateless shared instance.
 */
package com.dravonex.healthy;

import android.view.View;

final class PrivacyClickListener implements View.OnClickListener {
    public static final PrivacyClickListener INSTANCE = new PrivacyClickListener();

    @Override
    public final void onClick(View it) {
        WebViewActivity.launcher.openPrivacyPolicy(it.getContext());
    }
}
