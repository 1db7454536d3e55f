/*
 * Provides an ImageSpan that draws its drawable centred vertically on the text line. When the
 * spanned characters are one of two ellipsis forms, it draws that text instead. getSize sets the
 * line metrics to fit the drawable's height, and draw removes byte-order-mark characters and
 * shifts start and end to match before choosing text or drawable.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

public class ImageSpanAlignCenterNoText extends ImageSpan {

    /**
     * The spanned text is compared against both ellipsis forms; a match is drawn as plain text.
     */
    private final static String ELLIPSIZE = "\u2026";
    private final static String ELLIPSIZE_MEIZU = "\u2025";

    public ImageSpanAlignCenterNoText(Context context, int resourceId) {
        super(context, resourceId);
    }

    public ImageSpanAlignCenterNoText(Drawable b) {
        super(b);
    }

    /**
     * Returns the right edge of the drawable bounds as the span width, and fills fm only when the
     * caller supplies it.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            int halfDr = drHeight / 2;
            int quarterFont = fontHeight / 4;

            // Example: a drawable 40 high with font top-to-bottom 20 gives ascent and top -25 and
            // descent and bottom 15, a 40-pixel line raised by a quarter of the font height.
            fm.ascent = -(halfDr + quarterFont);
            fm.top = fm.ascent;
            fm.bottom = halfDr - quarterFont;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    /**
     * Draws ellipsis characters as text, otherwise the drawable centered vertically on the line.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Log.e("eeeee", text.toString());
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Log.e("eeeee11111", text.length() + " ");
        // BOM characters are removed before indexing, so start and end are shifted onto the stripped
        // text; a start past its end draws nothing and end is clamped.
        String cs = text.toString().replace("\uFEFF", "").replace("\uFFFE", "");
        String raw = text.toString();
        String beforeStart = raw.substring(0, Math.min(start, raw.length()));
        String beforeEnd = raw.substring(0, Math.min(end, raw.length()));
        start -= beforeStart.length() - beforeStart.replace("\uFEFF", "").replace("\uFFFE", "").length();
        end -= beforeEnd.length() - beforeEnd.replace("\uFEFF", "").replace("\uFFFE", "").length();
        Log.e("eeeee22222", cs.length() + " ");
        if (start >= cs.length()) {
            return;
        }
        if (end > cs.length()) {
            end = cs.length();
        }
        String sensitiveText = cs.subSequence(start, end).toString();
        if (ELLIPSIZE.equals(sensitiveText) || ELLIPSIZE_MEIZU.equals(sensitiveText)) {
            canvas.drawText(cs, start, end, x, y, paint);
        } else {
            Drawable drawable = getDrawable();
            canvas.save();
            Paint.FontMetrics metrics = paint.getFontMetrics();
            Rect rect = drawable.getBounds();
            // topOff is the baseline offset to the midpoint between ascent and descent; with
            // ascent -20, descent 6, a 30-pixel drawable and y 100, the drawable is placed at
            // 78..108, centred on 93.
            float topOff = (metrics.descent + metrics.ascent) / 2;
            float transY = y + topOff - (float) rect.height() / 2;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
