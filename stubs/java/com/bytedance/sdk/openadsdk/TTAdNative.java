// Stand-in for the Pangle ad SDK's ad loader (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

/**
 * Only the splash and rewarded-video loaders of the SDK's TTAdNative appear here.
 */
public interface TTAdNative {
    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
