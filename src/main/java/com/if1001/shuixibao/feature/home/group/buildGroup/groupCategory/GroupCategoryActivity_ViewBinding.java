/*
 * Connects GroupCategoryActivity to its layout. The constructor looks up the recycler and btn_next
 * views under the given root, stores them in the activity's fields and routes btn_next clicks
 * through a DebouncingOnClickListener to onClickToNext. unbind reverses this and can run only
 * once.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class GroupCategoryActivity_ViewBinding implements Unbinder {
  private GroupCategoryActivity target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view2131296401;

  @UiThread
  public GroupCategoryActivity_ViewBinding(GroupCategoryActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; a missing
    // required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCategoryActivity_ViewBinding(final GroupCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickToNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnNext = null;

    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
