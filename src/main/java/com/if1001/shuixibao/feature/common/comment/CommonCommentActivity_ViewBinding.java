/*
 * Connects a CommonCommentActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's matching field. For tappable views it also installs a
 * listener that forwards clicks to an activity method. Views with listeners are kept in this
 * object's own fields so that unbind can detach them later. unbind may run once after
 * construction: it nulls the activity's view fields and removes every listener the constructor
 * installed.
 */
package com.if1001.shuixibao.feature.common.comment;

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

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CommonCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats an already null value as a second
   * call.
   */
  private CommonCommentActivity target;

  /**
   * Each view* field holds a clicked view only so unbind can clear its listener; views that are
   * only looked up are not stored here.
   */
  private View viewEmotionButton;

  private View viewComment;

  private View viewPlay;

  private View viewLike;

  private View viewAvatar;

  private View viewEditText;

  private View viewReward;

  private View viewEmotionSend;

  private View viewReview;

  @UiThread
  public CommonCommentActivity_ViewBinding(CommonCommentActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCommentActivity_ViewBinding(final CommonCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is missing from source; the
    // quoted text names the field or method in that message.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'edit_text' and method 'clickInputContent'");
    target.edit_text = Utils.castView(view, R.id.edit_text, "field 'edit_text'", EditText.class);
    viewEditText = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to EditText for clickInputContent and throws if it has
        // another type.
        target.clickInputContent(Utils.castParam(p0, "doClick", 0, "clickInputContent", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'startPersonDetail'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPersonDetail();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The layout id exo_progress differs from the field name, and the view there must be a
    // DefaultTimeBar.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'seekBar'", DefaultTimeBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'playAudio'");
    // castView checks the found view's type, so a layout change that makes iv_play anything other
    // than an ImageView fails here at bind time rather than later.
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'reward'");
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reward();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'editContent'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'like'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // like, send and emotion receive the clicked view; the other handlers take no argument.
        target.like(p0);
      }
    });
    target.rvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'rvLikes'", RecyclerView.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandableLayout.class);
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.mEmoticonView, "field 'emoticonPickerView'", EmoticonPickerView.class);
    target.rv_review = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rv_review'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tv_review' and method 'review'");
    target.tv_review = Utils.castView(view, R.id.tv_review, "field 'tv_review'", TextView.class);
    viewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.review();
      }
    });
    // ll_play_pause is bound as a plain LinearLayout with no click handler attached here.
    target.audioPlayView = Utils.findRequiredViewAsType(source, R.id.ll_play_pause, "field 'audioPlayView'", LinearLayout.class);
    // emotion_send and emotion_button get no activity field; only their listeners are attached,
    // and the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.emotion_send, "method 'send'");
    viewEmotionSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_button, "method 'emotion'");
    viewEmotionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emotion(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCommentActivity target = this.target;
    // A repeated unbind fails here, before any saved listener view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any later call.
    this.target = null;

    // Nulling each field lets the activity drop its references to the bound views.
    target.refresh = null;
    target.edit_text = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_content = null;
    target.seekBar = null;
    target.ivPlay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rv_images = null;
    target.tv_reward = null;
    target.tv_comment = null;
    target.tv_like = null;
    target.rvLikes = null;
    target.rv_message = null;
    target.expand = null;
    target.emoticonPickerView = null;
    target.rv_review = null;
    target.tv_review = null;
    target.audioPlayView = null;

    // Removing listeners drops the anonymous handlers, each of which references the activity
    // through target.
    viewEditText.setOnClickListener(null);
    viewEditText = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewReview.setOnClickListener(null);
    viewReview = null;
    viewEmotionSend.setOnClickListener(null);
    viewEmotionSend = null;
    viewEmotionButton.setOnClickListener(null);
    viewEmotionButton = null;
  }
}
