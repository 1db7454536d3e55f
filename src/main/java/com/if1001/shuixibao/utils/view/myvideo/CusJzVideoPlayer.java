/*
 * Jzvd standard player that reports a fresh start and a natural finish to one optional
 * OnVideoPlayListener, set through setOnVideoPlay.
 */
package com.if1001.shuixibao.utils.view.myvideo;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The standard Jzvd player that tells a listener when playback starts and when it ends.
 */
public class CusJzVideoPlayer extends JzvdStd {

    private OnVideoPlayListener onVideoPlayListener;

    public CusJzVideoPlayer(Context context) {
        super(context);
    }

    public CusJzVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoPlay(OnVideoPlayListener listener) {
        onVideoPlayListener = listener;
    }

    @Override
    public void onStatePlaying() {
        // The state is read before super changes it, so resuming from pause does not count as a
        // start.
        boolean started = state != STATE_PAUSE;
        super.onStatePlaying();
        if (started && onVideoPlayListener != null) onVideoPlayListener.onVideoStart();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Runs after the player's own completion handling; with no listener set, nothing more
        // happens.
        if (onVideoPlayListener != null) onVideoPlayListener.onVideoEnd();
    }

    public interface OnVideoPlayListener {
        void onVideoStart();

        void onVideoEnd();
    }
}
