/*
 * Builds QR code bitmaps with ZXing and can decorate them. Every convenience overload funnels into
 * the ten-argument createQRCodeBitmap. That method encodes the content into a size-by-size
 * BitMatrix and paints dark modules from a solid colour or from a scaled picture, and light
 * modules from a second colour. It can then stamp a centred logo through addLogo. cropBitmap and
 * getCircleBitmap are separate helpers: the first cuts any bitmap down to a centred square, and
 * the second masks that square into a circle.
 */
package com.if1001.shuixibao.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

//  生成二维码

public class QRCodeUtil {

    /**
     * 创建二维码位图
     *
     * @param content 字符串内容
     * @param size    位图宽/高, 单位:px
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int size) {
        // "H" is ZXing's highest error-correction level. A margin of "0" leaves no blank border
        // around the code.
        return createQRCodeBitmap(content, size, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, null, 0);
    }

    /**
     * 创建二维码位图
     *
     * @param content     字符串内容
     * @param size        位图宽/高, 单位:px
     * @param color_black 黑色色块
     * @param color_white 白色色块
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int size, @ColorInt int color_black, @ColorInt int color_white) {
        // Unlike the content-only overload, this one uses margin "4", so its codes get a blank
        // border in color_white.
        return createQRCodeBitmap(content, size, "UTF-8", "H", "4", color_black, color_white, null, null, 0);
    }

    /**
     * 创建二维码位图
     *
     * @param content    字符串内容
     * @param size       位图宽/高, 单位:px
     * @param bmp        中心Logo图
     * @param logoPercent 中心Logo图占整个二维码的比例
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int size, @Nullable Bitmap bmp, float logoPercent) {
        // The high error-correction level lets the code still decode while the centre logo covers
        // part of it.
        return createQRCodeBitmap(content, size, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, bmp, logoPercent);
    }

    /**
     * 创建二维码位图
     *
     * @param content    字符串内容
     * @param size       位图宽/高, 单位:px
     * @param bmp        替换生成二维码的黑色像素点的图片（现支持彩色图片）
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap bmp) {
        // The dark modules take their pixels from bmp rather than a solid colour; the margin is
        // "4" as in the colour overload.
        return createQRCodeBitmap(content, size, "UTF-8", "H", "4", Color.BLACK, Color.WHITE, bmp, null, 0);
    }

    /**
     * 创建二维码位图 (支持自定义配置和自定义样式)
     *
     * @param content             字符串内容
     * @param size                位图宽/高, 单位:px
     * @param character_set       字符集/字符转码格式，为空时不设置
     * @param error_correction    容错级别，为空时不设置
     * @param margin              空白边距，为空时不设置
     * @param color_black         黑色色块
     * @param color_white         白色色块
     * @param bmp                 替换生成二维码的黑色像素点的图片（现支持彩色图片）
     * @param logo                中心Logo图
     * @param logoPercent         中心Logo图占整个二维码的比例
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int size,
                                            @Nullable String character_set, @Nullable String error_correction, @Nullable String margin,
                                            @ColorInt int color_black, @ColorInt int color_white, @Nullable Bitmap bmp, @Nullable Bitmap logo, float logoPercent) {
        /** 1.参数合法性判断 */
        if (TextUtils.isEmpty(content)) {
            return null; // 字符串内容为空
        }
        if (size <= 0) {
            return null; // 位图尺寸非法
        }
        // Only WriterException is caught here; any other exception from encoding or bitmap
        // creation reaches the caller.
        try {
            /** 2.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set); // 字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction); // 容错级别设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            /** 3.生成二维码 */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hst);

            /** 4.替换图片处理 */
            if (bmp != null) {
                // Scaling to exactly size by size keeps getPixel(x, y) inside bounds for every
                // loop coordinate; filter false means no smoothing.
                bmp = Bitmap.createScaledBitmap(bmp, size, size, false); // 位图缩放
            }

            /** 5.生成二维码像素点数组 */
            int[] pixels = new int[size * size];
            // Pixels are stored row by row, so (x, y) maps to y * size + x, which matches the
            // stride of size used by setPixels. For size 3, (2, 1) maps to index 5.
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // A set bit marks a dark module.
                    if (matrix.get(x, y)) {
                        if(bmp != null){
                            pixels[y * size + x] = bmp.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = color_black; // 二维码像素点颜色设置
                        }
                    } else {
                        pixels[y * size + x] = color_white; // 二维码背景颜色设置
                    }
                }
            }

            /** 6.生成二维码位图 */
            Bitmap qrcode = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            qrcode.setPixels(pixels, 0, size, 0, 0, size, size);

            /** 7.中心图片添加处理 */
            if (logo != null) {
                // addLogo returns a new bitmap, which replaces the plain code.
                qrcode = addLogo(qrcode, logo, logoPercent);
            }
            return qrcode;
        } catch (WriterException e) {
            // The failure is only printed, and execution falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws the code onto a new canvas of the same size. The canvas is then scaled about its
     * centre, so the logo, drawn centred at its own size, ends up logoPercent of the code's width
     * and height. Example: code 400, logo 100, percent 0.2 gives scale 0.8. The logo drawn at 150
     * to 250 shrinks about 200 to 160 to 240, which is 80 px, or 0.2 of 400. A null code returns
     * null, and a null logo returns the code unchanged.
     */
    @Nullable
    public static Bitmap addLogo(@Nullable Bitmap qrcode, @Nullable Bitmap src, float logoPercent) {
        if (qrcode == null) {
            return null;
        }
        if (src == null) {
            return qrcode;
        }

        //传值不合法时 使用默认大小
        if (logoPercent < 0 || logoPercent > 1) {
            // A value of exactly 0 is accepted and scales the logo to nothing.
            logoPercent = 0.2f;
        }
        // 获取图片的宽高
        int qrcodeWidth = qrcode.getWidth();
        int qrcodeHeight = qrcode.getHeight();
        int logoWidth = src.getWidth();
        int logoHeight = src.getHeight();
        // 画布大小为二维码整体大小
        Bitmap bitmap = Bitmap.createBitmap(qrcodeWidth, qrcodeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(qrcode, 0, 0, null);
        // logoPercent is a float, so the scale factors are not truncated, while the pivot is an
        // integer half of the code size.
        canvas.scale(logoPercent * qrcodeWidth / logoWidth, logoPercent * qrcodeHeight / logoHeight,
                qrcodeWidth / 2, qrcodeHeight / 2);
        // The logo is placed centred in unscaled coordinates, so the centre-pivoted scale keeps it
        // centred.
        canvas.drawBitmap(src, qrcodeWidth / 2 - logoWidth / 2, qrcodeHeight / 2 - logoHeight / 2, null);
        return bitmap;
    };

    /**
     * 对图片进行裁剪
     */
    public static Bitmap cropBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        // Example: a 300 by 200 image gives wh = 200, retX = 50 and retY = 0, so the middle 200 by
        // 200 square is kept.
        int wh = w > h ? h : w;// 裁切后所取的正方形区域边长
        int retX = (w - wh) / 2;
        int retY = (h - wh) / 2;
        return Bitmap.createBitmap(bitmap, retX, retY, wh, wh);
    }

    /**
     * 转化成圆形图片
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Cropping to a square first lets the circle touch all four edges without being squashed
        // into an oval.
        bitmap = cropBitmap(bitmap);
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final int color = Color.WHITE; // 圆形遮罩的颜色
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            // A radius as large as the whole side turns the rounded rectangle into a full circle
            // on the square canvas.
            final float roundPx = bitmap.getWidth(); // 圆角半径
            paint.setAntiAlias(true);
            // The canvas starts fully transparent, so everything outside the circle stays clear.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            // SRC_IN keeps source pixels only where the white circle was already drawn, so the
            // circle must be drawn before the bitmap.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
            return output;
        } catch (Exception e) {
            // On any failure the cropped square is returned, not the original bitmap.
            return bitmap;
        }
    }
}
