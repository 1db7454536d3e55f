/*
 * Truncates a TextView's text to fit its lines and appends a suffix. It waits for the first global
 * layout so that the view's width is known, then removes the listener so the work runs only once.
 */
package com.tortalia.chatmodule.utils;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextViewUtil {
    /**
     * textview省略展示
     * @param tv 目标TextView
     * @param originalText 原始文本，为空时使用TextView当前文本
     * @param endStr 省略后追加在结尾的文本
     */
    public static void setEllipsize(final TextView tv, String originalText, final String endStr){
        final String text = originalText;
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextPaint paint = tv.getPaint();

                float desired = tv.getWidth() - tv.getPaddingLeft() -
                        tv.getPaddingRight();
                // Width budget: the inner width times maxLines, minus the suffix length times the
                // text size; e.g. a 300px width over 2 lines with a 3-character suffix at 40px
                // size leaves 600 - 120 = 480px.
                desired *= tv.getMaxLines();
                desired -= (endStr != null ? endStr.length() : 0)*paint.getTextSize();

                CharSequence temp = TextUtils.isEmpty(text) ? tv.getText()
                        : text;
                CharSequence peek = TextUtils.ellipsize(temp, paint, desired, TextUtils.TruncateAt.END);
                tv.setText(peek.toString() + (endStr != null ? endStr : ""));

                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
