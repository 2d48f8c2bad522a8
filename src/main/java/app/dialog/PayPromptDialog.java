/*
 * Shows a two-button prompt whose title and positive action depend on isConfirmMode, which is set
 * once in the constructor. In confirm mode the positive button reports through
 * PayCallback.onConfirm. Otherwise it opens MyPayActivity. Every button press closes the dialog,
 * and the cancel button does nothing else.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravonex.healthy.MyPayActivity;
import com.dravonex.healthy.R;

public class PayPromptDialog extends AlertDialog {
    private final Context context;
    private boolean isConfirmMode;
    private PayCallback callback;

    /**
     * callback may be null, and the confirm click checks for that before calling it.
     */
    public PayPromptDialog(Context context, boolean isConfirmMode, PayCallback callback) {
        super(context);
        this.context = context;
        this.isConfirmMode = isConfirmMode;
        this.callback = callback;


    }

    public final PayCallback getCallback() {
        return this.callback;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is fully built and wired before setContentView at the end, so all listeners are
        // in place when the content is attached.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_interceptor, null);
        TextView title = view.findViewById(R.id.title);
        TextView btn_ok = view.findViewById(R.id.positiveButton);
        TextView btn_cancel = view.findViewById(R.id.negativeButton);

        // Only the positive button's text, title and action differ between modes. The negative
        // button is wired the same way after this branch.
        if (this.isConfirmMode) {

            btn_ok.setText(this.getContext().getString(R.string.use_free));
            title.setText(this.getContext().getString(R.string.tip_every_vip));

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (PayPromptDialog.this.getCallback() != null) {
                        PayCallback payCallback = PayPromptDialog.this.getCallback();
                        if (payCallback != null) {
                            payCallback.onConfirm();
                        }
                    }

                    PayPromptDialog.this.dismiss();
                }
            });
        } else {
            btn_ok.setText(this.getContext().getString(R.string.became_vip));
            title.setText(this.getContext().getString(R.string.vip_everyday_already));

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Starts the activity from the dialog's context. No callback is invoked in
                    // this mode, even when one was passed.
                    Intent intent = new Intent(getContext(), MyPayActivity.class);
                    getContext().startActivity(intent);
                    PayPromptDialog.this.dismiss();
                }
            });
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PayPromptDialog.this.dismiss();
            }
        });
        this.setContentView(view);
    }

    /**
     * onConfirm has an empty default body, so a callback that does not override it makes the
     * confirm click only dismiss the dialog.
     */
    public interface PayCallback {
        public static final class CallbackDispatcher {

            public static final void dispatch(PayCallback instance) {
            }
        }

        default void onConfirm() {
        }

    }
}
