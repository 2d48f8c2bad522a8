/*
 * opens clicks a view and expects a WebViewActivity intent whose intent_webview URL ends in
 * /HappyWeb/ plus the page name. It builds that activity to check that its WebView loaded exactly
 * that URL, then fetches the URL to find the page's h1 title. The fetch goes through the JVM's own
 * URL stack, so the pages must be reachable from the test process. Two LoginActivity links and
 * three click listeners are covered, including two AboutClickListener classes in different
 * packages.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every privacy-policy and user-agreement link opens WebViewActivity on its own served page. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    private void opens(View link, String page, String title) throws Exception {
        link.performClick();
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("intent_webview");
        // The URL is the failure message, so a mismatch shows where the link pointed.
        assertTrue(url, url.endsWith("/HappyWeb/" + page));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // The body is decoded as UTF-8 for the Chinese titles, and try-with-resources closes the
        // stream.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + title + "</h1>"));
        }
    }

    @Test
    public void eachLinkOpensItsOwnPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        opens(login.findViewById(R.id.tv_privacy), "pri_healthy.jsp", "隐私政策");
        opens(login.findViewById(R.id.tv_use_xieyi), "user_agreement.jsp", "用户协议");
        // A bare View with its listener swapped tests each listener without opening its own
        // screen.
        View view = new View(login);
        view.setOnClickListener(AboutClickListener.INSTANCE);
        opens(view, "user_agreement.jsp", "用户协议");
        view.setOnClickListener(app.health.AboutClickListener.INSTANCE);
        opens(view, "user_agreement.jsp", "用户协议");
        view.setOnClickListener(app.health.PrivacyClickListener.INSTANCE);
        opens(view, "pri_healthy.jsp", "隐私政策");
    }
}
