/*
 * Wraps one MediaPlayer shared by many rows and reports its progress, always naming the row key
 * held in position. onPrepare replaces any earlier player and loads a url asynchronously. startAt
 * then sets the key and either starts at once or defers the start until preparation ends. Once
 * started, a main-thread Runnable re-posts itself every 500 ms while audio plays and reports the
 * current time as milliseconds and as a formatted string. Completion, error, pause and release all
 * stop those ticks, and subclasses receive every report through the abstract callbacks.
 */
package com.if1001.shuixibao.feature.common.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

/**
 * One MediaPlayer shared by the rows of a list; the row that plays is identified by a key and
 * every progress report names it.
 */
abstract class AudioPlayer<K> {

    /**
     * Formatting buffer shared by every time string, so formatting belongs on the main thread,
     * where the handler and the player callbacks run.
     */
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * Posting to the main looper lets the subclass callbacks touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * Guards every call that needs a prepared player: progress ticks, buffering reports, seeking
     * and pausing.
     */
    private boolean prepared;
    /**
     * Set when startAt arrives before preparation ends, so the prepared listener starts playback
     * then.
     */
    private boolean startWhenPrepared;
    protected K position;

    /**
     * Reports the current time, for example 65000 ms as the string 1:05, and repeats only while
     * the player is playing.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || !prepared) return;
            long cur = player.getCurrentPosition();
            curPositionTime(position, cur);
            curTimeString(position, Util.getStringForTime(formatBuilder, formatter, cur));
            if (player.isPlaying()) handler.postDelayed(this, 500);
        }
    };

    AudioPlayer(K start) {
        position = start;
    }

    abstract void curPositionTime(K key, long time);

    abstract void durationTime(K key, long time);

    abstract void bufferedPositionTime(K key, long time);

    abstract void curTimeString(K key, String time);

    abstract void durationTimeString(K key, String time);

    abstract void play(K key, boolean isPlay);

    /** Loads the audio at the url in place of the one before. */
    public void onPrepare(String url) {
        // Drops the previous player and its ticks first, so no earlier callback reports under the
        // new key.
        releasePlayer();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                long duration = mp.getDuration();
                durationTime(position, duration);
                durationTimeString(position, Util.getStringForTime(formatBuilder, formatter, duration));
                // A startAt that came during loading begins playback here.
                if (startWhenPrepared) start();
            });
            player.setOnBufferingUpdateListener((mp, percent) -> {
                // The cast to long comes before the multiply so the product cannot overflow int on
                // long audio; duration 200000 ms at 40 percent gives 80000.
                if (prepared) bufferedPositionTime(position, (long) mp.getDuration() * percent / 100);
            });
            player.setOnCompletionListener(mp -> {
                // Stops ticking and rewinds the shown time to zero before reporting not playing.
                handler.removeCallbacks(progress);
                curPositionTime(position, 0);
                curTimeString(position, Util.getStringForTime(formatBuilder, formatter, 0));
                play(position, false);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                play(position, false);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw, for example on a malformed url; the row is then shown as
            // not playing.
            play(position, false);
        }
    }

    void startAt(K key) {
        position = key;
        // With no player loaded nothing starts and no play report is sent, but the key has already
        // changed.
        if (player == null) return;
        if (prepared) start();
        else startWhenPrepared = true;
        play(key, true);
    }

    private void start() {
        // Cleared first, so a later prepared callback cannot start the player a second time.
        startWhenPrepared = false;
        player.start();
        handler.post(progress);
    }

    public void onPause() {
        startWhenPrepared = false;
        handler.removeCallbacks(progress);
        // pause runs only on a prepared, playing player; the not-playing report goes out in any
        // state.
        if (player != null && prepared && player.isPlaying()) player.pause();
        play(position, false);
    }

    public void seekToTimeBarPosition(long time) {
        if (player != null && prepared) {
            // The new time string is reported at once rather than at the next progress tick, which
            // comes only while playing.
            player.seekTo((int) time);
            curTimeString(position, Util.getStringForTime(formatBuilder, formatter, time));
        }
    }

    public K getPosition() {
        return position;
    }

    /**
     * Returns the same buffer the player formats its own time strings into.
     */
    public StringBuilder getFormatBuilder() {
        return formatBuilder;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    private void releasePlayer() {
        // Ticks stop before the release, so progress never reaches a released player.
        handler.removeCallbacks(progress);
        startWhenPrepared = false;
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void release() {
        releasePlayer();
    }
}
