/*
 * Connects BankListActivity to its layout. The constructor looks up four required views (the
 * container, the list, the slide bar and the tips text) and stores each in its field. unbind
 * clears target and the four fields, and it throws if called again.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank.bankList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.SlideBar;

public class BankListActivity_ViewBinding implements Unbinder{
    private BankListActivity target;

    @UiThread
    public BankListActivity_ViewBinding(BankListActivity target){
        // The decor view of the activity's window serves as the lookup root.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public BankListActivity_ViewBinding(BankListActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType fails when its id is missing or holds a view of another
        // type, and the string names the field in that failure message.
        target.fl_container = Utils.findRequiredViewAsType(source,R.id.fl_container, "field 'fl_container'",FrameLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", RecyclerView.class);
        target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.mSlideBar, "field 'mSlideBar'", SlideBar.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'dialog'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankListActivity shopAddressActivity = target;
        if (shopAddressActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so a repeated unbind hits the null check and throws
        // instead of clearing twice.
        target = null;

        shopAddressActivity.fl_container = null;
        shopAddressActivity.mRecycleView = null;
        shopAddressActivity.mSlideBar = null;
        shopAddressActivity.dialog = null;
    }
}
