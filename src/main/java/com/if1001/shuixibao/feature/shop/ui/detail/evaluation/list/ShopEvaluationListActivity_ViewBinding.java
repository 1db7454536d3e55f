/*
 * Binds the activity's annotated view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the lookup root. The
 * two-argument constructor assigns each field with findRequiredViewAsType, which fails with the
 * quoted field name if the id is missing or has the wrong type. unbind nulls the stored target
 * first, so a second call throws instead of clearing twice.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopEvaluationListActivity_ViewBinding implements Unbinder {
  private ShopEvaluationListActivity target;

  @UiThread
  public ShopEvaluationListActivity_ViewBinding(ShopEvaluationListActivity target) {
    // Must run after the activity's content view is set, or the ids below are not found under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEvaluationListActivity_ViewBinding(ShopEvaluationListActivity target, View source) {
    this.target = target;

    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_evaluation_list = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_list, "field 'rv_evaluation_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEvaluationListActivity target = this.target;
    // The target reference is the only marker of a live binding; once it is null, every later
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultImage = null;
    target.tvDefaultText1 = null;
    target.tvDefaultText2 = null;
    target.defaultLayout = null;
    target.tv_percent = null;
    target.refresh_layout = null;
    target.rv_evaluation_list = null;
  }
}
