/*
 * Formats dates as month and day and cuts them to midnight, both in the default locale and time
 * zone.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Day-level date helpers for the history charts, in the device's time zone.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** Month and day, e.g. "03-07". */
    public static String format(Date date) {
        // A new formatter per call, so no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat("MM-dd").format(date);
    }

    /** Midnight at the start of the date's day. */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY clears afternoon hours too: 15:42:07.123 becomes 00:00:00.000 on the same
        // day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
