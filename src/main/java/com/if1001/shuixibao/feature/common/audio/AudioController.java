/*
 * Binds AudioPlayer's key type to Integer and forwards each of its six playback callbacks to one
 * AudioControlListener, with the row position as the first argument.
 */
package com.if1001.shuixibao.feature.common.audio;

import android.content.Context;

/**
 * Plays the audio of one row of a list at a time; rows are adapter positions.
 */
public class AudioController extends AudioPlayer<Integer> {

    private AudioControlListener listener;

    public AudioController(Context context) {
        super(0);
    }

    public void setOnAudioControlListener(AudioControlListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the adapter position to the base player's startAt.
     */
    public void onStart(int position) {
        startAt(position);
    }

    @Override
    public Integer getPosition() {
        // Returns the position field inherited from AudioPlayer.
        return position;
    }

    @Override
    void curPositionTime(Integer key, long time) {
        // Callbacks that arrive before setOnAudioControlListener, or while it is set to null, are
        // dropped; the Integer key is unboxed into the listener's int parameter.
        if (listener != null) listener.setCurPositionTime(key, time);
    }

    @Override
    void durationTime(Integer key, long time) {
        if (listener != null) listener.setDurationTime(key, time);
    }

    @Override
    void bufferedPositionTime(Integer key, long time) {
        if (listener != null) listener.setBufferedPositionTime(key, time);
    }

    @Override
    void curTimeString(Integer key, String time) {
        if (listener != null) listener.setCurTimeString(key, time);
    }

    @Override
    void durationTimeString(Integer key, String time) {
        if (listener != null) listener.setDurationTimeString(key, time);
    }

    @Override
    void play(Integer key, boolean isPlay) {
        if (listener != null) listener.isPlay(key, isPlay);
    }

    /**
     * Every method receives the row position first, so one listener can route updates to the
     * matching row of the list.
     */
    public interface AudioControlListener {
        void setCurPositionTime(int position, long curPositionTime);

        void setDurationTime(int position, long durationTime);

        void setBufferedPositionTime(int position, long bufferedPosition);

        void setCurTimeString(int position, String curTimeString);

        void isPlay(int position, boolean isPlay);

        void setDurationTimeString(int position, String durationTimeString);
    }
}
