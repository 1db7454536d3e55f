/*
 * Binds the global-search detail activity's result list and tip text to views found under a root
 * view, and clears those references on unbind. The one-argument constructor uses the window's
 * decor view as that root. Unbind may run only once: a second call throws IllegalStateException.
 */
package com.tortalia.chatmodule.ui.activity.searchall.activity.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.widget.AutoRefreshListView;

public class GlobalSearchDetailActivity_ViewBinding implements Unbinder {
  private GlobalSearchDetailActivity target;

  @UiThread
  public GlobalSearchDetailActivity_ViewBinding(GlobalSearchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalSearchDetailActivity_ViewBinding(GlobalSearchDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted text names the field in that error message.
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'lvContacts'", AutoRefreshListView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.search_result_tip, "field 'tipTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContacts = null;
    target.tipTextView = null;
  }
}
