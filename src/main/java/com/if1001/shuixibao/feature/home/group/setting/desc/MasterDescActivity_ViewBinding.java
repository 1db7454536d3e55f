/*
 * Binds et_desc on a MasterDescActivity to its view within the given source, and clears it again
 * on unbind.
 */
package com.if1001.shuixibao.feature.home.group.setting.desc;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class MasterDescActivity_ViewBinding implements Unbinder {
    private MasterDescActivity target;

    @UiThread
    public MasterDescActivity_ViewBinding(MasterDescActivity target) {
        // When only the activity is given, its window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterDescActivity_ViewBinding(MasterDescActivity target, View source) {
        this.target = target;

        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc,"field 'et_desc'",EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterDescActivity target = this.target;
        // Unbind can run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_desc = null;
    }
}
