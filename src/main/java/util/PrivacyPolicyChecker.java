/*
 * One shared instance reads and writes a single private preferences file named by PREFS. Every
 * call looks the file up again from the given Context, so the object holds no state of its own.
 * Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the user agreed to the privacy policy, and a few other values, in the app's
 * preferences.
 */
public final class PrivacyPolicyChecker {
    private static final String PREFS = "privacy_policy";
    private static final String KEY_AGREED = "privacy_agreed";
    private static final PrivacyPolicyChecker INSTANCE = new PrivacyPolicyChecker();

    private PrivacyPolicyChecker() {
    }

    public static PrivacyPolicyChecker getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isAgreed(Context context) {
        // Gives false when the key has never been written, as on a first launch.
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    public void setPrivacyAgreed(Context context, Boolean agreed) {
        // agreed must not be null, because it is unboxed for putBoolean.
        prefs(context).edit().putBoolean(KEY_AGREED, agreed).apply();
    }

    public void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public float getFloat(Context context, String key) {
        // Gives 0f for a key that was never stored. These keys share the file with KEY_AGREED.
        return prefs(context).getFloat(key, 0f);
    }
}
