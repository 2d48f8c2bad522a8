// Stand-in for the Umeng analytics SDK's event API (see UMConfigure): events are logged, not sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public enum PageMode {
        AUTO
    }

    /**
     * The mode is ignored, while the real SDK uses it to choose how pages are tracked.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String event, Map<String, Object> params) {
        Log.d("MobclickAgent", event + " " + params);
    }
}
