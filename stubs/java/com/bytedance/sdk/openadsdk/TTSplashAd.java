// Stand-in for the Pangle ad SDK's splash ad (see TTAdSdk); a test implements it to hand one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }
}
