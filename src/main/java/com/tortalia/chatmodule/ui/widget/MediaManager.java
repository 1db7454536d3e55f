/*
 * Keeps one process-wide MediaPlayer for voice messages. playSound releases any earlier player,
 * then builds a new one on the voice-call stream when earphone mode is on and on the music stream
 * otherwise, prepares it synchronously and starts it. The start flag is true while a clip plays;
 * completion, error, reset and release clear it and give up the transient audio focus that
 * onMediaPlay took, so other audio pauses only around playback. changeToSpeaker and
 * changeToReceiver reroute output through the system AudioManager, fetched on each call from the
 * context CustomCache holds.
 */
package com.tortalia.chatmodule.ui.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.config.preference.UserPreferences;

/**
 * Plays one voice message at a time, through the speaker or (earphone mode) the receiver; other
 * audio is paused while something plays or records.
 */
public class MediaManager {

    /**
     * Created lazily by getInstance, which is synchronized so two threads can't each create one.
     */
    private static MediaManager instance;

    private MediaPlayer mediaPlayer;

    /**
     * True from a successful start until completion, error, reset or release; release reads it to
     * give up focus only when a clip was actually playing.
     */
    private boolean start;

    public static synchronized MediaManager getInstance() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }

    public void playSound(Context context, String path, MediaPlayer.OnCompletionListener listener) {
        // Releasing first keeps a single clip at a time: a second playSound stops the first and,
        // if it was playing, drops its focus.
        release();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(UserPreferences.isEarPhoneModeEnable()
                    ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(mp -> {
                start = false;
                onMediaStop();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // reset clears the flag and gives up focus; the player object stays for a later
                // release to free.
                reset();
                return false;
            });
            mediaPlayer.setDataSource(path);
            // prepare blocks until the file is ready and throws if it can't be read, so focus is
            // requested only for a source that loaded.
            mediaPlayer.prepare();
            onMediaPlay();
            mediaPlayer.start();
            start = true;
        } catch (Exception e) {
            e.printStackTrace();
            // A bad path or unreadable file frees the half-built player, so the next call starts
            // clean and isStart stays false.
            release();
        }
    }

    public boolean isStart() {
        return start;
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        start = false;
        onMediaStop();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (start) {
            onMediaStop();
        }
        start = false;
    }

    public void changeToSpeaker() {
        AudioManager audioManager = audioManager();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    public void changeToReceiver() {
        AudioManager audioManager = audioManager();
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /** Asks other players to pause. */
    public void onMediaPlay() {
        audioManager().requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /** Lets other players resume. */
    public void onMediaStop() {
        audioManager().abandonAudioFocus(null);
    }

    private AudioManager audioManager() {
        return (AudioManager) CustomCache.getContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
