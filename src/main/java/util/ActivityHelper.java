/*
 * Holds static view helpers only. getActivityFromView walks the base-context chain and returns
 * null if it reaches a context that is not a wrapper before finding an Activity.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** The activity a view lives in, unwrapping the context wrappers a dialog puts around it. */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // An Activity is itself a ContextWrapper, so it must be tested for before unwrapping.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
