/*
 * Restarts or rewinds frame-by-frame AnimationDrawables, ignoring null drawables.
 */
package com.if1001.shuixibao.utils;

import android.graphics.drawable.AnimationDrawable;

/**
 * description: 帧动画
 */
public class AnimationUtil {

    /**
     * 开始动画
     */
    public static void initAnimation(AnimationDrawable animationDrawable) {
        if(animationDrawable != null) {
            // start() does nothing on a running animation, so stopping first makes it restart from
            // the beginning.
            animationDrawable.stop();
            animationDrawable.start();
        }

    }

    /**
     * 停止动画
     */
    public static void resetAnimate(AnimationDrawable animationDrawable) {
        if(animationDrawable != null) {
            // The restart flag resets it to the first frame before stopping, leaving that frame
            // shown.
            animationDrawable.setVisible(true, true);
            animationDrawable.stop();
        }

    }

}
