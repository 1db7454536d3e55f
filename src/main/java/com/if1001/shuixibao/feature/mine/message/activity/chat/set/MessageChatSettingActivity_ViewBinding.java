/*
 * Wires MessageChatSettingActivity's views: looks up tv_add_black and ll_clear_record in the given
 * view tree, stores the first in the activity's field, and routes clicks on both to the activity's
 * handlers through debouncing listeners. unbind reverses this and may run only once.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class MessageChatSettingActivity_ViewBinding implements Unbinder {
  private MessageChatSettingActivity target;

  private View tvAddBlackView;
  private View llClearRecordView;

  @UiThread
  public MessageChatSettingActivity_ViewBinding(MessageChatSettingActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageChatSettingActivity_ViewBinding(final MessageChatSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the message names the member
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_add_black, "field 'tv_add_black' and method 'onClickAddBlack'");
    target.tv_add_black = Utils.castView(view, R.id.tv_add_black, "field 'tv_add_black'", TextView.class);
    tvAddBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddBlack(p0);
      }
    });
    // Only a click handler is bound; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_clear_record, "method 'onClickClearRecord'");
    llClearRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearRecord(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatSettingActivity target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_black = null;

    tvAddBlackView.setOnClickListener(null);
    tvAddBlackView = null;
    llClearRecordView.setOnClickListener(null);
    llClearRecordView = null;
  }
}
