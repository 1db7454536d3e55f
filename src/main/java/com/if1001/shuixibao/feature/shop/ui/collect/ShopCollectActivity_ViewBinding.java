/*
 * Binds the three views ShopCollectActivity marks with BindView: each is looked up by id under a
 * root view and assigned to the activity's field. unbind clears those fields.
 */
package com.if1001.shuixibao.feature.shop.ui.collect;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopCollectActivity_ViewBinding implements Unbinder {
  private ShopCollectActivity target;

  @UiThread
  public ShopCollectActivity_ViewBinding(ShopCollectActivity target) {
    // Without a given root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCollectActivity_ViewBinding(ShopCollectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view is not of the
    // given type.
    target.rv_collect_shop = Utils.findRequiredViewAsType(source, R.id.rv_collect_shop, "field 'rv_collect_shop'", RecyclerView.class);
    target.rv_recommend_like_good = Utils.findRequiredViewAsType(source, R.id.rv_recommend_like_good, "field 'rv_recommend_like_good'", RecyclerView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCollectActivity target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_collect_shop = null;
    target.rv_recommend_like_good = null;
    target.fl_container = null;
  }
}
