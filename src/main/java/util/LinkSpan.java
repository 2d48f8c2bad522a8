/*
 * The code and listener are fixed at construction. onClick is the only behaviour added to
 * ClickableSpan, which keeps its usual link colour and underline.
 */
package util;

import android.text.style.ClickableSpan;
import android.view.View;

import com.dravonex.common.PrivacyDialog;

/** A clickable text span that reports its code to the dialog's link listener, if there is one. */
public class LinkSpan extends ClickableSpan {
    private final int code;
    private final PrivacyDialog.LinkListener listener;

    public LinkSpan(int code, PrivacyDialog.LinkListener listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onLinkClick(code);
        }
    }
}
