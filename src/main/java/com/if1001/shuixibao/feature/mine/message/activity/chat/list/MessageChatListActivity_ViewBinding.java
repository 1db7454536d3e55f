/*
 * Connects MessageChatListActivity's six view fields to their ids in the layout and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view. No click
 * listeners are set, so unbinding only nulls the fields.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageChatListActivity_ViewBinding implements Unbinder {
  private MessageChatListActivity target;

  @UiThread
  public MessageChatListActivity_ViewBinding(MessageChatListActivity target) {
    // With the decor view as the root, every id must exist inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageChatListActivity_ViewBinding(MessageChatListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'mTvDefaultImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatListActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageList = null;
    target.tvDefaultText1 = null;
    target.tvDefaultText2 = null;
    target.defaultLayout = null;
    target.refreshLayout = null;
    target.mTvDefaultImage = null;
  }
}
