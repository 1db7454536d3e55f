/*
 * Builds its dialog in code rather than from a layout, and inherits the guarded show and dismiss
 * of BaseDialogFragment.
 */
package com.if1001.sdk.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A spinner with the "tips" argument below it.
 */
public class LoadingDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(requireContext()));
        // Without arguments or with an empty tips string, only the spinner is shown.
        String tips = getArguments() == null ? null : getArguments().getString("tips");
        if (!TextUtils.isEmpty(tips)) {
            TextView text = new TextView(requireContext());
            text.setText(tips);
            layout.addView(text);
        }
        dialog.setContentView(layout);
        // Outside touches do not close it; cancelling by back is left unchanged.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
