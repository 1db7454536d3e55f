/*
 * Finds and releases the views marked with @BindView in MessageCollectionActivity. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each id under the given root and assigns it to the matching field. unbind sets those fields
 * back to null and can run only once.
 */
package com.tortalia.chatmodule.ui.activity.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.R;

public class MessageCollectionActivity_ViewBinding implements Unbinder {
    private MessageCollectionActivity target;

    @UiThread
    public MessageCollectionActivity_ViewBinding(MessageCollectionActivity target) {
        // The window's decor view serves as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCollectionActivity_ViewBinding(MessageCollectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different class.
        // The quoted field name appears in that error.
        target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
        target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
        target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCollectionActivity target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared first, so the binder drops its reference to the activity before the
        // fields are nulled.
        this.target = null;

        target.tvDefaultImage = null;
        target.tvDefaultText1 = null;
        target.tvDefaultText2 = null;
        target.defaultLayout = null;
        target.refresh_layout = null;
        target.rv_list = null;
    }
}
