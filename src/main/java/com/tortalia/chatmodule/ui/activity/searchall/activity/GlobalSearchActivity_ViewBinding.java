/*
 * Connects the three view fields of GlobalSearchActivity to their layout views by id and clears
 * them again on unbind. Each lookup casts the view to the field's type and fails with the field's
 * name in the message when the view is missing.
 */
package com.tortalia.chatmodule.ui.activity.searchall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
  private GlobalSearchActivity target;

  @UiThread
  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target, View source) {
    this.target = target;

    target.global_search_root = Utils.findRequiredViewAsType(source, R.id.global_search_root, "field 'global_search_root'", LinearLayout.class);
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.searchResultList, "field 'lvContacts'", ListView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.global_search_root = null;
    target.lvContacts = null;
    target.et_search = null;
  }
}
