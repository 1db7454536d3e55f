/*
 * Shows the paged list of users the current user follows, with a search box and an unfollow button
 * on each row. The activity only drives MineFollowPresenter: refresh, load-more and search all
 * request page data and pass the current search text, and the presenter calls back into the show
 * methods. Unfollowing first asks for confirmation, remembers the row's item, and removes that
 * item once the server reports success. The empty-state layout is shown until the first refresh
 * returns data.
 */
package com.if1001.shuixibao.feature.mine.follow;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.InputMethodUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.adapter.follow.MineFollowAdapter;
import com.if1001.shuixibao.feature.mine.entity.follow.MineFollowEntity;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MineFollowActivity extends BaseMvpActivity<MineFollowPresenter> implements MineFollowContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.et_order_search)
    EditText mEtOrderSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Last submitted search text; refresh and load-more reuse it so paging stays inside the same
     * search.
     */
    private String mCurrentContent = "";
    private MineFollowAdapter mAdapter;
    private int mCurrentOperateIndex = -1;
    /**
     * The item whose unfollow is pending; showQuitFocus uses it to find the row to remove.
     */
    private MineFollowEntity mCurrentOperateItem;

    @Override
    protected MineFollowPresenter initPresenter() {
        return new MineFollowPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_mine_follow;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("关注");
        super.onCreate(savedInstanceState);
        initData();
        initSearch();
        initRv();

    }

    private void initData() {
        // The empty-state layout starts visible and is hidden only when a refresh reports data.
        defaultLayout.setVisibility(View.VISIBLE);
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no list; rows arrive through showData.
        mAdapter = new MineFollowAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position of the row whose button was tapped is remembered.
                mCurrentOperateIndex = position;
                int id = view.getId();
                if (id == R.id.tv_follow) {
                    // Nothing is sent unless the user confirms the dialog.
                    CommonDialog.likeIosCenterDialog(MineFollowActivity.this, "确定不再关注？", "确认", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                        @Override
                        public void clickConfirm(String content) {
                            // The item is fetched by the tapped position at the moment of
                            // confirmation, and it is kept so the reply can find it.
                            mCurrentOperateItem = mAdapter.getItem(position);
                            mPresenter.quitFocus(mCurrentOperateItem.getId());
                        }
                    }, null, false, 0);
                }
            }
        });
        rv_list.setAdapter(mAdapter);
        // First load: a refresh of page 1 with type 1 and an empty search.
        mPresenter.getData(true, 1, mCurrentContent);
    }

    private void initSearch() {
        mEtOrderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false lets other actions
                // take their default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mEtOrderSearch.clearFocus();
                    String content = mEtOrderSearch.getText().toString().trim();
                    // The trimmed text replaces the stored search, and the list is reloaded from
                    // page 1.
                    mCurrentContent = content;
                    mPresenter.getData(true, 1, mCurrentContent);
                    InputMethodUtils.hideSoftInput(MineFollowActivity.this, v);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadAllDataFinish(boolean isAllData) {
        // Passing true stops further load-more on the list until a refresh sets it back to false.
        refresh_layout.setNoMoreData(isAllData);
    }

    @Override
    public void showLoadDataComplete() {
        // Both spinners are stopped because this one callback follows refreshes and load-mores
        // alike.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more passes false, so the presenter keeps its page cursor and the rows are
        // appended.
        mPresenter.getData(false, 1, mCurrentContent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(true, 1, mCurrentContent);
    }

    @Override
    public void showQuitFocus(BaseEntity entity) {
        ToastSingleUtils.showSingleToast(entity.getMessage());
        // The toast is shown whatever the result, but the row is removed only when getInfo reports
        // success.
        if (entity.getInfo()) {
            // The row is found again by item rather than by the tapped position, since the list
            // may have changed while the request was running; if the item is gone, the index is -1
            // and nothing is removed.
            int index = mAdapter.getData().indexOf(mCurrentOperateItem);
            if (index >= 0) {
                mAdapter.remove(index);
            }
        }
    }

    @Override
    public void showData(boolean isRefresh, List<MineFollowEntity> data) {
        if (isRefresh) {
            // A refresh clears the old rows before the new page is added, so the two pages never
            // mix.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty page leaves the adapter unchanged.
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.addData(data);
        }
    }
}
