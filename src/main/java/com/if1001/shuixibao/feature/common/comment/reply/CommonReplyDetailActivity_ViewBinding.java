/*
 * Connects a CommonReplyDetailActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and attaches click listeners that call the activity's
 * handler methods. unbind reverses this by clearing those fields and detaching the listeners, and
 * it may be called only once. Views with click handlers are also kept in this object's own fields,
 * so unbind can still remove their listeners after the activity fields are cleared.
 */
package com.if1001.shuixibao.feature.common.comment.reply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CommonReplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CommonReplyDetailActivity target;

  /**
   * Each of the six views below keeps its own reference here because unbind must detach their
   * listeners; the matching activity fields are nulled separately.
   */
  private View ivAvatarView;

  private View tvCommentView;

  private View tvLikeView;

  private View editTextView;

  private View emotionButtonView;

  private View emotionSendView;

  /**
   * Binds against the decor view of the activity's window, so every id looked up below must exist
   * somewhere in that window.
   */
  @UiThread
  public CommonReplyDetailActivity_ViewBinding(CommonReplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonReplyDetailActivity_ViewBinding(final CommonReplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, so
    // binding fails at once instead of leaving a null field.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'goPersonDetail'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap normally triggers goPersonDetail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPersonDetail();
      }
    });
    target.tv_reply_count = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tv_reply_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onCommentClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onLikeClick'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.mEmoticonView, "field 'emoticonPickerView'", EmoticonPickerView.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'edit_text' and method 'inputContent'");
    target.edit_text = Utils.castView(view, R.id.edit_text, "field 'edit_text'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to EditText before inputContent receives it, and castParam
        // throws if it is not one.
        target.inputContent(Utils.castParam(p0, "doClick", 0, "inputContent", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_button, "field 'emotion_button' and method 'emotion'");
    target.emotion_button = Utils.castView(view, R.id.emotion_button, "field 'emotion_button'", ImageView.class);
    emotionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emotion(p0);
      }
    });
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandableLayout.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    // emotion_send is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.emotion_send, "method 'upLoadData'");
    emotionSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upLoadData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonReplyDetailActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any activity code that
    // touches them after unbind will see null.
    target.tv_user_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.iv_avatar = null;
    target.tv_reply_count = null;
    target.tv_comment = null;
    target.tv_like = null;
    target.refresh = null;
    target.mRecyclerView = null;
    target.emoticonPickerView = null;
    target.edit_text = null;
    target.emotion_button = null;
    target.expand = null;
    target.iv_content = null;

    // Listeners are removed through the saved views rather than the activity fields, because those
    // fields were nulled just above.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    emotionButtonView.setOnClickListener(null);
    emotionButtonView = null;
    emotionSendView.setOnClickListener(null);
    emotionSendView = null;
  }
}
