/*
 * Asks the user for a star rating and sends them either to an app market or to a feedback screen.
 * onCreate inflates the layout and registers a rating listener. Each rating change updates the
 * face icon and button text through updateSubmitState, then replaces the submit button's click
 * listener with one that captures that rating. Until the rating first changes, this code attaches
 * no submit listener. High ratings go through navigateToMarket; lower ones open FadeBackActivity.
 */
package com.dravonex.healthy.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dravonex.healthy.FadeBackActivity;
import com.dravonex.healthy.R;

public class RateAppDialog extends AlertDialog {
    /**
     * Builds a market details URI for appPkg and opens it with ACTION_VIEW. When marketPackage is
     * empty or null, any app that handles the URI may take it.
     */
    public final void navigateToMarket(String appPkg, String marketPackage) {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + appPkg);
            Intent openMarketIntent = new Intent("android.intent.action.VIEW", marketUri);
            if (!TextUtils.isEmpty(marketPackage)) {
                openMarketIntent.setPackage(marketPackage);
            }

            // If no app can handle the intent, the exception is only logged and the caller still
            // dismisses the dialog, so the user gets no on-screen message.
            this.getContext().startActivity(openMarketIntent);
        } catch (ActivityNotFoundException e) {
            Log.e("TAG23", "navigateToMarket: no market app installed", e);
        }

    }

    /**
     * Called on each rating change, so the icon and button label switch back and forth as the
     * stars cross the threshold.
     */
    public final void updateSubmitState(boolean isHighRating) {
        if (isHighRating) {
            ((ImageView)this.findViewById(R.id.iv_motion)).setImageResource(R.drawable.vector_drawable_happy);
            ((Button)this.findViewById(R.id.btnSubmit)).setText(this.getContext().getString(R.string.price_on_market));
        } else {
            ((ImageView)this.findViewById(R.id.iv_motion)).setImageResource(R.drawable.vector_drawable_iv_cool);
            ((Button)this.findViewById(R.id.btnSubmit)).setText(R.string.price_star);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_rate_app, null);
        int width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        int height = this.getContext().getResources().getDisplayMetrics().heightPixels;
        new ViewGroup.LayoutParams(width, height);
        RatingBar.OnRatingBarChangeListener ratingListener = new RatingBar.OnRatingBarChangeListener() {
            public final void onRatingChanged(RatingBar ratingBar, final float rating, boolean fromUser) {
                // Four stars is the threshold: 4.0 counts as high, 3.5 does not.
                RateAppDialog.this.updateSubmitState(rating >= 4);
                Button submitButton = RateAppDialog.this.findViewById(R.id.btnSubmit);
                View.OnClickListener submitListener = new View.OnClickListener() {
                    public final void onClick( View it) {
                        // A rating of 0 keeps the dialog open with a hint toast. For example, 3.5
                        // opens the feedback screen and 4.5 opens the market; both then dismiss.
                        if (rating > 0) {
                            if (rating >= 4) {
                                RateAppDialog.this.navigateToMarket("com.dravonex.healthy","com.huawei.appmarket");
                            } else {
                                Context context = it.getContext();
                                Intent intent = new Intent(context, FadeBackActivity.class);
                                RateAppDialog.this.getContext().startActivity(intent);
                            }
                            RateAppDialog.this.dismiss();
                        } else {
                            Toast.makeText(it.getContext(), R.string.tip_rate_app_2, Toast.LENGTH_SHORT).show();
                        }

                    }

                };
                // Replaces the previous listener, so the button always acts on the latest rating.
                submitButton.setOnClickListener(submitListener);
            }
        };
        ((RatingBar)view.findViewById(R.id.ratebar)).setOnRatingBarChangeListener(ratingListener);
        this.setContentView(view);
    }

    public RateAppDialog(Context context) {
        super(context);
        this.context =context;
    }

    private final Context context;
}
