package app.health;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Three pages are kept in a SparseArray keyed 0 to 2, and getItemCount follows its size.
 */
public class HomePagerAdapter extends FragmentStateAdapter {
    private final SparseArray<Fragment> fragments;
    public static final Companion companion = new Companion();

    /**
     * ViewPager2 asks again whenever it drops a page, so each call builds a new fragment and keeps
     * it in place of the earlier one. A position outside 0..2 throws NullPointerException.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = HomeFragment.HomeFragmentFactory.create();
                break;
            case 1:
                fragment = SecondTabFragment.Companion.newInstance();
                break;
            case 2:
                fragment = ProfileFragment.CompanionObject.create();
                break;
            default:
                fragment = null;
        }

        if (fragment == null) {
            throw new NullPointerException();
        }

        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * The fragment last built for this position.
     */
    public final Fragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    public HomePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new SparseArray<>();
        fragments.put(0, HomeFragment.HomeFragmentFactory.create());
        fragments.put(1, SecondTabFragment.Companion.newInstance());
        fragments.put(2, ProfileFragment.CompanionObject.create());
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
