/*
 * Shows a single web page whose URL arrives in the intent_webview extra. PageLauncher builds that
 * intent for the privacy policy or the user agreement page.
 */
package com.dravonex.healthy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_view);
        // The key must match the one PageLauncher puts into the intent.
        String url = this.getIntent().getStringExtra("intent_webview");
        WebView webView = this.findViewById(R.id.webview);
        WebSettings setting = webView.getSettings();
        // Scripts are enabled and may open windows, and navigation stays in this view through
        // WebClient.
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        setting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebClient());
        // Without the extra the activity throws here.
        if (url == null) {
            throw new NullPointerException();
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * This shared launcher instance is what callers use to open the two legal pages.
     */
    public static final PageLauncher launcher = new PageLauncher(null);

    public static final class PageLauncher {
        private PageLauncher() {
        }

        public final void openPrivacyPolicy(Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            // The server base comes from the healthy.server system property and falls back to the
            // built-in default; the page path is appended to it.
            intent.putExtra("intent_webview", System.getProperty("healthy.server", "http://203.0.113.5:8080/") + "HappyWeb/pri_healthy.jsp");
            context.startActivity(intent);
        }

        public final void openUserAgreement(Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("intent_webview", System.getProperty("healthy.server", "http://203.0.113.5:8080/") + "HappyWeb/user_agreement.jsp");
            context.startActivity(intent);
        }

        public PageLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
