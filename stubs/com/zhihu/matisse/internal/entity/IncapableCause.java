// Stand-in for Matisse (com.zhihu.android:matisse, not served): why an item can't be picked.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public static final int TOAST = 0x00, DIALOG = 0x01, NONE = 0x02;
    private final int form;
    private final String message;

    public IncapableCause(String message) { this(TOAST, message); }

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    public int getForm() { return form; }
    public String getMessage() { return message; }
}
