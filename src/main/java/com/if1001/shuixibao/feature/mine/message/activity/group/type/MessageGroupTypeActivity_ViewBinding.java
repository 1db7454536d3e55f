/*
 * Connects MessageGroupTypeActivity to its layout for Butter Knife. The constructor looks up the
 * four count TextViews and the four row containers, and wires each row's click to the matching
 * activity handler; unbind releases all of it. The container views are kept in fields so that
 * unbind can detach their listeners later.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group.type;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class MessageGroupTypeActivity_ViewBinding implements Unbinder {
  private MessageGroupTypeActivity target;

  private View rewardContainer;

  private View registerContainer;

  private View forumContainer;

  private View questionContainer;

  @UiThread
  public MessageGroupTypeActivity_ViewBinding(MessageGroupTypeActivity target) {
    // Binding from the activity alone uses its window's decor view as the root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageGroupTypeActivity_ViewBinding(MessageGroupTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent from the layout or the view has a different
    // type, so the layout and the field must change together.
    target.tv_reward_count = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tv_reward_count'", TextView.class);
    target.tv_register_count = Utils.findRequiredViewAsType(source, R.id.tv_register_count, "field 'tv_register_count'", TextView.class);
    target.tv_forum_count = Utils.findRequiredViewAsType(source, R.id.tv_forum_count, "field 'tv_forum_count'", TextView.class);
    target.tv_question_count = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tv_question_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_container_reward, "method 'onClickReward'");
    rewardContainer = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // does not start MessageGroupActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReward(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_register, "method 'onClickRegister'");
    registerContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_forum, "method 'onClickForum'");
    forumContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_question, "method 'onClickQuestion'");
    questionContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQuestion(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGroupTypeActivity target = this.target;
    // A second unbind call fails here instead of reaching the container fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reward_count = null;
    target.tv_register_count = null;
    target.tv_forum_count = null;
    target.tv_question_count = null;

    // Listeners are removed before the references are dropped, so the container views no longer
    // hold the anonymous listeners, which reference the activity.
    rewardContainer.setOnClickListener(null);
    rewardContainer = null;
    registerContainer.setOnClickListener(null);
    registerContainer = null;
    forumContainer.setOnClickListener(null);
    forumContainer = null;
    questionContainer.setOnClickListener(null);
    questionContainer = null;
  }
}
