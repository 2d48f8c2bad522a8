/*
 * A base activity that inflates the subclass layout and, when loadSplashAd is called, asks the ad
 * SDK for a splash ad with the subclass code id. A loaded ad's view replaces the container's
 * children. Load errors, the SDK timeout, skipping and the ad running out of time all call
 * onSplashDismissed, where the subclass moves on.
 */
package com.dravonex.advert;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * A splash screen that can show the ad SDK's splash ad in its container. Whatever the ad does,
 * the screen ends in onSplashDismissed.
 */
public abstract class PangleSplashActivity extends AppCompatActivity {
    /**
     * Passed to loadSplashAd as the load timeout in milliseconds; past it, onTimeout fires.
     */
    private static final int SPLASH_TIMEOUT_MS = 3000;

    public abstract String getSplashCodeId();

    public abstract ViewGroup getSplashContainer();

    public abstract int getLayoutId();

    public abstract void onSplashDismissed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any ad loads, so getSplashContainer can find its view once
        // loadSplashAd runs; onCreate itself never starts the load.
        setContentView(getLayoutId());
    }

    public void loadSplashAd() {
        AdSlot slot = new AdSlot.Builder().setCodeId(getSplashCodeId()).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        adNative.loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                onSplashDismissed();
            }

            @Override
            public void onTimeout() {
                onSplashDismissed();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ViewGroup container = getSplashContainer();
                // Cleared first so the ad view is the container's only child.
                container.removeAllViews();
                container.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        onSplashDismissed();
                    }

                    @Override
                    public void onAdTimeOver() {
                        onSplashDismissed();
                    }
                });
            }
        }, SPLASH_TIMEOUT_MS);
    }
}
