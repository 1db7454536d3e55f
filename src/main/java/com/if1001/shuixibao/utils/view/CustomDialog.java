/*
 * An AlertDialog whose content is a layout resource chosen when the dialog is built. The public
 * constructor stores the context and layout id, and onCreate applies the layout after the base
 * dialog is set up. The two protected constructors only pass through to AlertDialog and do not set
 * context or resId.
 */
package com.if1001.shuixibao.utils.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public class CustomDialog extends AlertDialog {
    private Context context;
    private int resId;
    protected CustomDialog(@NonNull Context context) {
        super(context);
    }
    /**
     * The only constructor that records the layout id that onCreate uses.
     */
    public CustomDialog(@NonNull Context context, int themeResId, int resId) {
        super(context, themeResId);
        this.context = context;
        this.resId = resId;
    }
    protected CustomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set after super.onCreate, using the resId stored by the public
        // constructor.
        setContentView(resId);
    }
}
