/*
 * Connects the three view fields of RichDetailActivity to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id under source and fails if a view is missing or has the wrong type.
 */
package com.if1001.shuixibao.feature.home.group.rich_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.if1001.sdk.R;

public class RichDetailActivity_ViewBinding implements Unbinder {
  private RichDetailActivity target;

  @UiThread
  public RichDetailActivity_ViewBinding(RichDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichDetailActivity_ViewBinding(RichDetailActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind may be called once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.tv_title = null;
    target.appBarLayout = null;
  }
}
