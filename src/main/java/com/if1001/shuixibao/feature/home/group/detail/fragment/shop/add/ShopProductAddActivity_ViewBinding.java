/*
 * Connects the activity's annotated fields to views in its layout. It also forwards add-button
 * clicks to addImgBtn and price text changes to countChange. The constructor looks up each
 * required view, and unbind reverses the work by clearing the fields and detaching both listeners.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopProductAddActivity_ViewBinding implements Unbinder {
  private ShopProductAddActivity target;

  private View tvAddBtnView;

  private View edtShopPriceView;

  private TextWatcher edtShopPriceTextWatcher;

  @UiThread
  public ShopProductAddActivity_ViewBinding(ShopProductAddActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopProductAddActivity_ViewBinding(final ShopProductAddActivity target, View source) {
    this.target = target;

    View view;
    target.edt_shop_title = Utils.findRequiredViewAsType(source, R.id.edt_shop_title, "field 'edt_shop_title'", EditText.class);
    target.edt_shop_describe = Utils.findRequiredViewAsType(source, R.id.edt_shop_describe, "field 'edt_shop_describe'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Required lookups fail with an exception that names the field when the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "field 'tv_add_btn' and method 'addImgBtn'");
    target.tv_add_btn = Utils.castView(view, R.id.tv_add_btn, "field 'tv_add_btn'", TextView.class);
    tvAddBtnView = view;
    // The debouncing listener drops repeated clicks that arrive too quickly, so the image chooser
    // cannot be opened twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImgBtn(p0);
      }
    });
    target.edt_shop_link = Utils.findRequiredViewAsType(source, R.id.edt_shop_link, "field 'edt_shop_link'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_shop_price, "field 'edt_shop_price' and method 'countChange'");
    target.edt_shop_price = Utils.castView(view, R.id.edt_shop_price, "field 'edt_shop_price'", EditText.class);
    edtShopPriceView = view;
    // Only onTextChanged forwards to the activity. The watcher is kept in a field so that unbind
    // can remove it.
    edtShopPriceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.countChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtShopPriceTextWatcher);
    target.edt_shop_store = Utils.findRequiredViewAsType(source, R.id.edt_shop_store, "field 'edt_shop_store'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductAddActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_shop_title = null;
    target.edt_shop_describe = null;
    target.mRecyclerView = null;
    target.tv_add_btn = null;
    target.edt_shop_link = null;
    target.edt_shop_price = null;
    target.edt_shop_store = null;

    // Detaching the listeners stops the views from calling back into an activity whose fields are
    // now null.
    tvAddBtnView.setOnClickListener(null);
    tvAddBtnView = null;
    ((TextView) edtShopPriceView).removeTextChangedListener(edtShopPriceTextWatcher);
    edtShopPriceTextWatcher = null;
    edtShopPriceView = null;
  }
}
