package com.if1001.shuixibao.utils.media;

/**
 * Receives a media duration in milliseconds.
 */
public interface Callback {
    void success(long duration);
}
