package com.dravonex.healthy.audiometer;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

/**
 * Robolectric takes this class for Global. An installed app is always signed, while the host's
 * package has no certificate: this hands it one before Global reads it.
 */
public class TestGlobal extends Global {
    @Override
    public void onCreate() {
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        super.onCreate();
    }
}
