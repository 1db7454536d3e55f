/*
 * Copies text to the system clipboard and reports the length of its text, both through the
 * context's clipboard service.
 */
package com.tortalia.chatmodule.utils;

import android.content.Context;
import android.text.ClipboardManager;

public class ClipboardUtil {
    // 拷贝到剪贴板
    public static final void clipboardCopyText(Context mContext, CharSequence charSequence) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setText(charSequence);
        }
    }

    /** 剪贴板中文本的长度, 无文本时为0. */
    public static final int clipboardTextLength(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the service lookup returns null, copying is skipped and the length is reported as
        // 0, the same as for a clipboard holding no text.
        CharSequence charSequence = (cmb != null) ? cmb.getText() : null;
        return charSequence != null ? charSequence.length() : 0;
    }

}
