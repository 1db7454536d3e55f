/*
 * Stores the activity's RecyclerView, found by id under the given root or the window's decor view,
 * into mRecyclerView, and throws if it is absent or of another type. unbind reverses this once.
 */
package com.tortalia.chatmodule.ui.activity.friend.list;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class ListFriendActivity_ViewBinding implements Unbinder {
  private ListFriendActivity target;

  @UiThread
  public ListFriendActivity_ViewBinding(ListFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListFriendActivity_ViewBinding(ListFriendActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFriendActivity target = this.target;
    // The null check on the saved target is what turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
