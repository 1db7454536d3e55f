/*
 * Binds the activity's view fields by id and releases them again. Each lookup casts the found view
 * to the field's type, and the quoted field name is used in the error when a view with that id is
 * missing. unbind nulls every field and the stored target, so any call to unbind after the first
 * throws IllegalStateException.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group;

import android.view.View;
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

public class MessageGroupActivity_ViewBinding implements Unbinder {
    private MessageGroupActivity target;

    @UiThread
    public MessageGroupActivity_ViewBinding(MessageGroupActivity target) {
        // Without an explicit root, lookups search the activity window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageGroupActivity_ViewBinding(MessageGroupActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
        target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
        target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
        target.mTvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'mTvDefaultImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageGroupActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the views.
        target.rvList = null;
        target.refresh = null;
        target.tvDefaultText1 = null;
        target.tvDefaultText2 = null;
        target.defaultLayout = null;
        target.mTvDefaultImage = null;
    }
}
