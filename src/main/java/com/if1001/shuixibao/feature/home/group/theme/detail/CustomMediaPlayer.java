/*
 * Wraps one MediaPlayer that streams a URL and tracks a coarse play state. init resets the player,
 * points it at the URL and prepares it asynchronously. When preparation finishes, the duration is
 * stored, playback starts and the optional prepared listener is told. start, pause, completion and
 * seekTo move state among the State values. release frees the MediaPlayer, a later init builds a
 * new one, and restart replays the last URL through init.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.annotation.IntDef;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Process-wide singleton shared by every caller of getInstance. state is 0, which matches no State
 * value, from each init until playback starts; pause and seekTo do nothing while it is 0.
 */
public class CustomMediaPlayer implements PlayerListerner, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener {

    private MediaPlayer mPlayer;
    /**
     * Public so callers can branch on it; stop and release leave it unchanged.
     */
    public int state;
    private int currentPosition;
    private static CustomMediaPlayer customMediaPlayer;
    /**
     * Set only in the prepared listener, so it keeps the previous track's value, or 0, until the
     * new source is prepared.
     */
    private int duration;
    private String url;
    /**
     * Called after playback has started, once for each successful preparation.
     */
    private MediaPlayer.OnPreparedListener listener;

    public void setListener(MediaPlayer.OnPreparedListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        // Reads the live MediaPlayer, unlike getDuration, which returns the stored value.
        return mPlayer.getCurrentPosition();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // END lets a caller tell a finished track from a paused one; pause ignores this state.
        state = State.END;
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {

    }

    @IntDef({State.PLAYING, State.PAUSE, State.END})
    @Retention(RetentionPolicy.SOURCE)

    public @interface State {
        int PLAYING = 16;
        int PAUSE = 17;
        int END = 18;

    }

    public int getDuration() {
        return duration;
    }

    public void init(String url) {
        this.url = url;
        state = 0;
        // a released player cannot be reused, so a fresh one is created
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        try {
            if (mPlayer != null) {
                // reset returns an already used player to the idle state, which setDataSource
                // requires.
                mPlayer.reset();
                mPlayer.setDataSource(url);
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setOnCompletionListener(this);
                mPlayer.setOnSeekCompleteListener(this);
                mPlayer.setOnPreparedListener(player -> {
                    // MediaPlayer reports the duration in milliseconds.
                    duration = player.getDuration();
                    start();
                    if (listener != null) {
                        listener.onPrepared(player);
                    }
                });
                // prepareAsync returns at once; the prepared listener runs when the source is ready.
                mPlayer.prepareAsync();

            }

        } catch (IOException | IllegalArgumentException | IllegalStateException  e) {
            // On failure state stays 0 and no prepared callback follows.
            e.printStackTrace();
        }
    }


    private CustomMediaPlayer() {
        this.mPlayer = new MediaPlayer();

    }

    public static CustomMediaPlayer getInstance() {
        if (customMediaPlayer == null) {
            synchronized (CustomMediaPlayer.class) {
                if (customMediaPlayer == null) {
                    customMediaPlayer = new CustomMediaPlayer();
                }
            }
        }
        return customMediaPlayer;
    }

    @Override
    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
            state = State.PLAYING;
        }
    }


    @Override
    public void pause() {
        // Pausing is skipped unless state is PLAYING, so an idle or finished player is left alone.
        if (mPlayer != null && state == State.PLAYING) {
            mPlayer.pause();
            state = State.PAUSE;
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            // state keeps its last value after stop.
            mPlayer.stop();
        }
    }

    @Override
    public void seekTo(int msec) {
        // state 0 means no preparation has completed since init, so the seek is skipped.
        if (mPlayer != null && state != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O the closest-frame mode is used, which seeks to the exact position
                // rather than only to a sync frame; both branches resume playback afterwards, even
                // from pause.
                mPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
                start();
            } else {
                mPlayer.seekTo(msec);
                start();
            }
        }
    }


    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.reset();
            // reset comes before release, and mPlayer is set to null so the other methods see that
            // the player has been freed.
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void restart() {
        if (mPlayer != null) {
            // After release mPlayer is null, so restart does nothing until init runs again.
            init(url);
        }
    }
}
