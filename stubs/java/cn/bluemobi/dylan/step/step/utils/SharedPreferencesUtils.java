// Stands in for the step-counter demo's SharedPreferencesUtils (cn.bluemobi.dylan.step, not
// served): values kept in the app's SharedPreferences, written from the callers.
package cn.bluemobi.dylan.step.step.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private final SharedPreferences preferences;

    public SharedPreferencesUtils(Context context) {
        preferences = context.getSharedPreferences("step_counter", Context.MODE_PRIVATE);
    }

    /** The value stored under key, of whatever type it was stored as, or defaultObject. */
    public Object getParam(String key, Object defaultObject) {
        Object value = preferences.getAll().get(key);
        return value != null ? value : defaultObject;
    }

    public void setParam(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
