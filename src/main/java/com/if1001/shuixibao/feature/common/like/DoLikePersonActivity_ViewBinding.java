/*
 * Butter Knife binding that fills DoLikePersonActivity's list and refresh fields from its views
 * and clears them on unbind.
 */
package com.if1001.shuixibao.feature.common.like;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Butter Knife binding for DoLikePersonActivity: the list and its refresh layout. */
public class DoLikePersonActivity_ViewBinding implements Unbinder {
  private DoLikePersonActivity target;

  @UiThread
  public DoLikePersonActivity_ViewBinding(DoLikePersonActivity target) {
    // With no source view given, lookups search the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoLikePersonActivity_ViewBinding(DoLikePersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class, so a
    // layout change fails here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoLikePersonActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
