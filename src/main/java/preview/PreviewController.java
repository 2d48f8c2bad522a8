/*
 * Opens a camera, preferring a back-facing one, and streams a repeating torch-lit preview request
 * into the given Surface. setSurface first closes any earlier session and camera. The open
 * callback then stores the device and creates a capture session, and onConfigured stores that
 * session and starts the repeating request. camera and session are the state that stopPreview and
 * onMeasurementFinished close and clear. Every callback and error report goes through the given
 * handler, so the handler's thread sees them in order.
 */
package preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import java.util.Collections;

/**
 * Runs the back camera with the torch on into the preview Surface of the heart-rate screen, so a
 * fingertip on the lens is lit from behind. Camera callbacks run on the screen's handler; a
 * failure is sent to it as message 3.
 */
public class PreviewController {
    private final Activity activity;
    private final Handler handler;
    private CameraDevice camera;
    private CameraCaptureSession session;

    public PreviewController(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * The annotation only silences the lint check; the caller must hold the CAMERA permission
     * before calling.
     */
    @SuppressLint("MissingPermission")
    public void setSurface(final Surface surface) {
        // Closing first means a repeated setSurface call never leaves the old camera open while
        // another is being opened.
        stopPreview();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // The open is asynchronous: camera stays null until onOpened runs on the handler's
            // thread.
            manager.openCamera(backCameraId(manager), new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    camera = device;
                    startPreview(surface);
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    device.close();
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    device.close();
                    report("Camera error " + error);
                }
            }, handler);
        } catch (CameraAccessException | RuntimeException e) {
            // RuntimeException also covers an empty camera list, where ids[0] throws, and the
            // SecurityException raised without camera permission.
            report("Camera unavailable: " + e.getMessage());
        }
    }

    private static String backCameraId(CameraManager manager) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        for (String id : ids) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            // LENS_FACING can be absent from the characteristics, hence the null check before
            // comparing.
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
        }
        // With no back camera, the first listed id is used whichever way it faces.
        return ids[0];
    }

    private void startPreview(final Surface surface) {
        try {
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession configured) {
                    // If stopPreview ran between the open and the configuration, camera is null
                    // and this returns without starting a request.
                    if (camera == null) {
                        return;
                    }
                    session = configured;
                    try {
                        CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        request.addTarget(surface);
                        // FLASH_MODE_TORCH keeps the flash lit on every repeated frame for as long
                        // as the preview runs.
                        request.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                        // With a null capture listener, per-frame results go unobserved and frames
                        // reach only the Surface.
                        session.setRepeatingRequest(request.build(), null, handler);
                    } catch (CameraAccessException e) {
                        report("Camera unavailable: " + e.getMessage());
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession failed) {
                    report("Camera preview could not be configured");
                }
            }, handler);
        } catch (CameraAccessException e) {
            report("Camera unavailable: " + e.getMessage());
        }
    }

    /** Ends the preview and turns the torch off with the camera. */
    public void stopPreview() {
        // The session is closed before the camera, and both fields are nulled, so a repeated call
        // does nothing.
        if (session != null) {
            session.close();
            session = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
    }

    public void onMeasurementFinished() {
        stopPreview();
    }

    private void report(String text) {
        // Message what 3 carries the text as obj; the handler's owner decides how to present it.
        handler.sendMessage(Message.obtain(handler, 3, text));
    }
}
