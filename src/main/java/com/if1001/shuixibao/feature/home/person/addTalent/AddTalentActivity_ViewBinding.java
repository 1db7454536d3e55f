/*
 * Binds AddTalentActivity's tab layout, fragment container and tab titles with ButterKnife, and
 * clears the view fields again in unbind.
 */
package com.if1001.shuixibao.feature.home.person.addTalent;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.if1001.shuixibao.R;

public class AddTalentActivity_ViewBinding implements Unbinder {
  private AddTalentActivity target;

  @UiThread
  public AddTalentActivity_ViewBinding(AddTalentActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTalentActivity_ViewBinding(AddTalentActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.fl_fragment_container = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'fl_fragment_container'", FrameLayout.class);
    Context context = source.getContext();
    // titles comes from resources rather than from a view, so unbind leaves it in place.
    target.titles = context.getResources().getStringArray(R.array.if_talent_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTalentActivity target = this.target;
    // A second unbind call fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.fl_fragment_container = null;
  }
}
