/*
 * Connects MineCollectionGoodsFragment's three layout fields to views found in a root view, and
 * sets them back to null on unbind.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.goods;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectionGoodsFragment_ViewBinding implements Unbinder {
  private MineCollectionGoodsFragment target;

  @UiThread
  public MineCollectionGoodsFragment_ViewBinding(MineCollectionGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. A layout that drops
    // one of these ids therefore fails when the fragment binds.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionGoodsFragment target = this.target;
    // The stored target is cleared before the fields, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rv_list = null;
    target.rl_empty = null;
  }
}
