/*
 * A Glide bitmap transformation that crops the centre square of the source and draws it as a
 * circle. An optional ring of borderWidth pixels in borderColor is drawn around the circle. The
 * width and colour enter equals, hashCode and the cache key, so each combination is cached on its
 * own.
 */
package com.if1001.shuixibao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation: a circle crop with a border of the given width (px) and colour.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private final int borderWidth;
    private final int borderColor;

    public GlideCircleTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // For example, 300x200 gives size 200 and a crop offset of (50, 0).
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // The output is size x size from Glide's pool, whatever outWidth and outHeight ask for.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader fills the circle with the cropped square, so the circle shows the middle of
        // the source.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        // The radius is cut by half the border, because a stroke straddles its path. With size 200
        // and border 4, the radius is 98 and the ring covers 96..100, ending at the bitmap edge.
        canvas.drawCircle(r, r, r - borderWidth / 2f, paint);
        // A border width of zero or less draws no ring.
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two transforms match only when both width and colour match. This keeps Glide's memory
        // cache from mixing borders.
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderWidth == borderWidth && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ("GlideCircleTransform" + borderWidth + "_" + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This key string is the same one hashed in hashCode, so disk and memory caching agree.
        messageDigest.update(("GlideCircleTransform" + borderWidth + "_" + borderColor).getBytes(CHARSET));
    }
}
