/*
 * Playback controls that CustomMediaPlayer implements for its MediaPlayer.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

public interface PlayerListerner {

    void start();

    void pause();

    void stop();

    void seekTo(int msec);

    void release();

    void restart();
}
