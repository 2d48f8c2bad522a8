/*
 * Public entry points to the package-private PermissionChecker. The varargs form wraps its
 * arguments in a list, and both methods return false when no permissions are given.
 */
package app.permission;

import android.content.Context;

import java.util.List;

public final class PermissionUtils {

    public static boolean hasPermissions(Context context, List<String> permissions) {
        return PermissionChecker.hasAllPermissions(context, permissions);
    }

    /**
     * 是否拥有符合请求的权限
     *
     */
    public static boolean hasPermissionsVarargs(Context context, String... permissions) {
        return hasPermissions(context, ArrayUtils.newArrayList(permissions));
    }
}
