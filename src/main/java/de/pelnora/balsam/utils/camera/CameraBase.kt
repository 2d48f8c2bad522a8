/*
 * Abstract camera wrapper: subclasses implement opening, release, preview and orientation, while
 * the shared handleError and reportError write to Logcat at error level under the tag CameraBase.
 */
package de.pelnora.balsam.utils.camera

import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder

/**
 * One camera behind the calls of the old camera API, whichever API runs it. Errors are logged.
 */
abstract class CameraBase {
    abstract fun getSensorOrientation(cameraIndex: Int): Int

    abstract fun openCamera(cameraIndex: Int): CameraBase

    abstract fun setPreviewDisplay(holder: SurfaceHolder?)

    abstract fun release()

    abstract fun startPreview()

    abstract fun stopPreview()

    abstract fun setPreviewCallback(callback: Camera.PreviewCallback?)

    abstract fun setDisplayOrientation(degrees: Int)

    fun handleError(e: Exception) {
        Log.e("CameraBase", "Camera failed", e)
    }

    /**
     * Unlike handleError, this logs only the text, with no stack trace.
     */
    fun reportError(error: String) {
        Log.e("CameraBase", "Camera error $error")
    }
}
