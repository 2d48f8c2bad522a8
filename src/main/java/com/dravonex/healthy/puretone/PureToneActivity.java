/*
 * Plays a tone through the left, right or both audio channels from four buttons. Every play button
 * goes through startTone, which discards the current generator before building a new one, so
 * toneGenerator holds at most one generator at a time. The pause button, the Back key and leaving
 * the screen all stop it. Only pause and Back also clear the reference, and that is what lets
 * onStart resume after onStop.
 */
package com.dravonex.healthy.puretone;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dravonex.healthy.R;

import tone.ToneGenerator;

public class PureToneActivity extends Activity implements View.OnClickListener {
    private ToneGenerator toneGenerator;
    Button bothButton;
    Button leftButton;
    Button rightButton;
    Button stopButton;

    // 停止当前的音，再按所选声道播放新的音
    private void startTone(boolean leftChannelEnable, boolean rightChannelEnable) {
        // Stopping first keeps two tones from overlapping when another button is pressed while one
        // is playing.
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator = null;
        }
        int durationInMS = 400;
        // A new generator is built for each press, with 400 passed as durationInMS, and its
        // channels are set before start() is called.
        toneGenerator = new ToneGenerator(durationInMS);
        toneGenerator.setChannels(leftChannelEnable, rightChannelEnable);
        toneGenerator.start();

    }

    @Override
    public void onClick(View v) {
        // The ids map to channel pairs: both_button gives (true, true), left_button gives (true,
        // false) and right_button gives (false, true). Any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.both_button://双耳
                startTone(true, true);
                break;
            case R.id.left_button://左耳
                startTone(true, false);
                break;
            case R.id.right_button://右耳
                startTone(false, true);
                break;
            case R.id.pause_button://暂停
                if (toneGenerator != null) {
                    toneGenerator.stopTone();
                    // Clearing the field means a later onStart finds nothing to restart, so
                    // returning to the screen does not undo a pause.
                    toneGenerator = null;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pure_tone);

        bothButton = findViewById(R.id.both_button);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        stopButton = findViewById(R.id.pause_button);

        bothButton.setOnClickListener(PureToneActivity.this);
        leftButton.setOnClickListener(PureToneActivity.this);
        rightButton.setOnClickListener(PureToneActivity.this);
        stopButton.setOnClickListener(PureToneActivity.this);
    }

    // Leaving the screen stops the tone; coming back plays it again on the same ears.
    @Override
    protected void onStop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (toneGenerator != null) {
            toneGenerator.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // finish() only asks for the close, so the tone is also stopped and cleared here
            // before super.onKeyDown runs the normal Back handling.
            if (toneGenerator != null) {
                toneGenerator.stopTone();
                toneGenerator = null;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
