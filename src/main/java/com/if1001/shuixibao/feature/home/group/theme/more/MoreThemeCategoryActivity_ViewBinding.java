/*
 * Binds the activity's ButterKnife fields to views found under a root view and routes clicks on
 * tv_add_notice to build(). The constructor must run after the layout is set, since each required
 * view is looked up at once; unbind clears the fields and the listener and can be called only
 * once.
 */
package com.if1001.shuixibao.feature.home.group.theme.more;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreThemeCategoryActivity_ViewBinding implements Unbinder {
  private MoreThemeCategoryActivity target;

  private View tvAddNoticeView;

  @UiThread
  public MoreThemeCategoryActivity_ViewBinding(MoreThemeCategoryActivity target) {
    // With only the activity given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreThemeCategoryActivity_ViewBinding(final MoreThemeCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // One lookup serves both the tv_add field and the click handler, and the view is kept so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_add_notice, "field 'tv_add' and method 'build'");
    target.tv_add = Utils.castView(view, R.id.tv_add_notice, "field 'tv_add'", TextView.class);
    tvAddNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.build();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreThemeCategoryActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refresh = null;
    target.tv_add = null;

    tvAddNoticeView.setOnClickListener(null);
    tvAddNoticeView = null;
  }
}
