/*
 * Binds the WebView with id mWebView into the mWebView field of ShopProductWebViewActivity, and
 * clears that field again on unbind. Construct it only after the activity's content view is set.
 * unbind may run only once.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.webview;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopProductWebViewActivity_ViewBinding implements Unbinder {
  private ShopProductWebViewActivity target;

  @UiThread
  public ShopProductWebViewActivity_ViewBinding(ShopProductWebViewActivity target) {
    // Without an explicit root view, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopProductWebViewActivity_ViewBinding(ShopProductWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
