/*
 * Binds PeopleFragment's title, list and change button from its inflated layout, and releases them
 * again in unbind. Button clicks are debounced and forwarded to the fragment's change method.
 */
package com.if1001.shuixibao.feature.common.recommend.people;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class PeopleFragment_ViewBinding implements Unbinder {
  private PeopleFragment target;

  private View tvChange;

  @UiThread
  public PeopleFragment_ViewBinding(final PeopleFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'tv_title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // tvChange is kept only so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'change'");
    tvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_list = null;

    tvChange.setOnClickListener(null);
    tvChange = null;
  }
}
