/*
 * Builds date strings with Locale.US, so the digits stay ASCII whatever the device language.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class DateUtils {
    /** Today's date, e.g. 2024-03-09. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The current time to the millisecond followed by a random UUID, new on every call. */
    public static String uniqueToken() {
        // 17 timestamp digits plus 32 hex characters: 49 characters in all.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + UUID.randomUUID().toString().replace("-", "");
    }
}
