/*
 * decodeBound reads only an image's header to get its size; decodeSampledForDisplay uses that size
 * to pick a power-of-two sample factor against the screen size of CustomCache's context, then
 * decodes the pixels once at that factor. extractThumbnail takes a frame from a video with
 * MediaMetadataRetriever and writes it as a JPEG at quality 80, creating the parent folders first.
 * Missing files, undecodable images and absent frames come back as null or false.
 */
package com.tortalia.chatmodule.utils.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.tortalia.chatmodule.chat.cache.CustomCache;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Decodes image bounds and display-sized bitmaps; takes a video's first frame as its thumbnail.
 */
public class BitmapDecoder {

    /** {width, height} of an image file, or null when it can't be decoded. */
    public static int[] decodeBound(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds no pixels are allocated: only outWidth and outHeight are filled,
        // and they stay non-positive when the file isn't an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0 ? new int[]{options.outWidth, options.outHeight} : null;
    }

    public static Bitmap decodeSampledForDisplay(String pathName) {
        return decodeSampledForDisplay(pathName, true);
    }

    /** Decodes at most screen-sized; withTextureLimit also keeps each edge within 4096 px. */
    public static Bitmap decodeSampledForDisplay(String pathName, boolean withTextureLimit) {
        int[] bound = decodeBound(new File(pathName));
        if (bound == null) {
            return null;
        }
        int maxWidth = CustomCache.getContext().getResources().getDisplayMetrics().widthPixels;
        int maxHeight = CustomCache.getContext().getResources().getDisplayMetrics().heightPixels;
        int sample = 1;
        // Doubles the factor while one more halving would still cover the screen: 4000x3000 on a
        // 1080x1920 screen goes to 2 (4000/2 = 2000 ≥ 1080), then stops because 1000 < 1080 and
        // 750 < 1920, decoding 2000x1500.
        while (bound[0] / (sample * 2) >= maxWidth || bound[1] / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        if (withTextureLimit) {
            // After the loop above each sampled edge is under twice the screen edge, so this loop
            // changes the factor only when a screen edge exceeds 2048 px.
            while (bound[0] / sample > 4096 || bound[1] / sample > 4096) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; it
            // returns null like an undecodable file.
            return BitmapFactory.decodeFile(pathName, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Writes the first frame of the video as a JPEG; false when no frame could be taken. */
    public static boolean extractThumbnail(String videoPath, String thumbPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // With no time given, the retriever chooses a representative frame.
            Bitmap bitmap = retriever.getFrameAtTime();
            if (bitmap == null) {
                return false;
            }
            File out = new File(thumbPath);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(out)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
        } catch (Exception e) {
            return false;
        } finally {
            try {
                // Runs on every path, including the early false returns; exceptions from release
                // are swallowed so they can't replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
