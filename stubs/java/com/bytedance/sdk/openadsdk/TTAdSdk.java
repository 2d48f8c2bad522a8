// Stand-in for the Pangle ad SDK (an ad service that can't be had here). It has no ad to give:
// every request reports no fill, unless a test's own call hands it an ad with offer().
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TTAdSdk {
    static final Queue<Object> OFFERED = new ArrayDeque<>();
    private static final TTAdManager MANAGER = context -> new StandInAdNative();

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Reports success at once, with no setup, where the real SDK initialises asynchronously
        // and can call fail.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** For tests only: the next request of that ad's kind is filled with it. */
    public static void offer(Object ad) {
        OFFERED.add(ad);
    }

    static <T> T take(Class<T> kind) {
        for (Object ad : OFFERED) {
            if (kind.isInstance(ad)) {
                OFFERED.remove(ad);
                return kind.cast(ad);
            }
        }
        return null;
    }

    private static final class StandInAdNative implements TTAdNative {
        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            TTRewardVideoAd ad = take(TTRewardVideoAd.class);
            if (ad == null) {
                listener.onError(20001, "no fill");
                return;
            }
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
            TTSplashAd ad = take(TTSplashAd.class);
            if (ad == null) {
                listener.onError(20001, "no fill");
            } else {
                listener.onSplashAdLoad(ad);
            }
        }
    }
}
