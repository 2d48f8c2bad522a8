/*
 * Runs the first launch end to end. SplashActivity shows PrivacyDialog; agreeing records consent
 * in PrivacyPolicyChecker and starts MainActivity, whose tabs are then driven both ways between
 * pager and bottom navigation. The splash starts MainActivity only after a delay, so nextStarted
 * advances the main looper's clock until an intent appears. show and collect dump each screen's
 * visible text into target/screens.txt, which the first test deletes and then appends to. The last
 * test edits HealthyServer's home ads and restores them afterwards.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dravonex.common.PrivacyDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;

import app.health.HomeFragment;
import app.health.ProfileFragment;
import app.health.Settings2;
import healthy.server.HealthyServer;
import app.health.SecondTabFragment;
import util.PrivacyPolicyChecker;

/** The start as a new user: consent, init and the ad config, then MainActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    /** The ad config answers on the main thread; the splash then waits 1000 ms. */
    private static Intent nextStarted(SplashActivity splash) throws InterruptedException {
        // Up to 300 rounds of a 10 ms real sleep plus 50 ms of looper time. The looper time covers
        // the splash's 1000 ms wait after about 20 rounds, and the real sleep gives the config
        // answer time to arrive. peek leaves the intent in place for the get below.
        for (int i = 0; i < 300 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Returns null if nothing was started within the limit.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Writes the texts a screen shows to target/screens.txt, which README's start command prints. */
    private static void show(String title, View root) throws IOException {
        StringBuilder out = new StringBuilder("== " + title + "\n");
        collect(root, out);
        // APPEND keeps earlier screens of the same run, and CREATE makes the file on the first
        // write.
        Files.writeString(SCREENS, out, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static void collect(View view, StringBuilder out) {
        // Invisible and gone views are skipped together with all their children, so only what is
        // on screen is written.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out; a Button is a TextView too, so button labels are
        // collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * A relative path, resolved against the working directory of the test run.
     */
    private static final Path SCREENS = Path.of("target/screens.txt");

    @Test
    public void aNewUserAgreesAndReachesTheHomeTab() throws Exception {
        // Clears the file so this run's screens replace any earlier run's.
        Files.deleteIfExists(SCREENS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        show("SplashActivity with the consent dialog", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.btnAgree).performClick();

        // Consent must be stored as soon as the button is clicked, before the start of
        // MainActivity is awaited.
        assertTrue(PrivacyPolicyChecker.getInstance().isAgreed(splash));
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric records started activities without launching them, so the splash's intent is
        // replayed into a new MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findFragment(0) instanceof HomeFragment);
        // The home fragment must be resumed on page 0, not just created.
        assertTrue(main.findFragment(0).isResumed());
        show("MainActivity, home tab", main.getWindow().getDecorView());
    }

    @Test
    public void decliningEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Declining finishes the splash, leaves consent unset and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDisagree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyPolicyChecker.getInstance().isAgreed(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aSecondStartGoesPastTheConsent() throws Exception {
        PrivacyPolicyChecker.getInstance().setPrivacyAgreed(RuntimeEnvironment.getApplication(), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With consent already given, no dialog is recorded at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void eachTabIsReachableFromTheBottomNavigation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavView);
        ViewPager2 pager = main.findViewById(R.id.viewPager);

        // Selecting a menu item moves the pager: main_mine maps to page 2 and main_anything to
        // page 1.
        navigation.setSelectedItemId(R.id.main_mine);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findFragment(2) instanceof ProfileFragment);
        assertTrue(main.findFragment(2).isResumed());

        navigation.setSelectedItemId(R.id.main_anything);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findFragment(1) instanceof SecondTabFragment);

        // selectTab goes the other way: moving to page 0 must also select main_light in the
        // navigation.
        main.selectTab(0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.main_light, navigation.getSelectedItemId());
        assertTrue(main.findFragment(0).isResumed());
    }

    @Test
    public void aChannelWithItsAdsOffClearsTheInterstitialFlag() throws Exception {
        // The channel name is written into the app's meta-data under the channel key, so the
        // splash reads it as the app's channel.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.dravonex.healthy")
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        // The home data's ads array is edited in place. A deep copy is kept first so the finally
        // block can put the original back for later tests.
        JsonArray ads = HealthyServer.shared().data("home").getAsJsonArray("ads");
        JsonArray kept = ads.deepCopy();
        // Entry 1 gets enable 24, and an entry for the same channel name with enable 1 is
        // appended. With both present, the splash must leave Settings2.interstitialAdEnabled
        // false.
        ads.get(1).getAsJsonObject().addProperty("enable", 24);
        JsonObject channel = new JsonObject();
        channel.addProperty("name", "huawei");
        channel.addProperty("enable", 1);
        ads.add(channel);
        try {
            PrivacyPolicyChecker.getInstance().setPrivacyAgreed(RuntimeEnvironment.getApplication(), true);
            // Consent is preset so the splash goes straight to its config fetch. Waiting for its
            // start means the config has been applied before the flag is read.
            nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
            assertFalse(Settings2.interstitialAdEnabled);
        } finally {
            HealthyServer.shared().data("home").add("ads", kept);
        }
    }
}
