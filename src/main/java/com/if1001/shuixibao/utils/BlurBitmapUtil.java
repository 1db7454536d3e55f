/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur after scaling it to the requested
 * size, reached through a lazily created shared instance.
 */
package com.if1001.shuixibao.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * description：使用RenderScript将bitmap 模糊话工具类
 */
public class BlurBitmapUtil {

    private static BlurBitmapUtil sInstance;

    private BlurBitmapUtil(){
    }

    public static BlurBitmapUtil instance(){
        if(sInstance == null){
            synchronized (BlurBitmapUtil.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if(sInstance == null){
                    sInstance = new BlurBitmapUtil();
                }
            }
        }

        return sInstance;
    }

    @TargetApi(17)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int w, int h) {

        // Scale down
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);


        Bitmap outBitmap = Bitmap.createBitmap(bitmap);

        RenderScript renderScript = RenderScript.create(context);
        // U8_4 expects four 8-bit channels, which matches ARGB_8888 bitmaps.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, outBitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setRadius accepts values above 0 up to 25 and throws otherwise.
            script.setRadius(radius);
        }

        script.setInput(input);
        script.forEach(output);
        output.copyTo(outBitmap);

        input.destroy();
        output.destroy();
        script.destroy();
        // A new RenderScript context is built and destroyed on every call, so its native memory is
        // freed each time.
        renderScript.destroy();

        return outBitmap;
    }
}
