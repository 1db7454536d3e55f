/*
 * Assigns the activity's list and refresh-layout fields from views found by id, and clears them
 * again on unbind.
 */
package com.if1001.shuixibao.feature.home.nearbyGroup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyGroupActivity_ViewBinding implements Unbinder {
  private NearbyGroupActivity target;

  @UiThread
  public NearbyGroupActivity_ViewBinding(NearbyGroupActivity target) {
    // With no source view given, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyGroupActivity_ViewBinding(NearbyGroupActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or a wrong type fails here and names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyGroupActivity target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mSmartRefresh = null;
  }
}
