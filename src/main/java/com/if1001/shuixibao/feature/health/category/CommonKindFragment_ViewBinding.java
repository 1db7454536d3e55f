/*
 * Butter Knife binding that fills CommonKindFragment's menu and refresh fields from the inflated
 * view and nulls them again on unbind.
 */
package com.if1001.shuixibao.feature.health.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonKindFragment_ViewBinding implements Unbinder {
  private CommonKindFragment target;

  @UiThread
  public CommonKindFragment_ViewBinding(CommonKindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field if the id is missing or the
    // view has another type.
    target.menu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'menu'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonKindFragment target = this.target;
    // Unbinding works once; a second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu = null;
    target.refresh = null;
  }
}
