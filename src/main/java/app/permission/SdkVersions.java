/*
 * Answers API-level gates for the permission checks. The first three methods return true
 * unconditionally, so every branch they guard always runs. The rest compare Build.VERSION.SDK_INT
 * with the named release code.
 */
package app.permission;

import android.os.Build;

final class SdkVersions {
    
    static boolean isAtLeastBaseline() {
        return true;
    }
    
    static boolean isAtLeastLegacy() {
        return true;
    }
    
    static boolean isAtLeastMin() {
        return true;
    }
    
    static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
    
    static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
    
    static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
    
    static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
    
    static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
