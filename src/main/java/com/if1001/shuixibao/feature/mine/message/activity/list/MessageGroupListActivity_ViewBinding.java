/*
 * Binds the six layout views of MessageGroupListActivity to its fields for Butter Knife and clears
 * them again in unbind. Binding from the activity alone uses the window's decor view as the root.
 */
package com.if1001.shuixibao.feature.mine.message.activity.list;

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

public class MessageGroupListActivity_ViewBinding implements Unbinder {
  private MessageGroupListActivity target;

  @UiThread
  public MessageGroupListActivity_ViewBinding(MessageGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageGroupListActivity_ViewBinding(MessageGroupListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // renaming an id or changing a view class means updating both sides.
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
    MessageGroupListActivity target = this.target;
    // A second unbind throws here. After a successful unbind the activity's view fields are null
    // and must not be used.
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
