/*
 * Checks PermissionUtils.hasPermissionsVarargs against permissions granted through Robolectric's
 * application shadow. The call is true only when every named permission is granted.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permission.PermissionUtils;

/** The check in front of the camera and step tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomePermissionTest {
    @Test
    public void aTileWaitsForEveryPermissionItNames() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(PermissionUtils.hasPermissionsVarargs(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.hasPermissionsVarargs(app, Manifest.permission.CAMERA));
        // Camera is granted but body sensors is not, so the pair fails.
        assertFalse(PermissionUtils.hasPermissionsVarargs(app, Manifest.permission.CAMERA, Manifest.permission.BODY_SENSORS));
        // An empty list of permissions counts as not granted.
        assertFalse(PermissionUtils.hasPermissionsVarargs(app));
    }
}
