/*
 * Binds the views of a ShopSelectSizeActivity layout to the activity's fields and routes user
 * input to its methods. Clicks on the add, subtract and commit views call add, sub and
 * jumpOrderOrJoinCart, and each text change in the quantity field calls countChange. The views
 * that carry listeners are kept here so that unbind can detach those listeners and null the
 * activity's fields.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.size;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopSelectSizeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ShopSelectSizeActivity target;

  /**
   * Views that got listeners are held here so unbind can still reach them after it has cleared the
   * activity's fields.
   */
  private View ivAddClickView;

  private View ivSubClickView;

  private View etNumView;

  /**
   * The same watcher instance is kept so it can be removed from the quantity field in unbind.
   */
  private TextWatcher etNumTextWatcher;

  private View tvCommitView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public ShopSelectSizeActivity_ViewBinding(ShopSelectSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSelectSizeActivity_ViewBinding(final ShopSelectSizeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field or method if source lacks
    // the id or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source,R.id.tv_goods_name,"field 'tv_goods_name'",TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'add'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddClickView = view;
    // With a debouncing listener, clicks that follow too quickly after one another are ignored, so
    // a burst of taps does not run add repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });

    view = Utils.findRequiredView(source,R.id.iv_sub,"field 'iv_sub' and method 'sub'");
    target.iv_sub = Utils.castView(view,R.id.iv_sub,"field 'iv_sub'",ImageView.class);
    ivSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sub();
      }
    });

    target.tv_price = Utils.findRequiredViewAsType(source,R.id.tv_price,"field 'tv_price'",TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source,R.id.tv_stock,"field 'tv_stock'",TextView.class);

    view = Utils.findRequiredView(source,R.id.et_num,"field 'et_num' and method 'countChange'");
    target.et_num = Utils.castView(view,R.id.et_num,"field 'et_num'",EditText.class);
    etNumView = view;

    // Only onTextChanged does work. On every edit, including text set from code, it passes the new
    // text, cast to Editable, to countChange.
    etNumTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.countChange(Utils.castParam(p0,"onTextChanged",0,"countChange",0,Editable.class));
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };

    ((TextView)view).addTextChangedListener(etNumTextWatcher);

    target.iv_shop_head = Utils.findRequiredViewAsType(source,R.id.iv_shop_head,"field 'iv_shop_head'",ImageView.class);

    // The commit view is looked up only to attach its listener; the activity has no field for it.
    view = Utils.findRequiredView(source,R.id.tv_commit,"method 'jumpOrderOrJoinCart'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpOrderOrJoinCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectSizeActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_goods_name = null;
    target.iv_add = null;
    target.iv_sub = null;
    target.tv_price = null;
    target.tv_stock = null;
    target.et_num = null;
    target.iv_shop_head = null;

    // Detaching the listeners drops the anonymous classes' references to the activity that the
    // views would otherwise keep.
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    ivSubClickView.setOnClickListener(null);
    ivSubClickView = null;
    ((TextView)etNumView).removeTextChangedListener(etNumTextWatcher);
    etNumTextWatcher = null;
    etNumView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
