/*
 * Binds the fragment's list and refresh-layout fields to views under the given root and clears
 * them again in unbind. Each lookup throws if its id is missing or the view has another type, and
 * unbind throws if it is called a second time.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.complete;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompleteLevelFragment_ViewBinding implements Unbinder {
  private CompleteLevelFragment target;

  @UiThread
  public CompleteLevelFragment_ViewBinding(CompleteLevelFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch rv_list or refresh until it is bound again.
    target.rv_list = null;
    target.refresh = null;
  }
}
