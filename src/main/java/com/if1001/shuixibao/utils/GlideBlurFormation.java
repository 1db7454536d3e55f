/*
 * A Glide bitmap transformation that shrinks the source to a quarter of its size and box-blurs it.
 * Each output pixel is the mean of its 9x9 neighbourhood in the shrunk copy. Because all instances
 * compare equal and share one cache key, Glide treats every use as the same transformation.
 */
package com.if1001.shuixibao.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that blurs the picture (box blur on a scaled-down copy).
 */
public class GlideBlurFormation extends BitmapTransformation {

    /**
     * This id feeds both hashCode and the disk cache key, so cached blurred results are found by
     * it.
     */
    private static final String ID = "com.if1001.shuixibao.utils.GlideBlurFormation";
    /**
     * With a radius of 4 the window spans from -4 to +4, which is 9x9 pixels, measured on the
     * shrunk copy.
     */
    private static final int RADIUS = 4;

    public GlideBlurFormation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 1000x600 becomes 250x150, and 3x3 becomes 1x1. The returned bitmap keeps
        // this reduced size, and outWidth and outHeight are not read.
        int w = Math.max(1, toTransform.getWidth() / 4), h = Math.max(1, toTransform.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        int[] in = new int[w * h], out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    int yy = y + dy;
                    // Near the edges the window is clipped, and n counts only the pixels inside
                    // it. A corner pixel averages 5x5 = 25 pixels instead of 81.
                    if (yy < 0 || yy >= h) continue;
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        int xx = x + dx;
                        if (xx < 0 || xx >= w) continue;
                        int p = in[yy * w + xx];
                        // The unsigned shift keeps alpha in 0..255 instead of sign-extending it.
                        a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                    }
                }
                // n is at least 1 because the centre pixel is always counted, so the divisions are
                // safe. Each channel is averaged on its own and repacked as ARGB.
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The class has no per-instance settings, so any two instances are equal.
        return o instanceof GlideBlurFormation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key interface.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
