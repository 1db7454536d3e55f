/*
 * Connects the activity's annotated fields to its layout. The constructor looks up each view by
 * id, routes taps on the delete text to the activity's delete method, and loads the tab titles;
 * unbind undoes this. The one-argument constructor uses the window's decor view as the lookup
 * root, so the layout must be set before binding.
 */
package com.if1001.shuixibao.feature.mine.collection;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.shuixibao.R;

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  private View deleteView;

  @UiThread
  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectionActivity_ViewBinding(final MineCollectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at bind time.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.rl_del_operate = Utils.findRequiredViewAsType(source, R.id.rl_del_operate, "field 'rl_del_operate'", RelativeLayout.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'delete'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteView = view;
    // The debouncing listener drops a tap that arrives right after the previous one, so a quick
    // double tap sends a single delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });

    Context context = source.getContext();
    target.titles = context.getResources().getStringArray(R.array.if_mine_collection);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.rl_del_operate = null;
    target.cb_all = null;
    target.tv_delete = null;

    // deleteView is kept only so its listener can be removed here.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
