/*
 * Connects TalentDetailActivity's fields to views in its layout, routes clicks on six views to the
 * activity's handler methods, and releases all of it in unbind. The constructor looks up each view
 * by id and assigns it to the matching activity field. For clickable views it also keeps the view
 * in a private field, so that unbind can later clear its listener. The lookups are required, so an
 * id absent from the tree fails during construction. unbind may run only once, and a second call
 * throws.
 */
package com.if1001.shuixibao.feature.home.person.talent.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TalentDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is set in the constructor and cleared in unbind; a null target marks the bindings as
   * already cleared.
   */
  private TalentDetailActivity target;

  /**
   * These six fields hold the clickable views so unbind can remove their listeners. emotion_send
   * has no activity field, so viewSend is the only reference to it here.
   */
  private View viewLike;

  private View viewComment;

  private View viewEmotion;

  private View viewDelete;

  private View viewReward;

  private View viewSend;

  @UiThread
  public TalentDetailActivity_ViewBinding(TalentDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be found within the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentDetailActivity_ViewBinding(final TalentDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: found once, cast into the activity field, kept in
    // its private field, and then given a listener.
    View view;
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.ll_play_pause = Utils.findRequiredViewAsType(source, R.id.ll_play_pause, "field 'll_play_pause'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'like'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    viewLike = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a burst of
    // taps does not call like several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.like(v);
      }
    });
    // toComment takes no argument, so the clicked view is not passed on, unlike like and emotion.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'toComment'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_button, "field 'emotion_button' and method 'emotion'");
    target.emotion_button = Utils.castView(view, R.id.emotion_button, "field 'emotion_button'", ImageView.class);
    viewEmotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emotion(v);
      }
    });
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandableLayout.class);
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.mEmoticonView, "field 'emoticonPickerView'", EmoticonPickerView.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'delete'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    target.iv_head_image = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", ImageView.class);
    target.tv_theme_title = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tv_theme_title'", TextView.class);
    target.rv_theme_content = Utils.findRequiredViewAsType(source, R.id.rv_theme_content, "field 'rv_theme_content'", RecyclerView.class);
    target.rvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'rvLikes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'giveGift'");
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.giveGift(v);
      }
    });
    // emotion_send is bound only for its click; it is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.emotion_send, "method 'send'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentDetailActivity target = this.target;
    // Checking target first makes a second unbind fail at once instead of working on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the views be released with the layout; after this
    // the activity must not use these fields.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_date = null;
    target.rv_images = null;
    target.ll_play_pause = null;
    target.tv_like = null;
    target.tv_comment = null;
    target.emotion_button = null;
    target.edit_text = null;
    target.refresh = null;
    target.expand = null;
    target.emoticonPickerView = null;
    target.rv_message = null;
    target.tv_delete = null;
    target.iv_head_image = null;
    target.tv_theme_title = null;
    target.rv_theme_content = null;
    target.rvLikes = null;
    target.tv_reward = null;

    // Each listener captures the activity through target, so it is removed before its view is
    // dropped; otherwise the view would keep the activity reachable.
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewEmotion.setOnClickListener(null);
    viewEmotion = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
