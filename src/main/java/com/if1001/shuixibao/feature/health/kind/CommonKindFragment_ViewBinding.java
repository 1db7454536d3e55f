/*
 * Binds CommonKindFragment's three RecyclerView fields and its two refresh buttons from an
 * inflated layout, and releases them on unbind. Each button gets a debouncing listener that calls
 * changePeople or changeCircle. The button views are kept so unbind can detach those listeners
 * before dropping them.
 */
package com.if1001.shuixibao.feature.health.kind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class CommonKindFragment_ViewBinding implements Unbinder {
  private CommonKindFragment target;

  /**
   * Kept only so unbind can clear the people button's listener; the next field does the same for
   * the group button.
   */
  private View view2131297793;

  private View view2131297792;

  @UiThread
  public CommonKindFragment_ViewBinding(final CommonKindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view id is missing or the view has another type, so
    // binding fails at once.
    target.circle = Utils.findRequiredViewAsType(source, R.id.recycler_recommend_circle, "field 'circle'", RecyclerView.class);
    target.talent = Utils.findRequiredViewAsType(source, R.id.recycler_recommend_talent, "field 'talent'", RecyclerView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'menu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_people, "method 'changePeople'");
    view2131297793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_circle, "method 'changeCircle'");
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCircle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonKindFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle = null;
    target.talent = null;
    target.menu = null;

    view2131297793.setOnClickListener(null);
    view2131297793 = null;
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
  }
}
