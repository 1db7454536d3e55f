/*
 * Connects a RegisterSetPasswordActivity to its views: finds the visibility toggle image and the
 * password field, stores them on the activity, and sends clicks on the toggle to changeVisible
 * through a debouncing listener. unbind reverses all of this and can run only once.
 */
package com.if1001.shuixibao.feature.forgetAndRegister;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class RegisterSetPasswordActivity_ViewBinding implements Unbinder {
    private RegisterSetPasswordActivity target;

    /**
     * Kept so unbind can remove the click listener; without that, the toggle view would still hold
     * a listener that refers to the activity.
     */
    private View visibleToggleView;

    @UiThread
    public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target) {
        // The activity form uses the window's decor view as root, so lookups search the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterSetPasswordActivity_ViewBinding(final RegisterSetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method, for use in the failure
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_isVisible, "field 'iv_isVisible' and method 'changeVisible'");
        target.iv_isVisible = Utils.castView(view, R.id.iv_isVisible, "field 'iv_isVisible'", ImageView.class);
        visibleToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeVisible();
            }
        });
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterSetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_isVisible = null;
        target.et_password = null;

        visibleToggleView.setOnClickListener(null);
        visibleToggleView = null;
    }
}
