/*
 * Binds the activity's annotated view fields by looking up their ids in a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. unbind may run only once per binding.
 */
package com.if1001.shuixibao.feature.mine.follow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFollowActivity_ViewBinding implements Unbinder {
    private MineFollowActivity target;

    @UiThread
    public MineFollowActivity_ViewBinding(MineFollowActivity target) {
        // The window's decor view is the root, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFollowActivity_ViewBinding(MineFollowActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view, or one of another type, throws an error that
        // names the field instead of leaving it null.
        target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
        target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
        target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
        target.mEtOrderSearch = Utils.findRequiredViewAsType(source, R.id.et_order_search, "field 'mEtOrderSearch'", EditText.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFollowActivity target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so this binding no longer holds the
        // activity.
        this.target = null;

        target.tvDefaultImage = null;
        target.tvDefaultText1 = null;
        target.tvDefaultText2 = null;
        target.defaultLayout = null;
        target.mEtOrderSearch = null;
        target.refresh_layout = null;
        target.rv_list = null;
    }
}
