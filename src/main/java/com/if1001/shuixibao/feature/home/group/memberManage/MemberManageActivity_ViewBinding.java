/*
 * Connects MemberManageActivity's annotated fields and its back-button click to views found under
 * a source view, and undoes that on unbind. The one-argument constructor searches the window's
 * decor view, so it needs setContentView to have run first. unbind may be called only once; a
 * second call throws IllegalStateException.
 */
package com.if1001.shuixibao.feature.home.group.memberManage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.CustomViewPager;

public class MemberManageActivity_ViewBinding implements Unbinder {
  private MemberManageActivity target;
  private View ivBackView;

  @UiThread
  public MemberManageActivity_ViewBinding(MemberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManageActivity_ViewBinding(final MemberManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.if1001.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    // The debouncing listener keeps rapid repeated taps from calling goBack several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.vp = null;
    target.tab = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
