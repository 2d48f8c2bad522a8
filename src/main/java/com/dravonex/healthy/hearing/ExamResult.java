/*
 * Shows the outcome of a hearing test. It receives per-ear threshold lists through the launching
 * Intent, draws them as two lines against six fixed frequencies, and prints each ear's average
 * with a verbal band. onCreate runs these steps in order because updateResultTexts fills
 * averageThreshold, which both the automatic reportDisagree call and the save button send to the
 * server. Saving updates the locally stored dimension only after the server call succeeds, then
 * closes the screen.
 */
package com.dravonex.healthy.hearing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.androidplot.util.PixelUtils;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYStepMode;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.AppPreferences;
import com.dravonex.healthy.MainActivity;
import com.dravonex.healthy.R;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.service.RetrofitService;
import com.dravonex.healthy.service.bean.Dimension;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ExamResult extends BaseActivityMVC {
    private Button saveButton;
    private Button homeButton;
    public XYPlot plot;
    /**
     * X values for both plot series, filled by initFrequencies.
     */
    List<Number> frequencies = new LinkedList<>();
    List<Integer> rightEarValues = new ArrayList<>();
    List<Integer> leftEarValues = new ArrayList<>();
    private TextView leftResultView;
    private TextView rightResultView;
    /**
     * Integer mean of the two ear averages, set by updateResultTexts; it stays 0 until that method
     * runs.
     */
    int averageThreshold = 0;


    /**
     * The averages use integer division, so fractions are dropped: left values 20, 25, 30, 35, 40,
     * 45 sum to 195, and 195 / 6 gives 32, not 32.5.
     */
    private void updateResultTexts() {
        Integer averageLeft = 0;
        int count = 0;
        for (int i = 0; i < leftEarValues.size(); i++) {
            count++;
            averageLeft+=leftEarValues.get(i);
            Log.d("TAG","generateResultText 左"+leftEarValues.get(i));
        }
        averageLeft=averageLeft/count;
        Integer averageRight = 0;
        count = 0;
        for (int i = 0; i < rightEarValues.size(); i++) {
            averageRight+=rightEarValues.get(i);
            Log.d("TAG","generateResultText 右"+rightEarValues.get(i));
            count++;
        }
        averageRight=averageRight/count;

        // Both lines use the same hearing_result_text template, filled with the average as text
        // and its band from describeLevel.
        leftResultView.setText(String.format(getString(R.string.hearing_result_text), averageLeft+"", describeLevel(averageLeft)));
        rightResultView.setText(String.format(getString(R.string.hearing_result_text), averageRight+"", describeLevel(averageRight)));
        // The overall value truncates again; for example, (32 + 41) / 2 = 36.
        averageThreshold =(averageLeft+averageRight)/2;
    }

    /**
     * Sends a result to the server's disagree endpoint under the stored user id; a response whose
     * data is false shows the cannotDisagree message, and an error shows its own text.
     */
    void reportDisagree(int category, String result, boolean disagree){
        String id = AppPreferences.Companion.getInstance().getId();
        addDisposable(
                NetManager.Companion.getInstance().getService().disagree(id, category, result, disagree),
                new BaseYObserver<BaseBean<Boolean>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                        if(!booleanBaseBean.data)
                            Toast.makeText(ExamResult.this, getString(R.string.cannotDisagree), Toast.LENGTH_SHORT ).show();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(ExamResult.this, msg, Toast.LENGTH_SHORT ).show();
                    }
                });

    }
    /**
     * Six test frequencies in Hz; SimpleXYSeries pairs them with the ear values by index, so the
     * ear lists must come in the same frequency order.
     */
    void initFrequencies() {
        frequencies.add(500);
        frequencies.add(1000);
        frequencies.add(2000);
        frequencies.add(4000);
        frequencies.add(6000);
        frequencies.add(8000);
    }

    /**
     * Bands by threshold in dB are below 25, 25 to 39, 40 to 54, and 55 or more; 30, for instance,
     * falls in the second band.
     */
    String describeLevel(int db){
        if(db<25)return "听力正常";
        else if(db<40)return "低听损,一般不太影响正常的生活";
        else if(db<55)return "中度听损,听不见的情形有所增加";
        return "听损严重，请尽快联系医生";
    }

    /**
     * Fixes the x axis at 0 to 9000 Hz with a label every 1000, gives both axes whole-number
     * labels, and styles the chart in black on white.
     */
    void setupPlot(){
        plot.setTitle("听力图");
        plot.setRangeLabel("震幅 [dB HL]");
        plot.setDomainLabel("频率 [Hz]");
        plot.setDomainBoundaries(0,9000,BoundaryMode.FIXED);
        plot.setRangeBoundaries(80,-10,BoundaryMode.FIXED);

        plot.setDomainValueFormat(new DecimalFormat("#"));
        plot.setRangeValueFormat(new DecimalFormat("#"));


        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1000);


        plot.getBackgroundPaint().setColor(Color.WHITE);
        plot.getGraphWidget().getBackgroundPaint().setColor(Color.WHITE);
        plot.getGraphWidget().getGridBackgroundPaint().setColor(Color.WHITE);
        plot.getGraphWidget().getDomainLabelPaint().setColor(Color.BLACK);
        plot.getGraphWidget().getRangeLabelPaint().setColor(Color.BLACK);
        plot.getGraphWidget().getDomainOriginLabelPaint().setColor(Color.BLACK);
        plot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.BLACK);
        plot.getGraphWidget().setMarginTop(8);
        plot.getGraphWidget().setMarginBottom(12);
        plot.getGraphWidget().setMarginLeft(-8);
        plot.getGraphWidget().setMarginRight(18);
        plot.getTitleWidget().getLabelPaint().setColor(Color.BLACK);
        plot.getTitleWidget().getLabelPaint().setTextSize(15);
        plot.getTitleWidget().setHeight(30);
        plot.getTitleWidget().setWidth(400);
        plot.getDomainLabelWidget().getLabelPaint().setTextSize(13);
        plot.getDomainLabelWidget().setWidth(150);
        plot.getDomainLabelWidget().setHeight(18);
        plot.getDomainLabelWidget().getLabelPaint().setColor(Color.BLACK);
        plot.getRangeLabelWidget().getLabelPaint().setTextSize(13);
        plot.getRangeLabelWidget().setWidth(23);
        plot.getRangeLabelWidget().setHeight(500);
        plot.getRangeLabelWidget().getLabelPaint().setColor(Color.BLACK);
    }

    /**
     * Draws the right ear in red with a 7 dp line and the left ear in blue with the formatter's
     * default width, each series pairing frequencies with that ear's values.
     */
    void plotResults(){

        SimpleXYSeries rightSeries = new SimpleXYSeries(frequencies, rightEarValues, "右耳测试结果");
        LineAndPointFormatter formatter = new LineAndPointFormatter(Color.RED, Color.RED, null, null);
        formatter.getLinePaint().setStrokeWidth(PixelUtils.dpToPix(7));
        plot.addSeries(rightSeries,formatter);
        SimpleXYSeries leftSeries = new SimpleXYSeries(frequencies, leftEarValues, "左耳测试结果");
        formatter = new LineAndPointFormatter(Color.BLUE, Color.BLUE, null, null);
        plot.addSeries(leftSeries,formatter);

    }
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_result);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        saveButton = findViewById(R.id.save_button);
        homeButton = findViewById(R.id.report_home);
        plot = findViewById(R.id.resultPlot);
        leftResultView = findViewById(R.id.leftResultView);
        rightResultView = findViewById(R.id.rightResultView);
        // Both lists come from the Intent extras rightEarList and leftEarList and replace the
        // empty lists set at construction.
        rightEarValues =
                getIntent().getIntegerArrayListExtra("rightEarList");
        leftEarValues =
                getIntent().getIntegerArrayListExtra("leftEarList");
        Log.d("TAG","rigtht size:"+ rightEarValues.size());
        Log.d("TAG","left size:"+ leftEarValues.size());

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.Companion companion = AppPreferences.Companion;
                String id = companion.getInstance().getId();
                Dimension dimension = companion.getInstance().getDimension();
                // The hearing value is set on the Dimension object from preferences now, but
                // setDimension writes it back only in onSuccess.
                dimension.setHearing(averageThreshold);
                RetrofitService service = NetManager.Companion.getInstance().getService();
                // Saves averageThreshold under the user id; on success the screen finishes, and on
                // error it stays open and shows the message.
                addDisposable(
                        service.saveDimensionSingle(
                                id,
                                2,
                                averageThreshold,
                                0
                        ),
                        new BaseYObserver<BaseBean<Boolean>>(ExamResult.this) {
                            @Override
                            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                                AppPreferences.Companion.getInstance().setDimension(dimension);
                                Toast.makeText(ExamResult.this, R.string.save_ok, Toast.LENGTH_SHORT ).show();
                                finish();
                            }

                            @Override
                            public void onError(String msg) {
                                Toast.makeText(ExamResult.this, msg, Toast.LENGTH_SHORT ).show();
                            }
                        }
                        );

            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity without finishing this screen.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        // Order matters here: frequencies must exist before plotting, and updateResultTexts must
        // compute averageThreshold before reportDisagree sends it.
        initFrequencies();
        setupPlot();
        plotResults();
        updateResultTexts();
        reportDisagree(2,averageThreshold+"", false);
    }
}
