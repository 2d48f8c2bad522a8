/*
 * Prepares shared test state before the app's own startup runs in super.onCreate.
 */
package com.dravonex.healthy.audiometer;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.dravonex.healthy.dao.MyDatabase;

import java.lang.reflect.Field;

import healthy.server.HealthyServer;

/**
 * Robolectric takes this class for Global. An installed app is always signed, while the host's
 * package has no certificate: this hands it one before Global reads it. It also starts the server
 * replacement, so healthy.server points every test's NetManager at it. Each test is a new device,
 * whose database Robolectric closes afterwards: the app's one database instance starts anew.
 */
public class TestGlobal extends Global {
    @Override
    public void onCreate() {
        try {
            HealthyServer.shared();
            // MyDatabase keeps its one instance in a static field, and that field outlives a
            // test's application; clearing it makes the next getInstance open a database for the
            // current application.
            Field database = MyDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
        } catch (Exception e) {
            // If the field is missing or the server fails to start, the application fails to start
            // rather than running tests without them.
            throw new IllegalStateException(e);
        }
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        super.onCreate();
    }
}
