/*
 * ButterKnife binder for ListFriendAddActivity: it fills the empty-state views, the refresh layout
 * and the list from the layout, and nulls them on unbind. The one-argument constructor searches
 * the window's decor view. Each lookup throws if the id is missing or the view has another type,
 * so the layout must contain all six ids. Unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.tortalia.chatmodule.ui.activity.friend.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.R;

public class ListFriendAddActivity_ViewBinding implements Unbinder {
  private ListFriendAddActivity target;

  @UiThread
  public ListFriendAddActivity_ViewBinding(ListFriendAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListFriendAddActivity_ViewBinding(ListFriendAddActivity target, View source) {
    this.target = target;

    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFriendAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.tvDefaultImage = null;
    target.tvDefaultText1 = null;
    target.tvDefaultText2 = null;
    target.defaultLayout = null;
    target.refresh_layout = null;
    target.rv_list = null;
  }
}
