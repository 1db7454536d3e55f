/*
 * Finds the list and refresh-layout views by id, assigns them to the activity's fields, and sets
 * those fields back to null on unbind. The one-argument constructor searches the window's decor
 * view. Calling unbind a second time throws, because the first call nulls target.
 */
package com.if1001.shuixibao.feature.mine.setting.blacklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressBlackBookActivity_ViewBinding implements Unbinder {
  private AddressBlackBookActivity target;

  @UiThread
  public AddressBlackBookActivity_ViewBinding(AddressBlackBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBlackBookActivity_ViewBinding(AddressBlackBookActivity target, View source) {
    this.target = target;

    // Fails, naming the quoted field, if the view is missing or has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBlackBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
