/*
 * Runs one eye's E-chart test and hands its result on. onCreate reads the eye and the distance
 * from the intent and may seed chartLevel from the stored Dimension. It then shows the first
 * question. Each swipe from moveLayout goes through handleKey and checkKey to onAnswerCorrect or
 * onAnswerWrong. Those count answers at the current level, draw the next question, and either move
 * chartLevel through resetTest or end in finishWithResult. That last step stores the level for the
 * eye and opens the loading screen for the right eye, or the result screen after the right eye.
 */
package com.dravonex.healthy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.healthy.service.bean.Dimension;
import com.dravonex.healthy.widget.CountCircle;
import com.dravonex.healthy.widget.DoubleTipLayout;
import com.dravonex.healthy.widget.VisionConstraintLayout;

import util.PrivacyPolicyChecker;
import app.ui.dialog.DialogBuilder;
import app.ui.holder.BaseDialog;
import app.ui.holder.DialogViewBinder;
import app.ui.holder.ViewHolder;
import app.util.AudioPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Runs an E-chart test for one eye. chartLevel moves up after three correct answers and down after
 * three wrong ones, and the test ends at the first change of direction or past either end of
 * the chart.
 */
public class VisionActivity extends BaseActivityMVC implements View.OnClickListener {
    private final int baseSize = 12;
    private ImageView imageView;
    protected CountCircle countCircle;
    private DoubleTipLayout tipLayout;
    protected TextView titleText;

    /**
     * Loaded on every answer by playSound and released in onDestroy.
     */
    protected AudioPlayer soundPlayer = new AudioPlayer();
    private VisionConstraintLayout moveLayout;
    protected EyeSide eyeSide;
    protected TextView valueText;
    private Button finishButton;
    private Button decreaseButton;

    private Button increaseButton;
    /**
     * Index passed to AudiometryData for the threshold, the optotype size and the line ratio. The
     * manual buttons keep it within 3..12, onAnswerCorrect ends the test when it would pass 12,
     * and onAnswerWrong ends it when it would fall below 1.
     */
    protected int chartLevel = 2;
    /**
     * 0 is the left eye and any other value is the right eye. goToLoading turns 0 into 1 so the
     * next screen sets up the right eye.
     */
    protected int testType = 0;
    /**
     * -1 until the first question is drawn, then one of 1..4, which is the same numbering that
     * checkKey and rotateImage use.
     */
    private int currentDirection = -1;
    private int pendingCount;
    private int correctCount = 0;// 答对的数量
    private int wrongCount;// 答错的数量
    private int lineCount = 3;
    /**
     * Distance code from the intent, passed to getOptotypeSize. The loading screen sends -1, 0 or
     * 1.
     */
    int distance = 1;
    /**
     * Read in onCreate from the MMKV flag that the loading screen writes from its last-record
     * checkbox.
     */
    boolean useHistory = false;
    /**
     * Stays None until the first level change. The first three correct answers set Ameliorate and
     * the first three wrong ones set Deteriorate, and reaching three of the opposite kind
     * afterwards ends the test.
     */
    TestState progressState;// 改善|恶化 |无
    public enum EyeSide {
        Left,// 左眼
        Right,// 右眼
        /**
         * 双眼
         */
        Both,// 双眼
        ;
    }


    enum TestState {
        None,
        /**
         * 改善了
         */
        Ameliorate,
        /**
         * 恶化 了
         */
        Deteriorate,
    }

    /**
     * checkKey gives None for a key outside 1..4. handleKey treats None the same as Flase.
     */
    public enum AnswerResult {
        // 无
        None,
        // 错误
        Flase,
        // 正确
        True,
        Event,
    }

    // 退出？
    private void showExitDialog() {
        // The tvContinue button dismisses the dialog and finishes the activity without storing any
        // result. The tvCancel button only dismisses it, and the test carries on.
        DialogBuilder
                .Companion.
                create(getSupportFragmentManager()).
                setLayoutRes(R.layout.dialog_exit).
                setGravity(Gravity.CENTER).
                setWidthRatio(0.95f).
                setDimAmount(0.015f).
                setViewBinder(new DialogViewBinder() {
                    @Override
                    public void bind(ViewHolder holder, BaseDialog<?> dialog) {
                        TextView titleView = (TextView) holder.findView(R.id.title);
                        titleView.setText(getString(R.string.quite_test));
                        TextView exitButton = (TextView) holder.findView(R.id.tvContinue);
                        exitButton.setOnClickListener(v -> {
                            dialog.dismiss();
                            finish();
                        });
                        TextView continueButton = (TextView) holder.findView(R.id.tvCancel);
                        continueButton.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    }
                })
                .show();
    }

    /**
     * The flag tells the loading screen to launch VisionSoundActivity rather than VisionActivity,
     * so the second eye is tested the same way as the first.
     */
    private void goToLoading() {
        if(testType == 0) {
            testType = 1;
        }
        // if is from sound
        if(this instanceof VisionSoundActivity) {
            VisionLoadingActivity.companion.launch(
                    this,
                    testType,
                    true
            );
        } else {
            VisionLoadingActivity.companion.launch(
                    this,
                    testType,
                    false
            );
        }
    }


    /**
     * The extra keys must match the ones onCreate reads. A missing distance falls back to 1 and a
     * missing type falls back to 0, the left eye.
     */
    public static void start(Context context, int testType, int distance) {
        Intent intent = new Intent(context, VisionActivity.class);
        intent.putExtra("intent_vision_test_type", testType);
        intent.putExtra("intent_current_distance", distance);
        context.startActivity(intent);
    }

    /**
     * Directions 1..4 use the same numbering as currentDirection and rotateImage.
     */
    private AnswerResult resultFor(int direction) {
        return currentDirection == direction ? AnswerResult.True : AnswerResult.Flase;
    }

    /**
     * Order of work: the timer hook, the level text, a new direction, then the E is drawn at the
     * current chartLevel's size, rotated, and the counters are shown.
     */
    private void refreshQuestion() {
        Log.d("TAG", "RefreshComponentE execute VisionActivity");
        // 1. 定时器刷新
        refreshTimer();
        // 2. 更新等级
        refreshValueText();
        // 3. 随机四个方向
        if (currentDirection < 0) {
            currentDirection = new Random().nextInt(4) + 1;
        } else {
            // Holds the three directions other than the current one, so a question never repeats
            // the previous orientation. For example, currentDirection 2 gives [1, 3, 4], and
            // nextInt(3) picks one of exactly those.
            List<Integer> otherDirections = new ArrayList<>();
            if (currentDirection != 1) {
                otherDirections.add(1);
            }
            if (currentDirection != 2) {
                otherDirections.add(2);
            }
            if (currentDirection != 3) {
                otherDirections.add(3);
            }
            if (currentDirection != 4) {
                otherDirections.add(4);
            }
            // The list always holds exactly three entries here, because currentDirection is
            // already in 1..4.
            currentDirection = otherDirections.get(new Random().nextInt(3));
        }
        Log.d("TAG", "after RefreshComponentE execute VisionActivity" + currentDirection);
        // The size is taken as millimetres and turned into pixels by mmToPixels before drawing.
        float millimetres = AudiometryData.getInstance().getOptotypeSize(chartLevel, distance);
        int size = mmToPixels(millimetres);
        imageView.setImageDrawable(createOptotypeDrawable(1, size));
        rotateImage(currentDirection);
        tipLayout.setTips(correctCount, wrongCount);
    }

    /**
     * If there is no threshold for chartLevel, the previous text is left as it is.
     */
    private void refreshValueText() {
        AudiometryData.Threshold threshold = AudiometryData.getInstance().getThreshold(chartLevel);
        if (threshold == null) {
            return;
        }
        valueText.setText(threshold.level + "");
    }

    /**
     * Called after chartLevel has moved. Clearing the counts makes the next level need a fresh
     * three correct or three wrong.
     */
    private void resetTest() {
        correctCount = 0;
        wrongCount = 0;
        pendingCount = 0;
        refreshQuestion();
        loadLineCount();
    }

    private void loadLineCount() {
        lineCount = AudiometryData.getInstance().getRatio(chartLevel);
    }

    /**
     * 创建合适大小的视力Optotype
     *
     * @param optotype 视力Optotype
     * @param size     大小
     * @return 生成视力Optotype
     */
    private Drawable createOptotypeDrawable(int optotype, int size) {
        // size is already in pixels (mmToPixels), so it is not scaled again as dp.
        int line = size / 5;
        Paint blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setStrokeWidth(10);
        Paint whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setStrokeWidth(10);
        // size must be at least 1, because createBitmap rejects a zero or negative width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 用黑色条块画出 E 字形
        canvas.drawRect(0, 0, size, line, blackPaint);
        canvas.drawRect(0, 0, line, size, blackPaint);
        canvas.drawRect(0, line * 2, size, line * 3, blackPaint);
        canvas.drawRect(0, line * 4, size, line * 5, blackPaint);
        // With the resources the drawable is shown one bitmap pixel a screen pixel.
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * 视力表的单位换算
     *
     * @param millimetres 毫米
     * @return 转化后的像素
     */
    private int mmToPixels(float millimetres) {
        // Converts through 25.4 mm per inch, then truncates. Example: 5 mm at 480 dpi gives 5 /
        // 25.4 * 480 = 94.49, which becomes 94 px.
        return (int) (millimetres / 25.4f * getDpi());
    }

    private int getDpi() {
        // 获取屏幕参数
        DisplayMetrics dm = new DisplayMetrics();
        // 获取窗口对象
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }

    /**
     * The first swipe hides both manual size buttons, and nothing shown here makes them visible
     * again.
     */
    private void bindListeners() {
        finishButton.setOnClickListener(this);
        moveLayout.setOnMoveListener(new VisionConstraintLayout.OnMoveListener() {

            @Override
            public void onMove(int key) {
                // Hide increase and decrease buttons
                increaseButton.setVisibility(View.GONE);
                decreaseButton.setVisibility(View.GONE);
                VisionActivity.this.handleKey(key);
            }
        });

        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "增大", Toast.LENGTH_SHORT).show();
                // A manual change only moves chartLevel and redraws. It clears no counts and does
                // not change progressState.
                chartLevel--;
                if (chartLevel < 3) {
                    chartLevel = 3;
                }
                refreshQuestion();
            }
        });

        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "减少", Toast.LENGTH_SHORT).show();
                chartLevel++;
                if (chartLevel > 12) {
                    chartLevel = 12;
                }
                refreshQuestion();
            }
        });
    }

    private void playSound() {
        // Below Android N nothing is loaded, and the answer is silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            soundPlayer.load(this, "reponse.mp3");
        }
    }

    private void rotateImage(int direction) {
        Log.d("TAG", "rotateImageView image width" + imageView.getWidth());
        Log.d("TAG", "rotateImageView image height" + imageView.getHeight());
        // Before layout the view has no size. In that case the pivot is left at its default, the
        // centre of the view, and the E is still turned.
        if (imageView.getWidth() != 0 || imageView.getHeight() != 0) {
            imageView.setPivotX(imageView.getWidth() / 2);
            imageView.setPivotY(imageView.getHeight() / 2);
        }
        // Android turns clockwise for positive angles, so direction 1 gives -90 and the E opens
        // up, 2 gives 0 and it opens right, 3 gives 90 and it opens down, and 4 gives 180 and it
        // opens left.
        imageView.setRotation((direction - 2) * 90);
    }

    /**
     * Counts are kept per level and only resetTest clears them, so a level is decided by whichever
     * of three correct or three wrong comes first, in any order. Example: at level 5 with None, a
     * third correct answer sets Ameliorate and moves to level 6. A third correct answer after
     * Deteriorate ends the test at the current level.
     */
    void onAnswerCorrect() {
        correctCount++;
        playSound();
        // The next question is drawn before the threshold check, so a new E appears even when the
        // test is about to end.
        refreshQuestion();
        if (correctCount >= 3) {
            if (progressState == TestState.Deteriorate) {
                finishWithResult();
            } else {
                progressState = TestState.Ameliorate;
                chartLevel++;
                if (chartLevel <= 12) {
                    resetTest();
                } else {
                    finishWithResult();
                }
            }
        }
    }

    /**
     * A wrong answer does not undo earlier correct ones at this level, and a correct answer does
     * not undo earlier wrong ones.
     */
    void onAnswerWrong() {
        Log.d("TAG", "VisionActivity AnswerWrong execute");
        wrongCount++;
        playSound();
        refreshQuestion();
        // Having already stepped up, failing a level ends the test at the last level passed, the
        // one below. Failing the first line ends it too, with that line's result (getThreshold
        // gives level 1 for 0).
        if (wrongCount >= 3) {
            if (progressState == TestState.Ameliorate) {
                chartLevel--;
                finishWithResult();
            } else {
                progressState = TestState.Deteriorate;
                chartLevel--;
                if (chartLevel >= 1) {
                    resetTest();
                } else {
                    finishWithResult();
                }
            }
        }
    }

    /**
     * Any result other than True counts as wrong, including an out-of-range key.
     */
    protected void handleKey(int direction) {
        Log.d("TAG11", "input key code " + direction + "currentc" + currentDirection);
        if (checkKey(direction) == AnswerResult.True) {
            Log.d("TAG11", "answer correct！");
            onAnswerCorrect();
        } else {
            Log.d("TAG11", "answer not correct！");
            onAnswerWrong();
        }
    }

    AnswerResult checkKey(int direction) {
        switch (direction) {
            case 1:
                return resultFor(1);
            case 2:
                return resultFor(2);
            case 3:
                return resultFor(3);
            case 4:
                return resultFor(4);
            default:
                return AnswerResult.None;
        }
    }

    /**
     * Hook that refreshQuestion calls first on every question. Here it only logs.
     */
    protected void refreshTimer() {
        Log.d("TAG11", "VisionActivity RefreshTimer");
    }

    @Override
    public void onClick(View v) {
        // btn_start ends the test early, with the result for the current chartLevel.
        switch (v.getId()) {
            case R.id.btn_start:
                AudiometryData.getInstance().getThreshold(chartLevel);
                finishWithResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be found before bindListeners and refreshQuestion, because both use them
        // straight away.
        setContentView(R.layout.activity_vision_translate);

        imageView = findViewById(R.id.optotypeImageView);
        countCircle = findViewById(R.id.count_circle);
        tipLayout = findViewById(R.id.tipLayout);
        increaseButton = findViewById(R.id.increase_button);
        decreaseButton = findViewById(R.id.decrease_button);

        this.distance = getIntent().getIntExtra("intent_current_distance", 1);

        moveLayout = findViewById(R.id.move_layout);
        valueText = findViewById(R.id.value_text);
        titleText = findViewById(R.id.title_text);
        finishButton = findViewById(R.id.btn_start);
        this.testType = getIntent().getIntExtra("intent_vision_test_type", 0); // 默认左眼
        useHistory = MMKV.defaultMMKV().getBoolean("mmkv_load_history", false);
        if (testType == 0) {
            eyeSide = EyeSide.Left;
            titleText.setText(R.string.practice_test_left_eye);

        } else {
            eyeSide = EyeSide.Right;
            titleText.setText(R.string.practice_test_right_eye);
        }
        this.progressState = TestState.None;
        bindListeners();

        // Must run after eyeSide is set, because it picks the stored value for that eye.
        initLevelFromDimension( eyeSide, useHistory);

        // In VisionSoundActivity the first question waits 2000 ms. Other screens show it at once.
        if(this instanceof VisionSoundActivity) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshQuestion();
                }
            }, 2000);
        } else {
            refreshQuestion();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so the player is freed whenever the screen closes, by a
        // result or by the exit dialog.
        soundPlayer.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Only the back key opens the exit dialog, and it is handled here; volume and other keys
        // keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        showExitDialog();
        return true;
    }

    /**
     * Changes chartLevel only when a Dimension is stored and useHistory is set. Otherwise it stays
     * at 2. Example: a key of 8 gives level 6, while a key of 4 gives 2, which is raised to 3.
     */
    void initLevelFromDimension( EyeSide eyeSide, boolean useHistory) {
        // use loacl dimension data
        Dimension dimension = AppPreferences.Companion.getInstance().getDimension();
        if (dimension == null) {
            return;
        }
        if(useHistory) {
            int key = 0;
            if (eyeSide == EyeSide.Left) {
                key = AudiometryData.getInstance().findKeyByLevel(dimension.getEye_left());
            } else if (eyeSide == EyeSide.Right) {
                key = AudiometryData.getInstance().findKeyByLevel(dimension.getEye_right());
            }
            this.chartLevel = key - 2;
            if(this.chartLevel <= 3){
                this.chartLevel = 3;
            }
        }
    }
    /**
     * A missing threshold is stored as 0. The activity finishes in both branches, after the next
     * screen has been started.
     */
    protected void finishWithResult() {
        AudiometryData.Threshold threshold = AudiometryData.getInstance().getThreshold(chartLevel);
        float level = threshold != null ? threshold.level : 0;
        if (eyeSide == EyeSide.Left) {
            // 传递左眼结果
            PrivacyPolicyChecker.getInstance().putFloat(this, "key_left_ear", level);
            goToLoading();
        } else {
            PrivacyPolicyChecker.getInstance().putFloat(this, "key_rifht_ear", level);
            VisionResultActivity.Companion.start(this, level, 1);
        }
        // 返回结果
        finish();
    }
}
