/*
 * Privacy consent dialog: on creation it fills the content view with an intro, a link span with
 * code 0, a separator, a link span with code 1 and a closing text, each span built with its code
 * and the LinkListener. Tapping agree stores consent through PrivacyPolicyChecker, calls the
 * confirm listener with which set to 1 and dismisses; tapping disagree finishes the activity that
 * owns the button and then dismisses. Back and outside touches do not cancel the dialog, so these
 * two buttons are its only exits.
 */
package com.dravonex.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dravonex.healthy.R;

import util.ActivityHelper;
import util.LinkSpan;
import util.PrivacyPolicyChecker;

public class PrivacyDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Without a listener the link spans get a null LinkListener.
     */
    public PrivacyDialog(Context context) {
        super(context);
    }

    public PrivacyDialog(Context context, LinkListener listener) {
        super(context);
        this.linkListener = listener;
    }


    DialogInterface.OnClickListener confirmListener;
    public void setConfirmListener(DialogInterface.OnClickListener listener){
        this.confirmListener = listener;
    }
    private TextView agreeButton;
    private TextView disagreeButton;
    private TextView contentView;
    private TextView titleView;
    private LinkListener linkListener;

    public interface LinkListener{
        void onLinkClick(int code);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAgree) {
            PrivacyPolicyChecker.getInstance().setPrivacyAgreed(v.getContext(), Boolean.TRUE);
            if (confirmListener != null) {
                confirmListener.onClick(this, 1);
            }

        } else if (id == R.id.btnDisagree) {
            ActivityHelper.getActivityFromView(v).finish();
        } else {
            // Any other view returns without dismissing.
            return;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.dialog_privacy);

        agreeButton = (TextView) findViewById(R.id.btnAgree);
        agreeButton.setOnClickListener(this);

        disagreeButton = (TextView) findViewById(R.id.btnDisagree);
        disagreeButton.setOnClickListener(this);

        contentView = (TextView) findViewById(R.id.tv_content);
        titleView = (TextView) findViewById(R.id.title);
        contentView.append(getContext().getString(R.string.privacy_intro));
        SpannableString userSpanString = new SpannableString(getContext().getString(R.string.user_xieyi));
        // The span covers the whole string, so any tap on this text reaches the span.
        userSpanString.setSpan(new LinkSpan(0, linkListener), 0, userSpanString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString privacySpanString = new SpannableString(getContext().getString(R.string.self_privacy));
        privacySpanString.setSpan(new LinkSpan(1, linkListener), 0, privacySpanString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.append(userSpanString);
        contentView.append("》与《");
        contentView.append(privacySpanString);
        contentView.append(getContext().getString(R.string.privacy_end));
        // Without a link movement method the text view does not pass taps to clickable spans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }



}
