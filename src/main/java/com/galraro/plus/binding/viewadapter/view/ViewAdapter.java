/*
 * Provides the onClickCommand binding attribute, which runs a BindingCommand's no-argument action
 * when the view is clicked.
 */
package com.galraro.plus.binding.viewadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.galraro.plus.binding.BindingCommand;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ViewAdapter {

    /**
     * A click runs the command; with isThrottleFirst, further clicks within a second are dropped.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        // Clicks arrive as an Rx stream, and throttleFirst passes only the first click in each
        // one-second window.
        if (isThrottleFirst) {
            RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (clickCommand != null) clickCommand.execute();
            });
        } else {
            // With the attribute absent, isThrottleFirst is false and a plain listener replaces
            // any earlier one. A null command leaves clicks doing nothing.
            view.setOnClickListener(v -> {
                if (clickCommand != null) clickCommand.execute();
            });
        }
    }
}
