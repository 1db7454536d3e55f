/*
 * Connects AdminActivity's annotated fields to the views in its layout by id and routes clicks on
 * tv_authority to authority(). Construction does all lookups at once, and unbind undoes them. The
 * two must be called in that order, and unbind may be called only once.
 */
package com.if1001.shuixibao.feature.home.group.admin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CircleImageView;

public class AdminActivity_ViewBinding implements Unbinder {
  private AdminActivity target;

  /**
   * view7f0805ad keeps the tv_authority view so unbind can detach its click listener.
   */
  private View view7f0805ad;

  @UiThread
  public AdminActivity_ViewBinding(AdminActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminActivity_ViewBinding(final AdminActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type, and the
    // message names the field being filled.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", CircleImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_group_no = Utils.findRequiredViewAsType(source, R.id.tv_group_no, "field 'tv_group_no'", TextView.class);
    target.tv_visited = Utils.findRequiredViewAsType(source, R.id.tv_visited, "field 'tv_visited'", TextView.class);
    target.tv_punched = Utils.findRequiredViewAsType(source, R.id.tv_punched, "field 'tv_punched'", TextView.class);
    target.tv_click_love = Utils.findRequiredViewAsType(source, R.id.tv_click_love, "field 'tv_click_love'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_data_update_date = Utils.findRequiredViewAsType(source, R.id.tv_data_update_date, "field 'tv_data_update_date'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_authority, "method 'authority'");
    view7f0805ad = view;
    // A debouncing listener, so a quick burst of taps opens AuthorityActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authority();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_group_name = null;
    target.tv_group_no = null;
    target.tv_visited = null;
    target.tv_punched = null;
    target.tv_click_love = null;
    target.tv_comment = null;
    target.tv_data_update_date = null;
    target.rv_list = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    view7f0805ad.setOnClickListener(null);
    view7f0805ad = null;
  }
}
