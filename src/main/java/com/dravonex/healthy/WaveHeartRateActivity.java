/*
 * Measures heart rate with the camera preview and either shows the reading on the result screen or
 * turns it into a blood-pressure estimate, depending on the intent_wave_type extra.
 * HeartRateMonitor and PreviewController both post to the shared main-thread uiHandler, which
 * updates the reading text, shows the finger prompt, and on a final value opens the result screen
 * and finishes. Measurement starts on resume once the texture view has a surface texture, and it
 * starts again from the restart button through startMeasuring. onPause stops the preview and swaps
 * in a fresh monitor.
 */
package com.dravonex.healthy;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.heartbeat.HainActivity;
import com.dravonex.heartbeat.HeartRateMonitor;
import com.dravonex.heartbeat.StateListener;
import com.zolad.shapelayout.ShapeLayout;
import com.zolad.shapelayout.shape.DrawableShapeModel;

import preview.PreviewController;

public class WaveHeartRateActivity extends BaseActivityMVC implements StateListener {
    private HeartRateMonitor heartRateMonitor;
    private final PreviewController previewController;
    private final int resultType = 0;
    private boolean measuring = false;
    private int waveType = 0;

    public WaveHeartRateActivity() {
        // The handler is created before previewController because that constructor receives
        // uiHandler; in the reverse order it would get null.
        this.uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 shows the latest reading text, what 2 is only logged, and what 3 shows
                // the finger prompt and stops the monitor.
                if (msg.what == 1) {
                    ((TextView) findViewById(R.id.tv_wave_bpm)).setText(msg.obj.toString());
                }
                if (msg.what == 2) {
                    Log.d("TAG23", "result" + msg.obj.toString());
                }

                // what 12 carries a final Float. Wave type 0 opens the result screen with type 3
                // and that value, and type 1 treats the value as a heart rate for the
                // blood-pressure estimate; in both cases the activity finishes.
                if (msg.what == 12) {
                    float result = (Float) msg.obj;
                    if (waveType == 0) {
                        VisionResultActivity.Companion.start(WaveHeartRateActivity.this, result, 3);
                    } else if (waveType == 1) {
                        finishWithResult((int) result, true);
                    }
                    finish();
                }
                if (msg.what == 3) {
                    Log.println(Log.WARN, "camera", msg.obj.toString());
                    ((TextView) findViewById(R.id.tv_wave_bpm)).setText(R.string.text_finger);
                    heartRateMonitor.stop();
                }

            }
        };
        previewController = new PreviewController(this, uiHandler);
    }

    @SuppressLint("HandlerLeak")
    private final Handler uiHandler;

    @Override
    public void onStateChanged(HainActivity.MeasureState state) {

    }

    // 根据心率及身高、体重、年龄、性别估算收缩压和舒张压
    public void finishWithResult(int heartRate, boolean jumpResult) {
        double height = AppPreferences.Companion.getInstance().getHeight();
        double age = AppPreferences.Companion.getInstance().getAge();
        double weight = AppPreferences.Companion.getInstance().getWeight();
        // Gender value 1.0 uses 5.0; any other value uses 4.5, so meanPressure is 92.5 or 83.25.
        double genderFactor = AppPreferences.Companion.getInstance().getGender() == 1.0 ? 5.0 : 4.5;
        // Worked example: heart rate 75, height 170, weight 65, age 30 and gender 1.0 give
        // ejectionTime 272.25 and RR about 6.21. bodySurfaceArea is about 1.75, strokeVolume about
        // 61.8, the divisor 1.642 and pulsePressure about 37.6.
        double ejectionTime = 364.5 - 1.23 * heartRate;
        double RR = (ejectionTime - 35.0) * 0.25 + -6.6 - 0.62 * heartRate;
        double bodySurfaceArea = Math.pow(weight, 0.425) * 0.007184 * Math.pow(height, 0.725);
        double strokeVolume = RR + bodySurfaceArea * 40.4 - 0.51 * age;
        double pulsePressureDivisor = weight * 0.013 - age * 0.007 - heartRate * 0.004 + 1.307;
        double pulsePressure = strokeVolume / pulsePressureDivisor;
        double meanPressure = genderFactor * 18.5;

        // The casts truncate toward zero, so the example gives 130.1 and 79.96, which become 130
        // and 79.
        int systolic = (int) (pulsePressure + meanPressure);
        int diastolic = (int) (meanPressure - pulsePressure / 3.0);
        // If either value is zero the result screen is skipped, and with jumpResult false nothing
        // further happens.
        if (jumpResult && systolic != 0 && diastolic != 0) {
            Log.d("TAG", "sp:" + systolic + "dp" + diastolic + "jumpResult");
            VisionResultActivity.Companion.start(this, systolic, diastolic, 5);
            finish();
        }

    }


    public void startMeasuring() {
        // A fresh monitor is built on every start, and clearing the reading text empties the
        // display first.
        heartRateMonitor = new HeartRateMonitor(this, findViewById(R.id.preview_capture_view_wb), uiHandler, this);
        // 持有一个UIhandler
        ((TextView) findViewById(R.id.tv_wave_bpm)).setText(new char[0], 0, 0);
        onStateChanged(HainActivity.MeasureState.MEASUREMENT);
        TextureView textureView = findViewById(R.id.root_view_capture_view);
        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        // Until the texture view has its surface texture there is nothing to draw on, so the
        // method returns without starting.
        if (surfaceTexture == null) return;
        Surface previewSurface = new Surface(surfaceTexture);

        previewController.setSurface(previewSurface);
        heartRateMonitor.start(textureView, previewController);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_blood_pressure);
        ShapeLayout layout = this.findViewById(R.id.sl_wave_bpm);
        Drawable drawable = this.getResources().getDrawable(R.drawable.sl_wave_stroke);
        layout.setShapeModel(new DrawableShapeModel(drawable));
        final Button btn_wave_restart = this.findViewById(R.id.btn_wave_restart);
        TextView wave_title = this.findViewById(R.id.tv_tip);
        btn_wave_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMeasuring();
            }
        });
        // The intent extra picks the flow and defaults to 0; type 1 also swaps the tip text.
        waveType = this.getIntent().getIntExtra("intent_wave_type", 0);

        if (waveType == 1) {
            wave_title.setText(R.string.weak_8);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview and monitor are stopped and then replaced by a new, unstarted monitor, so
        // heartRateMonitor stays non-null.
        previewController.stopPreview();
        if (heartRateMonitor != null) {
            heartRateMonitor.stop();
        }
        heartRateMonitor = new HeartRateMonitor(this, findViewById(R.id.preview_capture_view_wb), uiHandler, this);
    }

    @Override
    protected void onResume() {
        heartRateMonitor = new HeartRateMonitor(this, findViewById(R.id.preview_capture_view_wb), uiHandler, this);
        TextureView textureView = findViewById(R.id.root_view_capture_view);
        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        // Measurement restarts on resume only once the surface texture exists. A missing flash
        // shows a warning, but the start goes ahead.
        if (surfaceTexture != null && !measuring) {
            Surface previewSurface = new Surface(surfaceTexture);
            if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                Snackbar.make(this.findViewById(R.id.layout), this.getString(R.string.errno_msg_cz), Snackbar.LENGTH_LONG).show();
            }

            previewController.setSurface(previewSurface);
            heartRateMonitor.start(textureView, previewController);
        }
        super.onResume();
    }

}
