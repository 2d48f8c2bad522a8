/*
 * Keeps navigation inside the WebView: each URL the page opens is loaded into the same view.
 */
package com.dravonex.healthy;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebClient extends WebViewClient {
    WebClient() {
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null) {
            if (url == null) {
                throw new NullPointerException();
            }

            view.loadUrl(url);
        }

        // Returning true tells the WebView that the load was handled here, even when view is null
        // and nothing loads.
        return true;
    }
}
