/*
 * Base fragment that implements the IView display contract. It keeps one root view across view
 * re-creation and returns it wrapped in a WrapperLoadingView, which switches between loading,
 * content, error and empty states. Lazy loading depends on two flags. hasInit is set in
 * onViewCreated, and setUserVisibleHint is a second trigger. Both paths call isCanLoadData, which
 * runs lazyLoad once the view exists and the fragment is visible to the user. Show and hide
 * changes are forwarded to a LooperEngine if one was created. Subscriptions and a single reusable
 * loading dialog are also managed here.
 */
package com.if1001.sdk.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.sdk.function.looper.LooperEngine;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.widget.BaseDialogFragment;
import com.if1001.sdk.widget.LoadingDialogFragment;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.sdk.widget.loadingview.WrapperLoadingView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 * desc   : 基类
 * </pre>
 */
public abstract class BaseFragment extends Fragment implements IView {

    /**
     * Captured in onCreate, so it is null before that callback.
     */
    protected Context mContext;
    /**
     * Kept after onDestroyView, so a later onCreateView reuses the same view instead of inflating
     * again.
     */
    private View mView;

    private Unbinder binder;
    /**
     * True from onViewCreated until onDestroyView; loading is refused while it is false.
     */
    private boolean hasInit = false;
    /**
     * Records that lazyLoad has run since the view was created, so stopLoad is called only after a
     * load.
     */
    private boolean hasLoad = false;
    /**
     * Mirrors the last value passed to onHiddenChanged.
     */
    private boolean isHide = false;

    private LooperEngine mLooperEngine;
    private WrapperLoadingView mLoadingView;
    private BaseDialogFragment mLoadingDialog;

    @Override
    public LooperEngine getAutoLooperEngine() {
        if (mLooperEngine == null) {
            mLooperEngine = new LooperEngine(this);
        }
        return mLooperEngine;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    public boolean getHideState() {
        return isHide;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHide = hidden;
        if (hidden) {
            // Only a fragment marked as visible to the user passes the show or hide change on to
            // the engine.
            if (mLooperEngine != null && getUserVisibleHint()) {
                mLooperEngine.onFragmentHide();
            }
        } else {
            if (mLooperEngine != null && getUserVisibleHint()) {
                mLooperEngine.onFragmentShow();
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            // A layout id of 0 hands creation to onCustomCreateView. Inflating with a null root
            // means the layout's own root layout parameters are not applied.
            mView = getLayout() == 0 ? onCustomCreateView(inflater, container, savedInstanceState) : inflater.inflate(getLayout(), null);
        } else {
            // A cached view may still belong to the previous container. It must be detached before
            // it is wrapped again, or adding it fails because it already has a parent.
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
        }

        binder = ButterKnife.bind(this, mView);
        // The wrapper, not mView, is returned, so getView() gives the wrapper.
        mLoadingView = new WrapperLoadingView(inflater.getContext(), mView);
        return mLoadingView;
    }

    @LayoutRes
    protected abstract int getLayout();

    protected View onCustomCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings and flags are reset here; mView survives, so the next onViewCreated
        // triggers lazyLoad again.
        if (binder != null) binder.unbind();
        hasInit = false;
        hasLoad = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hasInit = true;
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view exists. isCanLoadData then returns early, and onViewCreated
        // performs the load later.
        isCanLoadData();
        // This if has no braces and governs the whole if/else below it.
        if (mLooperEngine != null)
            if (isVisibleToUser) {
                mLooperEngine.onFragmentShow();
            } else {
                mLooperEngine.onFragmentHide();
            }
    }

    /**
     * Trace in a pager: a page becomes visible, so lazyLoad runs and hasLoad becomes true. The
     * user swipes away and the hint turns false, so stopLoad runs. The user swipes back and
     * lazyLoad runs again, because every visible call reloads.
     */
    private void isCanLoadData() {
        if (!hasInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            hasLoad = true;
        } else {
            if (hasLoad) {
                stopLoad();
            }
        }
    }

    /**
     * Hook for subclasses, called each time the fragment becomes visible with its view created.
     */
    public void lazyLoad() {

    }

    /**
     * Hook for subclasses, called when visibility is lost after a load.
     */
    public void stopLoad() {

    }

    /**
     * 添加订阅后之后取消订阅
     */
    public void addSubscription(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 移除订阅
     */
    protected void removeSubscription(Disposable disposable) {
        // Both must be non-null; remove also disposes the disposable it removes.
        if (disposable != null && compositeDisposable != null) {
            compositeDisposable.remove(disposable);
        }
    }

    /**
     * 移除所有订阅
     */
    protected void clearSubscription() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens in onDestroy, not onDestroyView, so subscriptions outlive a view
        // re-creation.
        clearSubscription();
    }

    private CompositeDisposable compositeDisposable;

    protected BaseDialogFragment getLoadingDialog(String loading) {
        // One dialog instance is reused, and its "tips" argument is replaced on every call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogFragment();
        }
        mLoadingDialog.setArguments(new BundleHelper()
                .putString("tips", loading)
                .getBundle());
        return mLoadingDialog;
    }

    @Override
    public void showDialogLoading() {
        showDialogLoading("");
    }

    @Override
    public void showDialogLoading(String loading) {
        BaseDialogFragment dialog = getLoadingDialog(loading);
        // The isAdded check prevents a second show under the same tag while the dialog is already
        // attached.
        if (!dialog.isAdded()) {
            dialog.show(getChildFragmentManager(), "dialog_loading");
        }
    }

    @Override
    public void hideDialogLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // mLoadingView is null until onCreateView runs, so each of the state methods does nothing
        // before then.
        if (mLoadingView != null)
            mLoadingView.showLoading();
    }

    @Override
    public void showLoading(@StringRes int content) {
        if (mLoadingView != null)
            mLoadingView.showLoading(content);
    }

    @Override
    public void showContent() {
        if (mLoadingView != null)
            mLoadingView.showContent();
    }

    @Override
    public void showError(String msg) {
        if (mLoadingView != null)
            mLoadingView.showError(msg, v -> retryClick(v));
    }

    @Override
    public NavigationBar getNavigationBar() {
        // The navigation bar belongs to the host activity, and null is returned when that activity
        // is not an IView.
        if (getActivity() instanceof IView)
            return ((IView) getActivity()).getNavigationBar();
        return null;
    }

    private void retryClick(View v) {

    }

    @Override
    public void showEmpty() {
        if (mLoadingView != null)
            mLoadingView.showEmpty();
    }

    @Override
    public void showEmpty(@StringRes int text, @DrawableRes int image) {
        showEmpty(text, image, null);
    }

    @Override
    public void showEmpty(@StringRes int text, @DrawableRes int image, View.OnClickListener listener) {
        if (mLoadingView != null)
            mLoadingView.showEmpty(text, image, listener);
    }

    @Override
    public void showLoadAllDataFinish(boolean loadAllDataFinish) {

    }

    @Override
    public void showHasData() {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showLoadDataComplete() {

    }

    @Override
    public void showProgressUploading(String progress) {

    }

    protected void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.showShort(toast);
    }

    @Override
    public void showErrorToast(Throwable throwable) {
        // Only ApiException messages reach the user as a toast; every throwable is printed
        // regardless.
        if (throwable instanceof ApiException) {
            showToast(throwable.getMessage());
        }
        throwable.printStackTrace();
    }
}
