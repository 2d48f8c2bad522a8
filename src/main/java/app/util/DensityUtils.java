/*
 * Converts dp to pixels by the screen density plus 0.5; 10 dp at density 2.0 gives 20.5.
 */
package app.util;

import android.content.Context;

public class DensityUtils {
    //dp转px 工具
    public static  float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

}
