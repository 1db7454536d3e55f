/*
 * Binds DisplayMessageActivity's fl_container field to the FrameLayout in its layout and clears it
 * on unbind, which throws if called a second time.
 */
package com.tortalia.chatmodule.ui.activity.record;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class DisplayMessageActivity_ViewBinding implements Unbinder {
    private DisplayMessageActivity target;

    @UiThread
    public DisplayMessageActivity_ViewBinding(DisplayMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DisplayMessageActivity_ViewBinding(DisplayMessageActivity source, View target) {
        this.target = source;

        source.fl_container = Utils.findRequiredViewAsType(target, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DisplayMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_container = null;
    }
}
