/*
 * Answers whether the app currently holds a given permission, including several that are granted
 * through system settings screens rather than ordinary runtime grants. hasPermission routes each
 * special permission name to its own check against the matching system service. Anything else
 * falls back to Context.checkSelfPermission. On older SDK levels some newer permission names are
 * mapped to an older equivalent or reported as held, so one name works on any device.
 * hasAllPermissions applies hasPermission to a list and requires every entry to pass.
 */
package app.permission;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.List;

final class PermissionChecker {
    
    /**
     * SdkVersions.isAtLeastMin always returns true, so the PowerManager query always runs and the
     * trailing return true is never reached. The same holds for every other isAtLeastMin check in
     * this class.
     */
    static boolean isIgnoringBatteryOptimizations(Context context) {
        if (SdkVersions.isAtLeastMin()) {
            return context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return true;
    }
    
    /**
     * 是否有设定定时/闹钟权限
     */
    static boolean canScheduleExactAlarms(Context context) {
        // Below S there is no exact-alarm check to ask, so the permission is reported as held.
        if (SdkVersions.isAtLeastS()) {
            return context.getSystemService(AlarmManager.class).canScheduleExactAlarms();// android12
        }
        return true;
    }
    
    /**
     * 是否开启安装来自外部应用权限
     */
    static boolean canRequestPackageInstalls(Context context) {
        // Below O this returns true without asking PackageManager.
        if (SdkVersions.isAtLeastO()) {
            // 是否有安装外部应用权限
            return context.getPackageManager().canRequestPackageInstalls();// android8
        }
        return true;
    }
    
    /**
     * 是否是否有通知策略访问权限
     */
    static boolean hasNotificationPolicyAccess(Context context) {
        if (SdkVersions.isAtLeastMin()) {
            return context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted();
        }
        return true;
    }
    
    /**
     * 是否已允许使用通知读取权限
     */
    static boolean hasNotificationListenerAccess(Context context) {
        if (SdkVersions.isAtLeastBaseline()) {
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        }
        return true;
    }
    
    /**
     * 是否开启通知权限（需要进到应用管理界面）
     */
    static boolean areNotificationsEnabled(Context context) {
        // Unlike the other checks here, this one has no version gate.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
    
    /**
     * 检查是否具有使用统计权限
     */
    static boolean hasUsageStatsAccess(Context context) {
        // mode is the app-op state for usage stats. Only MODE_ALLOWED counts as granted, so any
        // other mode, such as MODE_IGNORED, yields false.
        if (SdkVersions.isAtLeastLegacy()) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            // From Q the check uses unsafeCheckOpNoThrow and below Q it uses checkOpNoThrow. Both
            // read the same op for this app's uid and package name.
            if (SdkVersions.isAtLeastQ()) {
                mode = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName());
            } else {
                mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName());
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }
        return true;
    }
    
    /**
     * 是否拥有对应的权限
     */
    static boolean hasPermission(Context context, String permission) {
        
        // These three names are answered by their own checks rather than by checkSelfPermission,
        // and they are matched ahead of the version gate below so they are handled on every level.
        if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return areNotificationsEnabled(context);
        }
        
        if ("android.permission.PACKAGE_USAGE_STATS".equals(permission)) {
            return hasUsageStatsAccess(context);
        }
        
        if ("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(permission)) {
            return hasNotificationListenerAccess(context);
        }
        
        // isAtLeastMin always returns true, so this early exit never fires and execution always
        // continues to the special-permission checks.
        if (!SdkVersions.isAtLeastMin()) {
            return true;
        }
        
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            return hasAllFilesAccess(context);
        }
        
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return canRequestPackageInstalls(context);
        }
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return canDrawOverlays(context);
        }
        
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return canWriteSettings(context);
        }
        
        if ("android.permission.SCHEDULE_EXACT_ALARM".equals(permission)) {
            return canScheduleExactAlarms(context);
        }
        
        if (Manifest.permission.ACCESS_NOTIFICATION_POLICY.equals(permission)) {
            return hasNotificationPolicyAccess(context);
        }
        if (Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(permission)) {
            return isIgnoringBatteryOptimizations(context);
        }
        
        // Below S, BLUETOOTH_SCAN counts as held when coarse location is granted, and
        // BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE always count as held. From S these names fall
        // through to checkSelfPermission.
        if (!SdkVersions.isAtLeastS()) {
            if ("android.permission.BLUETOOTH_SCAN".equals(permission)) {
                return context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
            if ("android.permission.BLUETOOTH_CONNECT".equals(permission) || "android.permission.BLUETOOTH_ADVERTISE".equals(permission)) {
                return true;
            }
        }
        // Below Q, background location follows fine location, activity recognition follows
        // BODY_SENSORS, and media location always counts as held.
        if (!SdkVersions.isAtLeastQ()) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
            
            if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return context.checkSelfPermission(Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED;
            }
            if ("android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return true;
            }
        }
        
        if (!SdkVersions.isAtLeastP()) {
            if ("android.permission.ACCEPT_HANDOVER".equals(permission)) {
                return true;
            }
        }
        
        // Below O, READ_PHONE_NUMBERS follows READ_PHONE_STATE. On API 25 with READ_PHONE_STATE
        // granted, for example, this returns true without checking the newer name.
        if (!SdkVersions.isAtLeastO()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return true;
            }
            
            if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            }
        }
        // Any name not matched above, including unknown strings, goes straight to
        // checkSelfPermission.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * 是否已赋予全部权限
     *
     * @param permissions       需要检测的权限列表
     * @return 全部权限都赋予时为true
     */
    static boolean hasAllPermissions(Context context, List<String> permissions) {
        // A null or empty list returns false rather than true, so asking about nothing never reads
        // as "all granted".
        if (permissions == null || permissions.isEmpty()) {
            return false;
        }
        // The loop stops at the first denied permission. For [CAMERA, RECORD_AUDIO] with CAMERA
        // denied, RECORD_AUDIO is never checked.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
    
    
    /**
     * 是否开启修改系统设置权限，
     *
     */
    static boolean canWriteSettings(Context context) {
        if (SdkVersions.isAtLeastMin()) {
            return Settings.System.canWrite(context);
        }
        return true;
    }
    
    /**
     * 是否有外部储存访问权限
     *
     */
    static boolean hasAllFilesAccess(Context context) {
        if (SdkVersions.isAtLeastR()) {
            // 判断是否有访问外部存储文件权限
            return Environment.isExternalStorageManager(); // android11
        } else {
            // Below R, every entry of PermissionGroups.STORAGE must be granted, and an empty group
            // reads as denied.
            return hasAllPermissions(context, ArrayUtils.newArrayList(PermissionGroups.STORAGE));
        }
    }
    
    
    /**
     * 是否开启显示悬浮窗权限
     */
    static boolean canDrawOverlays(Context context) {
        if (SdkVersions.isAtLeastMin()) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
