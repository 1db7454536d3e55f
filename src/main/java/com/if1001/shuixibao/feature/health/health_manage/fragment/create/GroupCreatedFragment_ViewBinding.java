/*
 * Connects a GroupCreatedFragment to its inflated layout. It fills the recycler and no-data fields
 * from the given root view and sends clicks on the no-data panel to newGroup through a
 * DebouncingOnClickListener. unbind is allowed once and nulls those fields and removes the
 * listener.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.create;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class GroupCreatedFragment_ViewBinding implements Unbinder {
  private GroupCreatedFragment target;

  private View llNoDataClickView;

  @UiThread
  public GroupCreatedFragment_ViewBinding(final GroupCreatedFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_noData, "field 'll_noData' and method 'newGroup'");
    target.ll_noData = Utils.castView(view, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    llNoDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreatedFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_noData = null;

    // Removing the listener drops the panel's reference to it, since the listener captures the
    // fragment.
    llNoDataClickView.setOnClickListener(null);
    llNoDataClickView = null;
  }
}
