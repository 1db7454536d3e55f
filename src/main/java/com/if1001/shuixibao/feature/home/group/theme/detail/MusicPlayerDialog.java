/*
 * Dialog that plays one MusicBean's URL through the shared CustomMediaPlayer, with a play/pause
 * button and a seek bar. onCreateDialog starts preparation and sets the bar's maximum to the
 * duration once the player is prepared, so bar and player positions are both in milliseconds.
 * mRunnable copies the player position to the bar and queues itself again one second later through
 * updateSeekBar. The touch handlers cancel it while the user drags and seek when the thumb is
 * released. The player is paused when the dialog pauses and released when its view is destroyed.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.if1001.shuixibao.R;

import java.util.Objects;

/**
 * 音频播放dialog
 */
public class MusicPlayerDialog extends DialogFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by the constructor, or read back from the arguments after re-creation.
     */
    private MusicBean music;
    private Handler handler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick copies the player's position in milliseconds to the bar, then schedules
            // the next tick.
            int position = mPlayer.getCurrentPosition();
            seekBar.setProgress(position);
            updateSeekBar();
        }
    };

    private CustomMediaPlayer mPlayer;
    private SeekBar seekBar;

    /**
     * Used when the system re-creates the dialog; the music then comes back from the arguments.
     */
    public MusicPlayerDialog() {
    }

    public MusicPlayerDialog(MusicBean music) {
        this.music = music;
        // The serializable copy in the arguments lets the no-argument constructor path get the
        // music back.
        Bundle args = new Bundle();
        args.putSerializable("music", music);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.if_layout_music_play, null);
        view.findViewById(R.id.iv_play_status).setOnClickListener(this);
        mPlayer = CustomMediaPlayer.getInstance();
        // Clears any tick left from an earlier creation before the player is initialised again.
        handler.removeCallbacks(mRunnable);
        // music is null when the system has re-created the dialog.
        if (music == null) music = (MusicBean) requireArguments().getSerializable("music");
        mPlayer.init(music.getUrl());
        seekBar = view.findViewById(R.id.seekbar);
        // Replaces any earlier listener on the shared player, so only this dialog's bar receives
        // the duration.
        mPlayer.setListener(t -> seekBar.setMax(mPlayer.getDuration()));
        seekBar.setOnSeekBarChangeListener(this);
        return new AlertDialog.Builder(Objects.requireNonNull(getContext()))
                .setView(view)
                .create();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops when the dialog leaves the foreground; pause does nothing unless state is
        // PLAYING.
        mPlayer.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing frees the shared MediaPlayer, and the next init creates a fresh one; the
        // listener is cleared so the player no longer refers to this dialog's bar.
        mPlayer.release();
        mPlayer.setListener(null);
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play_status) {
            //播放
            int state = mPlayer.state;
            // PLAYING pauses and PAUSE resumes; anything else, such as a track still preparing or
            // already finished, restarts from the stored URL.
            if (state == CustomMediaPlayer.State.PLAYING) {
                mPlayer.pause();
            } else if (state == CustomMediaPlayer.State.PAUSE) {
                mPlayer.start();
            } else {
                mPlayer.restart();
            }
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Any progress change, including one made by the tick itself, cancels pending ticks and
        // queues a new one a second later.
        handler.removeCallbacks(mRunnable);
        updateSeekBar();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(mRunnable);

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(mRunnable);
        // Progress is in milliseconds because the maximum was set to the duration, and seekTo also
        // resumes playback.
        mPlayer.seekTo(seekBar.getProgress());
        updateSeekBar();

    }

    private void updateSeekBar() {
        // Bar refreshes are one second apart.
        handler.postDelayed(mRunnable, 1000);
    }

}
