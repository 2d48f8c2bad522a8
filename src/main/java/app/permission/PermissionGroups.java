/*
 * Keeps both storage permissions in one array, so callers request or check them together.
 */
package app.permission;

import android.Manifest;

/** Permission groups: below Android 11, all-files access means holding both storage permissions. */
final class PermissionGroups {
    static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
