/*
 * Builds one buffer of 16-bit little-endian stereo PCM in start and loops it forever through a
 * static-mode AudioTrack. setChannels takes effect only if called before start, since start writes
 * the ear choice into the buffer. stopTone expects start to have run first, because track is
 * assigned only there.
 */
package tone;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * PureToneActivity's tone: a 1000 Hz sine of the given length, 16-bit stereo with the ears not
 * chosen left silent, played in a loop until stopTone.
 */
public class ToneGenerator {
    private static final int SAMPLE_RATE = 44100;
    private static final int FREQUENCY = 1000;
    private final int frames;
    private boolean left = true, right = true;
    private AudioTrack track;

    public ToneGenerator(int durationMs) {
        // The rate is 44100 frames a second, so 500 ms gives 22050 frames.
        frames = SAMPLE_RATE * durationMs / 1000;
    }

    public void setChannels(boolean left, boolean right) {
        this.left = left;
        this.right = right;
    }

    public void start() {
        // Each frame takes four bytes: a two-byte sample for each of two channels.
        byte[] pcm = new byte[frames * 4];
        for (int i = 0, k = 0; i < frames; i++) {
            // The sine is scaled to half of full scale, and at 1000 Hz one cycle spans 44.1
            // samples.
            short value = (short) (Math.sin(2 * Math.PI * i * FREQUENCY / SAMPLE_RATE) * Short.MAX_VALUE / 2);
            for (boolean on : new boolean[]{left, right}) {
                // The low byte goes first, then the high byte; an ear that is off gets two zero
                // bytes.
                pcm[k++] = (byte) (on ? value & 0xff : 0);
                pcm[k++] = (byte) (on ? (value >> 8) & 0xff : 0);
            }
        }
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        track.write(pcm, 0, pcm.length);
        // The loop runs from frame 0 to the end of the buffer, and a count of -1 repeats it
        // without end.
        track.setLoopPoints(0, frames, -1);
        track.play();
    }

    public void stopTone() {
        track.stop();
        track.release();
    }
}
