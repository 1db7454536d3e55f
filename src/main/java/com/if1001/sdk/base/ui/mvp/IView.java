package com.if1001.sdk.base.ui.mvp;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.if1001.sdk.function.looper.LooperEngine;
import com.if1001.sdk.widget.NavigationBar;

/**
 * Contract a presenter calls to drive its screen: switching among loading, content, error and
 * empty states, showing a loading dialog and toasts, and reaching the navigation bar and the
 * looper engine. BaseUiActivity leaves showProgressUploading and the list-state callbacks empty
 * for subclasses to fill.
 */
public interface IView{

    LooperEngine getAutoLooperEngine();

    NavigationBar getNavigationBar();

    void showProgressUploading(String progress);

    void showLoadDataComplete();

    void showNoData();

    void showHasData();

    void showLoadAllDataFinish(boolean hasLoadMore);

    void showDialogLoading();

    void showDialogLoading(String tips);

    void hideDialogLoading();

    void showLoading();

    void showLoading(int layoutId);

    void showContent();

    void showError(String errorMsg);

    void showEmpty();

    void showEmpty(@StringRes int id, @DrawableRes int drawableId);

    void showEmpty(@StringRes int id, @DrawableRes int drawableId, View.OnClickListener listener);

    void showToast(String msg);

    void showErrorToast(Throwable throwable);

}
