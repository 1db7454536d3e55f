/*
 * Shows one of two web pages in a ProgressWebView. start() puts an int "type" extra into the
 * launching Intent. onCreate reads that extra before the base class runs, so the title can be
 * chosen from it. initWebView then loads the root constant plus one of two fragment paths. A type
 * of -1, which is also the default when the extra is absent, picks the privacy policy title and
 * path, and any other value picks the user agreement. onDestroy detaches and tears down the web
 * view before the base class is destroyed.
 */
package com.if1001.shuixibao.feature.mine.setting.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.ProgressWebView;
import com.if1001.shuixibao.R;

/**
 * 隐私策略
 */

public class PrivacyActivity extends BaseMvpActivity {
    private static final String PRIVATE_ROOT = "https://api.service.example";
    private static final String PRIVACY_ONE_URL = "/static/dist/#/privacy";
    private static final String PRIVACY_TWO_URL = "/static/dist/#/agreement";

    @BindView(R.id.mWebView)
    ProgressWebView mWebView;

    /**
     * A value of -1 selects the privacy policy page, and any other value, such as 1, selects the
     * agreement page. It stays -1 until parseIntent runs.
     */
    private int privacy_type = -1;


    @Override
    protected BasePresenter initPresenter() {
        // This screen only loads a URL, so the anonymous presenter has no model and getModel
        // returns null.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    public static void start(Context context, int type){
        Intent startIntent = new Intent(context, PrivacyActivity.class);
        startIntent.putExtra("type", type);
        context.startActivity(startIntent);
    }

    @SuppressWarnings("all")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // parseIntent must run first because the title chosen on the next line depends on
        // privacy_type.
        parseIntent();
        setTitle(privacy_type == -1 ? "隐私政策" : "用户协议");

        super.onCreate(savedInstanceState);
        initWebView();
    }

    private void parseIntent(){
        Intent intent = getIntent();
        privacy_type = intent.getIntExtra("type", -1);
    }

    private void initWebView() {
        mWebView.setEnabled(true);
        mWebView.requestFocusFromTouch();
        mWebView.requestFocus();
        WebSettings mWebSettings = mWebView.getSettings();

        //是否使用 javascript
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许打开文件
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setAllowContentAccess(true);

        //保持当前的混合内容模式
        if (Build.VERSION.SDK_INT >= 21) {
            // Reads the current mixed content mode and writes it back unchanged, so the setting
            // keeps its existing value on API 21 and above.
            int mixedContentMode = mWebSettings.getMixedContentMode();
            mWebSettings.setMixedContentMode(mixedContentMode);
        }

        //缓存的处理
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setGeolocationEnabled(true);

        // Back presses step back through the page history while there is any. Otherwise returning
        // false leaves the Back key to the activity, which closes the screen as usual.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            return false;
        });

        mWebView.setInitialScale(100);
        // Example: privacy_type -1 loads the root plus "/static/dist/#/privacy", and type 1 loads
        // the root plus "/static/dist/#/agreement".
        mWebView.loadUrl(PRIVATE_ROOT+(privacy_type == -1?PRIVACY_ONE_URL:PRIVACY_TWO_URL));
    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is taken out of its parent before it is destroyed. Loading is stopped,
            // JavaScript is disabled and history is cleared before destroy() is called.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_privacy;
    }
}
