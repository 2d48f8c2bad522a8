package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.dravonex.common.PrivacyDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.health.HomeFragment;
import app.health.ProfileFragment;
import app.health.SecondTabFragment;
import util.PrivacyPolicyChecker;

/** The start as a new user: consent, init and the ad config, then MainActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    /** The ad config answers on the main thread; the splash then waits 1000 ms. */
    private static Intent nextStarted(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 300 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aNewUserAgreesAndReachesTheHomeTab() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        dialog.findViewById(R.id.btnAgree).performClick();

        assertTrue(PrivacyPolicyChecker.getInstance().isAgreed(splash));
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findFragment(0) instanceof HomeFragment);
        assertTrue(main.findFragment(0).isResumed());
    }

    @Test
    public void decliningEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDisagree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyPolicyChecker.getInstance().isAgreed(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aSecondStartGoesPastTheConsent() throws Exception {
        PrivacyPolicyChecker.getInstance().setPrivacyAgreed(RuntimeEnvironment.getApplication(), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void eachTabIsReachableFromTheBottomNavigation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavView);
        ViewPager2 pager = main.findViewById(R.id.viewPager);

        navigation.setSelectedItemId(R.id.main_mine);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findFragment(2) instanceof ProfileFragment);
        assertTrue(main.findFragment(2).isResumed());

        navigation.setSelectedItemId(R.id.main_anything);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findFragment(1) instanceof SecondTabFragment);

        main.selectTab(0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.main_light, navigation.getSelectedItemId());
        assertTrue(main.findFragment(0).isResumed());
    }
}
