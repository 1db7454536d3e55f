/*
 * Connects ShopOrderAllActivity's annotated fields to its views and resources. The constructor
 * finds each view by id under a root view and reads the tab-title string array into titles. unbind
 * later drops the view references and the back link to the activity. It must be created after the
 * activity's layout is set, since lookups run against the existing view tree.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderall;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOrderAllActivity_ViewBinding implements Unbinder {
    private ShopOrderAllActivity target;

    @UiThread
    public ShopOrderAllActivity_ViewBinding(ShopOrderAllActivity target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopOrderAllActivity_ViewBinding(ShopOrderAllActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view is
        // not of the given type.
        target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
        target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
        target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Read from resources rather than from a view; unbind leaves this array in place.
        target.titles = res.getStringArray(R.array.if_order_main_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopOrderAllActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDefaultImage = null;
        target.tvDefaultText1 = null;
        target.tvDefaultText2 = null;
        target.defaultLayout = null;
        target.refresh_layout = null;
        target.mRecyclerView = null;
        target.mCommonTabLayout = null;

    }
}
