package app.health;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Three pages are built up front in a SparseArray keyed 0 to 2, and getItemCount follows its size.
 */
public class HomePagerAdapter extends FragmentStateAdapter {
    private final SparseArray<Fragment> fragments;
    public static final Companion companion = new Companion();

    /**
     * The constructor fills all three keys, so the stored instance is returned and the null
     * branches run only if an entry is missing. A position outside 0..2 throws
     * NullPointerException.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                if (fragments.get(0) == null) {
                    fragment = HomeFragment.factory.newInstance();
                } else {
                    fragment = fragments.get(0);
                }
                break;
            case 1:
                if (fragments.get(1) == null) {
                    fragment = fragments.get(2);
                } else {
                    fragment = fragments.get(1);
                }
                break;
            case 2:
                if (fragments.get(2) == null) {
                    fragment = ProfileFragment.Companion.newInstance();
                } else {
                    fragment = fragments.get(2);
                }
                break;
            default:
                fragment = null;
        }

        if (fragment == null) {
            throw new NullPointerException();
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Returns null for a position with no entry.
     */
    public final Fragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    public HomePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new SparseArray<>();
        fragments.put(0, HomeFragment.factory.newInstance());
        fragments.put(1, SecondTabFragment.Companion.newInstance());
        fragments.put(2, ProfileFragment.Companion.newInstance());
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
