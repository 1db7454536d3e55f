/*
 * Connects HaveBindBankActivity to its layout by storing the required rv_list view in the
 * activity. unbind clears that field and target, and it throws if called a second time.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class HaveBindBankActivity_ViewBinding implements Unbinder{
    private HaveBindBankActivity target;

    @UiThread
    public HaveBindBankActivity_ViewBinding(HaveBindBankActivity target){
        // Uses the activity window's decor view as the root for the lookup.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public HaveBindBankActivity_ViewBinding(HaveBindBankActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the layout has no rv_list view of type RecyclerView, so
        // the layout must provide one.
        target.rv_list = Utils.findRequiredViewAsType(source,R.id.rv_list,"field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaveBindBankActivity haveBindBankActivity = target;
        if(haveBindBankActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        haveBindBankActivity.rv_list = null;
    }
}
