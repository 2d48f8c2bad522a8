/*
 * Builds a loading dialog that shows a message beside an animated image. It inflates the layout,
 * starts the image animation and sets the text before the dialog is created, and it uses the inner
 * container as the dialog content.
 */
package app.health;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravonex.healthy.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static LoadingDialog createWithMessage(Context context, String msg) {
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, (ViewGroup) null);
        // The inner LinearLayout, not the inflated root, becomes the dialog content.
        LinearLayout lay = v.findViewById(R.id.dialog_view);
        ImageView imageView = v.findViewById(R.id.img);
        imageView.setVisibility(View.VISIBLE);
        TextView text = v.findViewById(R.id.text);
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_load_animation));
        text.setText(msg);
        LoadingDialog dialog = new LoadingDialog(context, R.style.loading_dialog);
        // Back presses and outside touches cannot close it, so whoever shows it must dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(lay, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return dialog;
    }
}
