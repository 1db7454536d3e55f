/*
 * Butter Knife binding for the theme detail screen. It finds eleven views by id and stores them in
 * the activity's fields, and it wires three clickable views to activity methods. Each click
 * handler is a DebouncingOnClickListener, so a rapid second tap is dropped. The clickable views
 * are kept in fields of their own so that unbind can remove their listeners after it clears the
 * activity's fields.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeDetailActivity_ViewBinding implements Unbinder {
  private ThemeDetailActivity target;

  /**
   * Kept only so that unbind can remove the avatar's click listener.
   */
  private View avatarClickView;

  private View punchClickView;

  private View accessGroupClickView;

  @UiThread
  public ThemeDetailActivity_ViewBinding(ThemeDetailActivity target) {
    // Searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeDetailActivity_ViewBinding(final ThemeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_head_image = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_title's id comes from the SDK's R class, not the app's.
    target.tv_title = Utils.findRequiredViewAsType(source, com.if1001.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView plus castView is used when a view needs both a field and a click method;
    // the description names both for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'goPersonDetailActivity'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    avatarClickView = view;
    // Debounced, so a quick double tap on the avatar calls goPersonDetailActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPersonDetailActivity();
      }
    });
    target.tv_read_num = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.rv_punch_list = Utils.findRequiredViewAsType(source, R.id.rv_punch_list, "field 'rv_punch_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_punch, "field 'tv_punch' and method 'punch'");
    target.tv_punch = Utils.castView(view, R.id.tv_punch, "field 'tv_punch'", TextView.class);
    punchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.punch();
      }
    });
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // tv_access_group gets no field, only the goGroupDetail click binding.
    view = Utils.findRequiredView(source, R.id.tv_access_group, "method 'goGroupDetail'");
    accessGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGroupDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head_image = null;
    target.tv_name = null;
    target.tv_title = null;
    target.iv_avatar = null;
    target.tv_read_num = null;
    target.rv_content = null;
    target.rv_punch_list = null;
    target.refresh = null;
    target.tv_punch = null;
    target.tv_role = null;
    target.tv_time = null;

    // The listeners are removed as well as the fields, so the views no longer hold the activity
    // through their handlers.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    punchClickView.setOnClickListener(null);
    punchClickView = null;
    accessGroupClickView.setOnClickListener(null);
    accessGroupClickView = null;
  }
}
