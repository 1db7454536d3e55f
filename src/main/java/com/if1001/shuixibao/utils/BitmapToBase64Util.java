/*
 * Converts images to Base64 text and back. Files and bitmaps are JPEG-encoded at quality 40 and
 * then encoded with Base64.DEFAULT, and the reverse decodes the text and then the image bytes.
 */
package com.if1001.shuixibao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * description: Bitmap转base64工具类
 */
public class BitmapToBase64Util {

    /**
     * 根据图片路径转base64
     */
    public static String bitmapToBase64(File file) {
        String result = null;
        ByteArrayOutputStream bos = null;
        // A file that cannot be decoded gives a null bitmap, and the method then returns null
        // without encoding.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            try {
                bos = new ByteArrayOutputStream();
                // Quality 40 of 100 trades detail for a shorter string; the output is lossy even
                // when the source is a PNG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                bos.flush();
                bos.close();

                // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable
                // after close, and the second close in finally is harmless.
                byte[] bitmapBytes = bos.toByteArray();
                // DEFAULT inserts line breaks into the output, so callers that need single-line
                // text must strip them.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (bos != null) {
                    try {
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * bitmap转base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream bos = null;
        if (bitmap != null) {
            try {
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                bos.flush();
                bos.close();

                byte[] bitmapBytes = bos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * base64转bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Invalid Base64 throws IllegalArgumentException; valid Base64 that is not an image makes
        // decodeByteArray return null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
