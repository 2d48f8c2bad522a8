/*
 * Formats floats as text: two fixed decimals, or a whole number either rounded by DecimalFormat or
 * truncated by an int cast.
 */
package app.util;

import java.text.DecimalFormat;

class NumberFormats {
    public static String formatTwoDecimals(float value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }
    //亮点是对于100.123会自动转换为100
    public static String formatNumber(boolean isIntValue,float value) {
        // For 100.6, true gives "101" and false gives "100".
        if (isIntValue) {
            DecimalFormat decimalFormat = new DecimalFormat("######0");
            return decimalFormat.format(value);
        } else {
            return String.valueOf((int) value);
        }
    }
}
