/*
 * Connects GroupModeActivity to its layout: rv_mode is looked up under the root and stored in the
 * activity, and clicks on btn_next are routed through a DebouncingOnClickListener to
 * onClickToNext. The button itself has no activity field and is held here only so unbind can
 * remove its listener.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.mode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class GroupModeActivity_ViewBinding implements Unbinder {
  private GroupModeActivity target;

  private View view7f090091;

  @UiThread
  public GroupModeActivity_ViewBinding(GroupModeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupModeActivity_ViewBinding(final GroupModeActivity target, View source) {
    this.target = target;

    View view;
    target.rv_mode = Utils.findRequiredViewAsType(source, R.id.rv_mode, "field 'rv_mode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickToNext'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_mode = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
