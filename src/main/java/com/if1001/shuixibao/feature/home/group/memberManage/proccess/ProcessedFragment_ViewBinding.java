/*
 * Fills the fragment's list, refresh layout and tab fields from its inflated view, and it clears
 * them again on unbind.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.proccess;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProcessedFragment_ViewBinding implements Unbinder {
  private ProcessedFragment target;

  @UiThread
  public ProcessedFragment_ViewBinding(ProcessedFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing view throws at
    // bind time, so the fragment never starts with a null field.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessedFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first, so later calls hit the check above.
    this.target = null;

    target.rv_list = null;
    target.refresh = null;
    target.mCommonTabLayout = null;
  }
}
