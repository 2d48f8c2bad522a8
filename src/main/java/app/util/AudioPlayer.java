/*
 * Loads sound files from the app's assets into a MediaPlayer. load opens the asset, prepares the
 * player synchronously, attaches completion and prepared callbacks and records the length; the
 * player, the prepared flag and the duration are shared state that release clears together. On
 * completion the player is released first and the optional listener is told afterwards, so the
 * listener sees a torn-down instance.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import androidx.core.util.Consumer;

import java.io.IOException;

/**
 * <pre>
 *     desc   :播放音频类
 * </pre>
 */
public class AudioPlayer {
    private boolean prepared = false;
    private MediaPlayer mediaPlayer = null;
    private Consumer<AudioPlayer> completionListener;
    private int duration;

    private void startPlayback(MediaPlayer mediaPlayer) {
        this.mediaPlayer.start();
    }

    void onCompletion(MediaPlayer mediaPlayer) {
        release();
        if (completionListener != null) {
            completionListener.accept(this);
        }
    }


    public static void play(Context context, String filename) {
        new AudioPlayer().load(context, filename);
    }

    public boolean load(Context context, String filename) {
        mediaPlayer = new MediaPlayer();
        // The player keeps its own copy of the descriptor, so this one is closed once set.
        try (AssetFileDescriptor afd = context.getAssets().openFd(filename)) {
            mediaPlayer.setDataSource(afd);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(this::onCompletion);
            mediaPlayer.setOnPreparedListener(this::startPlayback);
            // The duration, in milliseconds, is readable here because prepare has already
            // returned.
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Only an IOException clears the player, so false means the asset could not be opened or
        // prepared.
        prepared = mediaPlayer != null;
        return prepared;
    }

    public void release() {

        prepared = false;
        duration = 0;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
