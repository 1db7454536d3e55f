/*
 * Binds GroupFragment's list, title and change button to the views in its layout, and routes
 * debounced clicks on the change button to change(). unbind releases all of these references and
 * the click listener, and it can be called only once.
 */
package com.if1001.shuixibao.feature.common.recommend.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  /**
   * Holds the change button so unbind can remove its click listener.
   */
  private View view2131297791;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'tv_title'", TextView.class);
    // The change button is looked up but not stored on the fragment; only its click is wired up
    // here.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'change'");
    view2131297791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_title = null;

    view2131297791.setOnClickListener(null);
    view2131297791 = null;
  }
}
