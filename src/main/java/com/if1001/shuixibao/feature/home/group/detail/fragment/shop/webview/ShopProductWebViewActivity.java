/*
 * Shows the page from the url extra in a WebView with JavaScript and DOM storage turned on, and
 * keeps links inside the view. Back walks the page history before leaving, and the view is
 * destroyed along with the activity. The screen loads nothing through a model, so its presenter
 * returns a null model.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.webview;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;

/** Opens a group shop product's buy link (extra "url") inside the app. */
public class ShopProductWebViewActivity extends BaseMvpActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_product_webview;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("商品详情");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links load in this WebView instead of going to an external
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited inside the view; only at the first page does
        // it close the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed here so the WebView does not outlive the activity.
        mWebView.destroy();
        super.onDestroy();
    }
}
