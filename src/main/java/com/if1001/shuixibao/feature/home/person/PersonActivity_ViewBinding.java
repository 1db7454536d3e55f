/*
 * Binds the person screen's layout views to fields of PersonActivity and connects six click
 * handlers, then undoes both in unbind. The constructor looks up each required view by id under
 * the source root, casts it to the field's type and assigns it to the target. For each clickable
 * view it also keeps the raw view in a private field, so that unbind can later remove the
 * listener. unbind clears every field and listener, and it throws if called a second time, so each
 * binding must be unbound exactly once.
 */
package com.if1001.shuixibao.feature.home.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.CustomViewPager;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private PersonActivity target;

  /**
   * This and the next five fields exist only so unbind can reach the clickable views and detach
   * their listeners.
   */
  private View ivSettingView;

  private View cvFocusView;

  private View cvAddFriendView;

  private View knowMeView;

  private View rlAvatarView;

  private View ivBackView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted string names the field in that error.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // The view is found once and then used twice: cast into the field, and used raw to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'setting'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled, so a quick double tap calls setting() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_focus, "field 'cv_focus' and method 'editTag'");
    target.cv_focus = Utils.castView(view, R.id.cv_focus, "field 'cv_focus'", CardView.class);
    cvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTag();
      }
    });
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
    target.rv_reward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rv_reward'", RecyclerView.class);
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    // Unlike the other ids, this one comes from the sdk module's R class, so the title view is
    // defined in a layout from that module.
    target.tv_title = Utils.findRequiredViewAsType(source, com.if1001.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'iv_head_bg'", CustomRoundAngleImageView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.iv_background_tag = Utils.findRequiredView(source, R.id.iv_background_tag, "field 'iv_background_tag'");
    target.fab = Utils.findRequiredViewAsType(source, R.id.fabButton, "field 'fab'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_add_friend, "field 'cv_add_friend' and method 'clickAddFriend'");
    target.cv_add_friend = Utils.castView(view, R.id.cv_add_friend, "field 'cv_add_friend'", CardView.class);
    cvAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddFriend();
      }
    });
    target.tv_add_chat = Utils.findRequiredViewAsType(source, R.id.tv_add_chat, "field 'tv_add_chat'", TextView.class);
    // knowMe, rl_avatar and iv_back are bound only for clicks, so PersonActivity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_knowMe, "method 'knowMe'");
    knowMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.knowMe();
      }
    });
    // A tap on rl_avatar calls the method iv_avatar(), which is separate from the headImage field
    // that is bound to R.id.iv_avatar.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'iv_avatar'");
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_avatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    // Guards against a second unbind, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the layout being torn down.
    target.coordinator = null;
    target.iv_more = null;
    target.iv_setting = null;
    target.tab = null;
    target.tv_focus = null;
    target.cv_focus = null;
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
    target.rv_reward = null;
    target.ll_bar = null;
    target.tv_title = null;
    target.iv_head_bg = null;
    target.iv_background_tag = null;
    target.fab = null;
    target.cv_add_friend = null;
    target.tv_add_chat = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives this binding would otherwise keep the activity reachable.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    cvFocusView.setOnClickListener(null);
    cvFocusView = null;
    cvAddFriendView.setOnClickListener(null);
    cvAddFriendView = null;
    knowMeView.setOnClickListener(null);
    knowMeView = null;
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
