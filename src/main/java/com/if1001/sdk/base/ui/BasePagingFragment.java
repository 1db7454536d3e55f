/*
 * Base fragment for a paged list: it builds a swipe-to-refresh RecyclerView around a quick adapter
 * whose rows use getItemLayout and are filled by bindDataToView, and it reads each page from the
 * Observable that getDataLoader returns. Loading starts in onViewCreated, pull-to-refresh resets
 * pageIndex to 0, and the adapter's load-more callback asks for the next page; all three go
 * through loadData. pageIndex is shared state: onNext uses it to choose between replacing and
 * appending rows, then advances it.
 */
package com.if1001.sdk.base.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.if1001.sdk.R;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.widget.SwipeRefreshRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *  这是加载分页的Fragment的基类
 *  T: 是数据的实体bean
 */
public abstract class BasePagingFragment<T extends Parcelable> extends BaseFragment {

    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    protected SwipeRefreshRecyclerView mSwipeRefreshRecyclerView;

    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based index of the next page to request; only onNext advances it, after the success
     * check.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayout() {
        return 0;
    }

    @Nullable
    @Override
    public View onCustomCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSwipeRefreshRecyclerView = new SwipeRefreshRecyclerView(inflater.getContext());
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayout()) {
            @Override
            protected void convert(BaseViewHolder helper, T parcelable) {
                bindDataToView(helper, parcelable);
            }
        };
        // Load-more calls loadData with the current pageIndex, which onNext has already moved past
        // the last page shown.
        mAdapter.setOnLoadMoreListener(() -> loadData(), mSwipeRefreshRecyclerView.getRecyclerView());
        mSwipeRefreshRecyclerView.getRecyclerView().setAdapter(mAdapter);
        // Refresh restarts at page 0 so that onNext replaces the list instead of appending to it.
        mSwipeRefreshRecyclerView.setOnRefreshListener(() -> {
            pageIndex = 0;
            loadData();
        });
        mAdapter.setPreLoadNumber(5);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setEmptyView(inflater.inflate(R.layout.view_empty, null));
        return mSwipeRefreshRecyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData() {
        getDataLoader(pageIndex, PAGE_SIZE).subscribe(new Observer<BaseListEntity<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shows the full loading state only while the adapter holds no rows, so refresh
                // and load-more over existing rows keep the list visible.
                if(mAdapter.getData().isEmpty()) {
                    showLoading();
                }
            }

            @Override
            public void onNext(BaseListEntity<T> result) {
                if (!result.getInfo()) {
                    throw new ApiException(String.valueOf(result.getCode()), String.valueOf(result.getCode()));
                }
                // Load-more stays enabled only while the server reports more and this page is not
                // empty.
                mAdapter.setEnableLoadMore(result.isHasMore() && !result.getContents().isEmpty());
                if (pageIndex == 0) {
                    mSwipeRefreshRecyclerView.setRefreshing(false);
                    mAdapter.replaceData(result.getContents());
                } else {
                    mAdapter.addData(result.getContents());
                }
                pageIndex++;
                // Compares the total row count, not this page's size: a first page of 7 rows gives
                // 7 < 10 and loadMoreEnd(true), since pageIndex is now 1, while 10 rows plus 3 on
                // page two give 13 and loadMoreComplete.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd(pageIndex == 1);
                } else {
                    mAdapter.loadMoreComplete();
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Stops a pull-to-refresh spinner and leaves the loading state; pageIndex is not
                // advanced, so the next load asks for the same page again.
                mSwipeRefreshRecyclerView.setRefreshing(false);
                showContent();
                if (!mAdapter.getData().isEmpty()) {
                    //如果有数据显示加载失败
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onComplete() {
                showContent();
            }
        });
    }

    /**
     * 获取分页的数据
     */
    protected abstract Observable<BaseListEntity<T>> getDataLoader(int pageIndex, int pageSize);

    /**
     * 列表项的布局
     */
    protected abstract int getItemLayout();

    /**
     * 绑定数据到View 内
     */
    protected abstract void bindDataToView(BaseViewHolder helper, T data);

}
