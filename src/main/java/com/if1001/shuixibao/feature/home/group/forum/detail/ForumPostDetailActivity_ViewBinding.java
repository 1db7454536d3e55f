/*
 * Connects the forum post detail layout to its activity. The constructor fills twenty view fields
 * and gives six views debounced tap handlers that call the activity's goPersonDetail,
 * onRewardClick, onCommentClick, onLikeClick, sort and focus methods. A view that is both a field
 * and a click target is looked up once, cast into its field and stored here, so unbind can clear
 * its listener. unbind nulls every field and listener and may run only once.
 */
package com.if1001.shuixibao.feature.home.group.forum.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.if1001.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is rejected.
   */
  private ForumPostDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners; each listener captures the activity.
   */
  private View avatarClickView;
  private View rewardClickView;
  private View commentClickView;
  private View likeClickView;
  private View filterClickView;
  private View focusClickView;

  @UiThread
  public ForumPostDetailActivity_ViewBinding(ForumPostDetailActivity target) {
    // Searches the window's decor view, so build the binding only after the activity's content
    // view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumPostDetailActivity_ViewBinding(final ForumPostDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_view_num = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.tv_view_num, "field 'tv_view_num'", TextView.class);
    // The view is found once and used twice: castView checks that it is an ImageView for the
    // field, and the same instance gets the listener, so the field and the click target are always
    // the same view.
    view = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.iv_avatar, "field 'iv_avatar' and method 'goPersonDetail'");
    target.iv_avatar = Utils.castView(view, com.if1001.shuixibao.R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    avatarClickView = view;
    // Debounced, so a repeat tap that comes before the previous one has settled is ignored and
    // goPersonDetail does not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPersonDetail();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // iv_like is a plain field with no listener; like taps are handled through ll_like.
    target.iv_like = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.iv_like, "field 'iv_like'", ImageView.class);
    view = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.ll_reward, "field 'll_reward' and method 'onRewardClick'");
    target.ll_reward = Utils.castView(view, com.if1001.shuixibao.R.id.ll_reward, "field 'll_reward'", LinearLayout.class);
    rewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The reward, comment, like and sort handlers receive the tapped view, while
        // goPersonDetail and focus take no arguments.
        target.onRewardClick(p0);
      }
    });
    target.tv_reward = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.iv_reward = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.iv_reward, "field 'iv_reward'", ImageView.class);
    view = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.ll_comment, "field 'll_comment' and method 'onCommentClick'");
    target.ll_comment = Utils.castView(view, com.if1001.shuixibao.R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
    target.tv_comment = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.ll_like, "field 'll_like' and method 'onLikeClick'");
    target.ll_like = Utils.castView(view, com.if1001.shuixibao.R.id.ll_like, "field 'll_like'", LinearLayout.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick(p0);
      }
    });
    target.tv_like = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    // Tapping the filter label calls sort with that label view.
    view = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.tv_filter, "field 'tv_filter' and method 'sort'");
    target.tv_filter = Utils.castView(view, com.if1001.shuixibao.R.id.tv_filter, "field 'tv_filter'", TextView.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.tv_focus, "field 'tv_focus' and method 'focus'");
    target.tv_focus = Utils.castView(view, com.if1001.shuixibao.R.id.tv_focus, "field 'tv_focus'", TextView.class);
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPostDetailActivity target = this.target;
    // Throws if the bindings were already cleared, and target is nulled right after, so this check
    // catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here.
    target.tv_title = null;
    target.tv_view_num = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_role = null;
    target.tv_time = null;
    target.rv_list = null;
    target.iv_like = null;
    target.ll_reward = null;
    target.tv_reward = null;
    target.iv_reward = null;
    target.ll_comment = null;
    target.tv_comment = null;
    target.ll_like = null;
    target.tv_like = null;
    target.tab = null;
    target.rv_comment = null;
    target.tv_filter = null;
    target.refresh = null;
    target.tv_focus = null;

    // Removing each listener breaks the reference from the view to the activity that the listener
    // holds through its captured target.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    rewardClickView.setOnClickListener(null);
    rewardClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
  }
}
