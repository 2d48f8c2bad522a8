/*
 * Shows a list of exercises handed over through fragment arguments and, on a tap, fetches that
 * exercise's projects and opens a bottom-sheet dialog for them. newInstance stores the list in a
 * Bundle under datesKey, onViewCreated reads it back into exercises, and the list adapter and its
 * click handler both work on that same list. A tap runs loadExerciseDetail; when ads are enabled
 * it goes through checkExerciseTime, which compares the server time with stored preferences, and
 * then showExerciseDialog opens the dialog with a locked flag. Both network requests run on the io
 * scheduler and deliver their results on the main thread.
 */
package app.health;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ExerciseBottomSheetDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseView;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.ADActivity;
import com.dravonex.healthy.AppPreferences;
import com.dravonex.healthy.ExerciseActivity;
import com.dravonex.healthy.R;
import com.dravonex.healthy.bean.Exercise;
import com.dravonex.healthy.bean.ExerciseProject;
import com.dravonex.healthy.service.NetManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ExerciseListFragment extends Fragment implements BaseView {
    public static final Companion Companion;
    private HashMap viewCache;
    /**
     * Backing list for the adapter; the click handler reads from it by adapter position, so its
     * order must match what the list shows.
     */
    private final List<Exercise> exercises = new ArrayList<>();
    /**
     * Bundle key shared by newInstance, which writes the list, and onViewCreated, which reads it;
     * set to "dates" in the static block.
     */
    private static String datesKey;

    /**
     * isLocked is passed to the dialog unchanged. checkExerciseTime passes true when the exercise is
     * not yet recorded for the current server time; every other path passes false.
     */
    private final void showExerciseDialog(boolean isLocked, Exercise exercise, List<ExerciseProject> projects) {
        FragmentActivity activity = this.requireActivity();
        ExerciseBottomSheetDialog.ClickCallback callback = (new ExerciseBottomSheetDialog.ClickCallback() {
            @Override
            public void onUnlockClick() {
                // The unlock path opens the ad screen for this exercise's id; the start path below
                // opens the exercise screen with the whole exercise.
                ADActivity.Companion.start(requireContext(), exercise.getId(), 0);
            }

            @Override
            public void onStartClick() {
                ExerciseActivity.Companion.start(requireContext(), exercise);
            }
        });
        (new ExerciseBottomSheetDialog(isLocked, activity, exercise, projects, callback)).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("onViewCreated", "onCreateView");
        return inflater.inflate(R.layout.fragment_list_exercise, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated runs again each time the view is recreated for the same fragment instance,
        // so the list is emptied first to keep entries from being added twice.
        exercises.clear();
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList parcelables = arguments.getParcelableArrayList(datesKey);
            if (parcelables != null) {
                // The parcelables are added unchecked; they are expected to be the Exercise
                // objects newInstance put in.
                exercises.addAll((Collection) parcelables);
            }
        }

        Log.d("onViewCreated", "dates size" + exercises.size());
        RecyclerView listview = view.findViewById(R.id.listview);
        BaseQuickAdapter<Exercise, BaseViewHolder> adapter = new BaseQuickAdapter<Exercise, BaseViewHolder>(R.layout.item_exercise_group, exercises) {
            @Override
            protected void convert(BaseViewHolder holder, Exercise item) {
                holder.setText(R.id.textview, item.getName());
                ImageView imgView = holder.getView(R.id.iv_left);
                // Only a non-empty URL is loaded into the image view; TextUtils.isEmpty treats
                // null and "" alike.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    // Glide.with(fragment) ties the image request to this fragment's lifecycle.
                    Glide.with(ExerciseListFragment.this).load(item.getUrl()).into(imgView);
                }

                holder.setText(R.id.textview2, item.getDescription());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                // The tapped position indexes exercises directly, which holds because the adapter
                // was built on this list.
                ExerciseListFragment.this.loadExerciseDetail(exercises.get(position));
            }
        });
        listview.setLayoutManager(new LinearLayoutManager(this.getContext()));
        listview.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views together with the fragment's view, so nothing from the old view
        // outlives it.
        this.clearViewCache();
    }

    /**
     * These BaseView callbacks are empty, so any call to them has no visible effect; request
     * errors are shown by the observers' own onError toasts.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void onError(BaseBean<Object> errorResponse) {
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Fetches the projects of one exercise, and only a non-empty list leads anywhere. With ads
     * enabled, the server-time check decides the dialog flag; otherwise the dialog opens with
     * false. An empty list or no data shows nothing.
     */
    public final void loadExerciseDetail(Exercise exercise) {
        // Fetches on the io scheduler and observes on the main thread, so onSuccess can open the
        // dialog directly.
        NetManager.Companion.getInstance().getService().getExerciseDetail(exercise.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseYObserver<BaseBean<List<ExerciseProject>>>(this, true) {
            @Override
            public void onSuccess(BaseBean<List<ExerciseProject>> o) {
                // A null response, null data or an empty project list ends here with no dialog and
                // no message.
                if (o != null && o.data != null && o.data.size() > 0) {
                    if (Settings2.Companion.isAdEnabled()) {
                        ExerciseListFragment fragment = ExerciseListFragment.this;
                        Exercise selected = exercise;
                        Object projects = o.data;
                        // toMutableList hands a new mutable copy of the projects on to the next
                        // step.
                        fragment.checkExerciseTime(selected, CollectionsKt.toMutableList((Collection) projects));
                    } else {
                        ExerciseListFragment fragment = ExerciseListFragment.this;
                        Exercise selected = exercise;
                        Object projects = o.data;
                        fragment.showExerciseDialog(false, selected, CollectionsKt.toMutableList((Collection) projects));
                    }
                }

            }

            @Override
            public void onError(String error) {
                // Request failures show the error text as a short toast.
                Toast.makeText(ExerciseListFragment.this.getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the server time and compares it with the stored exercise time. If they match and the
     * stored id set contains this exercise, the dialog opens unlocked (false); otherwise it opens
     * locked (true). Example: with stored time T1 and ids {5}, server time T1 with exercise 5
     * gives false and exercise 7 gives true. Server time T2 stores T2, empties the set and gives
     * true. An empty or null server time shows nothing.
     */
    public final void checkExerciseTime(Exercise exercise, List<ExerciseProject> exerciseProject) {
        NetManager.Companion.getInstance().getService().getServerTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseYObserver<BaseBean<String>>(this, true) {
            @Override
            public void onSuccess(BaseBean<String> o) {
                // TextUtils.isEmpty covers both a null body or data and an empty string, so only a
                // real time string goes further.
                if (!TextUtils.isEmpty(o != null ? o.data : null)) {
                    String serverTime = o != null ? o.data : null;
                    if (serverTime == null) {
                        throw new NullPointerException();
                    }

                    AppPreferences.Companion preferences = AppPreferences.companion;
                    if (serverTime.equals(preferences.getInstance().getExerciseTime())) {
                        Set exerciseIds = preferences.getInstance().getExerciseList();
                        // A null stored id set throws NullPointerException instead of being
                        // treated as empty.
                        if (exerciseIds == null) {
                            throw new NullPointerException();
                        }

                        if (exerciseIds.contains(exercise.getId())) {
                            ExerciseListFragment.this.showExerciseDialog(false, exercise, exerciseProject);
                            return;
                        }

                        // Same time, id not in the set: the stored time is written again unchanged
                        // and the flow falls through to the locked dialog.
                        String time = o != null ? o.data : null;
                        preferences.getInstance().setExerciseTime(time);
                    } else {
                        String time = o != null ? o.data : null;
                        preferences.getInstance().setExerciseTime(time);
                        // A new server time starts a fresh, empty id set, so exercises in the old
                        // set count as not recorded again.
                        preferences.getInstance().setExerciseList(Collections.emptySet());
                    }

                    // Reached from both the unmatched-id and the changed-time branches, always
                    // with the locked flag.
                    ExerciseListFragment.this.showExerciseDialog(true, exercise, exerciseProject);
                }

            }

            @Override
            public void onError(String error) {
                Toast.makeText(ExerciseListFragment.this.getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    static {
        // Runs once when the class loads, so Companion and datesKey are set before any newInstance
        // call.
        Companion = new Companion();
        datesKey = "dates";
    }

    public static final class Companion {
        /**
         * exercises must actually be an ArrayList, or the cast throws ClassCastException.
         */
        public final ExerciseListFragment newInstance(List<? extends Exercise> exercises) {
            Log.d("onViewCreated", "newInstance");
            Bundle args = new Bundle();
            // Stores the list under the same key that onViewCreated reads.
            args.putParcelableArrayList(getDatesKey(), (ArrayList) exercises);
            ExerciseListFragment fragment = new ExerciseListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public final String getDatesKey() {
            return ExerciseListFragment.datesKey;
        }

        private Companion() {
        }
    }
}
