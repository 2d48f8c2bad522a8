/*
 * Checks that resources resolve as the generated R expects: app_name loads through its constant, a
 * fixed numeric id maps back to the entry name app_name, and the aliceblue colour loads with its
 * ARGB value.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void rKeepsTheIdsThatAaptPinned() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Healthy", context.getString(R.string.app_name));
        assertEquals("app_name", context.getResources().getResourceEntryName(2131886116));
        assertEquals(0xFFF0F8FF, context.getColor(R.color.aliceblue));
    }
}
