package com.if1001.sdk.utils;

import android.widget.EditText;

/**
 * EditText helpers.
 */
public class EditTextUtil {

    /** Puts the caret after the last character. */
    public static void setEditTextSelection(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        editText.setSelection(editText.getText().length());
    }
}
