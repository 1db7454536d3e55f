/*
 * ButterKnife-style binder for LaunchTeamChatActivity. The constructor looks up each required view
 * by id in the root view, casts it and stores it in the activity's field. It gives the submit view
 * and the group-list entry debouncing click listeners that call onSubmit and onSelectTeam. unbind
 * clears those fields and detaches the listeners. A second unbind throws.
 */
package com.tortalia.chatmodule.ui.activity.group.tochat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class LaunchTeamChatActivity_ViewBinding implements Unbinder {
  private LaunchTeamChatActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view7f0b0363;

  private View view7f0b01d7;

  @UiThread
  public LaunchTeamChatActivity_ViewBinding(LaunchTeamChatActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchTeamChatActivity_ViewBinding(final LaunchTeamChatActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is the wrong type; the quoted text names the field
    // in that error.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0b0363 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_team, "field 'll_select_team' and method 'onSelectTeam'");
    target.ll_select_team = Utils.castView(view, R.id.ll_select_team, "field 'll_select_team'", LinearLayout.class);
    view7f0b01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTeam(p0);
      }
    });
    target.ll_container_header = Utils.findRequiredViewAsType(source, R.id.ll_container_header, "field 'll_container_header'", LinearLayout.class);
    target.mRecyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHeader, "field 'mRecyclerViewHeader'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchTeamChatActivity target = this.target;
    // Bindings can be cleared only once; target is nulled first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.mRecyclerView = null;
    target.tv_submit = null;
    target.ll_select_team = null;
    target.ll_container_header = null;
    target.mRecyclerViewHeader = null;

    view7f0b0363.setOnClickListener(null);
    view7f0b0363 = null;
    view7f0b01d7.setOnClickListener(null);
    view7f0b01d7 = null;
  }
}
