/*
 * Base activity that implements the IView state methods on top of its content view. Content goes
 * through setContentView, which keeps the view in contentView and, when initNavigationBar returns
 * one, stacks a navigation bar above it in a vertical LinearLayout. The loading, content, error
 * and empty states are drawn by a WrapperLoadingView created lazily around contentView on first
 * use, and one LoadingDialogFragment is reused for dialog loading. onCreate passes the stored
 * contentView to initView, so it is set only if setContentView ran before that call.
 */
package com.if1001.sdk.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.widget.BaseDialogFragment;
import com.if1001.sdk.widget.LoadingDialogFragment;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.sdk.widget.loadingview.WrapperLoadingView;

public abstract class BaseUiActivity extends BaseActivity implements IView {

    /**
     * Set to this activity in onCreate, after super.onCreate returns.
     */
    protected Context mContext;
    private WrapperLoadingView mLoadingView;
    protected NavigationBar mNavigationBar;
    private BaseDialogFragment mLoadingDialog;



    @LayoutRes
    @Override
    protected int getLayoutId() {
        return getLayout();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView(contentView);
    }


    private View contentView;

    public View getContentView() {
        return contentView;
    }

    /**
     * just set layout resId , if need @Override
     * @param layoutResID
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflated with no parent, then handed to setContentView(View), which stores it and adds
        // the navigation bar.
        View  contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(contentView);
    }

    @Override
    public NavigationBar getNavigationBar() {
        return mNavigationBar;
    }

    protected View initNavigationBar() {
        return new NavigationBar(this);
    }

    /**
     * wraps the content view below the navigation bar, if there is one
     * @param view content view dont'set with root view
     */
    @Override
    public void setContentView(View view) {
        this.contentView = view;
        // Subclasses may override initNavigationBar to return null, which sets the content view
        // directly with no bar.
        View navigationBar = initNavigationBar();
        if (navigationBar == null) {
            super.setContentView(contentView);
        } else {
            // A bar of any other View type is still added above the content, but it is not wired
            // and mNavigationBar is not updated for it.
            if (navigationBar instanceof NavigationBar) {
                NavigationBar navigationBar1 = (NavigationBar) navigationBar;
                setNavigationBarLisener(navigationBar1);
                mNavigationBar = navigationBar1;
            }

            ViewGroup viewGroup = findViewById(android.R.id.content);
            // Clears the content frame first so that a repeat call replaces the layout instead of
            // stacking a second bar and content.
            viewGroup.removeAllViews();
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            viewGroup.addView(linearLayout);
            linearLayout.addView(navigationBar);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The content fills the remaining height under the bar.
            linearLayout.addView(contentView, layoutParams);
        }
    }

    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        // The bar's left button acts as Back, and the activity title, when not empty, becomes the
        // main title.
        navigationBar.setLeftOnclickListener((v) -> {
            onBackPressed();
        });
        navigationBar.tintWhite();
        if (!TextUtils.isEmpty(getTitle())) {
            navigationBar.setMainTitle(getTitle().toString());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * init your view when setView
     * @param view contenView
     */
    protected void initView(View view) {

    }


    protected BaseDialogFragment getLoadingDialog(String msg) {
        // One dialog instance is kept for the activity; each call replaces its arguments, putting
        // msg under the "tips" key.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogFragment();
        }
        Bundle bundle = new BundleHelper()
                .putString("tips", msg)
                .getBundle();
        mLoadingDialog.setArguments(bundle);
        return mLoadingDialog;
    }

    @Override
    public void showDialogLoading() {
        this.showDialogLoading("");
    }

    @Override
    public void showDialogLoading(String msg) {
        BaseDialogFragment dialog = getLoadingDialog(msg);
        // Skips show when the dialog is already added, so repeated calls do not add it twice under
        // the "dialog_loading" tag.
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "dialog_loading");
        }
    }

    @Override
    public void hideDialogLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected void initLoadingView(View injectView) {
        // Wraps the given view only once; later calls keep the first wrapper even when passed
        // another view.
        if (mLoadingView == null) {
            mLoadingView = WrapperLoadingView.injectView(injectView);
        }
    }

    /**
     * 显示默认的Loading
     */
    @Override
    public void showLoading() {
        // showLoading, showContent, showError and the empty states all create the wrapper around
        // contentView first, so they depend on setContentView having run.
        this.initLoadingView(contentView);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
    }

    /**
     * 显示加载view
     */
    @Override
    public void showLoading(int layoutId) {
        // Does not create the wrapper, so it has effect only after another state method has done
        // so.
        if (mLoadingView != null) {
            mLoadingView.showLoading(layoutId);
        }
    }

    /**
     * 显示内容view
     */
    @Override
    public void showContent() {
        this.initLoadingView(contentView);
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
    }

    /**
     * 显示错误view
     */
    @Override
    public void showError(String errorMsg) {
        this.initLoadingView(contentView);
        if (mLoadingView != null) {
            mLoadingView.showError(errorMsg, this::retryClick);
        }
    }

    private void retryClick(View v) {
        // need set retry button impl
    }

    public void hideLoading() {
        if (mLoadingView != null) {
            // Hides the wrapper view itself instead of switching it to another state.
            mLoadingView.setVisibility(View.GONE);
        }
    }



    /**
     * 显示空 view
     */
    @Override
    public void showEmpty() {
        this.initLoadingView(contentView);
        if (mLoadingView != null) {
            mLoadingView.showEmpty();
        }
    }

    /**
     * 显示空 view
     */
    @Override
    public void showEmpty(@StringRes int id, @DrawableRes int drawableId) {
        // Same as the three-argument form with a null click listener.
        this.showEmpty(id, drawableId, null);
    }

    /**
     * 显示空 view
     */
    @Override
    public void showEmpty(@StringRes int id, @DrawableRes int drawableId, View.OnClickListener listener) {
        this.initLoadingView(contentView);
        if (mLoadingView != null) {
            mLoadingView.showEmpty(id, drawableId, listener);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showErrorToast(Throwable throwable) {
        // Only ApiException messages are shown to the user; every throwable is printed.
        if (throwable instanceof ApiException) {
            showToast(throwable.getMessage());
        }
        throwable.printStackTrace();
        // you should impl msg catch
    }

    @LayoutRes
    protected abstract int getLayout();


    /** need implementation if using {@link IView#showProgressUploading(String)} */
    @Override
    public void showProgressUploading(String progress) {
    }

    /** need implementation if using {@link IView#showLoadDataComplete()} */
    @Override
    public void showLoadDataComplete() {

    }

    /** need implementation if using {@link IView#showNoData()} */
    @Override
    public void showNoData() {

    }
    /** need implementation if using {@link IView#showHasData()} */
    @Override
    public void showHasData() {

    }

    /** need implementation if using {@link IView#showLoadAllDataFinish(boolean)} */
    @Override
    public void showLoadAllDataFinish(boolean hasLoadMore) {

    }
}
