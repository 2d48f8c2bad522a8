/*
 * Compound view with a right icon, a wrong icon and a disagree button, used to collect a verdict.
 * The constructor inflates layout_retroaction, tints both icons gray and wires the three click
 * handlers. A tap on an icon stores the choice in select (1 for right, 2 for wrong), notifies the
 * optional listener and then redraws the selection. The disagree button only forwards to the
 * listener.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravonex.healthy.R;

public final class RetroactionLayout extends LinearLayout {
    /**
     * -1 means nothing chosen yet; updateSelection leaves the views untouched for any value other
     * than 1 or 2.
     */
    private int select = -1;
    @Nullable
    private RetroactionLayout.OnRetroactionListener callback;
    @NonNull
    private TextView disagree;
    @NonNull
    private ImageView right;
    @NonNull
    private ImageView wrong;

    /**
     * Clearing the tint (null) shows the chosen icon in its own colors, while the other stays
     * gray. Disagree is visible only after the wrong choice.
     */
    public final void updateSelection() {
        int current = this.select;
        if (current == 1) {
            this.right.setImageTintList(null);
            this.wrong.setImageTintList(this.getResources().getColorStateList(R.color.gray));
            this.disagree.setVisibility(View.INVISIBLE);
        } else if (current == 2) {
            this.right.setImageTintList(this.getResources().getColorStateList(R.color.gray));
            this.wrong.setImageTintList(null);
            this.disagree.setVisibility(View.VISIBLE);
        }

    }

    @Nullable
    public final RetroactionLayout.OnRetroactionListener getCallback() {
        return this.callback;
    }

    @NonNull
    public final TextView getMDisagree() {
        return this.disagree;
    }

    @NonNull
    public final ImageView getMRight() {
        return this.right;
    }

    @NonNull
    public final ImageView getMWrong() {
        return this.wrong;
    }

    public final int getSelect() {
        return this.select;
    }

    public final void setCallback(@Nullable RetroactionLayout.OnRetroactionListener callback) {
        this.callback = callback;
    }

    public final void setMDisagree( TextView disagree) {
        this.disagree = disagree;
    }

    public final void setMRight( ImageView right) {
        this.right = right;
    }

    public final void setMWrong( ImageView wrong) {
        this.wrong = wrong;
    }

    /**
     * Setting select alone does not change the views; call updateSelection afterwards.
     */
    public final void setSelect(int select) {
        this.select = select;
    }

    /**
     * Same effect as setCallback.
     */
    public final void setcallback( RetroactionLayout.OnRetroactionListener callback) {
        this.callback = callback;
    }

    public RetroactionLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_retroaction, this);
        this.wrong = view.findViewById(R.id.iv_wrong);
        // Both icons start gray, so neither looks chosen while select is -1.
        this.wrong.setImageTintList(this.getResources().getColorStateList(R.color.gray));
        this.right = view.findViewById(R.id.iv_right);
        this.right.setImageTintList(this.getResources().getColorStateList(R.color.gray));
        this.disagree = view.findViewById(R.id.btnDisagree);
        this.wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick( View it) {
                // The listener runs after select is updated but before the views are redrawn, so
                // getSelect already returns the new choice inside the callback.
                RetroactionLayout.this.setSelect(2);
                RetroactionLayout.OnRetroactionListener listener = RetroactionLayout.this.getCallback();
                if (listener != null) {
                    listener.onWrong();
                }

                RetroactionLayout.this.updateSelection();
            }
        });
        this.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick( View it) {
                RetroactionLayout.this.setSelect(1);
                RetroactionLayout.OnRetroactionListener listener = RetroactionLayout.this.getCallback();
                if (listener != null) {
                    listener.onRight();
                }

                RetroactionLayout.this.updateSelection();
            }
        });
        this.disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick( View it) {
                // No null check on disagree's visibility is needed here; the button is only
                // tappable once it is shown.
                RetroactionLayout.OnRetroactionListener listener = RetroactionLayout.this.getCallback();
                if (listener != null) {
                    listener.onDisagree();
                }

            }
        });
    }

    public static interface OnRetroactionListener {
        void onRight();

        void onWrong();

        void onDisagree();
    }
}
