/*
 * Implements CameraBase with the camera2 API, where a camera index is a position in
 * CameraManager.cameraIdList. openCamera only starts an asynchronous open, and its callback later
 * stores the CameraDevice. cameraDevice stays null until onOpened runs, and it returns to null on
 * disconnect, error or release.
 */
package de.pelnora.balsam.utils.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.view.SurfaceHolder

class CameraPostLolipop(context: Context) : CameraBase() {
    /**
     * Assigned once in the init block from the system camera service.
     */
    private val cameraManager : CameraManager
    private var cameraDevice : CameraDevice? = null
    private var cameraId : String? = null
    private var currentIndex : Int = 0

    override fun getSensorOrientation(cameraIndex: Int): Int {
        var sensorOrientation = 0
        try {
            val cameraId = cameraManager.cameraIdList[cameraIndex]
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            // Access failures return 0. An index outside cameraIdList or a missing orientation
            // value throws instead.
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!.toInt()
        } catch(e : CameraAccessException) {
            handleError(e)
        }
        return sensorOrientation
    }

    @SuppressLint("MissingPermission")
    override fun openCamera(cameraIndex: Int): CameraBase {
        // Any exception, including a bad index or a missing camera permission, goes to
        // handleError, and the method still returns this.
        try {
            val cameraIdList = cameraManager.cameraIdList
            // currentIndex and cameraId are set before the open is attempted, so they keep the
            // requested camera even if opening fails.
            currentIndex = cameraIndex
            cameraId = cameraIdList[cameraIndex]
            cameraManager.openCamera(cameraId!!, object : CameraDevice.StateCallback(){
                override fun onOpened(camera: CameraDevice) {
                    this@CameraPostLolipop.cameraDevice = camera
                }

                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    this@CameraPostLolipop.cameraDevice = null
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    this@CameraPostLolipop.cameraDevice = null
                    // The numeric error code is reported as its decimal string.
                    reportError(error.toString())
                }
            }, null)
        } catch(e : Exception) {
            handleError(e)
        }

        return this
    }

    override fun setPreviewDisplay(holder : SurfaceHolder?) {
    }

    override fun release() {
        cameraDevice?.close()
        cameraDevice = null
    }

    override fun startPreview() {
    }

    override fun stopPreview() {
    }

    override fun setPreviewCallback(callback : Camera.PreviewCallback?) {
    }

    override fun setDisplayOrientation(degrees : Int) {
    }

    init {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
}
