/*
 * Binds the fragment's refresh layout, list and empty-state view by looking up their ids in the
 * source view and casting them to the declared types. The lookup fails if any of them is missing
 * or has the wrong type. unbind sets those three fields back to null.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.question;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectionQuestionFragment_ViewBinding implements Unbinder {
  private MineCollectionQuestionFragment target;

  @UiThread
  public MineCollectionQuestionFragment_ViewBinding(MineCollectionQuestionFragment target,
      View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionQuestionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the fragment.
    this.target = null;

    target.refresh = null;
    target.rv_list = null;
    target.rl_empty = null;
  }
}
