/*
 * Connects a ShopDetailActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click listeners that call the activity's
 * handler methods. For each view with a click listener, a private field here keeps that view so
 * that unbind can later remove the listener. Calls must go bind (constructor), then unbind once; a
 * second unbind throws. Both the constructor and unbind are meant to run on the UI thread, as
 * their annotations say.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, and unbind checks it to
   * detect a repeated call.
   */
  private ShopDetailActivity target;

  /**
   * This and the eight fields below hold the views that got a click listener, so unbind can detach
   * each listener; views that only fill a field are not kept here.
   */
  private View view7f09068c;

  private View view7f09032e;

  private View view7f090617;

  private View view7f090306;

  private View view7f0906af;

  private View view7f0905f3;

  private View view7f090484;

  private View view7f090767;

  private View view7f0905cd;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view or the required lookups will fail.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every id below must exist under source.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_price_older = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_older, "field 'tv_goods_price_older'", TextView.class);
    target.tv_vip_tag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tv_vip_tag'", TextView.class);
    target.tv_goods_logistics = Utils.findRequiredViewAsType(source, R.id.tv_goods_logistics, "field 'tv_goods_logistics'", TextView.class);
    target.tv_goods_saleCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_saleCount, "field 'tv_goods_saleCount'", TextView.class);
    target.tv_goods_fuguo = Utils.findRequiredViewAsType(source, R.id.tv_goods_fuguo, "field 'tv_goods_fuguo'", TextView.class);
    // This view is both stored in a field and given a click handler, so it is found once and then
    // cast, and the same instance serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type' and method 'chooseType'");
    target.tv_goods_type = Utils.castView(view, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    view7f09068c = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // debounced, so a fast double tap calls chooseType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseType();
      }
    });
    target.tv_goods_price_translate = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_translate, "field 'tv_goods_price_translate'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_goods_des = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'tv_goods_des'", TextView.class);
    target.tv_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
    target.ll_goods_img = Utils.findRequiredViewAsType(source, R.id.ll_goods_img, "field 'll_goods_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_problems, "field 'll_goods_problems' and method 'jumpProblemList'");
    target.ll_goods_problems = Utils.castView(view, R.id.ll_goods_problems, "field 'll_goods_problems'", LinearLayout.class);
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpProblemList();
      }
    });
    target.tv_common_problem = Utils.findRequiredViewAsType(source, R.id.tv_common_problem, "field 'tv_common_problem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'collect'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    view7f090617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_circle, "field 'll_container_circle' and method 'jumpGoodsCircle'");
    target.ll_container_circle = Utils.castView(view, R.id.ll_container_circle, "field 'll_container_circle'", LinearLayout.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpGoodsCircle();
      }
    });
    target.iv_circle_img = Utils.findRequiredViewAsType(source, R.id.iv_circle_img, "field 'iv_circle_img'", CustomRoundAngleImageView.class);
    // tv_title is looked up with the id from the sdk module's R class rather than the app's own R.
    target.tv_title = Utils.findRequiredViewAsType(source, com.if1001.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_clock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    target.rv_evaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rv_evaluation'", RecyclerView.class);
    target.rv_problem = Utils.findRequiredViewAsType(source, R.id.rv_problem, "field 'rv_problem'", RecyclerView.class);
    target.rv_similar_group = Utils.findRequiredViewAsType(source, R.id.rv_similar_group, "field 'rv_similar_group'", RecyclerView.class);
    target.rv_similar_good = Utils.findRequiredViewAsType(source, R.id.rv_similar_good, "field 'rv_similar_good'", RecyclerView.class);
    // tv_join_cart, tv_buy, rl_evaluation, tv_share and tv_advisory only get click handlers; the
    // activity has no field for them, so the view is kept only in this binding's private field.
    view = Utils.findRequiredView(source, R.id.tv_join_cart, "method 'joinCart'");
    view7f0906af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'purchase'");
    view7f0905f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.purchase();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "method 'jumpEvaluationList'");
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpEvaluationList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
    view7f090767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advisory, "method 'advisory'");
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advisory();
      }
    });

    // Reads the error text from resources through the source view's context when binding, not when
    // an error occurs.
    target.mViewErrorText = source.getContext().getResources().getString(R.string.if_error_text);
  }

  /**
   * Clears every field the constructor set and detaches all nine click listeners; subclasses that
   * override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so even if a later step fails the binding counts as unbound.
    this.target = null;

    target.refresh_layout = null;
    target.banner = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_goods_price_older = null;
    target.tv_vip_tag = null;
    target.tv_goods_logistics = null;
    target.tv_goods_saleCount = null;
    target.tv_goods_fuguo = null;
    target.tv_goods_type = null;
    target.tv_goods_price_translate = null;
    target.tv_describe = null;
    target.tv_goods_des = null;
    target.tv_evaluation = null;
    target.ll_goods_img = null;
    target.ll_goods_problems = null;
    target.tv_common_problem = null;
    target.tv_collection = null;
    target.ll_container_circle = null;
    target.iv_circle_img = null;
    target.tv_title = null;
    target.tv_label = null;
    target.tv_content = null;
    target.tv_clock = null;
    target.rv_evaluation = null;
    target.rv_problem = null;
    target.rv_similar_group = null;
    target.rv_similar_good = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity; after that the stored view itself is released.
    view7f09068c.setOnClickListener(null);
    view7f09068c = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f090617.setOnClickListener(null);
    view7f090617 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f0906af.setOnClickListener(null);
    view7f0906af = null;
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090767.setOnClickListener(null);
    view7f090767 = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
  }
}
