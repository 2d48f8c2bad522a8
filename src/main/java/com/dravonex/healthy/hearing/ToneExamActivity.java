/*
 * Runs a pure-tone hearing test that steps through six frequencies for the left ear and then the
 * same six for the right, with loudness raised by button presses. Each press that plays a tone
 * goes through generateTone, which fills pcmBuffer for the current frequency and level, and then
 * playBuffer, which hands that buffer to a fresh static stereo AudioTrack panned to one ear.
 * advanceTrial records the current level for the ear under test and moves to the next frequency.
 * After the sixth frequency it switches ears, and after the right ear's sixth it opens ExamResult
 * with both lists.
 */
package com.dravonex.healthy.hearing;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dravonex.base.BaseActivityMVC;
import com.dravonex.healthy.R;

import java.util.ArrayList;

public class ToneExamActivity extends BaseActivityMVC {
    private Button startButton, answerButton, skipButton, confirmButton;
    private TextView leftLabel, rightLabel;
    private Button levelButton;
    private ProgressBar progressBar;
    private CountDownTimer progressTimer;
    /**
     * Levels per ear, one entry per advanceTrial in frequency order; both lists are passed to
     * ExamResult.
     */
    ArrayList<Integer> rightEarLevels = new ArrayList<>(), leftEarLevels = new ArrayList<>();
    boolean idle = true;

    //音频相关属性
    private final int channelCount=2;
    //采样频率
    private final int sampleRate=44100;
    private AudioTrack audioTrack;
    /**
     * Sample count for one second of stereo, 44100 frames times two channels; pcmBuffer needs two
     * bytes per sample.
     */
    private final int bufferSize=88200;
    private final double[] samples = new double[bufferSize];
    private int[] frequencies = new int[]{250,500,1000,2000,4000,6000,8000};
    private int levelDb=10;
    /**
     * Index into frequencies; it runs from 1 to 6 for each ear, starting at 500 Hz.
     */
    private int trialIndex=1;
    private int spare=0;
    private boolean finished=false;
    private int currentFrequency= frequencies[1];
    private final byte[] pcmBuffer = new byte[bufferSize * 2];
    /**
     * Per-ear gains for the track: the left ear is tested first, and advanceTrial swaps these to 0
     * and 1 for the right.
     */
    private float rightVolume=0,leftVolume=1;
    private boolean retesting=false;

    private void updateUi() {
        if (idle) {
            startButton.setVisibility(View.VISIBLE);
            levelButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
        } else {
            startButton.setVisibility(View.GONE);
            levelButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.tv_tone_exam_hz)).setText(frequencies[trialIndex] + "HZ");
        ((TextView) findViewById(R.id.tv_tone_exam_db)).setText(levelDb + "分贝");
        // Only the label of the ear now playing is shown; INVISIBLE keeps the other label's space
        // in the layout.
        if(leftVolume==1f) {
            leftLabel.setVisibility(View.VISIBLE);
        }else{
            leftLabel.setVisibility(View.INVISIBLE);
        }
        if(rightVolume==1f) {
            rightLabel.setVisibility(View.VISIBLE);
        }else{ rightLabel.setVisibility(View.INVISIBLE);}
    }

    /**
     * Cancelling first means only one countdown runs, and a new tone starts it again from two
     * seconds.
     */
    private void restartTimer() {
        progressTimer.cancel();
        progressTimer.start();
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The level heard is recorded first; the next frequency then starts again from 10
                // dB, and the start click plays it.
                advanceTrial();
                if (levelDb > 10) {
                    levelDb = 10;
                }
                updateUi();
                startButton.performClick();
            }
        });
        levelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From 10 dB the first step is 10, then 5 dB steps: 20, 25, ... 85, 90. Reaching
                // 90 records 90 for this frequency and moves on at 20 dB.
                levelDb += levelDb == 10 ? 10 : 5;
                if (levelDb >= 90) {
                    advanceTrial();
                    levelDb = 20;
                }
                updateUi();
                startButton.performClick();
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idle = false;
                restartTimer();
                generateTone();
                playBuffer();
                updateUi();
            }
        });

        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adjustLevel();
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                advanceTrial();
            }
        });
    }

     void advanceTrial() {
        trialIndex++;
        // A level is recorded only under an exact one-ear pan, so it goes to the ear being tested.
        if (leftVolume == 1 && rightVolume == 0) {
            leftEarLevels.add(levelDb);
        } else if (leftVolume == 0 && rightVolume == 1) {
            rightEarLevels.add(levelDb);
        }
        if (trialIndex > 6 & rightVolume==1) {
            Toast.makeText(this, "结束", Toast.LENGTH_SHORT).show();
            Intent intent=new Intent(ToneExamActivity.this,ExamResult.class);
            intent.putIntegerArrayListExtra("leftEarList",leftEarLevels);
            intent.putIntegerArrayListExtra("rightEarList",rightEarLevels);
            startActivity(intent);
            finish();
            // Keeps frequencies[trialIndex] in range for the updateUi calls that the confirm and
            // level listeners still make after this returns.
            trialIndex=6;
            return;
        }
        //判断播放左右声道，准备播放右耳
        if(trialIndex > 6 & rightVolume == 0){
            leftVolume=0;
            rightVolume=1;
            trialIndex=1;
        }
        currentFrequency = frequencies[trialIndex];
        updateUi();
    }

    void generateTone() {
        //1秒时长的 PCM
        for (int i = 0; i < bufferSize; i++) {
            // Both samples of a stereo frame hold the value of frame i / channelCount, and the
            // period in frames is fractional (44100 / 8000 = 5.5125), so each ear hears the tone
            // at its own frequency.
            samples[i] = Math.sin(2 * Math.PI * (i / channelCount) / ((double) sampleRate / currentFrequency));
        }
        int k = 0;
        // The first and last twentieth, 4410 samples or 50 ms each, fade linearly so the tone
        // starts and ends without a click.
        int attackLength = bufferSize / 20;
        for (int i = 0; i < attackLength; i++) {
            // The gain is 10^(levelDb / 20): 20 dB gives 10, 90 dB gives about 31623, near the
            // 16-bit peak.
            short ramp = (short) (samples[i] * (Math.pow(10, levelDb / 20.0) * i / attackLength));
            // Low byte first, the little-endian order that ENCODING_PCM_16BIT data uses on
            // Android; after the three loops k reaches pcmBuffer.length exactly.
            pcmBuffer[k++] = (byte) (ramp & 0x00ff);
            pcmBuffer[k++] = (byte) ((ramp & 0xff00) >>> 8);
        }
        for (int i = attackLength; i < bufferSize - attackLength; i++) {
            short val = (short) (samples[i] * Math.pow(10, levelDb / 20.0));
            pcmBuffer[k++] = (byte) (val & 0x00ff);
            pcmBuffer[k++] = (byte) ((val & 0xff00) >>> 8);
        }
        for (int i = bufferSize - attackLength; i < bufferSize; i++) {
            // The scale falls from full at the first fade-out sample to 1/4410 of it at the last.
            short ramp = (short) (samples[i] * (Math.pow(10, levelDb / 20.0) * (bufferSize - i) / attackLength));
            pcmBuffer[k++] = (byte) (ramp & 0x00ff);
            pcmBuffer[k++] = (byte) ((ramp & 0xff00) >>> 8);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.tone_exam_layout);
        startButton = findViewById(R.id.btn_tone_question_start);
        answerButton = findViewById(R.id.btn_tone_answer);
        skipButton = findViewById(R.id.btn_tone_skip);
        confirmButton = findViewById(R.id.btn_tone_exam_confirm);
        leftLabel = findViewById(R.id.label_left);
        rightLabel = findViewById(R.id.label_right);
        levelButton = findViewById(R.id.bt_tone_exam_level);
        progressBar = findViewById(R.id.pb_tone_exam_progress);
        bindListeners();
        // Progress is remain * 100 / 2000, so 1500 ms left shows 75, and onFinish sets it back to
        // 100.
        progressTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long remain) {
                progressBar.setProgress((int) (remain * 100 / 2000));
            }

            @Override
            public void onFinish() {
                progressBar.setProgress(100);
            }
        };
        updateUi();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        progressTimer.cancel();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The last tone's track, including one that confirm starts as the test finishes.
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
        super.onDestroy();
    }


    /**
     * Without retesting, each answer adds 20 dB below 80, or drops the level to 40 at 80 or more,
     * then replays. With retesting, the first call sets finished, and from then on the level rises
     * 5 dB below 80 and resets to 20 at 80. From 75 both of those blocks run in one call, giving
     * 80 and then 20, and the second tone replaces the first.
     */
    void adjustLevel() {
        if (!retesting & levelDb < 80) {
            levelDb += 20;
            generateTone();
            playBuffer();
        } else if (!retesting) {
            levelDb = 40;
            generateTone();
            playBuffer();
        }
        if (retesting & !finished) {
            finished = true;
        }
        if (finished && levelDb < 80) {
            levelDb +=5;
            generateTone();
            playBuffer();

        }
        if(finished && levelDb >= 80){
            levelDb = 20;
            generateTone();
            playBuffer();
        }

        updateUi();
    }

     void playBuffer() {
        try {
            // Each tone gets a new static track, so the previous one is released first.
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
            // Static mode needs the whole clip in the track's buffer; the size given is twice
            // pcmBuffer's 176400 bytes.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    sampleRate,
                    channelCount == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    pcmBuffer.length * 2,
                    AudioTrack.MODE_STATIC);
            // Pans the clip to the ear under test: 1 and 0 for the left, 0 and 1 for the right.
            audioTrack.setStereoVolume(leftVolume,rightVolume);
            audioTrack.write(pcmBuffer, 0, pcmBuffer.length);
            // In static mode the data has to be written before play is called.
            audioTrack.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
