/*
 * Connects MessageChatActivity's view fields to the views in its layout and wires the send button,
 * then clears them again on unbind. Construction looks up each required id in the source view and
 * assigns it to the target's field. The send button is also kept in viewBtnSend so unbind can
 * detach its click listener. Construct on the UI thread once the layout is set, and call unbind at
 * most once.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageChatActivity_ViewBinding implements Unbinder {
  private MessageChatActivity target;

  /**
   * Held only so unbind can remove the click listener set on it; the matching field on the target
   * is nulled separately.
   */
  private View viewBtnSend;

  @UiThread
  public MessageChatActivity_ViewBinding(MessageChatActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageChatActivity_ViewBinding(final MessageChatActivity target, View source) {
    this.target = target;

    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmoji'", ImageView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'mIvPic'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClickSend'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", TextView.class);
    viewBtnSend = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on send does
    // not produce two onClickSend calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSend(clickedView);
      }
    });
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageList = null;
    target.refreshLayout = null;
    target.mEtContent = null;
    target.mIvEmoji = null;
    target.mIvPic = null;
    target.mBtnSend = null;
    target.ll_container = null;
    target.mRlBottomLayout = null;
    target.mLlEmotion = null;
    target.tv_circle_name = null;

    // Removing the listener means the retained button no longer refers back to the activity
    // through the anonymous listener.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
