/*
 * Looks up the activity's RecyclerView by id in a root view (the window's decor view unless one is
 * passed) and stores it in mRecyclerView. unbind sets that field back to null and clears the
 * target, so a second unbind throws.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.member;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class FriendLabelFriendSelectActivity_ViewBinding implements Unbinder {
  private FriendLabelFriendSelectActivity target;

  @UiThread
  public FriendLabelFriendSelectActivity_ViewBinding(FriendLabelFriendSelectActivity target) {
    // Needs the activity's layout already inflated, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendLabelFriendSelectActivity_ViewBinding(FriendLabelFriendSelectActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendLabelFriendSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
