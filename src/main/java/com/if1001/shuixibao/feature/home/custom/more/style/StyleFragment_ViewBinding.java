/*
 * Fills the fragment's RecyclerView and SmartRefreshLayout fields from the inflated layout and
 * sets them back to null on unbind. If a view is missing or has the wrong type,
 * findRequiredViewAsType fails. Calling unbind twice throws IllegalStateException, because the
 * first call clears target.
 */
package com.if1001.shuixibao.feature.home.custom.more.style;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StyleFragment_ViewBinding implements Unbinder {
  private StyleFragment target;

  @UiThread
  public StyleFragment_ViewBinding(StyleFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
