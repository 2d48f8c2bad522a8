/*
 * Measures an oxygen value and a heart rate from the camera preview with the torch on. onResume
 * opens the camera, holds the wake lock and starts an empty 30-second window. The surface callback
 * sets the torch and preview size and attaches previewCallback, which adds each frame's red and
 * blue averages to the window. When the window ends, the heart rate comes from the red series, and
 * the oxygen value comes from each channel's standard deviation relative to its mean. An accepted
 * result opens the result screen and finishes; a rejected one restarts the window, and onPause
 * detaches and releases the camera.
 */
package com.dravonex.healthy;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dravonex.base.BaseActivityMVC;
import com.dravonex.healthy.widget.RoundProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import imaging.PpgSignalProcessor;
import signal.HeartRateCalculator;

public class MyO2Activity extends BaseActivityMVC {

    /**
     * Set while one frame is being processed; frames that arrive meanwhile fail compareAndSet and
     * are dropped. Being static, it is shared by every instance.
     */
    private static final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * This screen's preview holder; the camera and wake lock below are static, so they are shared
     * by every instance of this activity.
     */
    private SurfaceHolder surfaceHolder = null;
    private static Camera camera = null;
    private static PowerManager.WakeLock wakeLock = null;
    /**
     * Start of the current 30-second window in milliseconds, reset by onResume, by each completed
     * window and by each rejected result.
     */
    private static long windowStart = 0;
    public int progress = 0;
    /**
     * Counts frames with a non-zero red average since the last reset; progress is this count
     * divided by 34.
     */
    public int progressFrames = 0;
    /**
     * The squared deviations are only filled in at the end of a window and are zeroed together
     * with the sums.
     */
    double redSquaredDeviations = 0.0;
    double blueSquaredDeviations = 0.0;
    double sumRed = 0.0;
    double sumBlue = 0.0;
    /**
     * One entry per processed frame in each list, so both sizes equal sampleCount until the next
     * reset.
     */
    public ArrayList<Double> redArray = new ArrayList<>();
    public ArrayList<Double> blueArray = new ArrayList<>();
    public int sampleCount = 0;
    private SurfaceView preview = null;
    private RoundProgressView roundProgressView;
    private ProgressBar progressBar;
    private double fps;
    /**
     * Size of the preview surface while it exists, 0 once destroyed: a surface that outlives a
     * pause gets no surfaceCreated or surfaceChanged again, so onResume binds the new camera to it.
     */
    private int surfaceWidth, surfaceHeight;
    /**
     * The oxygen level of the last 30-second window; an accepted value ends the activity.
     */
    public int o2;
    /**
     * Every method here uses the static camera, so the camera must already be opened by onResume
     * when the surface callbacks run.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            // If no supported size fits, size is null and the camera keeps its current preview
            // size.
            Camera.Size size = findPreviewSize(width, height, parameters);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                Log.d("HeartRateMonitor", "Using width=" + size.width + " height=" + size.height);
            }
            camera.setParameters(parameters);
            camera.startPreview();
            // Recorded so that a later onResume can rebind a new camera to a surface that stays
            // alive.
            surfaceWidth = width;
            surfaceHeight = height;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // Binds through the surfaceHolder field; the callback is only added to that
                // holder, so it is the same object as holder.
                camera.setPreviewDisplay(surfaceHolder);
                camera.setPreviewCallback(previewCallback);
            } catch (Throwable t) {
                Log.e("PreviewDemo-surfaceCallback", "Exception in setPreviewDisplay()", t);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceWidth = surfaceHeight = 0;
        }
    };
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            if (data == null) throw new NullPointerException();
            Camera.Size size = cam.getParameters().getPreviewSize();
            if (size == null) throw new NullPointerException();
            // Drops this frame if another is still being processed; every path below must clear
            // busy again.
            if (!busy.compareAndSet(false, true)) return;
            int width = size.width;
            int height = size.height;
            // Each call gets its own copy of the frame data; channel index 1 feeds the red sums
            // and 2 the blue sums.
            double redAverage = PpgSignalProcessor.averageColor(data.clone(), height, width, 1);
            sumRed += redAverage;
            double blueAverage = PpgSignalProcessor.averageColor(data.clone(), height, width, 2);
            sumBlue += blueAverage;
            redArray.add(redAverage);
            blueArray.add(blueAverage);
            sampleCount++;
            // A red average below 200 only resets the progress display; the frame is still counted
            // into the window and processing goes on.
            if (redAverage < 200) {
                progressFrames=0;
                progress=0;
                roundProgressView.setProgress(progress);
                busy.set(false);
            }
            double diff= (System.currentTimeMillis() - windowStart) / 1000.0;
            // Once 30 seconds have passed, one result is computed from the window's samples.
            if (diff >= 30) {
                windowStart = System.currentTimeMillis();// 获取开始时间
                // Frames per second over the window, e.g. 900 samples in 30.0 s gives 30.0.
                fps = sampleCount / diff;
                Double[] arrayRed = redArray.toArray(new Double[redArray.size()]);
                Double[] arrayBlue = blueArray.toArray(new Double[blueArray.size()]);
                // The calculator result is scaled by 60 and rounded up, e.g. 1.2 gives 72.
                int heartRate = (int) Math.ceil(HeartRateCalculator.calculate(arrayRed, sampleCount, fps) * 60);
                double meanRed = sumRed / sampleCount;
                double meanBlue = sumBlue / sampleCount;
                // Accumulates squared deviations from the mean for each channel, summed over the
                // first sampleCount - 1 samples.
                for (int i = 0; i < sampleCount - 1; i++) {
                    blueSquaredDeviations += (arrayBlue[i] - meanBlue) * (arrayBlue[i] - meanBlue);
                    redSquaredDeviations += (arrayRed[i] - meanRed) * (arrayRed[i] - meanRed);
                }

                // Divides by sampleCount - 1; with one sample this is 0/0, so the ratios become
                // NaN, o2 casts to 0 and the window is rejected.
                double redDeviation = Math.sqrt(redSquaredDeviations / (sampleCount - 1));
                double redRatio = redDeviation / meanRed;
                double blueDeviation = Math.sqrt(blueSquaredDeviations / (sampleCount - 1));
                double blueRatio = blueDeviation / meanBlue;
                // Truncated toward zero, e.g. a ratio of red to blue variation of 1.0 gives 95 and
                // 2.0 gives 90.
                o2 = (int) (100 - redRatio / blueRatio * 5);
                // Accepted only for oxygen 80–99 and heart rate 45–200; otherwise the window, its
                // samples and sums, and the counters restart.
                if (o2 < 80 || o2 > 99 || heartRate < 45 || heartRate> 200 ){
                    progressFrames=0;
                    progress=0;
                    roundProgressView.setProgress(progress);
                    toast = Toast.makeText(getApplicationContext(), "Measurement Failed", Toast.LENGTH_SHORT);
                    toast.show();
                    windowStart = System.currentTimeMillis();
                    sampleCount=0;
                    sumRed = sumBlue = redSquaredDeviations = blueSquaredDeviations = 0;
                    redArray.clear();
                    blueArray.clear();
                    busy.set(false);
                    return;
                }
                // An accepted window opens the result screen once and closes this one.
                VisionResultActivity.Companion.start(MyO2Activity.this, o2, 6);

                // finish does not end this method, so the progress update and the busy release
                // below still run for this frame.
                finish();
            }
            if(redAverage!=0)
            {
                // Post-increment divides the old count, so frames 0 to 33 show 0, frame 34 shows
                // 1, and so on.
                progress = progressFrames++ / 34;
                roundProgressView.setProgress( progress);}

            busy.set(false);
        }

    };
    private Toast toast;

    /**
     * Returns the smallest-area supported size that fits within width by height, keeping the first
     * one on ties. For a 1080x1920 surface with 640x480, 320x240 and 1920x1080 on offer, 1920x1080
     * is too wide and 320x240 wins. It returns null if none fits.
     */
    private static Camera.Size findPreviewSize(int width, int height,
                                               Camera.Parameters parameters) {
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

        for (Camera.Size size : sizes) {
            if (size.width <= width && size.height <= height) {
                if (best == null) {
                    best = size;
                } else {
                    int currentArea = size.width * size.height;
                    int bestArea = best.width * best.height;
                    if (currentArea < bestArea) {
                        best = size;
                    }
                }
            }
        }
        return best;
    }

    /**
     * Wires the views, registers the surface callback and creates the wake lock; the camera itself
     * is only opened in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate);
        // 初始化进度条
        roundProgressView = findViewById(R.id.pv_number);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setProgress(0);
        roundProgressView.setProgress(0);
        // 设置屏幕显示
        ((TextView) findViewById(R.id.heart_rate_text)).setText(R.string.app_test_o2);
        preview = findViewById(R.id.preview);
        // Kept in a field because surfaceCreated binds the camera through this holder.
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        //noinspection deprecation
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        //noinspection deprecation
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
    }


    /**
     * The frame callback is cleared before the preview stops and the camera is released, so no
     * frame reaches a released camera. The field is nulled for onResume to reopen it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        wakeLock.acquire();
        // Camera.open with no argument opens the first back-facing camera.
        camera = Camera.open();
        camera.setDisplayOrientation(90);
        // Starts a fresh 30-second window, with no samples, on every resume.
        windowStart = System.currentTimeMillis();
        sampleCount = 0;
        sumRed = sumBlue = redSquaredDeviations = blueSquaredDeviations = 0;
        redArray.clear();
        blueArray.clear();
        // Only a surface that survived the pause is rebound here; a new surface goes through the
        // callback on its own.
        if (surfaceWidth > 0) {
            surfaceCallback.surfaceCreated(surfaceHolder);
            surfaceCallback.surfaceChanged(surfaceHolder, 0, surfaceWidth, surfaceHeight);
        }
    }
}
