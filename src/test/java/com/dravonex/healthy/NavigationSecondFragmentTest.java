/*
 * Inflates content_main into a plain AppCompatActivity and drives its NavHostFragment. The graph
 * starts at FirstFragment, the explicit action shows SecondFragment, and button_second must take
 * the controller back to FirstFragment. The main looper is idled after each step so that fragment
 * transactions and navigation have completed before the asserts.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SecondFragment in content_main's navigation host. */
@RunWith(RobolectricTestRunner.class)
public class NavigationSecondFragmentTest {
    @Test
    public void theButtonNavigatesToFirstFragmentAsTheGraphSays() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.content_main);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        NavController controller = host.getNavController();
        assertEquals(R.id.FirstFragment, controller.getCurrentDestination().getId());

        controller.navigate(R.id.action_FirstFragment_to_SecondFragment);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SecondFragment);

        shown.requireView().findViewById(R.id.button_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.FirstFragment, controller.getCurrentDestination().getId());
        // The fragment shown for FirstFragment must be exactly the plain Fragment class, not a
        // subclass of it.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment().getClass() == Fragment.class);
    }
}
