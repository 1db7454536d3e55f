package com.if1001.sdk.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Text built piece by piece, each piece in its own size.
 */
public class StyledText extends SpannableStringBuilder {

    public StyledText appendDip(CharSequence text, int sizeDip) {
        int start = length();
        append(text);
        setSpan(new AbsoluteSizeSpan(sizeDip, true), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
