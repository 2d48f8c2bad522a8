/*
 * Opens PureToneActivity and GenerVoiceActivity from NewListenActivity's buttons, then checks the
 * AudioTracks they write to. Robolectric's static audio-data listener records the last track
 * written and its bytes into track and tone. Any test that adds the listener relies on tearDown to
 * remove it.
 */
package com.dravonex.healthy.hearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioTrack;

import com.dravonex.healthy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

/** The tone players NewListenActivity leads to: PureToneActivity's ears and pause, GenerVoiceActivity's listen. */
@RunWith(RobolectricTestRunner.class)
public class HearingTonePlayersTest {
    AudioTrack track;
    byte[] tone;
    /**
     * Every write overwrites both fields, so they describe only the most recent write.
     */
    final ShadowAudioTrack.OnAudioDataWrittenListener written = (t, data, format) -> {
        track = t;
        tone = data;
    };

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(written);
    }

    Activity open(int button, Class<? extends Activity> screen) {
        NewListenActivity menu = Robolectric.buildActivity(NewListenActivity.class).setup().get();
        menu.findViewById(button).performClick();
        // The player is built from the intent the menu's button started.
        return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pureTonePlaysOnTheChosenEarUntilPaused() {
        ShadowAudioTrack.addAudioDataListener(written);
        Activity player = open(R.id.btn_listen_pure_tone, com.dravonex.healthy.puretone.PureToneActivity.class);
        player.findViewById(R.id.left_button).performClick();
        AudioTrack left = track;
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, left.getPlayState());
        int leftSum = 0, rightSum = 0;
        // Each 4-byte frame holds the left sample in bytes 0–1 and the right in 2–3, both 16-bit
        // little-endian.
        for (int i = 0; i < tone.length; i += 4) {
            leftSum += Math.abs((short) ((tone[i] & 0xff) | (tone[i + 1] << 8)));
            rightSum += Math.abs((short) ((tone[i + 2] & 0xff) | (tone[i + 3] << 8)));
        }
        assertNotEquals(0, leftSum);
        assertEquals(0, rightSum);

        // Choosing another ear stops the old track, and the new tone is written to a different
        // track.
        player.findViewById(R.id.right_button).performClick();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, left.getPlayState());
        assertNotSame(left, track);
        player.findViewById(R.id.pause_button).performClick();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
    }

    @Test
    public void pureToneStopsWhenTheScreenIsLeftAndPlaysAgainOnReturn() {
        ShadowAudioTrack.addAudioDataListener(written);
        ActivityController<com.dravonex.healthy.puretone.PureToneActivity> player =
                Robolectric.buildActivity(com.dravonex.healthy.puretone.PureToneActivity.class).setup();
        player.get().findViewById(R.id.both_button).performClick();
        AudioTrack first = track;
        // Leaving the screen stops the playing track; coming back writes to a new one.
        player.pause().stop();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, first.getPlayState());
        player.start().resume();
        assertNotSame(first, track);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
    }

    @Test
    public void generVoiceListenPlaysTheToneThenStops() throws Exception {
        // The static singleton is cleared so getInstance gives a tester with no tone left over
        // from earlier tests.
        HearingTester.instance = null;
        Activity voice = open(R.id.btn_listen_voice, GenerVoiceActivity.class);
        HearingTester tester = HearingTester.getInstance();
        voice.findViewById(R.id.btnListen).performClick();   // before OK there is no tone to play
        // The pause gives a tone started off the main thread time to appear before track is
        // checked.
        Thread.sleep(200);
        assertNull(tester.track);
        voice.findViewById(R.id.btnOK).performClick();
        voice.findViewById(R.id.btnListen).performClick();
        // Polls for up to 100 × 50 ms = 5 s until a track exists and has stopped.
        for (int i = 0; i < 100 && (tester.track == null || tester.track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED); i++) {
            Thread.sleep(50);
        }
        assertEquals(48000, tester.track.getSampleRate());
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, tester.track.getPlayState());
    }
}
