/*
 * Connects StoreNameActivity to its layout by assigning et_store_name and sending tv_save clicks
 * to save() through a debouncing listener. unbind reverses both and may be called once.
 */
package com.if1001.shuixibao.feature.mine.edit.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.sdk.widget.ClearEditText;
import com.if1001.shuixibao.R;

public class StoreNameActivity_ViewBinding implements Unbinder {
  private StoreNameActivity target;

  private View view7f090755;

  @UiThread
  public StoreNameActivity_ViewBinding(StoreNameActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreNameActivity_ViewBinding(final StoreNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id in the layout makes this lookup fail at bind time rather than later in save().
    target.et_store_name = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'et_store_name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    view7f090755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above and throws.
    this.target = null;

    target.et_store_name = null;

    view7f090755.setOnClickListener(null);
    view7f090755 = null;
  }
}
