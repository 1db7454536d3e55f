/*
 * Binds the views of a GroupDetailActivity to the activity's fields and forwards their clicks to
 * its methods, then undoes all of it on unbind. The constructor looks up each view under a root
 * view and assigns it to a field on the target. For each clickable view it also installs a
 * DebouncingOnClickListener that calls a target method, and keeps that view in a private field of
 * this binding. unbind reads that state back: it nulls every target field, removes each stored
 * listener and drops the target. A binding therefore works for exactly one unbind, and a second
 * call throws.
 */
package com.if1001.shuixibao.feature.home.group.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

/**
 * Use is one construction followed by at most one unbind. Between the two, the binding keeps
 * references to the activity and to nine clickable views.
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null here is how a repeated unbind
   * is detected.
   */
  private GroupDetailActivity target;

  /**
   * This and the eight fields below each hold one view that received a click listener, so unbind
   * can remove it. Views bound only as fields are not kept here.
   */
  private View view7f09077c;

  private View view7f09029e;

  private View view7f09027f;

  private View view7f090481;

  private View view7f090298;

  private View view7f09029c;

  private View view7f090253;

  private View view7f0901ec;

  private View view7f0902ec;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set. Each required lookup throws if its id is not found under that root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a field and a click listener.
    View view;
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_group_content = Utils.findRequiredViewAsType(source, R.id.tv_group_content, "field 'tv_group_content'", TextView.class);
    // Found as a plain View first because the same object is cast into the field and also given
    // the listener below.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'publishOnClick'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    view7f09077c = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // publishOnClick is the only handler here that receives the clicked view; the others take
        // no argument.
        target.publishOnClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_more_theme, "field 'iv_more_theme' and method 'allTheme'");
    target.iv_more_theme = Utils.castView(view, R.id.iv_more_theme, "field 'iv_more_theme'", AppCompatImageView.class);
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.allTheme();
      }
    });

    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", FrameLayout.class);
    // Both the cover image and the rl_desc layout call groupEdit, so that method has two entry
    // points.
    view = Utils.findRequiredView(source, R.id.iv_group_cover, "field 'iv_group_cover' and method 'groupEdit'");
    target.iv_group_cover = Utils.castView(view, R.id.iv_group_cover, "field 'iv_group_cover'", AppCompatImageView.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.groupEdit();
      }
    });

    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
    target.tv_punch_count = Utils.findRequiredViewAsType(source, R.id.tv_punch_count, "field 'tv_punch_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_desc, "field 'rl_desc' and method 'groupEdit'");
    target.rl_desc = Utils.castView(view, R.id.rl_desc, "field 'rl_desc'", RelativeLayout.class);
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.groupEdit();
      }
    });

    // Plain lookups like this one bind a field without a listener, so they need no stored view and
    // no cleanup beyond nulling the field.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_group_content = Utils.findRequiredViewAsType(source, R.id.ll_group_content, "field 'll_group_content'", LinearLayout.class);
    target.img_theme_picture = Utils.findRequiredViewAsType(source, R.id.img_theme_picture, "field 'img_theme_picture'", CustomRoundAngleImageView.class);
    target.tv_theme_title = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tv_theme_title'", TextView.class);
    target.tv_theme_content = Utils.findRequiredViewAsType(source, R.id.tv_theme_content, "field 'tv_theme_content'", TextView.class);
    target.rl_theme_join = Utils.findRequiredViewAsType(source, R.id.rl_theme_join, "field 'rl_theme_join'", RelativeLayout.class);
    target.ll_theme_join_not = Utils.findRequiredViewAsType(source, R.id.ll_theme_join_not, "field 'll_theme_join_not'", LinearLayout.class);
    target.ll_theme_group1 = Utils.findRequiredViewAsType(source, R.id.ll_theme_group1, "field 'll_theme_group1'", LinearLayout.class);
    target.cimg_theme_group1 = Utils.findRequiredViewAsType(source, R.id.cimg_theme_group1, "field 'cimg_theme_group1'", CustomRoundAngleImageView.class);
    target.tv_theme_group_name1 = Utils.findRequiredViewAsType(source, R.id.tv_theme_group_name1, "field 'tv_theme_group_name1'", TextView.class);
    target.tv_theme_group_content1_detail1 = Utils.findRequiredViewAsType(source, R.id.tv_theme_group_content1_detail1, "field 'tv_theme_group_content1_detail1'", TextView.class);
    target.ll_theme_group2 = Utils.findRequiredViewAsType(source, R.id.ll_theme_group2, "field 'll_theme_group2'", LinearLayout.class);
    target.cimg_theme_group2 = Utils.findRequiredViewAsType(source, R.id.cimg_theme_group2, "field 'cimg_theme_group2'", CustomRoundAngleImageView.class);
    target.tv_theme_group_name2 = Utils.findRequiredViewAsType(source, R.id.tv_theme_group_name2, "field 'tv_theme_group_name2'", TextView.class);
    target.tv_theme_group_content2_detail1 = Utils.findRequiredViewAsType(source, R.id.tv_theme_group_content2_detail1, "field 'tv_theme_group_content2_detail1'", TextView.class);
    target.ll_theme_container = Utils.findRequiredViewAsType(source, R.id.ll_theme_container, "field 'll_theme_container'", LinearLayout.class);
    target.tv_groupType = Utils.findRequiredViewAsType(source, R.id.tv_groupType, "field 'tv_groupType'", TextView.class);
    // The member icon's click calls a method named tv_group_person, not one named after the icon.
    view = Utils.findRequiredView(source, R.id.iv_member, "field 'iv_member' and method 'tv_group_person'");
    target.iv_member = Utils.castView(view, R.id.iv_member, "field 'iv_member'", ImageView.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.tv_group_person();
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'img_group_more'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.img_group_more();
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_announcement, "field 'iv_announcement' and method 'notice'");
    target.iv_announcement = Utils.castView(view, R.id.iv_announcement, "field 'iv_announcement'", ImageView.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.notice();
      }
    });

    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClickFinish'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClickFinish();
      }
    });

    // The field rl_head is bound from the id cv_head and typed CardView. Unlike the other bindings
    // here, its field name does not follow its id.
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'rl_head'", CardView.class);
    target.tv_view_type = Utils.findRequiredViewAsType(source, R.id.tv_view_type, "field 'tv_view_type'", TextView.class);
    // This view has a click handler but no field in the activity, so the only reference to it is
    // kept in view7f0902ec.
    view = Utils.findRequiredView(source, R.id.llEnterLiveRoom, "method 'enterLiveRoom'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.enterLiveRoom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second call throws here because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so touching any of them
    // after unbind gives a NullPointerException.
    target.fl_container = null;
    target.tabLayout = null;
    target.vp = null;
    target.tv_group_content = null;
    target.tv_status = null;
    target.iv_more_theme = null;
    target.ll_head = null;
    target.iv_group_cover = null;
    target.tv_group_name = null;
    target.tv_view_count = null;
    target.tv_punch_count = null;
    target.rl_desc = null;
    target.app_bar = null;
    target.tv_privacy = null;
    target.toolbar = null;
    target.ll_group_content = null;
    target.img_theme_picture = null;
    target.tv_theme_title = null;
    target.tv_theme_content = null;
    target.rl_theme_join = null;
    target.ll_theme_join_not = null;
    target.ll_theme_group1 = null;
    target.cimg_theme_group1 = null;
    target.tv_theme_group_name1 = null;
    target.tv_theme_group_content1_detail1 = null;
    target.ll_theme_group2 = null;
    target.cimg_theme_group2 = null;
    target.tv_theme_group_name2 = null;
    target.tv_theme_group_content2_detail1 = null;
    target.ll_theme_container = null;
    target.tv_groupType = null;
    target.iv_member = null;
    target.iv_more = null;
    target.iv_announcement = null;
    target.tv_circle_name = null;
    target.img_back = null;
    target.rl_head = null;
    target.tv_view_type = null;

    // Each listener is an inner class that captures the activity. Removing it cuts the link from
    // the view back to the activity before the stored view is dropped.
    view7f09077c.setOnClickListener(null);
    view7f09077c = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
  }
}
