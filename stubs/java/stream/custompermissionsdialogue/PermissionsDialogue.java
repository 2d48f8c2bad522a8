// Stands in for CustomPermissionsDialogue's PermissionsDialogue (com.github.searchy2, not served):
// the builder members HomeFragment calls, shown as a plain dialog without the library's artwork.
package stream.custompermissionsdialogue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers only body-sensor and camera requirements, where the library's builder also takes storage,
 * location, contacts, SMS and other permissions.
 */
public class PermissionsDialogue {
    private static final Integer NOTREQUIRED = 0;
    public static Integer REQUIRED = 1;
    private static final int REQUEST_PERMISSIONS = 1;

    public interface OnContinueClicked {
        void OnClick(View view, Dialog dialog);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean showIcon = true;
        private Integer bodySensors = NOTREQUIRED;
        private Integer camera = NOTREQUIRED;
        private OnContinueClicked onContinueClicked;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        public Builder setRequireBodySensors(Integer bodySensors) {
            this.bodySensors = bodySensors;
            return this;
        }

        public Builder setRequireCamera(Integer camera) {
            this.camera = camera;
            return this;
        }

        public Builder setOnContinueClicked(OnContinueClicked onContinueClicked) {
            this.onContinueClicked = onContinueClicked;
            return this;
        }

        /** The library blurs this view behind the dialogue; the plain dialog here has no blur. */
        public Builder setDecorView(View decorView) {
            return this;
        }

        public Builder build() {
            return this;
        }

        /** Required permissions not yet granted are those the button asks for. */
        private List<String> getRequiredRequestPermissions() {
            List<String> missing = new ArrayList<>();
            if (REQUIRED.equals(bodySensors) && !granted(Manifest.permission.BODY_SENSORS)) {
                missing.add(Manifest.permission.BODY_SENSORS);
            }
            if (REQUIRED.equals(camera) && !granted(Manifest.permission.CAMERA)) {
                missing.add(Manifest.permission.CAMERA);
            }
            return missing;
        }

        private boolean granted(String permission) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        /**
         * The button asks for the missing required permissions; once all are granted it reports
         * OnContinueClicked, or just closes when there is no listener.
         */
        public Dialog show() {
            AlertDialog.Builder alert = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener) null);
            if (showIcon) {
                alert.setIcon(context.getApplicationInfo().icon);
            }
            final AlertDialog dialog = alert.show();
            final View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setOnClickListener(v -> {
                List<String> missing = getRequiredRequestPermissions();
                if (!missing.isEmpty()) {
                    ((Activity) context).requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
                } else if (onContinueClicked != null) {
                    onContinueClicked.OnClick(button, dialog);
                } else {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
