/*
 * Looks up the fragment's pager and tab strip by id in the given view and stores them in the
 * fragment's fields. unbind clears them again, and a second unbind throws.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.shuixibao.R;

public class DevelopFragment_ViewBinding implements Unbinder {
  private DevelopFragment target;

  @UiThread
  public DevelopFragment_ViewBinding(DevelopFragment target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the view is missing or is of another type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.vp = null;
    target.tab = null;
  }
}
