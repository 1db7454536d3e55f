/*
 * Shows the user's saved chat messages in a refreshable, pageable list with a header giving the
 * total count. Pull-to-refresh and load-more both go through onRefresh(boolean) to the presenter,
 * which calls back into the show methods to fill the adapter, toggle the empty view and stop the
 * refresh indicators. Rows carry a checked flag read by getCheckedList. A single delete goes
 * through a confirmation dialog for the row at mCurrentIndex, and the row is removed from the list
 * only when the server reports success.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.collection.adapter.chat.MineChatCollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.activity.collection.detail.MessageCollectionDetailActivity;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;
import com.tortalia.chatmodule.ui.widget.popwindow.ChatMessageCollectionClickPopWindow;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionChatFragment extends
        BaseMvpFragment<MineCollectionChatPresenter> implements
        MineCollectionChatContract.View,
        OnRefreshLoadMoreListener,
        ChatMessageCollectionClickPopWindow.OnCollectionPopupWindowItemClickListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    public  MineChatCollectionAdapter mAdapter;
    /**
     * Data index of the row targeted for deletion; -1 means none, and the delete confirmation then
     * does nothing.
     */
    private int mCurrentIndex = -1;
    private View mHeaderView;
    private TextView tv_title;
    private ChatMessageCollectionClickPopWindow chatMessageCollectionClickPopWindow;

    /**
     * 显示右上角的弹窗
     *
     * @param position
     */
    private void showRightMorePopupWindow(View position) {
        // Passing this as the listener routes the popup's delete choice to clickToDelete.
        chatMessageCollectionClickPopWindow = new ChatMessageCollectionClickPopWindow(getActivity(),position, this);
        chatMessageCollectionClickPopWindow.show();

    }

    @Override
    protected MineCollectionChatPresenter initPresenter() {
        return new MineCollectionChatPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_mine_collection;
    }

    public static MineCollectionChatFragment getInstance() {
        return new MineCollectionChatFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view stays visible until the first refresh reports data.
        rl_empty.setVisibility(View.VISIBLE);
        initRv();
    }


    /**
     * true reloads from the first page and replaces the list; false appends the next page.
     */
    public void onRefresh(boolean isRefresh) {
        mPresenter.getCollectionList(isRefresh);
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // lazyLoad may run before the presenter is attached, so the first load waits for it.
        if (mPresenter != null) {
            onRefresh(true);
        }
    }

    private void initRv() {
        refresh.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // With a null list the adapter starts from its own empty list, which showGetCollection
        // then clears and fills in place.
        mAdapter = new MineChatCollectionAdapter(null);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into getData().
                MessageCollectionListEntity item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_container:
                        MessageCollectionDetailActivity.start(getContext(),item.getContent());
                        break;
                }
            }
        });
        rv_list.setAdapter(mAdapter);

        //头部
        mHeaderView = LayoutInflater.from(getActivity()).inflate(com.if1001.shuixibao.R.layout.if_header_collection_count, null);
        tv_title = mHeaderView.findViewById(com.if1001.sdk.R.id.tv_title);
        // The header takes adapter position 0, which shifts every data row by one;
        // showDeleteCollection relies on this.
        mAdapter.addHeaderView(mHeaderView);
    }

    /**
     * Collects ids of rows marked checked, in list order; returns an empty list when none are
     * checked.
     */
    public List<Integer> getCheckedList(){
        List<Integer> idList = new ArrayList<>();
        for (MessageCollectionListEntity entity: mAdapter.getData()) {
            if(entity.isChecked()){
                idList.add(entity.getId());
            }
        }
        return idList;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onRefresh(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh(true);
    }

    @Override
    public void showLoadDataComplete() {
        // Both indicators are finished because the callback does not say which action started the
        // load; the null check covers views already unbound.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isAllFinish) {
        if (refresh != null) {
            // When true, load-more stops requesting further pages.
            refresh.setNoMoreData(isAllFinish);
        }
    }

    @Override
    public void showNoData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHasData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.GONE);
        }
    }


    @Override
    public void showGetCollection(boolean isRefresh, List<MessageCollectionListEntity> entity, int total_count) {
        if (null != tv_title) {
            // Uses the server total, so the header can show a larger count than the rows loaded so
            // far.
            tv_title.setText("收藏聊天记录" + total_count + "条");
        }
        // Refresh replaces the list; load-more keeps the old rows and appends.
        if (isRefresh) mAdapter.getData().clear();

        // A null page leaves the rows unchanged but the header count is still updated.
        if (null != entity) {
            mAdapter.getData().addAll(entity);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showDeleteCollection(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
        // The row is removed only when getInfo() is true; the server message is shown either way.
        if (entity.getInfo()) {
            mAdapter.getData().remove(mCurrentIndex);
            // Adapter positions include the header, so data index 3 is adapter position 4.
            mAdapter.notifyItemRemoved(mCurrentIndex+1);
        }
    }

    @Override
    public void clickToDelete(View view) {
        CommonDialog.likeIosCenterDialog(getActivity(), "删除该收藏记录吗?", "删除", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
            @Override
            public void clickConfirm(String text) {

                // The index is read at confirmation time, so the row targeted then is the one
                // deleted.
                if (mCurrentIndex == -1) return;
                MessageCollectionListEntity item = mAdapter.getData().get(mCurrentIndex);


                mPresenter.deleteCollection(item.getId());
            }
        }, null, false, 0);
    }
}
