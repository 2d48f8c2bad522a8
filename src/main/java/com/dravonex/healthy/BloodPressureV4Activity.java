/*
 * Estimates pulse and blood pressure from camera preview frames taken with the torch on, while
 * drawing a scrolling pulse trace. Each frame's average red value is compared with the mean of the
 * last four kept values, and a drop that flips the state to RED counts one beat and flags the
 * chart. Every window of at least three seconds turns its beats into a per-minute rate. Plausible
 * rates go into an eight-slot ring, and their mean plus stored body data gives the shown pressure;
 * wrapping the ring opens the result screen. A 20 ms timer posts to a main-thread handler that
 * adds a baseline or pulse-shape point, while onResume opens the camera and restarts counting and
 * onPause releases it.
 */
package com.dravonex.healthy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravonex.healthy.widget.RoundProgressView;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import app.health.YuvConverter;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Most measurement state is static, so it is shared with any other instance and outlives
 * re-creation; onResume resets only the beat count, the rate window and the rate ring.
 */
public class BloodPressureV4Activity extends Activity {
    /**
     * Flag between the frame callback and the chart: set to 0 when a beat is counted, and set back
     * to 1.0 by updateChart once it has started a pulse shape for that beat.
     */
    private static double needsReset = 1.0D;
    private static SurfaceView surfaceView = null;
    private static SurfaceHolder surfaceHolder = null;
    private static Camera camera = null;
    private static TextView bloodPressureTips = null;
    private static TextView averagePixelText = null;
    private static TextView beatsText = null;
    /**
     * Ring of accepted per-minute rates; beatsIndex is the next slot to write, and zero slots are
     * left out of the mean.
     */
    private static final int[] beatsArray = new int[8];
    private static long startTime = 0;
    private static long resumeTime = 0;
    private static long endTime = 0;
    private static PowerManager.WakeLock wakeLock = null;
    private static int averageIndex = 0;
    /**
     * Last four kept frame averages, written round-robin at averageIndex; zero slots, not yet
     * filled, are left out of the mean a new frame is compared with.
     */
    private static final int[] averageArray = new int[4];
    private static HeartRateTestActivity.ColorType averageArrayType = HeartRateTestActivity.ColorType.GREEN;
    private static int beatsIndex = 0;
    private static double beats = 0;
    private XYMultipleSeriesDataset dataset;
    private XYSeries series;
    private Handler handler;
    private int addX = -1;
    double addY;
    private XYMultipleSeriesRenderer renderer;
    private TimerTask task;
    private Context context;
    private String TAG = "chart";
    private Timer timer = new Timer();
    /**
     * Scratch copies of chart points made by updateChart; their size matches its 300-point copy
     * cap.
     */
    int[] xv = new int[300];
    int[] yv = new int[300];
    private GraphicalView chart;
    /**
     * Entries 0 to 19 are the y values of one drawn pulse, one per timer tick; entry 20 is never
     * drawn and serves as the counter that spaces out the uncovered-lens toast.
     */
    int[] ms = {9, 10, 11, 12, 13, 14, 13, 12, 11, 10, 9, 8, 7, 6, 7, 8, 9, 10, 11, 10, 10};

    /**
     * Set while a frame is handled, so an overlapping callback returns at once instead of updating
     * the shared counters twice.
     */
    private static final AtomicBoolean processing = new AtomicBoolean(false);
    private static int avgPixelValue;
    private static int currentImage = 0;
    private RoundProgressView roundProgressView;
    /**
     * Size of the preview surface while it exists, 0 once destroyed: a surface that outlives a
     * pause gets no surfaceCreated or surfaceChanged again, so onResume binds the new camera to it.
     */
    private int surfaceWidth, surfaceHeight;

    //预览回调接口
    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {//捕获返回的数据
        //            当预览中有一帧可用时调用
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            // Both null checks throw before processing is set, so a bad frame cannot leave the
            // flag stuck at true.
            if (data == null) throw new NullPointerException();
            Camera.Size size = cam.getParameters().getPreviewSize();
            if (size == null) throw new NullPointerException();

            if (!processing.compareAndSet(false, true)) {
                return;
            }
            Log.d("TAG", "onPreviewFrame execute");

            int previewWidth = size.width;
            int previewHeight = size.height;

            byte[] clone = data.clone();
            avgPixelValue = YuvConverter.averageRed(clone, previewWidth, previewHeight);
            averagePixelText.setText("平均像素值是"+avgPixelValue);

            //平均像素值满足一定范围
            if (avgPixelValue != 0 && avgPixelValue != 255) {
                //之前几帧平均像素值的均值
                int averageArraySum = 0;
                int averageArrayCnt = 0;
                // Example: kept values 210, 212 and 214 with one empty slot give sum 636, count 3
                // and mean 212.
                for (int i = 0; i < averageArray.length; i++) {
                    if (averageArray[i] > 0) {
                        averageArraySum += averageArray[i];
                        averageArrayCnt++;
                    }
                }

                int averageArrayAvg = 0;
                if (averageArrayCnt > 0) {
                    averageArrayAvg = averageArraySum / averageArrayCnt;
                }

//				平均像素值小于之前的均值时类型为RED，类型由其他变为RED时计一次脉冲
                HeartRateTestActivity.ColorType newType = averageArrayType;
                // A frame of 208 against a mean of 212 turns the state RED; a beat counts only on
                // the change into RED, so consecutive falling frames count once, and a value equal
                // to the mean keeps the old state. With no kept values the mean is 0, so the first
                // frames stay GREEN.
                if (avgPixelValue < averageArrayAvg) {
                    newType = HeartRateTestActivity.ColorType.RED;
                    if (newType != averageArrayType) {
                        beats++;
                        needsReset = 0;
                        beatsText.setText("脉冲数是"+ String.valueOf(beats));
                    }
                } else if (avgPixelValue > averageArrayAvg) {
                    newType = HeartRateTestActivity.ColorType.GREEN;
                }

                // Wraps the write position after slot 3, so the array holds the last four kept
                // averages.
                if (averageIndex == 4) {
                    averageIndex = 0;
                }
                averageArray[averageIndex] = avgPixelValue;
                averageIndex++;

                if (newType != averageArrayType) {
                    averageArrayType = newType;
                }

//				时间间隔
                double totalTimeInSecs = (System.currentTimeMillis() - startTime) / 1000d;
//				至少3秒时
                if (totalTimeInSecs >= 3) {
//					dpm：每分钟脉冲数
                    int dpm = (int) ((beats / totalTimeInSecs) * 60d);
                    // Example: 4 beats over 3.2 s give (4 / 3.2) × 60 = 75 per minute.
                    Log.d("AA", "dpm" + dpm + "     beats" + beats + "   totalTimeInSecs:" + totalTimeInSecs);

                    boolean jumpResult = false;
                    // A window is accepted only when the rate is 30 to 180 and the frame average
                    // is at least 200, the level updateChart treats as a covered lens.
                    if (dpm >= 30 && dpm <= 180 && avgPixelValue>=200) {

                        // Once all eight slots are filled, the next accepted window wraps to slot
                        // 0 and sets jumpResult, so the result screen opens on the ninth accepted
                        // window.
                        if (beatsIndex == beatsArray.length) {
                            beatsIndex = 0;
                            jumpResult = true;
                        }
                        //设置进度
                        int progress=((beatsIndex*100)/beatsArray.length);
                        // Progress uses the index before the write: 0, 12, 25 … 87 for slots 0 to
                        // 7 by integer division, and 0 again on the wrapping window.
                        roundProgressView.setProgress(progress);

                        beatsArray[beatsIndex] = dpm;
                        beatsIndex++;
                        // The slot just written holds at least 30, so the count below is at least
                        // 1 and the mean never divides by zero.
                        int beatsArraySum = 0;
                        int beatsArrayCnt = 0;
                        for (int i = 0; i < beatsArray.length; i++) {
                            if (beatsArray[i] > 0) {
                                beatsArraySum += beatsArray[i];
                                beatsArrayCnt++;
                            }
                        }
                        for (int i = 0; i < beatsArray.length; i++) {
                            Log.d("BB", "result beatsArray" + i + "  " + beatsArray[i]);
                        }
//                        计算
                        int beatsAvg = (beatsArraySum / beatsArrayCnt);
                        // Every accepted window refreshes the shown pressure from the stored
                        // rates; only the wrapping window passes true.
                        showBloodPressure(beatsAvg,jumpResult);
                    }

                    // The next window starts now whether or not this one was accepted, so each
                    // rate covers only beats since the last reset.
                    startTime = System.currentTimeMillis();
                    beats = 0;
                }
            }

            // Frames whose average is 0 or 255 skip all counting but still clear the flag here.
            processing.set(false); // Allow the next frame

        }
    };


    /**
     * Runs on the main thread for each timer message and adds one point per tick: the baseline 10,
     * or the next entry of a pulse shape still being drawn.
     */
    private void updateChart() {
//		初始化
        if (needsReset == 1.0D) {
            this.addY = 10d;
        } else {
            // Consumes the beat flag, so one beat starts at most one pulse shape.
            needsReset = 1.0D;
//	        像素值小于200表示手指没有盖住摄像头
            if (avgPixelValue < 200) {
                // Below 200 no point is added this tick. The toast shows when the counter is above
                // 1, after which it becomes 0 and then 1, so later toasts come at most on every
                // second uncovered beat.
                if (ms[20] > 1) {
                    Toast.makeText(this, "请用您的指尖盖住摄像头镜头！", Toast.LENGTH_SHORT).show();
                    ms[20] = 0;
                }
                ms[20] = ms[20] + 1;
                return;
            } else {
                // A covered lens sets the counter back to 10, so the next uncovered beat toasts at
                // once.
                ms[20] = 10;
            }
            // Restarts the pulse shape, so the next 20 ticks plot entries 0 to 19.
            currentImage = 0;
        }
//		小于20
        if (currentImage < 20) {
            // currentImage starts at 0, so the first 20 ticks after launch also draw one pulse
            // shape.
            this.addY = ms[currentImage];
            currentImage += 1;
        }
        // The series is taken out of the dataset while it is rebuilt and added back before new
        // points go in.
        this.dataset.removeSeries(this.series);
        int length = this.series.getItemCount();

        int xShift = 0;
        // At most the first 300 points by index are copied; once the series holds more, each
        // copied x drops by 1 so the trace scrolls left and the count stays at 301.
        if (length > 300) {
            xShift = 1;
            length = 300;
        } else {
            xShift = 0;
        }
        // The new point goes at x equal to the copied count, e.g. x 5 after five points, or x 300
        // once the cap is reached.
        this.addX = length;
        for (int i = 0; i < length; i++) {
            xv[i] = ((int) this.series.getX(i) - xShift);
            this.yv[i] = ((int) this.series.getY(i));
        }
        this.series.clear();
        this.dataset.addSeries(this.series);
        this.series.add(this.addX, this.addY);
        for (int k = 0; k < length; k++) {
            this.series.add(this.xv[k], this.yv[k]);
        }
        this.chart.invalidate();
    }

    /**
     * Builds a renderer holding one series renderer, a red line of width 1, matching the single
     * series in the dataset.
     */
    protected XYMultipleSeriesRenderer createRenderer(int color, PointStyle style, boolean fill) {
        XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
        XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
        seriesRenderer.setColor(Color.RED);
        seriesRenderer.setLineWidth(1.0F);
        multipleRenderer.addSeriesRenderer(seriesRenderer);
        return multipleRenderer;
    }

    /**
     * Turns a rate in beats per minute plus stored height, age, weight and gender into systolic
     * and diastolic values, shows them, and on the wrapping window opens the result screen.
     */
    public void showBloodPressure(int heartRate, boolean jumpResult) {
        //身高
        double h = AppPreferences.Companion.getInstance().getHeight();
        //年龄
        double a = AppPreferences.Companion.getInstance().getAge();
        //体重
        double w = AppPreferences.Companion.getInstance().getWeight();
        //性别
        double g = AppPreferences.Companion.getInstance().getGender() == 1.0D ? 5.0D : 4.5D;

        // Example: a rate of 70 gives Ts = 364.5 − 86.1 = 278.4.
        double Ts = 364.5D - 1.23D * heartRate;
        // The numerator falls as rate or age rises, directly and through Ts, and rises with the
        // weight and height power term; it is then divided by a term in weight, age and rate.
        double PP = (0.25D * (Ts - 35.0D) + -6.6D - 0.62D * heartRate + 0.007184D * Math.pow(w, 0.425D)
                * Math.pow(h, 0.725D) * 40.4D - 0.51D * a) / (0.013D * w - 0.007D * a - 0.004D * heartRate + 1.307D);

        // g is 5.0 when gender is 1, otherwise 4.5, so meanPressure is 92.5 or 83.25. Example: PP 30
        // with g 5.0 gives 122 and 82 after truncation.
        double meanPressure = 18.5D * g;

        // Both values are truncated toward zero by the int cast; systolic sits PP above the mean
        // and diastolic a third of PP below it.
        int systolic=(int) (meanPressure + PP);
        int diastolic = (int) (meanPressure - PP / 3.0D);
        bloodPressureTips.setText("高压 " +systolic+ " 低压 " + diastolic);

       if (jumpResult){
           // A zero value blocks the jump, so measuring goes on until the ring wraps again eight
           // accepted windows later.
           if (systolic!=0&&diastolic!=0){
               Log.d("TAG","sp:"+systolic+"dp"+diastolic+"jumpResult");
               //启动结果界面
               VisionResultActivity.Companion.start(this, systolic, diastolic, 5);
               // Finishing this screen leads to onPause, which releases the camera.
               finish();
           }
       }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initViews, which looks up the chart container, preview and text
        // views in it.
        setContentView(R.layout.activity_v4_blood);
        initViews();
        roundProgressView = findViewById(R.id.round_progress_view);
        roundProgressView.setProgress(0);
        roundProgressView.setMaxProgress(100);
        super.onCreate(savedInstanceState);
    }

    /** 从候选中选择不超过给定宽高的面积最小的预览尺寸，若无则返回 null。 */
    private static Camera.Size chooseBestPreviewSize(int maxW, int maxH, Camera.Parameters params) {
        // Keeps the smallest-area size that fits; on equal areas the first listed stays. Example:
        // for a 720×1280 surface with 640×480 and 320×240 supported, 320×240 wins.
        Camera.Size best = null;
        for (Camera.Size s : params.getSupportedPreviewSizes()) {
            if (s.width <= maxW && s.height <= maxH) {
                if (best == null || s.width * s.height < best.width * best.height) best = s;
            }
        }
        return best;
    }


    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        //surface变化时才执行
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
//            设置相机
            Camera.Parameters parameters = camera.getParameters();
            //闪光灯和手电筒
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

            Camera.Size best = chooseBestPreviewSize(width, height, parameters);
            // With no fitting size the camera keeps its current preview size.
            if (best != null) parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
            camera.startPreview();//开启相机的预览功能
            surfaceWidth = width;
            surfaceHeight = height;
        }

        //        surfaceView销毁时执行
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceWidth = surfaceHeight = 0;
        }

        //surface创建时执行
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // Binds the static surfaceHolder, the holder this callback is registered on and
                // the one onResume passes; frames reach previewCallback only after startPreview in
                // surfaceChanged.
                camera.setPreviewDisplay(surfaceHolder);//设置预览
                camera.setPreviewCallback(previewCallback);//设置预览回调
                //接口捕获数据，以便处理数据
            } catch (Throwable t) {
                // Failures are logged and not rethrown, so the activity keeps running.
                Log.e("PreviewDemo-surfaceCallback", "Exception in setPreviewDisplay()", t);
            }
        }
    };

    @SuppressLint("InvalidWakeLockTag")
    private void initViews() {
        context = getApplicationContext();
//		实例化布局
        LinearLayout layout = findViewById(R.id.chart_container_vital);
//		传入表示
        series = new XYSeries(TAG);
        dataset = new XYMultipleSeriesDataset();
//		添加序列
        dataset.addSeries(series);
//		创建渲染器
        renderer = createRenderer(Color.GREEN, PointStyle.CIRCLE, true);
//		配置渲染器
        configureRenderer(renderer, "X", "Y", 0, 300d, 4, 16, -1, -1);
//		创建图标视图
        chart = ChartFactory.getLineChartView(context, dataset, renderer);
//		添加图表视图
        layout.addView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        // Created on the main thread during onCreate, so updateChart runs there although the timer
        // fires on its own thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                updateChart();
                super.handleMessage(msg);
            }
        };

        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };

        // First run after 1 ms, then every 20 ms, about 50 chart points per second; the timer is
        // cancelled only in onDestroy, so ticks continue while paused.
        timer.schedule(task, 1, 20); //启动timer
        //        相机预览区域
        surfaceView = findViewById(R.id.preview);
        surfaceHolder = surfaceView.getHolder();//拿到SurfaceHolder对象
//		surface生命周期接口
        surfaceHolder.addCallback(surfaceCallback);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);//设置surfaceHolder的类型
//		成员变量的赋值
        bloodPressureTips = findViewById(R.id.blood_press);
        averagePixelText =  findViewById(R.id.show_image_view_up2);
        beatsText = findViewById(R.id.id_tv_pulse);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A full wake lock keeps the screen bright; it is acquired in onResume and released in
        // onPause.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

    }

    //打开相机并记录时间
    public void onResume() {
        super.onResume();
        wakeLock.acquire();

        // The camera is opened on the main thread, so preview callbacks arrive there and can set
        // view text directly. startTime restarts the first rate window, and the measurement
        // starts again with no beats or kept readings.
        camera = Camera.open();
        // On first start the size is still 0 and the real surface callbacks do this setup instead.
        if (surfaceWidth > 0) {
            surfaceCallback.surfaceCreated(surfaceHolder);
            surfaceCallback.surfaceChanged(surfaceHolder, 0, surfaceWidth, surfaceHeight);
        }

        startTime = System.currentTimeMillis();
        beats = 0;
        beatsIndex = 0;
        Arrays.fill(beatsArray, 0);
        resumeTime = System.currentTimeMillis();
    }

    //    暂停
    public void onPause() {
        super.onPause();
        wakeLock.release();
        // The callback is cleared before stopping and releasing, so no frame is delivered for a
        // released camera.
        camera.setPreviewCallback(null);
//		停止预览
        camera.stopPreview();
//		释放相机
        camera.release();
//		写回null，以便于再次打开App的时候重新调用
        camera = null;
    }

    //    chart 配置渲染器
    protected void configureRenderer(XYMultipleSeriesRenderer renderer, String xTitle, String yTitle, double xMin, double xMax, double yMin, double yMax, int axesColor, int labelsColor) {
        renderer.setChartTitle(TAG);
        // The x range 0 to 300 set by initViews matches the 300-point cap in updateChart, and the
        // y range 4 to 16 holds the baseline 10 and the pulse values 6 to 14.
        renderer.setXAxisMin(xMin);
        renderer.setXAxisMax(xMax);
        renderer.setYAxisMin(yMin);
        renderer.setYAxisMax(yMax);
        renderer.setAxesColor(axesColor);
        renderer.setLabelsColor(labelsColor);
        renderer.setShowGrid(false);
        renderer.setGridColor(Color.GREEN);
        renderer.setXLabels(20);
        renderer.setYLabels(10);
        renderer.setXTitle("Time");
        renderer.setYTitle("mmHg");
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setPointSize(3);
        renderer.setShowLegend(false);
    }

    // 停止定时器
    public void onDestroy() {
        // Cancelling the timer ends the chart ticks; this is the only place it is stopped.
        timer.cancel();
        super.onDestroy();
    }

}
