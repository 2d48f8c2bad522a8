/*
 * Walks the tone exam from NewListenActivity's button through ToneExamActivity to ExamResult. Rx
 * io work is made to run on the calling thread, so results are ready as soon as a click returns.
 * An AudioTrack listener keeps the last PCM buffer written, which lets tests measure its frequency
 * and peak. heardAfter raises the level and then confirms, so the number of presses sets the
 * recorded level.
 */
package com.dravonex.healthy.hearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.androidplot.xy.XYSeries;
import com.dravonex.healthy.AppPreferences;
import com.dravonex.healthy.MainActivity;
import com.dravonex.healthy.R;
import com.tencent.mmkv.MMKV;

import healthy.server.HealthyServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The tone test from NewListenActivity through ExamResult, with the answers a user gives. */
@RunWith(RobolectricTestRunner.class)
public class HearingToneExamTest {
    ToneExamActivity exam;
    byte[] lastTone;
    /**
     * Each write replaces lastTone, so it always holds only the latest buffer.
     */
    final ShadowAudioTrack.OnAudioDataWrittenListener tones = (track, data, format) -> lastTone = data;

    @Before
    public void setUp() {
        // With a trampoline, io work runs on the calling thread before subscribe returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ShadowAudioTrack.addAudioDataListener(tones);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setId("1");
        NewListenActivity menu = Robolectric.buildActivity(NewListenActivity.class).setup().get();
        menu.findViewById(R.id.btn_listen_exam).performClick();
        // The exam is built from the intent the menu's button started.
        exam = Robolectric.buildActivity(ToneExamActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        // The audio listener and the Rx handlers are static, so they are undone here or they would
        // carry over into later tests.
        ShadowAudioTrack.removeAudioDataListener(tones);
        RxJavaPlugins.reset();
    }

    void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            exam.findViewById(id).performClick();
        }
    }

    String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Raises the level `louder` times, then answers heard; returns the frequency it was asked at. */
    String heardAfter(int louder) {
        String hz = text(exam, R.id.tv_tone_exam_hz);
        click(R.id.bt_tone_exam_level, louder);
        click(R.id.btn_tone_exam_confirm, 1);
        return hz;
    }

    @Test
    public void bothEarsGiveAveragesClassesAndASavedResult() throws Exception {
        click(R.id.btn_tone_question_start, 1);
        List<String> asked = new ArrayList<>();
        // Left: 10, 20, 25, 30, 40, 60 dB, mean 30.
        for (int louder : new int[]{0, 1, 2, 3, 5, 9}) {
            asked.add(heardAfter(louder));
        }
        // Frequencies are asked in this order, six per ear.
        assertEquals(Arrays.asList("500HZ", "1000HZ", "2000HZ", "4000HZ", "6000HZ", "8000HZ"), asked);
        // Right: 50, then unheard up to 90 (kept as 90, the next starts at 20), 20, 60, 70, 45: mean 55.
        heardAfter(7);
        click(R.id.bt_tone_exam_level, 15);
        for (int louder : new int[]{0, 9, 11, 6}) {
            heardAfter(louder);
        }
        // The twelfth answer opens ExamResult.
        Intent result = shadowOf(exam).getNextStartedActivity();
        assertEquals(Arrays.asList(10, 20, 25, 30, 40, 60), result.getIntegerArrayListExtra("leftEarList"));
        assertEquals(Arrays.asList(50, 90, 20, 60, 70, 45), result.getIntegerArrayListExtra("rightEarList"));

        ExamResult screen = Robolectric.buildActivity(ExamResult.class, result).setup().get();
        // Runs the work the result screen posted, so the texts are set before they are read.
        ShadowLooper.idleMainLooper();
        String format = screen.getString(R.string.hearing_result_text);
        // The shown mean drops its fraction: left 185 / 6 = 30.8 is shown as 30, right 335 / 6 =
        // 55.8 as 55.
        assertEquals(String.format(format, "30", "低听损,一般不太影响正常的生活"), text(screen, R.id.leftResultView));
        assertEquals(String.format(format, "55", "听损严重，请尽快联系医生"), text(screen, R.id.rightResultView));
        // Index 5 is each series' last point, 8000 Hz; the series whose title starts with 右
        // carries the right ear's 45 and the other one the left ear's 60.
        for (XYSeries series : screen.plot.getSeriesSet()) {
            assertEquals(8000, series.getX(5));
            assertEquals(series.getTitle().startsWith("右") ? 45 : 60, series.getY(5));
        }

        screen.findViewById(R.id.report_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();
        // The same value reaches both HealthyServer for user 1 and the local dimension.
        assertEquals(42f, HealthyServer.shared().dimension("1").get("hearing").getAsFloat(), 0f);
        assertEquals(42f, AppPreferences.getInstance().getDimension().getHearing(), 0f);
        assertEquals(screen.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void skippedFrequencyKeepsTheLevelReached() {
        click(R.id.btn_tone_question_start, 1);
        click(R.id.bt_tone_exam_level, 1);
        // Skipping records the level reached (20) and the next frequencies start from it.
        click(R.id.btn_tone_skip, 1);
        assertEquals("1000HZ", text(exam, R.id.tv_tone_exam_hz));
        assertEquals("20分贝", text(exam, R.id.tv_tone_exam_db));
        // Eleven more skips cover the 5 remaining left frequencies and all 6 right ones, each
        // starting from the 20 dB already reached.
        click(R.id.btn_tone_skip, 11);
        Intent result = shadowOf(exam).getNextStartedActivity();
        assertEquals(Arrays.asList(20, 20, 20, 20, 20, 20), result.getIntegerArrayListExtra("leftEarList"));
        assertEquals(Arrays.asList(20, 20, 20, 20, 20, 20), result.getIntegerArrayListExtra("rightEarList"));
    }

    /** The frequency on the first channel of the last tone, from its first and last rising zero crossings. */
    double frequencyOnOneChannel() {
        // Frames are 4 bytes, 16-bit little-endian stereo, and only bytes 0–1 are read. Zero
        // samples are skipped, so silence neither counts as a crossing nor resets the sign kept in
        // previous. Example at 500 Hz: 88.2 frames per cycle, so (rises - 1) cycles span (last -
        // first) frames.
        int first = -1, last = -1, rises = 0, previous = 0;
        for (int frame = 0; frame * 4 < lastTone.length; frame++) {
            // Masking the low byte stops sign extension; the shifted high byte keeps the sample's
            // sign.
            short sample = (short) ((lastTone[frame * 4] & 0xff) | (lastTone[frame * 4 + 1] << 8));
            if (sample != 0) {
                if (previous < 0 && sample > 0) {
                    first = first < 0 ? frame : first;
                    last = frame;
                    rises++;
                }
                previous = sample;
            }
        }
        return (rises - 1) * 44100.0 / (last - first);
    }

    @Test
    public void eachEarHearsTheFrequencyTheScreenNames() {
        click(R.id.btn_tone_question_start, 1);
        click(R.id.bt_tone_exam_level, 2);
        assertEquals(500, frequencyOnOneChannel(), 5);
        heardAfter(0);
        heardAfter(0);
        heardAfter(0);
        // Three heard answers move the exam past 500, 1000 and 2000 Hz.
        assertEquals("4000HZ", text(exam, R.id.tv_tone_exam_hz));
        click(R.id.bt_tone_exam_level, 1);
        // At 4000 Hz a cycle is only about 11 frames, so a one-frame error in a crossing costs
        // more Hz and the tolerance is wider.
        assertEquals(4000, frequencyOnOneChannel(), 40);
    }

    @Test
    public void toneGainFollowsTheLevelInDecibels() {
        click(R.id.btn_tone_question_start, 1);
        click(R.id.bt_tone_exam_level, 2);
        // 25 dB: peak 10^(25/20) = 17.8, so the largest 16-bit sample is 17.
        int peak = 0;
        // This steps through every 2 bytes, so samples from both channels count toward the peak.
        for (int i = 0; i < lastTone.length; i += 2) {
            peak = Math.max(peak, (short) ((lastTone[i] & 0xff) | (lastTone[i + 1] << 8)));
        }
        assertEquals(17, peak);
    }
}
