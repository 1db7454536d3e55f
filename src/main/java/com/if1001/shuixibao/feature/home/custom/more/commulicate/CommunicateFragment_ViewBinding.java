/*
 * Links CommunicateFragment's rvList and refresh fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.if1001.shuixibao.feature.home.custom.more.commulicate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunicateFragment_ViewBinding implements Unbinder {
  private CommunicateFragment target;

  @UiThread
  public CommunicateFragment_ViewBinding(CommunicateFragment target, View source) {
    this.target = target;

   // Each lookup throws if the id is missing or the view has another type, and the error message
   // names the field.
   target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
