/*
 * Looks up every view the user fragment needs inside a root view, stores them in the fragment's
 * fields, and attaches click handlers that forward to fragment methods. The constructor does all
 * lookups at once and fails fast if a required id is missing or has the wrong type, so binding
 * must run after the layout has been inflated into source. Each clickable view is also kept in a
 * field of this class so that unbind can later detach its listener and drop the fragment. After
 * unbind the instance cannot be used again.
 */
package com.if1001.shuixibao.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.CustomViewPager;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, and a second unbind call
   * detects that null and throws.
   */
  private UserFragment target;

  /**
   * The views below are held only so unbind can clear their click listeners; the fragment's own
   * view fields are cleared separately.
   */
  private View viewFabButton;

  private View viewMore;

  private View viewMessage;

  private View viewFocus;

  private View viewAvatar;

  private View viewFans;

  private View viewFoguo;

  private View viewSettings;

  private View viewOrder;

  private View viewWallet;

  private View viewCollect;

  private View viewDevelop;

  private View viewCoupon;

  private View viewAppVip;

  private View viewHelpCustomer;

  private View viewAboutUs;

  private View viewKnowMe;

  private View viewManKnow;

  /**
   * Must run on the UI thread, and source must be the inflated root that contains every id below.
   * Butter Knife's Utils throws IllegalStateException naming the quoted field or method when an id
   * is absent, and findRequiredViewAsType also throws when the view is not of the given class. A
   * layout change that drops or retypes a view therefore fails here instead of later with a null.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each click target is looked up into it, saved to its own field,
    // then given a listener, so it must be reassigned before each later click target.
    View view;
    // The constructor stops at the first failed lookup, so the order of these lines only decides
    // which missing id gets reported first.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.mDrawer, "field 'mDrawer'", DrawerLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'headImage'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_groupMaster_name, "field 'tv_name'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_maker_num = Utils.findRequiredViewAsType(source, R.id.tv_maker_num, "field 'tv_maker_num'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_fuguo_num = Utils.findRequiredViewAsType(source, R.id.tv_fuguo_num, "field 'tv_fuguo_num'", TextView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.iv_gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'iv_gender'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_other_like_user_message, "field 'tv_message'", TextView.class);
    target.rv_reward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rv_reward'", RecyclerView.class);
    target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'iv_head_bg'", CustomRoundAngleImageView.class);
    // Fetched with no class check, so any view with this id is accepted.
    target.iv_background_tag = Utils.findRequiredView(source, R.id.iv_background_tag, "field 'iv_background_tag'");
    target.tv_fans_tag = Utils.findRequiredViewAsType(source, R.id.tv_fans_tag, "field 'tv_fans_tag'", TextView.class);
    target.tv_fuguo_tag = Utils.findRequiredViewAsType(source, R.id.tv_foguo_tag, "field 'tv_foguo_tag'", TextView.class);
    // The description names both the field and the click method because this one view serves both.
    // It is found once, then castView checks that it is an ImageView before it is assigned to fab.
    view = Utils.findRequiredView(source, R.id.fabButton, "field 'fab' and method 'addContent'");
    target.fab = Utils.castView(view, R.id.fabButton, "field 'fab'", ImageView.class);
    viewFabButton = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession after
    // one has been accepted, so rapid taps run addContent once. The anonymous class captures
    // target, which is why unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContent();
      }
    });
    target.tv_message_new_tag = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_new_tag, "field 'tv_message_new_tag'", TextView.class);
    target.cv_add_friend = Utils.findRequiredViewAsType(source, R.id.cv_add_friend, "field 'cv_add_friend'", CardView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_more_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_more_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_more_app_no, "field 'tvNo'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here on, views are looked up only as click targets, and the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'more'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'message'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'follow'");
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'iv_avatar'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_avatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'fans'");
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fans();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_foguo, "method 'foguo'");
    viewFoguo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foguo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'settings'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'order'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'wallet'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'collect'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_develop, "method 'developRecord'");
    viewDevelop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.developRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'coupon'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_vip, "method 'vip'");
    viewAppVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_customer, "method 'customer'");
    viewHelpCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'aboutUs'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_knowMe, "method 'knowMe'");
    viewKnowMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.knowMe();
      }
    });
    // This second view routes to the same knowMe method as tv_knowMe, so tapping either one runs
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tv_man_know, "method 'knowMe'");
    viewManKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.knowMe();
      }
    });
  }

  /**
   * Can be called only once. The target is read into a local and the field is nulled before
   * anything else, so a repeat call hits the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fragment fields stops the fragment from keeping the detached view tree
    // reachable through them.
    target.mDrawer = null;
    target.tab = null;
    target.headImage = null;
    target.tv_name = null;
    target.vp = null;
    target.iv_vip = null;
    target.tv_maker_num = null;
    target.tv_fans_num = null;
    target.tv_like_num = null;
    target.tv_fuguo_num = null;
    target.app_bar = null;
    target.iv_gender = null;
    target.tv_message = null;
    target.rv_reward = null;
    target.iv_head_bg = null;
    target.iv_background_tag = null;
    target.tv_fans_tag = null;
    target.tv_fuguo_tag = null;
    target.fab = null;
    target.tv_message_new_tag = null;
    target.cv_add_friend = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvNo = null;
    target.toolbar = null;

    // Each listener captured target, so removing it stops the views from keeping the fragment
    // reachable, and the saved view fields are then dropped too. Every saved view is dereferenced
    // without a null check, so these calls rely on the constructor having completed.
    viewFabButton.setOnClickListener(null);
    viewFabButton = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewFoguo.setOnClickListener(null);
    viewFoguo = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewDevelop.setOnClickListener(null);
    viewDevelop = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewAppVip.setOnClickListener(null);
    viewAppVip = null;
    viewHelpCustomer.setOnClickListener(null);
    viewHelpCustomer = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewKnowMe.setOnClickListener(null);
    viewKnowMe = null;
    viewManKnow.setOnClickListener(null);
    viewManKnow = null;
  }
}
