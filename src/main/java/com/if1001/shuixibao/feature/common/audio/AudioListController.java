/*
 * Plays one audio at a time for nested list rows, keyed by Point, and passes each playback report
 * to one listener. Callers load a url with onPrepare and then call onStart with the row's Point.
 * The base player then reports times, buffering and the playing flag through the six overrides
 * here. Each override forwards its report to the AudioControlListener when one is set.
 */
package com.if1001.shuixibao.feature.common.audio;

import android.content.Context;

/**
 * Plays one audio at a time in nested lists; each audio is keyed by a Point.
 */
public class AudioListController extends AudioPlayer<Point> {

    /**
     * Optional; while null, every report from the player is dropped.
     */
    private AudioControlListener listener;

    public AudioListController(Context context) {
        // Until onStart names another key, reports go to Point(0, -1), the row's own audio in
        // outer row 0.
        super(new Point(0, -1));
    }

    public void setOnAudioControlListener(AudioControlListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the key before playback begins, so later reports, including the first progress tick,
     * name this point.
     */
    public void onStart(Point point) {
        startAt(point);
    }

    @Override
    void curPositionTime(Point key, long time) {
        // The same null check guards all six forwards, so reports need no listener to be set.
        if (listener != null) listener.setCurPositionTime(key, time);
    }

    @Override
    void durationTime(Point key, long time) {
        if (listener != null) listener.setDurationTime(key, time);
    }

    @Override
    void bufferedPositionTime(Point key, long time) {
        if (listener != null) listener.setBufferedPositionTime(key, time);
    }

    @Override
    void curTimeString(Point key, String time) {
        if (listener != null) listener.setCurTimeString(key, time);
    }

    @Override
    void durationTimeString(Point key, String time) {
        if (listener != null) listener.setDurationTimeString(key, time);
    }

    @Override
    void play(Point key, boolean isPlay) {
        if (listener != null) listener.isPlay(key, isPlay);
    }

    public interface AudioControlListener {
        void setCurPositionTime(Point point, long curPositionTime);

        void setDurationTime(Point point, long durationTime);

        void setBufferedPositionTime(Point point, long bufferedPosition);

        void setCurTimeString(Point point, String curTimeString);

        void isPlay(Point point, boolean isPlay);

        void setDurationTimeString(Point point, String durationTimeString);
    }
}
