/*
 * Connects ShopSearchActivity's annotated fields to its layout and resources. Each view is looked
 * up by id in the source view; through Utils, a missing view or wrong type fails with the field
 * name in the message. The one-argument constructor uses the window's decor view as the source.
 * img_change_list also gets a click listener that calls changeList; it is kept in view7f0901f4 so
 * unbind can detach it.
 */
package com.if1001.shuixibao.feature.shop.ui.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  private View view7f0901f4;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // Searches the whole window, so every bound id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.mEtOrderSearch = Utils.findRequiredViewAsType(source, R.id.et_order_search, "field 'mEtOrderSearch'", EditText.class);
    target.tl_container = Utils.findRequiredViewAsType(source, R.id.tl_container, "field 'tl_container'", TabLayout.class);
    // A single lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.img_change_list, "field 'img_change_list' and method 'changeList'");
    target.img_change_list = Utils.castView(view, R.id.img_change_list, "field 'img_change_list'", ImageView.class);
    view7f0901f4 = view;
    // The debouncing listener collapses rapid repeated taps into one changeList call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeList();
      }
    });
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

    // The string array and the three drawables are loaded once, from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titles = res.getStringArray(R.array.if_goods_main_titles);
    target.tv_price_normal = ContextCompat.getDrawable(context, R.mipmap.icon_goods_sort_by_price);
    target.tv_price_up = ContextCompat.getDrawable(context, R.mipmap.icon_goods_sort_by_price_up);
    target.tv_price_flow = ContextCompat.getDrawable(context, R.mipmap.icon_goods_sort_by_price_flow);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared here; titles and the drawables keep their values.
    target.tvDefaultImage = null;
    target.tvDefaultText1 = null;
    target.tvDefaultText2 = null;
    target.defaultLayout = null;
    target.mEtOrderSearch = null;
    target.tl_container = null;
    target.img_change_list = null;
    target.commonTabLayout = null;
    target.refresh_layout = null;
    target.mRecyclerView = null;

    // Removes the click listener so the view no longer calls into the activity.
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
