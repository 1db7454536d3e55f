/*
 * Binds the team list screen's RecyclerView (view id rv_content) into the activity's mRecyclerView
 * field, and sets that field back to null on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set, or the required lookup
 * throws.
 */
package com.tortalia.chatmodule.ui.activity.group.list;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class ChatTeamListActivity_ViewBinding implements Unbinder {
  private ChatTeamListActivity target;

  @UiThread
  public ChatTeamListActivity_ViewBinding(ChatTeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatTeamListActivity_ViewBinding(ChatTeamListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTeamListActivity target = this.target;
    // The first unbind sets target to null, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
