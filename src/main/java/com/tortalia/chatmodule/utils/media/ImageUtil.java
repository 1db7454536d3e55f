/*
 * Image helpers for chat display: getThumbnailDisplaySize fits a source size between a long-edge
 * limit and a short-edge floor, isGif checks an extension, rotateBitmapInNeeded turns a decoded
 * bitmap upright by its file's EXIF orientation, and getBitmapFromDrawableRes draws a resource
 * into a new bitmap. Resources come from the context CustomCache holds.
 */
package com.tortalia.chatmodule.utils.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import androidx.core.content.ContextCompat;

import com.tortalia.chatmodule.chat.cache.CustomCache;

/**
 * Thumbnail sizes within limits, gif detection, EXIF rotation, resource bitmaps.
 */
public class ImageUtil {

    /**
     * Plain mutable holder for a width and height in pixels.
     */
    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Scales (w, h) so the long edge is at most maxSide and the short edge at least minSide. */
    public static ImageSize getThumbnailDisplaySize(float srcWidth, float srcHeight, float maxSide, float minSide) {
        // A zero or negative size falls back to a square of minSide.
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ImageSize((int) minSide, (int) minSide);
        }
        float longSide = Math.max(srcWidth, srcHeight);
        float shortSide = Math.min(srcWidth, srcHeight);
        float scale = 1f;
        // First shrink so the long edge fits maxSide.
        if (longSide > maxSide) {
            scale = maxSide / longSide;
        }
        // If that leaves the short edge under minSide, scale so the short edge reaches it, capped
        // where the short edge would pass maxSide.
        if (shortSide * scale < minSide) {
            scale = Math.min(minSide / shortSide, maxSide / shortSide);
        }
        // Clamping each edge to maxSide gives up the aspect ratio for very thin images: 100x1000
        // with max 400 and min 100 gives scale 0.4, short edge 40 < 100, so scale becomes 1, and
        // the result is 100x400.
        int w = (int) Math.min(srcWidth * scale, maxSide);
        int h = (int) Math.min(srcHeight * scale, maxSide);
        return new ImageSize(w, h);
    }

    public static boolean isGif(String extension) {
        // Null-safe, since the literal is the receiver; "GIF" also matches.
        return "gif".equalsIgnoreCase(extension);
    }

    public static Bitmap rotateBitmapInNeeded(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            // An unreadable file ends in the empty catch with degree 0; flipped orientations and
            // the default also leave 0, so only the three plain rotations turn the bitmap.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (Exception ignored) {
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Builds a new rotated bitmap with filtering; the input bitmap is left as it was.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The drawable (or colour) resource drawn into a bitmap of its size, 100 px when it has none. */
    public static Bitmap getBitmapFromDrawableRes(int res) {
        Drawable drawable = ContextCompat.getDrawable(CustomCache.getContext(), res);
        if (drawable == null) {
            return null;
        }
        // Shape and colour drawables report -1 as intrinsic size, so they get the 100 px fallback
        // on that axis.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 100;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 100;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
