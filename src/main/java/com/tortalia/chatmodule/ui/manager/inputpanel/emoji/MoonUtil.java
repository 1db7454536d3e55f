package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

/**
 * Puts message text with emoji into text views. The emoji are Unicode characters, which the
 * platform font draws, so no image spans are needed.
 */
public class MoonUtil {

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(makeSpannableStringTags(context, value, align));
        }
    }

    /** Conversation previews: the text on one line. */
    public static void identifyRecentVHFaceExpressionAndTags(Context context, View textView, String value, int align, float scale) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(makeSpannableStringTags(context, value == null ? null : value.replace('\n', ' '), align));
        }
    }

    public static SpannableString makeSpannableStringTags(Context context, String value, int align) {
        return new SpannableString(value == null ? "" : value);
    }

    /** A text with its emoji, ready to take more spans. */
    public static SpannableString replaceEmoticons(Context context, String value, float scale, int align) {
        return makeSpannableStringTags(context, value, align);
    }

    /** Typed emoji need no replacement; the text is left as it is. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
