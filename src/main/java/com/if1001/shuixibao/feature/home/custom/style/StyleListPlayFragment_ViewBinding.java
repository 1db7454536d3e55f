/*
 * Binds the fragment's refresh layout and list into its fields when constructed, and clears those
 * fields on unbind. findRequiredViewAsType throws if a view id is absent or has another type.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.if1001.shuixibao.feature.home.custom.style;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StyleListPlayFragment_ViewBinding implements Unbinder {
  private StyleListPlayFragment target;

  @UiThread
  public StyleListPlayFragment_ViewBinding(StyleListPlayFragment target, View source) {
    this.target = target;

    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleListPlayFragment target = this.target;
    // Setting target to null first is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.rvList = null;
  }
}
