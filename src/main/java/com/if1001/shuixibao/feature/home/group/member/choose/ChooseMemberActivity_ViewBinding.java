/*
 * Connects the activity's three view fields to views in its layout and clears them again. The
 * one-argument constructor looks the views up in the window's decor view, and the two-argument one
 * looks them up under a given root. unbind may run only once.
 */
package com.if1001.shuixibao.feature.home.group.member.choose;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseMemberActivity_ViewBinding implements Unbinder {
  private ChooseMemberActivity target;

  @UiThread
  public ChooseMemberActivity_ViewBinding(ChooseMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMemberActivity_ViewBinding(ChooseMemberActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with that id of the given type. The quoted field name labels the
    // error raised when the view is missing.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMemberActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views once the activity no longer needs them.
    target.refresh = null;
    target.etSearch = null;
    target.recyclerView = null;
  }
}
