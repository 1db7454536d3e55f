/*
 * Shows the current user's fans list, with a keyword search, pull-to-refresh, load-more, and a
 * follow button on each row. onCreate wires the search box, requests the first page and builds the
 * adapter, and the presenter reports back through View callbacks such as showData,
 * showLoadDataComplete and showNoData. Every getData call passes the shared fields mCurrentContent
 * and mCurrentLastId, so search, refresh and load-more all request with the same keyword and id. A
 * follow tap opens a confirm dialog, remembers the confirmed row, and showAddFocus flips that
 * row's status when the server reports success.
 */
package com.if1001.shuixibao.feature.mine.fans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.InputMethodUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.adapter.fans.MineFansAdapter;
import com.if1001.shuixibao.feature.mine.entity.fans.MineFansEntity;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MineFansActivity extends BaseMvpActivity<MineFansPresenter> implements MineFansContract.View , OnRefreshLoadMoreListener {

    private MineFansAdapter mAdapter;
    /**
     * The trimmed text from the last search action; the empty string means no keyword, and it is
     * also part of the condition for saving fans_id in showData.
     */
    private String mCurrentContent = "";
    /**
     * Stays at -1 until a row child is tapped, and is then overwritten on every tap, even if the
     * dialog is cancelled.
     */
    private int mCurrentOperateIndex = -1;
    /**
     * Set only when a dialog is confirmed, so cancelling leaves the previously confirmed row in
     * place.
     */
    private MineFansEntity mCurrentOperateItem;
    /**
     * Sent to the presenter as topId on every request; within this class it is only ever assigned
     * 0.
     */
    private int mCurrentLastId = 0;
    /**
     * Lets showData skip saving fans_id on the first qualifying load and save it only on later
     * ones.
     */
    private boolean mIsFirst = true;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected MineFansPresenter initPresenter() {
        return new MineFansPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_with_search_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("粉丝");
        // initSearch and initRv use the @BindView fields, so they run only after super.onCreate
        // has set up the activity.
        super.onCreate(savedInstanceState);

        initSearch();
        initData();
        initRv();
    }

    private void initData(){
        mCurrentLastId = 0;
        // Refresh mode with type 2, the current keyword and the current topId, so showData clears
        // the list before adding rows.
        mPresenter.getData(true , 2 , mCurrentContent , mCurrentLastId);
    }

    private void initRv(){

        refresh_layout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data, and showData later fills it through addData.
        mAdapter = new MineFansAdapter(null);
        recyclerView.setAdapter(mAdapter);

        final MineFansActivity activity = this;

        // Only taps on tv_follow are handled; other child views fall through the switch with no
        // effect.
        mAdapter.setOnItemChildClickListener((adapter , view , position)->{

            mCurrentOperateIndex = position;

            final MineFansEntity itemEntity = mAdapter.getItem(position);
            // getItem can return null for a position that is out of range, and in that case the
            // tap is ignored.
            if (itemEntity == null){
                return;
            }

            switch (view.getId()){
                case R.id.tv_follow:

                    final String followText = ((TextView)view).getText().toString();
                    // The dialog is chosen from the button's current label: "互相关注" shows the
                    // stop-following prompt, and any other label shows the follow prompt; both
                    // confirm handlers send addFocus with the row's uid.
                    if ("互相关注".equalsIgnoreCase(followText)) {

                        CommonDialog.likeIosCenterDialog(activity,
                                "确定不再关注？",
                                "确认",
                                "取消",
                                new CommonDialog.CustomDialogConfirmClickListener() {
                                    @Override
                                    public void clickConfirm(String content) {
                                        // The row is captured only on confirm, so showAddFocus
                                        // later updates exactly the row the user agreed to change.
                                        mCurrentOperateItem = itemEntity;
                                        mPresenter.addFocus(itemEntity.getUid());
                                    }
                                },
                                null,
                                false,
                                0);

                    } else {

                        CommonDialog.likeIosCenterDialog(activity,
                                "确定关注？",
                                "关注",
                                "取消",
                                new CommonDialog.CustomDialogConfirmClickListener() {
                                    @Override
                                    public void clickConfirm(String content) {
                                        mCurrentOperateItem = itemEntity;
                                        mPresenter.addFocus(itemEntity.getUid());
                                    }
                                },
                                null,
                                false,
                                0);
                    }

                    break;
            }
        });
    }

    private void initSearch(){

        final MineFansActivity activity = this;

        etSearch.setOnEditorActionListener((view , action , event)->{

            // Only the keyboard's search action starts a query; returning false for other actions
            // leaves them to the default handling.
            if (action == EditorInfo.IME_ACTION_SEARCH){

                activity.etSearch.clearFocus();
                // Trimming turns a query made only of spaces into the empty string, which then
                // behaves like no keyword.
                activity.mCurrentContent = activity.etSearch.getText().toString().trim();
                // Sent in refresh mode, so results for a new keyword replace the old rows instead
                // of being appended to them.
                activity.mPresenter.getData(true , 2 , activity.mCurrentContent ,
                        activity.mCurrentLastId);

                InputMethodUtils.hideSoftInput(activity , view);

                return true;
            }

            return false;
        });
    }

    @Override
    public void showNoData() {
        // A fresh empty-state view is inflated on each call and set on the adapter, which shows it
        // while the list has no rows.
        View noDataView = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout , null ,
                false);
        mAdapter.setEmptyView(noDataView);
    }

    @Override
    public void showHasData() {

    }

    @Override
    public void showLoadAllDataFinish(boolean finish) {
        // Passing true tells the refresh layout that no more pages exist, which stops further
        // load-more triggers.
        refresh_layout.setNoMoreData(finish);
    }

    @Override
    public void showLoadDataComplete() {
        // Both finish calls are made because this callback does not know whether a refresh or a
        // load-more started the request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more mode appends the new page to the existing rows instead of clearing them.
        mPresenter.getData(false , 2 , mCurrentContent , mCurrentLastId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(true , 2 , mCurrentContent , mCurrentLastId);
    }

    @Override
    public void showQuitFocus(BaseEntity entity) {

        ToastSingleUtils.showSingleToast(entity.getMessage());

        if (entity.getInfo()){
            // Updates the row at the last tapped index, so it relies on mCurrentOperateIndex still
            // pointing at that row.
            mAdapter.getItem(mCurrentOperateIndex).setStatus(false);
            mAdapter.notifyItemChanged(mCurrentOperateIndex);
        }
    }

    @Override
    public void showAddFocus(BaseEntity entity) {

        ToastSingleUtils.showSingleToast(entity.getMessage());

        if (entity.getInfo()){
            // Runs only on success and flips the confirmed row's follow state.
            int index = mAdapter.getData().indexOf(mCurrentOperateItem);
            // indexOf compares by equals; if a refresh has replaced the list before the reply
            // arrives, the index is -1 and nothing is changed.
            if (index >= 0) {
                // Inverts the row's status instead of setting a fixed value, so a successful call
                // on a row whose status is true sets it to false, and the reverse.
                mCurrentOperateItem.setStatus(!mCurrentOperateItem.isStatus());
                mAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void showData(boolean isRefresh, List<MineFansEntity> list) {
        // Clearing the data and notifying the adapter before adding the new rows keeps a refresh
        // from stacking old and new rows.
        if (isRefresh){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null or empty page adds nothing, and in refresh mode that leaves the list empty.
        if (!CollectionUtils.isEmpty(list)){
            mAdapter.addData(list);
        }

        // Remember the newest fan id, skipping the very first load
        if (mCurrentLastId == 0 && mCurrentContent.isEmpty() && !CollectionUtils.isEmpty(mAdapter.getData())){
            // Only on loads with topId 0 and no keyword: the first such load just clears mIsFirst,
            // and each later one, such as a pull-to-refresh, stores the top row's id under
            // "fans_id".
            if (!mIsFirst){
                PreferenceUtil.getInstance().put("fans_id" , mAdapter.getData().get(0).getId());
            }else{
                mIsFirst = false;
            }
        }

    }
}
