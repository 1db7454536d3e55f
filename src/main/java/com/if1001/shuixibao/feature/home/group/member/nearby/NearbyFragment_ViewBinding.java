/*
 * Butter Knife binding for NearbyFragment. The constructor looks up the member list and the
 * refresh layout in the root view, and unbind sets both fields to null.
 */
package com.if1001.shuixibao.feature.home.group.member.nearby;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  @UiThread
  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the view or its type differs, naming the
    // field in the message.
    target.rv_members = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_members'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    // A second unbind fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_members = null;
    // After this, refresh is null, which the fragment's try/catch blocks around refresh tolerate.
    target.refresh = null;
  }
}
