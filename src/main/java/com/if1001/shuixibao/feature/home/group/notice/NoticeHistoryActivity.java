/*
 * Activity listing a circle's notices, with pull-to-refresh and load-more through
 * NoticeHistoryPresenter. On create it reads cid and role from the launching intent, shows the
 * new-notice action only for roles 1 and 2, and requests the first page; replies arrive in
 * setNoticeHistory and the refresh callbacks. Create and edit open NoticeEditActivity for result
 * with request CODE, and an OK result reloads the list. Delete goes through a confirmation dialog
 * and reloads on success. Tapping a row opens its detail only when GroupContentManageByRole allows
 * entry.
 */
package com.if1001.shuixibao.feature.home.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.NoticeBean;
import com.if1001.shuixibao.feature.adapter.NoticeHistoryAdapter;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.if1001.shuixibao.feature.home.group.notice.detail.NoticeDetailActivity;
import com.if1001.shuixibao.feature.home.group.notice.edit.NoticeEditActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Objects;

public class NoticeHistoryActivity extends BaseMvpActivity<NoticeHistoryPresenter> implements NoticeHistoryContract.NoticeHistoryView, OnRefreshLoadMoreListener {

    /**
     * Request code for the edit screen; onActivityResult reloads only for this code with
     * RESULT_OK.
     */
    private static final int CODE = 100;
    NoticeHistoryAdapter noticeAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Intent intent;
    private int cid;
    private int role;
    private NavigationBar navigationBar;

    @Override
    protected NoticeHistoryPresenter initPresenter() {
        return new NoticeHistoryPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // getNoticeHistory reads this field to show or hide the right-hand action, so it must be
        // set before that method runs.
        this.navigationBar = navigationBar;
        navigationBar.setMainTitle("全部公告");
        navigationBar.setRightText("新建");
        NoticeHistoryActivity activity = this;
        navigationBar.setRightTextOnclickListener(view -> {
            // Returns early when RepeatClickUtils reports a repeat click, so one tap opens only
            // one editor.
            if (RepeatClickUtils.isRepeatClick()) {
                return;
            }
            // Id 0 and the false flag start a new notice; the edit path passes the item's id and
            // true instead.
            NoticeEditActivity.start(activity, 0, activity.cid, 1, false, NoticeHistoryActivity.CODE);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initData sets cid and role, which initView then passes to the adapter
        // and uses in the click handlers.
        initData();
        initView();
        initEvent();
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(this);
    }


    private void initView() {
        RecyclerUtil.initList(this, rv_list, 1);
        noticeAdapter = new NoticeHistoryAdapter();
        noticeAdapter.setRole(role);
        rv_list.setAdapter(noticeAdapter);
        NoticeHistoryActivity activity = this;
        noticeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NoticeBean item = activity.noticeAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_edit:
                    if (RepeatClickUtils.isRepeatClick()) {
                        return;
                    }
                    // The item id is a string and is parsed to int here; parsing throws if the id
                    // is not numeric.
                    NoticeEditActivity.start(activity, Integer.parseInt(item.getId()), activity.cid, 1, true, NoticeHistoryActivity.CODE);
                    break;
                case R.id.iv_delete:
                    if (RepeatClickUtils.isRepeatClick()) {
                        return;
                    }
                    CustomDialogUtil.getInstance()
                            .show(activity, "提示", "确认删除这条公告么？", new CustomDialogUtil.OnDialogClick() {
                                @Override
                                public void setOnPositiveOnclick(View dialogView) {
                                    // Checks that the list still holds that position when the
                                    // dialog is confirmed, since the list may have been reloaded
                                    // while the dialog was open.
                                    if (position < activity.noticeAdapter.getData().size()) {
                                        activity.delete(item.getId());
                                        ((ImageView) view).setImageResource(R.mipmap.ic_delete);
                                    }
                                }

                                @Override
                                public void setOnNegativeOnClick(View dialogView) {
                                    ((ImageView) view).setImageResource(R.mipmap.ic_delete);
                                }
                            });
                    break;
                default:
                    break;
            }

        });

        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeBean item = activity.noticeAdapter.getItem(position);
            // The answer comes through a callback: true opens the detail screen with the row's id
            // and role, and false only shows a toast asking the user to join.
            GroupContentManageByRole.Companion.isEnterDetailStranger(activity.cid, aBoolean -> {
                if (aBoolean) {
                    if (item != null) {
                        NoticeDetailActivity.Companion.start(activity.mContext, activity.cid, Integer.parseInt(Objects.requireNonNull(item.getId())), 0, activity.role);
                    }
                } else {
                    ToastUtils.showShort("加入圈子可查看！");
                }
            });
        });
    }

    private void initData() {
        getNoticeHistory();
    }

    /**
     * Reads cid and role again on every call, so each reload also reapplies the action's
     * visibility before requesting page 1.
     */
    private void getNoticeHistory() {
        Intent intent = getIntent();
        cid = intent.getIntExtra("cid", 0);
        role = intent.getIntExtra("role", 0);
        switch (role) {
            case 1:
            case 2:
                // Roles 1 and 2 see the new-notice action; every other role, including the default
                // 0, does not.
                navigationBar.getRightText().setVisibility(View.VISIBLE);
                break;
            default:
                navigationBar.getRightText().setVisibility(View.GONE);
                break;
        }
        mPresenter.getNoticeHistory(true, cid);
    }

    /**
     * Called from the delete dialog; the reply arrives in setDeleteNotice.
     */
    final void delete(String id) {
        this.mPresenter.getDeleteNotice(id);
    }

    @Override
    public void setNoticeHistory(boolean isRefresh, List<NoticeBean> noticeHistoryList) {
        if (isRefresh) {
            noticeAdapter.getData().clear();
            noticeAdapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing, even after a refresh has already cleared the old
        // rows.
        if (!CollectionUtils.isEmpty(noticeHistoryList)) {
            noticeAdapter.addData(noticeHistoryList);
        }
    }

    @Override
    public void setDeleteNotice(BaseEntity deleteNoticeBaseEntity) {
        // Code 1 means success and reloads the list; in both cases the server's message is shown.
        if (deleteNoticeBaseEntity.getCode() == 1) {
            ToastUtils.showShort(deleteNoticeBaseEntity.getMessage());
            getNoticeHistory();
        } else {
            ToastUtils.showShort(deleteNoticeBaseEntity.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE:
                    getNoticeHistory();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getNoticeHistory(false, cid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getNoticeHistory(true, cid);
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // A new empty-state view is inflated on each call and set on the adapter.
        View view = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        noticeAdapter.setEmptyView(view);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both spinners are stopped, since the same reply can end either a refresh or a load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean finish) {
        super.showLoadAllDataFinish(finish);
        refresh.setNoMoreData(finish);
    }
}
