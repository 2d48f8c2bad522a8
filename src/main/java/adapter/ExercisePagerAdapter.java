/*
 * Groups a shared exercise list into ViewPager2 pages by type: types() collects the distinct types
 * in first-seen order, getItemCount counts them, getType indexes them, and createFragment gathers
 * every exercise of the chosen type into a new list for ExerciseListFragment.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.health.ExerciseListFragment;
import com.dravonex.healthy.bean.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * One ExerciseListFragment page per exercise type, in the order the types first appear in the
 * list. The list is read on every call, so refilling it and notifying the adapter updates the pages.
 */
public class ExercisePagerAdapter extends FragmentStateAdapter {
    /**
     * The caller's list object, kept as given; SecondTabFragment refills this same list, and the
     * adapter sees the change on its next call.
     */
    private final List<Exercise> exercises;

    public ExercisePagerAdapter(FragmentActivity activity, List<Exercise> exercises) {
        super(activity);
        this.exercises = exercises;
    }

    public ExercisePagerAdapter(Fragment fragment, List<Exercise> exercises) {
        super(fragment);
        this.exercises = exercises;
    }

    /** The exercise type shown on the page at position. */
    public int getType(int position) {
        // A position at or past getItemCount() throws IndexOutOfBoundsException from the list's
        // get.
        return types().get(position);
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (Exercise exercise : exercises) {
            // Example: types 2, 1, 2, 3 give [2, 1, 3], so page 0 is type 2 and page 2 is type 3.
            if (!types.contains(exercise.getType())) {
                types.add(exercise.getType());
            }
        }
        return types;
    }

    @Override
    public Fragment createFragment(int position) {
        ArrayList<Exercise> page = new ArrayList<>();
        for (Exercise exercise : exercises) {
            // Keeps list order within a page; with types 2, 1, 2, page 0 gets the first and third
            // exercises.
            if (exercise.getType() == getType(position)) {
                page.add(exercise);
            }
        }
        return ExerciseListFragment.Companion.newInstance(page);
    }

    @Override
    public int getItemCount() {
        return types().size();
    }
}
