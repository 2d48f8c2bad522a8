/*
 * Shows a full-screen bottom sheet of record categories and opens the history screen for whichever
 * one is tapped. onCreate inflates the layout, sizes it to the display and then wires one click
 * handler per tile. Each handler first asks isFeatureLocked, which reads a settings flag and the
 * paid state fresh on every tap. If locked, it shows a toast and leaves the sheet open; otherwise
 * it dismisses the sheet and starts the target activity with a fixed integer code for that tile.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravonex.healthy.AppPreferences;
import com.dravonex.healthy.ExerciseHistoryActivity;
import com.dravonex.healthy.HistoryRecordActivity;
import com.dravonex.healthy.HistoryRecordBloodPressureActivity;
import com.dravonex.healthy.R;

import app.health.Settings2;

/**
 * Bottom sheet whose tiles each lead to one record history screen, gated by the membership check.
 */
public class PreSelectDialog extends BottomSheetDialog {

    public PreSelectDialog(Context context) {
        super(context);
        this.context =context;
    }

    /**
     * Must run after setContentView, because every tile is looked up in the inflated view and used
     * without a null check.
     */
    private final void initViewClickListener(View view) {
        FrameLayout bloodPressureHolder =  view.findViewById(R.id.hd_bloodpressure);
        FrameLayout heartRateHolder =  view.findViewById(R.id.hb_heart);
        FrameLayout hearingHolder =  view.findViewById(R.id.hb_listnen);
        FrameLayout visionHolder =  view.findViewById(R.id.hb_vision);
        FrameLayout exerciseHolder =  view.findViewById(R.id.hd_exercise);
        FrameLayout colorVisionHolder =  view.findViewById(R.id.hb_colorblindness);
        // Tiles 1, 2 and 4 go through HistoryRecordActivity.launcher with a numeric code, while
        // tiles 3, 5 and 6 build an intent to the blood-pressure activity under the "intent_type"
        // extra.
        colorVisionHolder.setOnClickListener(v->{
            if (isFeatureLocked()) {
                showMemberToast();
                return;
            }
            // Dismissing before starting the activity keeps the sheet from staying on screen
            // behind the new screen.
            PreSelectDialog.this.dismiss();
            HistoryRecordActivity.launcher.start(v.getContext(), 4);
        });
        hearingHolder.setOnClickListener(v->{
            if (isFeatureLocked()) {
                showMemberToast();
                return;
            }
            PreSelectDialog.this.dismiss();
            HistoryRecordActivity.launcher.start(v.getContext(), 2);
        });
        visionHolder.setOnClickListener(v->{
            if (isFeatureLocked()) {
                showMemberToast();
                return;
            }
            PreSelectDialog.this.dismiss();
            HistoryRecordActivity.launcher.start(v.getContext(), 1);
        });
        heartRateHolder.setOnClickListener(v->{
            if (isFeatureLocked()) {
                showMemberToast();
                return;
            }
            PreSelectDialog.this.dismiss();
            // The context is taken from the tapped view rather than the stored field, so the
            // intent is built from the context the view is attached to.
            Context context = v.getContext();
            Intent intent = new Intent(context, HistoryRecordBloodPressureActivity.class);
            intent.putExtra("intent_type", 3);
            v.getContext().startActivity(intent);
        });

        bloodPressureHolder.setOnClickListener(v->{
            if (isFeatureLocked()) {
                showMemberToast();
                return;
            }
            PreSelectDialog.this.dismiss();
            Context context = v.getContext();

            Intent intent = new Intent(context, HistoryRecordBloodPressureActivity.class);
            intent.putExtra("intent_type", 5);
            v.getContext().startActivity(intent);
        });
        // Looked up through the dialog itself rather than the inflated view; this works only
        // because onCreate has already set the content view.
        FrameLayout oxygenHolder=findViewById(R.id.hd_o2);
        oxygenHolder.setOnClickListener(v->{
            if (isFeatureLocked()) {
                showMemberToast();
                return;
            }
            PreSelectDialog.this.dismiss();
            Context context=v.getContext();
            Intent intent=new Intent(context, HistoryRecordBloodPressureActivity.class);
            intent.putExtra("intent_type",6);
            v.getContext().startActivity(intent);
        });
        // Exercise opens a separate history screen through its companion start method, not through
        // an intent code.
        exerciseHolder.setOnClickListener(v -> {
            if (isFeatureLocked()) {
                showMemberToast();
                return;
            }
            PreSelectDialog.this.dismiss();
            ExerciseHistoryActivity.Companion.start(v.getContext());
        });
    }
    // Member-only entries are locked while the flag is set and membership is not unlocked.
    private boolean isFeatureLocked(){
        // Both conditions are read again on each tap, so unlocking membership while the sheet is
        // open takes effect on the next tap.
        return Settings2.Companion.isFlagL() &&!AppPreferences.Companion.getInstance().isPaid();
    }
    private void showMemberToast(){
        Toast.makeText(getContext(),"此功能为会员功能，请先解锁会员",Toast.LENGTH_SHORT).show();
    }
    private final Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the layout params are given explicitly on the next
        // lines.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_multi_item, null);
        int width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        int height = this.getContext().getResources().getDisplayMetrics().heightPixels;
        // Width and height come from the display metrics, so the content fills the whole screen
        // size.
        this.setContentView(view, new ViewGroup.LayoutParams(width, height));
        this.initViewClickListener(view);
    }
}
