/*
 * Binds the activity's name field and member grid, and wires the add and delete icons to
 * onClickAdd and onClickDelete. The one-argument constructor uses the window's decor view as the
 * lookup root. Each required lookup fails if the layout lacks that id. unbind clears the bound
 * fields and listeners and can run only once.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.manager;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class FriendLabelAddUpdateActivity_ViewBinding implements Unbinder {
    private FriendLabelAddUpdateActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners later.
     */
    private View view7f0b016f;
    private View view7f0b0183;

    @UiThread
    public FriendLabelAddUpdateActivity_ViewBinding(FriendLabelAddUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendLabelAddUpdateActivity_ViewBinding(final FriendLabelAddUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClickAdd'");
        view7f0b016f = view;
        // The debouncing listener drops a second click that comes right after the first, so one
        // quick double tap does not open the selection screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClickDelete'");
        view7f0b0183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendLabelAddUpdateActivity target = this.target;
        // target is cleared before the views are released, so a second unbind finds null and
        // throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_name = null;
        target.mRecyclerView = null;

        view7f0b016f.setOnClickListener(null);
        view7f0b016f = null;
        view7f0b0183.setOnClickListener(null);
        view7f0b0183 = null;
    }
}
