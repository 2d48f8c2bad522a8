/*
 * Builds six seconds of a sine tone at the given frequency as 16-bit mono PCM at 20,000 samples
 * per second, then plays it through a static-mode AudioTrack. The constructor fills the buffer,
 * and play creates the track, writes the whole buffer and starts it. setVolume uses that track, so
 * it works only after play. release stops and frees the track and ignores the exceptions raised
 * when no track exists or it is in the wrong state.
 */
package com.dravonex.healthy.audiometer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

class ToneGenerator {
    private final int sampleRate = 20000;
    private final int durationSeconds = 6;
    /**
     * That is 120,000 samples and a 240,000-byte buffer, two bytes per sample.
     */
    private final int sampleCount = sampleRate * durationSeconds;
    private final byte[] pcmBuffer = new byte[2 * sampleCount];

    private AudioTrack track;

    public ToneGenerator(double frequency, double gaindB) {
        double waveform[] = new double[sampleCount];

        for (int i = 0; i < sampleCount; i++)
            waveform[i] = Math.sin(2 * Math.PI * i / (sampleRate / frequency));

        // convert to 16 bit pcm sound array
        // assumes the sample buffer is normalised.
        int idx = 0;
        for (int i = 0; i < sampleCount; i++) {
            // The peak amplitude is gaindB × 500; for example, 10 gives peaks of ±5000.
            short val = (short) (gaindB * waveform[i] * 500);
            // The low byte is written first, the little-endian order that 16-bit PCM uses here.
            pcmBuffer[idx++] = (byte) (val & 0x00FF);
            pcmBuffer[idx++] = (byte) ((val & 0xFF00) >>> 8);
        }
    }

    public void play() {
        track = new AudioTrack(
                AudioManager.STREAM_MUSIC, sampleRate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcmBuffer.length,
                AudioTrack.MODE_STATIC);
        track.write(pcmBuffer, 0, pcmBuffer.length);
        track.play();
    }

    public void setVolume(float left, float right) {
        track.setStereoVolume(left, right);
    }

    public void release() {
        try {
            track.stop();
            track.release();
        } catch (NullPointerException | IllegalStateException e) {
        }
    }
}
