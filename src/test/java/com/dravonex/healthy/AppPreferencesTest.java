/*
 * Checks that AppPreferences values written through the singleton can be read by a newly
 * constructed AppPreferences, so they live in storage and not in the instance. Also checks that
 * every static route to AppPreferences and NetManager reaches one object, and that both Settings2
 * companion accessors see the static ad flag.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.health.Settings2;

import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.service.bean.Dimension;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    @Test
    public void storedValuesSurviveANewInstance() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setName("13800000000");
        AppPreferences.getInstance().setAge(31);
        // Of the four constructor values only the second is checked, read back as eye_right.
        Dimension dimension = new Dimension(4.8f, 5.0f, 20f, 0f);
        dimension.setSp(120f);
        dimension.setHeart_rate(72f);
        dimension.setColorblind(1);
        dimension.setDp(80f);
        AppPreferences.getInstance().setDimension(dimension);
        // A fresh instance has nothing written to it, so every value it returns must come from
        // storage.
        AppPreferences again = new AppPreferences();
        assertEquals("13800000000", again.getName());
        assertEquals(31, again.getAge());
        assertEquals(5.0f, again.getDimension().getEye_right(), 0f);
        assertEquals(120f, again.getDimension().getSp(), 0f);
        assertEquals(72f, again.getDimension().getHeart_rate(), 0f);
        assertEquals(1, again.getDimension().getColorblind());
        assertEquals(80f, again.getDimension().getDp(), 0f);
    }

    @Test
    public void everySingletonFormIsTheSameInstance() {
        assertSame(AppPreferences.instance, AppPreferences.getInstance());
        assertSame(AppPreferences.instance, AppPreferences.Companion.getInstance());
        assertSame(AppPreferences.instance, AppPreferences.companion.getInstance());
        assertSame(NetManager.instance, NetManager.getInstance());
        assertSame(NetManager.instance, NetManager.Companion.getInstance());
        // extraAdEnabled is static state: it is set to true for the check, which needs both
        // isAdEnabled and isExtraAdEnabled to be true, then set back to false.
        Settings2.extraAdEnabled = true;
        assertTrue(Settings2.companion.isAdEnabled() && Settings2.Companion.isExtraAdEnabled());
        Settings2.extraAdEnabled = false;
    }
}
