/*
 * Fills AllMemberFragment's search field, list and refresh layout from the view passed as source.
 * unbind clears those fields again and may run only once.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.all;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllMemberFragment_ViewBinding implements Unbinder {
  private AllMemberFragment target;

  /**
   * source is the fragment's view; each lookup fails with the quoted field name if the id is
   * missing or the view has another type.
   */
  @UiThread
  public AllMemberFragment_ViewBinding(AllMemberFragment target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMemberFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.et_search = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
