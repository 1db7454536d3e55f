/*
 * Binds the fragment's rv_list and refresh fields to the views with those ids inside the given
 * root view, failing if either view is missing or has another type. unbind clears both fields
 * again.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.slideMaster;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SlideMasterFragment_ViewBinding implements Unbinder {
  private SlideMasterFragment target;

  @UiThread
  public SlideMasterFragment_ViewBinding(SlideMasterFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideMasterFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refresh = null;
  }
}
