/*
 * Fills CommentsDialog's annotated view fields from the inflated panel and attaches the
 * ll_container click to onSendClick, and unbind reverses both. The constructor looks up every view
 * by id and stops with an error naming the field if a view is absent or of the wrong type. unbind
 * nulls the fields and detaches the click listener, and a second call throws.
 */
package com.if1001.shuixibao.utils.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentsDialog_ViewBinding implements Unbinder {
    private CommentsDialog target;
    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View view7f090304;

    @UiThread
    public CommentsDialog_ViewBinding(CommentsDialog target, View source) {
        this.target = target;
        // A required lookup: a missing view raises an error, and the string names the field in
        // that message.
        target.mShadowBg = Utils.findRequiredView(source, R.id.tv_bg, "field 'mShadowBg'");
        target.refresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'refresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_title_comments = Utils.findRequiredViewAsType(source, R.id.tv_title_comments, "field 'tv_title_comments'", TextView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
        // One view serves as both the ll_container field and the onSendClick target, so it is
        // looked up once and cast separately.
        view7f090304 = Utils.findRequiredView(source, R.id.ll_container, "field 'll_container' and method 'onSendClick'");
        target.ll_container = Utils.castView(view7f090304, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        // The debouncing listener drops clicks that arrive in quick succession before calling
        // onSendClick.
        view7f090304.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSendClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentsDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mShadowBg = null;
        target.refresh = null;
        target.mRecyclerView = null;
        target.tv_title_comments = null;
        target.img_delete = null;
        target.ll_container = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
    }
}
