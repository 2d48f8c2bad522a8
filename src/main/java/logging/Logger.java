/*
 * Sends debug-level messages to Logcat under the fixed tag Logger.
 */
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
