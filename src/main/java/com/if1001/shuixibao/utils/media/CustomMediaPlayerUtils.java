/*
 * Plays one audio URL with a MediaPlayer that is created on first play and prepared
 * asynchronously. A main-thread tick copies the playback position into the seek bar and text every
 * 500 ms while playing. The prepared flag gates every call that needs a ready player, and
 * playRequested decides whether the player starts once preparation ends. Completion and
 * stopPlaying reset the UI, and stopPlaying also releases the player, either when called or on
 * ON_DESTROY of a lifecycle this object observes.
 */
package com.if1001.shuixibao.utils.media;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.if1001.shuixibao.R;

import java.util.Locale;

/**
 * Plays one audio url with a play/pause icon, a progress text ("mm:ss") and a seek bar.
 * onPlay(false) starts or resumes, onPlay(true) pauses; the caller flips isPlaying.
 */
public class CustomMediaPlayerUtils implements LifecycleObserver {

    /**
     * onPlay never sets this flag. Only completion and stopPlaying reset it to false.
     */
    public boolean isPlaying;
    private final String url;
    private final ImageView ivStatus;
    private final TextView tvProgress;
    private final SeekBar seekBar;
    /**
     * The player is null before the first play and after stopPlaying.
     */
    private MediaPlayer player;
    private boolean prepared;
    /**
     * Pausing while preparation is still running clears this flag, so the player does not start
     * itself once it is ready.
     */
    private boolean playRequested;
    private float speed = 1f;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The tick reschedules itself only while the player is playing, so a pause or a completion
     * ends the loop.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                seekBar.setProgress(player.getCurrentPosition());
                tvProgress.setText(format(player.getCurrentPosition()));
                if (player.isPlaying()) handler.postDelayed(this, 500);
            }
        }
    };

    public CustomMediaPlayerUtils(String url, ImageView ivStatus, TextView tvProgress, SeekBar seekBar) {
        this.url = url;
        this.ivStatus = ivStatus;
        this.tvProgress = tvProgress;
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek the player. The tick's own setProgress calls come with
                // fromUser false, so they do not loop back into seekTo.
                if (fromUser && player != null && prepared) player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * The argument is the current state: false starts or resumes playback, and true pauses it.
     */
    public void onPlay(boolean isPlaying) {
        if (!isPlaying) startPlaying();
        else pausePlaying();
    }

    private void startPlaying() {
        ivStatus.setImageResource(R.mipmap.icon_media_pause);
        playRequested = true;
        // A ready player just resumes from where it paused.
        if (player != null && prepared) {
            player.start();
            applySpeed();
            handler.post(tick);
            return;
        }
        // A player that is not yet prepared is released and replaced, so a second play during
        // preparation starts over.
        if (player != null) player.release();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                // Seek bar units are milliseconds, the same units as getCurrentPosition.
                seekBar.setMax(mp.getDuration());
                if (playRequested) {
                    // Setting a non-zero speed on a prepared player starts it, so only here.
                    applySpeed();
                    mp.start();
                    handler.post(tick);
                }
            });
            // The player is kept after completion, so the next start plays again from the
            // beginning.
            player.setOnCompletionListener(mp -> {
                handler.removeCallbacks(tick);
                isPlaying = false;
                seekBar.setProgress(0);
                tvProgress.setText(format(0));
                ivStatus.setImageResource(R.mipmap.icon_media_play);
            });
            // Preparation runs off the main thread, and the prepared listener above finishes the
            // start.
            player.prepareAsync();
        } catch (Exception e) {
            // A bad data source tears everything down and shows the play icon again.
            stopPlaying();
        }
    }

    private void pausePlaying() {
        ivStatus.setImageResource(R.mipmap.icon_media_play);
        playRequested = false;
        handler.removeCallbacks(tick);
        // pause is skipped unless the player is actually playing.
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    public void setPlaySpeed(float speed) {
        // A speed set before preparation is stored and applied when the player becomes ready.
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (player == null || !prepared) return;
        try {
            // setPlaybackParams needs Android 6.0 or later, and any exception from it leaves the
            // old speed in place.
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (Exception ignored) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stopPlaying() {
        handler.removeCallbacks(tick);
        if (player != null) {
            try {
                // stop can throw in some player states. It is ignored so that release still runs.
                player.stop();
            } catch (Exception ignored) {
            }
            player.release();
            player = null;
        }
        prepared = false;
        isPlaying = false;
        ivStatus.setImageResource(R.mipmap.icon_media_play);
    }

    /**
     * For example, 125000 ms gives "02:05". Minutes are not wrapped into hours, so 3725000 ms
     * gives "62:05".
     */
    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
