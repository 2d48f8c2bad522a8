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

/**
 * In confirm mode the OK button reports onConfirm. Otherwise it opens MyPayActivity. Both paths
 * dismiss the dialog afterwards.
 */
public class PayPromptDialog extends AlertDialog {
    private final Context context;
    private boolean isConfirmMode;
    private PayCallback callback;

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
        // Inflated without a parent; the view is attached only after all listeners are wired, at
        // the end of onCreate.
        View view = LayoutInflater.from(this.getContext()).inflate(2131493024, null);
        TextView title = view.findViewById(R.id.title);
        TextView btn_ok = view.findViewById(2131296815);
        TextView btn_cancel = view.findViewById(2131296774);

        if (this.isConfirmMode) {

            btn_ok.setText(this.getContext().getString(2131886485));
            title.setText(this.getContext().getString(2131886336));

            btn_ok.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The callback may be null. The dialog dismisses whether or not onConfirm
                    // runs.
                    if (PayPromptDialog.this.getCallback() != null) {
                        PayCallback payCallback = PayPromptDialog.this.getCallback();
                        if (payCallback != null) {
                            payCallback.onConfirm();
                        }
                    }

                    PayPromptDialog.this.dismiss();
                }
            }));
        } else {
            btn_ok.setText(this.getContext().getString(2131886119));
            title.setText(this.getContext().getString(2131886494));

            btn_ok.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // No new-task flag is set, so the dialog's context must be able to start
                    // activities directly.
                    Intent intent = new Intent(getContext(), MyPayActivity.class);
                    getContext().startActivity(intent);
                    PayPromptDialog.this.dismiss();
                }
            }));
        }

        // Cancel only dismisses and never calls the callback.
        btn_cancel.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PayPromptDialog.this.dismiss();
            }
        }));
        this.setContentView(view);
    }

    /**
     * onConfirm fires only from the confirm-mode OK button.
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
