/*
 * Runs a voice-answered vision test on top of VisionActivity. A speech recognizer reports through
 * messageHandler, and dispatchMessage either hands each recognized transcript to a queued task or
 * turns it into a direction answer for handleKey. Each refreshTimer call restarts a ten-second
 * countdown, which counts as a wrong answer when it runs out, and also restarts recognition.
 * Recognition starts are throttled to one per second through delayedStart.
 */
package com.dravonex.healthy;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

import app.util.AudioPlayer;
import recoglistener.RecogStatusListener;
import recognizer.RecognizerWrapper;
import speech.RecognitionTask;
import speech.ResultParser;

public class VisionSoundActivity extends VisionActivity {

    private static final String TAG = "VisionSound";
    /**
     * The handler is built during construction on the main thread, and it routes every message
     * from the recognizer listener to dispatchMessage, which subclasses may override.
     */
    protected Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VisionSoundActivity.this.dispatchMessage(msg);
        }
    };
    protected RecognizerWrapper asrClient;
    private CountDownTimer countDownTimer;
    /**
     * Only the message-7001 restart reads this value: it passes the current time minus this many
     * milliseconds as audio.mills, and a value of zero or less leaves that option out.
     */
    private int audioDelayMillis = 1500;

    // 开始时间
    long lastStartTime = 0;
    /**
     * Both queues are FIFO. activeTasks is only peeked, while waitingTasks gives each recognized
     * transcript to exactly one task, oldest first.
     */
    Queue<RecognitionTask> activeTasks = new LinkedBlockingQueue<>();
    Queue<RecognitionTask> waitingTasks = new LinkedBlockingQueue<>();
    private TimerTask timerTask;
    private final Runnable delayedStart = this::startRecognition;
    private Timer timer = new Timer();
    int retryCount = 10;


    private void requestPermissions() {
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> list = new ArrayList<>();

        // Only permissions not yet granted are requested, under request code 123, so no dialog
        // appears when all are already granted.
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, permission)) {
                // 是否已经 允许该权限
                list.add(permission);
            }
        }
        String[] requestPermissions = new String[list.size()];
        if (!list.isEmpty()) { // 请求权限方法
            ActivityCompat.requestPermissions(this, list.toArray(requestPermissions), 123);
        }

    }

    private void playTipAudio() {
        // The tip clip plays only on API 24 and later; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AudioPlayer.play(this, "tip_audio.mp3");
        }
    }

    // 方向：1 上，2 右，3 下，4 左
    private void handleVoiceCommand(String content) {
        // Keywords are tested in the order up, down, left, right, so a transcript holding several
        // of them takes the first match. Text with none of them is ignored unless it holds the
        // cannot-see phrase.
        int direction;
        if (content.contains("上")) {
            direction = 1;
        } else if (content.contains("下")) {
            direction = 3;
        } else if (content.contains("左")) {
            direction = 4;
        } else if (content.contains("右")) {
            direction = 2;
        } else {
            if (content.contains("看不清")) {
                onAnswerWrong();
            }
            return;
        }

        handleKey(direction);

    }

    /**
     * Puts off calls less than 1000 ms apart until the second is up, so refreshTimer's
     * stop-then-start cannot open overlapping sessions and still leaves recognition running.
     * lastStartTime starts at 0, so the first call always passes.
     */
    private void startRecognition() {
        long now = System.currentTimeMillis();
        // For example, a call 300 ms after the last start reposts delayedStart for 700 ms later.
        // Removing any earlier post first keeps a single pending retry.
        if (now - lastStartTime < 1000) {
            // 有可能之前执行
            messageHandler.removeCallbacks(delayedStart);
            messageHandler.postDelayed(delayedStart, 1000 - (now - lastStartTime));
            return;
        }

        lastStartTime = now;
        Log.d(TAG, "startII execute");
        Map<String, Object> params = buildRecognitionParams();

        asrClient.start(params);
    }

    private void stopRecognition() {

        if (asrClient != null) {
            asrClient.stop();
        }
    }

    /**
     * Wraps one payload in a one-element list, so what 1 with text x yields an object whose what
     * is 1 and whose obj is an array holding x. The object is logged and returned.
     */
    JSONObject buildUnityMessage(int what, String json) {

        LinkedHashMap<String, Object> result = new LinkedHashMap();
        result.put("what", what);
        List<String> list = new ArrayList<>();
        list.add(json);
        result.put("obj", list);
        JSONObject o = new JSONObject(result);
        Log.d(TAG, "Android2Unity :" + o.toString());
        return o;
    }

    protected Map<String, Object> buildRecognitionParams() {
        PreferenceManager.getDefaultSharedPreferences(this);

        // Subclasses override this to supply recognizer options. The map built here is empty, so
        // startRecognition passes no extra settings.
        Map<String, Object> params = new HashMap<String, Object>();

        return params;
    }

    protected void dispatchMessage(Message msg) {
        // arg1 carries a progress value. The head of activeTasks is activated with an empty result
        // once progress reaches its trigger, and peek leaves that task in the queue.
        if (msg.what == 12) {
            int progress = msg.arg1;
            if (activeTasks.size() > 0) {
                RecognitionTask current = activeTasks.peek();
                if (progress >= current.getTriggerProgress()) {
                    //已经报完了
                    Log.d(TAG, "将队列里里任务激活了：" + progress + " " + current.getTriggerProgress());
                    current.setActive(true);
                    current.onResult("");
                }
            }

            Log.d(TAG, "语音播报 progress" + progress);
        } else if (msg.what == 5) {
            String text = msg.obj.toString();
            // Only the text after the last ] is kept, so [x]hello yields hello; text without ] is
            // kept whole.
            String[] split = text.split("]");
            String result = split[split.length - 1];
            Log.d(TAG, "STATUS_RECOGNITION called ：" + result);
        } else if (msg.what == 6) {
            String text = msg.obj.toString();
            String[] split = text.split("]");
            String result = split[split.length - 1];
            // A pending waiting task takes this transcript instead of the direction handling. The
            // null check covers the queue emptying between the size test and poll.
            if (waitingTasks.size() > 0) {
                RecognitionTask task = waitingTasks.poll();
                if (task == null) {
                    return;
                }
                task.onResult(result);
                Log.d(TAG, "语音识别 队列里有惹任务并且执行了：");


            } else {
                String audioTextMessage = new ResultParser(result).parse();
                buildUnityMessage(1, audioTextMessage);
                // 看不清 左右 上下的情况
                handleVoiceCommand(audioTextMessage);
                return;
            }


        } else if (msg.what == 10044) {
            if (retryCount <= 0) {
                // 回答错误
                retryCount = 10;
                onAnswerWrong();
                if (timerTask != null) {
                    timerTask.cancel();
                }
            }
        } else if (msg.what == 7001) {
            // Restarts recognition at once with fixed options. Cancelling first keeps a single
            // session, and with the default delay audio.mills is set to the current time minus
            // 1500 ms.
            Map<String, Object> params = new LinkedHashMap<String, Object>();
            params.put("accept-audio-volume", false);
            params.put("vad", "dnn");
            params.put("pid", 1537);
            if (audioDelayMillis > 0) {
                params.put("audio.mills", System.currentTimeMillis() - audioDelayMillis);
            }
            asrClient.cancel();
            asrClient.start(params);
        }
    }


    @Override
    protected void refreshTimer() {
        Log.d("TAG11", "VisionSoundActivity RefreshTimer");
        // Cancel and then start resets the countdown to its full ten seconds. A runtime exception
        // from the recognizer is only printed, and the countdown keeps running.
        countDownTimer.cancel();
        countDownTimer.start();
        try {
            stopRecognition();
            startRecognition();
        } catch (RuntimeException exception) {
            exception.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RecogStatusListener statusRecogListener = new RecogStatusListener(messageHandler);
        asrClient = new RecognizerWrapper(this, statusRecogListener);

        // The countdown ticks once a second. onTick shows the remaining whole seconds, so 7400 ms
        // left shows 7, and reaching zero counts as a wrong answer.
        countDownTimer = new CountDownTimer(10000, 1000) {
            public void onFinish() {
                onAnswerWrong();
            }

            // 计时过程显示
            public void onTick(long millisUntilFinished) {
                countCircle.setProgress((int) (millisUntilFinished / 1000));
            }
        };

        super.onCreate(savedInstanceState);
        countCircle.setVisibility(View.VISIBLE);

        titleText.setText(R.string.title_vision_sound);
        playTipAudio();
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        Log.d("TAG33", "VisionSoundActivity execute");
        // Dropping a pending delayed start stops startRecognition from reaching the recognizer
        // after it is released.
        messageHandler.removeCallbacks(delayedStart);
        if (asrClient != null) {
            asrClient.release();
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (countCircle != null) {
            countCircle.cancelAnimation();
        }
        // onStop also cancels timer and sets it to null, so whichever of the two runs second skips
        // it.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onStop() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        countCircle.cancelAnimation();
        super.onStop();
    }
}
