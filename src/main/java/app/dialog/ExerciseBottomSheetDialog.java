/*
 * Shows a full-screen bottom sheet for one exercise. onCreate inflates the layout and sizes it to
 * the display, then wires the single play button and fills a vertical list with one row per
 * ExerciseProject. The mode comes from isLocked at construction and cannot change, because the
 * field is final and is read only when the view is built. Button clicks go out through the
 * ClickCallback, which may be null, and every click closes the sheet afterwards.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravonex.healthy.R;
import com.dravonex.healthy.bean.Exercise;
import com.dravonex.healthy.bean.ExerciseProject;

import java.util.List;

/**
 * A bottom sheet that lists exercise projects, with one button whose label and callback depend on
 * isLocked: a locked exercise is unlocked by a video, an unlocked one starts.
 */
public class ExerciseBottomSheetDialog extends BottomSheetDialog {
    private final Context context;
    private final Exercise exercise;
    private final boolean isLocked;
    private final List<ExerciseProject> exerciseProjects;
    private final ClickCallback clickCallback;
    
    /**
     * Only stores the arguments. Nothing is inflated until onCreate runs, so the adapter later
     * binds the project list passed here.
     */
    public ExerciseBottomSheetDialog(boolean isLocked,
                                     Context context,
                                     Exercise exercise,
                                     List<ExerciseProject> exerciseProjects,
                                     ClickCallback clickCallback) {
        super(context);
        this.isLocked = isLocked;
        this.context = context;
        this.exercise = exercise;
        this.exerciseProjects = exerciseProjects;
        this.clickCallback = clickCallback;
    }
    
    
    public final ClickCallback getClickCallback() {
        
        return this.clickCallback;
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent, so the root's own layout params are dropped.
        // The explicit LayoutParams given to setContentView supply the size instead.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_exercise_infomation, null);
        Resources resources = this.getContext().getResources();
        // Width and height are the whole display in pixels, so a 1080 x 2340 screen gives the
        // content view exactly that size, whatever the layout XML says.
        int width = resources.getDisplayMetrics().widthPixels;
        int height = resources.getDisplayMetrics().heightPixels;
        this.setContentView(view, new ViewGroup.LayoutParams(width, height));
        // Listeners and the adapter are attached to the inflated view directly, so the lookups do
        // not go through the dialog window.
        this.initViewClickListener(view);
    }
    
    private final void initViewClickListener(View view) {
        RecyclerView listview = view.findViewById(R.id.listview);
        Button btnPlay = view.findViewById(R.id.btn_play);

        // Locked mode fires onUnlockClick and otherwise onStartClick. In both modes the sheet
        // dismisses after the click, even when the callback is null.
        if (this.isLocked) {
            // The locked label is resolved with getString. The unlocked branch passes the resource
            // id straight to setText, which resolves the same text.
            btnPlay.setText(this.getContext().getString(R.string.tip_lock_vetu));
            btnPlay.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (ExerciseBottomSheetDialog.this.getClickCallback() != null) {
                        ExerciseBottomSheetDialog.this.getClickCallback().onUnlockClick();
                    }
                    ExerciseBottomSheetDialog.this.dismiss();
                }
            });
        } else {
            btnPlay.setText(R.string.exercise_start);
            btnPlay.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (ExerciseBottomSheetDialog.this.getClickCallback() != null) {
                        ExerciseBottomSheetDialog.this.getClickCallback().onStartClick();
                    }
                    ExerciseBottomSheetDialog.this.dismiss();
                }
            });
        }

        // Each row shows the project's time followed by the 秒 (seconds) suffix, so a time of 30
        // renders as "30秒", and below it the project's name.
        BaseQuickAdapter exerciseProjectAdapter = new BaseQuickAdapter<ExerciseProject, BaseViewHolder>(R.layout.item_exercise_information, this.exerciseProjects) {
            protected void convert(BaseViewHolder helper, ExerciseProject item) {
                helper.setText(R.id.tv_information_time, item.getTime() + "秒");
                helper.setText(R.id.tv_information_name, item.getName());
            }
        };

        listview.setAdapter(exerciseProjectAdapter);
        // Rows stack vertically, the default orientation of LinearLayoutManager.
        listview.setLayoutManager(new LinearLayoutManager(this.getContext()));

    }
    
    /**
     * The caller implements this. Exactly one of the two methods fires per click, chosen by the
     * isLocked mode fixed at construction.
     */
    public interface ClickCallback {
        void onUnlockClick();
        void onStartClick();

    }
}
