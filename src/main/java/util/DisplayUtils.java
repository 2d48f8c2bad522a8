/*
 * Converts sp to pixels with the context's display metrics, so the user's font scale is included.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
