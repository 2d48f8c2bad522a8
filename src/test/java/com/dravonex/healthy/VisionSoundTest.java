/*
 * Tests the E chart answered by voice in VisionSoundActivity. setUp grants RECORD_AUDIO, gives
 * ShadowMediaPlayer empty media info for any source so the screen's sound playback does not fail,
 * and starts the screen with test type 0 at distance 1, idling two seconds so it starts listening.
 * say() delivers recognition results through the latest ShadowSpeechRecognizer, and tip() reads
 * the iv1 and iv2 texts, which the tests treat as counts of right and wrong answers.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

/** The E chart answered by voice: the platform recogniser's words become answers. */
@RunWith(RobolectricTestRunner.class)
public class VisionSoundTest {
    VisionSoundActivity activity;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent().putExtra("intent_vision_test_type", 0).putExtra("intent_current_distance", 1);
        activity = Robolectric.buildActivity(VisionSoundActivity.class, intent).setup().get();
        // Two seconds let the screen's start-up steps run until the recogniser is listening.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    void say(String words) {
        Bundle results = new Bundle();
        // The recognised words are given as a single-entry result list, the form a platform
        // recogniser delivers.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        ShadowLooper.idleMainLooper();
    }

    String tip(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void spokenDirectionIsAnAnswerAndUnclearCountsWrong() {
        assertNotNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
        // currentDirection is read by reflection; the array maps its values 1 to 4 to the spoken
        // word for that direction, and position 0 is empty.
        int open = ReflectionHelpers.getField(activity, "currentDirection");
        say(new String[]{"", "向上。", "右", "下", "左"}[open]);
        assertEquals("1", tip(R.id.iv1));
        // The unclear phrase counts as a wrong answer.
        say("看不清");
        assertEquals("1", tip(R.id.iv2));
        // A word that is neither a direction nor the unclear phrase changes neither count.
        say("嗯");
        assertEquals("1", tip(R.id.iv1));
        assertEquals("1", tip(R.id.iv2));
    }

    @Test
    public void silenceUntilTheCountdownEndsCountsWrong() {
        // Ten seconds of silence run past the answer countdown, which counts one wrong answer.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("1", tip(R.id.iv2));
    }

    @Test
    public void aQuickAnswerLeavesTheRecognizerListening() throws InterruptedException {
        // The intent of the listening session before the answer is kept to compare with the one
        // after.
        Intent listening = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
        say("看不清");
        Thread.sleep(1000);   // the recogniser's one second between starts is counted on the wall clock
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // A different intent object shows the recogniser was started again after the quick answer.
        assertNotSame(listening, shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
    }
}
