/*
 * Plays a pure sine tone at a set frequency through a 48 kHz mono 16-bit streaming AudioTrack.
 * Callers reach one shared instance, set the frequency and call play, which starts a thread
 * running playTone. playTone first releases any earlier track held in the shared field, then
 * builds a whole-cycle waveform, repeats it thirty times and streams it to the new track in
 * chunks.
 */
package com.dravonex.healthy.hearing;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

class HearingTester {
    AudioTrack track;

    public static HearingTester getInstance() {
        if (instance == null) {
            instance = new HearingTester();
        }
        return instance;
    }

    public static HearingTester instance;
    private int frequency;

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * playTone blocks while the track takes the samples, so it runs on its own thread. Nothing
     * plays until a frequency is set.
     */
    public void play() {
        if (frequency > 0) {
            new Thread(() -> playTone(frequency)).start();
        }
    }

    public short[] buildSineWave(double freq) {
        // The buffer holds a whole number of cycles, about 0.1 s of tone, so repeated copies join
        // without a jump: at 1000 Hz, sampleLen is 100 cycles and sampleCount is 100 / 1000 *
        // 48000 = 4800 samples.
        int sampleLen = (int) (0.1f * freq + 0.5);
        int sampleCount = (int) (sampleLen / freq * 48000);
        short[] buffer = new short[sampleCount];
        //生成 sampleLen 个完整周期的 48kHz 正弦波采样
        for (int i = 0; i < sampleCount; i++) {
            buffer[i] = (short) (Math.sin(2 * Math.PI * i * freq / 48000) * 16000 + 0.5);
        }
        return buffer;
    }

    public void playTone(double freq) {
        stopTrack();
        int minBufferSize = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
        track.play();
        short[] singleBuffer=buildSineWave(freq);
        short[] longBuffer = new short[singleBuffer.length * 30];

        int bufferSize = 2048;
        short[] shortBuffer = new short[bufferSize];
        for (int j = 0; j < 30; j++) {
            for (int i = 0; i < singleBuffer.length; i++) {
                longBuffer[j*singleBuffer.length+i] = singleBuffer[i];
            }
        }
        Log.d("LISTENTEST","长度为："+longBuffer.length);
        int batchCount=0;
        // Only whole 2048-sample chunks that end before the buffer's end are written: at 1000 Hz
        // the 144000 samples (3 s) give 70 chunks, or 143360 samples, and the last 640 are not
        // played.
        do {
            for (int i = 0; i < bufferSize; i++) {
                shortBuffer[i] = longBuffer[batchCount * bufferSize + i];
            }
            track.write(shortBuffer, 0, bufferSize);
            batchCount++;
        } while ((batchCount + 1) * bufferSize < longBuffer.length);
        track.stop();
        track.release();
    }

    public void stopTrack() {
        if (track != null) {
            try {
                track.stop();
                track.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
