/*
 * Admin screen for one circle's forum with two tabs: an announcement panel and a post list. The
 * post list has two modes, published posts and posts awaiting review, held in
 * mCurrentForumSelected and sent to the presenter as the status of each list request. The
 * presenter answers through the View callbacks, which fill richAdapter from a rich-text
 * announcement and append or replace pages in mAdapter. Approving or refusing a post goes through
 * getCheckThread with a callback; on success the post is removed from the list by id.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.fragment.forum;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.ForumBean;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.feature.adapter.ForumAdapter;
import com.if1001.shuixibao.feature.adapter.RichTextAdapter;
import com.if1001.shuixibao.feature.home.group.forum.create.BuildForumPostActivity;
import com.if1001.shuixibao.feature.home.group.notice.edit.NoticeEditActivity;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Objects;

public class ForumManagerFragment extends BaseMvpFragment<ForumManagerPresenter> implements ForumManagerContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.mSegmentTabLayout)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_audit)
    TextView tv_audit;
    @BindView(R.id.btn_new)
    TextView btn_new;
    @BindView(R.id.ll_announcement)
    LinearLayout ll_announcement;
    @BindArray(R.array.if_forum_answer_type)
    String[] titles;



    /**
     * Circle id read from the arguments in onViewCreated and passed to every presenter request and
     * to the launched activities.
     */
    private int cid;
    /**
     * Id of the last announcement shown; it stays at its previous value (initially 0) when the
     * server returns no announcement, and edit() passes it on either way.
     */
    private int announcementId;
    private RichTextAdapter richAdapter;
    private List<RichTextItem> themList;
    private AnimationDrawable animation;
    private ImageView soundView;
    /**
     * Review status (1 approve, 2 refuse) of the last action started from a list item; -1 until
     * one is started.
     */
    private int mCurrentOperationStatus = -1;
    /**
     * Adapter position of the last clicked item, used by showCheckThread; -1 until an item is
     * clicked.
     */
    private int mCurrentOperationIndex = -1;

    /**
     * The cid travels in the argument bundle, so onViewCreated depends on the fragment being built
     * here; a fragment without arguments would fail at getArguments().
     */
    public static ForumManagerFragment newInstance(int cid) {
        ForumManagerFragment fragment = new ForumManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ForumManagerPresenter initPresenter() {
        return new ForumManagerPresenter();
    }

    ForumAdapter mAdapter;

    /**
     * 0 means the forum tab has never been opened, 1 means published posts and 2 means posts under
     * review.
     */
    private int mCurrentForumSelected = 0;

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_forum_manager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cid = getArguments().getInt("cid");
        // The adapters are created before the tabs are set up, so the tab listener and presenter
        // callbacks always find them.
        initRv();
        initRv1();
        initTabLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The announcement is always reloaded, so changes made in NoticeEditActivity show on
        // return; the post list is reloaded only once a mode has been chosen, because 0 is not a
        // valid status.
        mPresenter.getAnnouncement(cid);
        if(mCurrentForumSelected != 0){
            mPresenter.getCircleForum(true,cid,mCurrentForumSelected);
        }
    }
    /**
     * Tab 0 shows the announcement panel and hides the refresh layout; tab 1 does the reverse and
     * switches to published mode.
     */
    private void initTabLayout() {
        mSegmentTabLayout.setTabData(titles);
        mSegmentTabLayout.setVisibility(View.VISIBLE);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        ll_announcement.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                        mPresenter.getAnnouncement(cid);
                        break;
                    case 1:
                        ll_announcement.setVisibility(View.GONE);
                        refresh.setVisibility(View.VISIBLE);
                        // switchPosition returns early when published mode is already active, so
                        // reopening this tab does not reload the list.
                        switchPosition(0);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mSegmentTabLayout.setCurrentTab(0);
        // Set directly as well, so the announcement panel is visible at start however
        // setCurrentTab handles listener calls.
        ll_announcement.setVisibility(View.VISIBLE);
    }

    /**
     * The announcement list shows the empty-data layout whenever richAdapter has no items.
     */
    private void initRv() {
        RecyclerUtil.initList(getActivity(), rv_content);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.if_layout_empty_data, null, false);
        RelativeLayout rl_empty = view.findViewById(R.id.rl_empty);
        rl_empty.setVisibility(View.VISIBLE);

        richAdapter = new RichTextAdapter(this);
        richAdapter.setEmptyView(view);
        rv_content.setAdapter(richAdapter);
    }

    private void initRv1() {
        // This fragment handles both pull-to-refresh and load-more for rv_list.
        refresh.setOnRefreshLoadMoreListener(this);
        RecyclerUtil.initList(getActivity(), rv_list);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.if_layout_empty_data, null);
        RelativeLayout rl_empty = view.findViewById(R.id.rl_empty);
        rl_empty.setVisibility(View.VISIBLE);
        mAdapter = new ForumAdapter();
        mAdapter.setEmptyView(view);
        rv_list.setAdapter(mAdapter);
        // The clicked post is captured at click time and located again by id when the request
        // returns.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Recorded for showCheckThread, which writes the new status into the item at this
            // index.
            mCurrentOperationIndex = position;
            ForumBean item = mAdapter.getData().get(position);
            switch (view1.getId()) {
                case R.id.tv_pass:
                    showDialogLoading();
                    // Approval sends status 1 with an empty reason; refusal (below) sends status 2
                    // with the text typed into the dialog.
                    mCurrentOperationStatus = 1;
                    mPresenter.getCheckThread(item.getId(),
                            item.getCid(),
                            1, "", new Callback() {
                                @Override
                                public void success(BaseEntity message) {
                                    hideDialogLoading();
                                    ToastUtils.showShort(message.getMessage());
                                    // getInfo() reports whether the review was applied; if it was
                                    // not, the post stays in the list and only the message is
                                    // shown.
                                    if(message.getInfo()){
                                        removePost(item);
                                    }
                                }
                            });
                    break;
                case R.id.tv_refuse:
                    // The request is sent only after the refusal dialog is confirmed, so loading
                    // starts inside its confirm handler.
                    CommonDialog.likeIosCenterEditDialog(getActivity(), "拒绝理由", "",
                            "确认", "取消", content -> {
                        showDialogLoading();
                        mCurrentOperationStatus = 2;
                        mPresenter.getCheckThread(item.getId(),
                                item.getCid(),2,content,
                                new Callback() {
                                    @Override
                                    public void success(BaseEntity message) {
                                        hideDialogLoading();
                                        ToastUtils.showShort(message.getMessage());
                                        if(message.getInfo()){
                                            removePost(item);
                                        }
                                    }
                                });
                    }, null, false, 0);
                    break;
            }
        });
    }

    /**
     * Finds the first post whose id matches and removes only that one, with an item-removal
     * notification; if no post matches (for example after the list was reloaded) nothing changes.
     */
    private void removePost(ForumBean item) {
        List<ForumBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (Objects.equals(data.get(i).getId(), item.getId())) {
                data.remove(i);
                mAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Position 0 selects published mode (status 1) and position 1 review mode (status 2),
     * restyling the two header buttons and telling the adapter which item layout to use.
     */
    private void switchPosition(int position) {
        switch (position) {
            case 0:
                // Already in this mode: return, so the list is not cleared and reloaded again.
                if(mCurrentForumSelected == 1)return;
                mCurrentForumSelected = 1;
                tv_publish.setTextColor(getResources().getColor(R.color.if_app_theme_color));
                tv_audit.setTextColor(Color.parseColor("#000000"));
                tv_publish.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_audit.setBackgroundColor(Color.parseColor("#F6F6F6"));
                // The new-post button is offered only in published mode and hidden in review mode.
                btn_new.setVisibility(View.VISIBLE);
                mAdapter.setmIsCheck(false);
                mPresenter.getCircleForum(true,cid,mCurrentForumSelected);
                // The old mode's posts are cleared right after the refresh request is sent, so
                // they are not shown under the new mode's header; showCircleForum clears again
                // when the refreshed page arrives.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                if(mCurrentForumSelected == 2)return;
                mCurrentForumSelected = 2;
                tv_publish.setTextColor(Color.parseColor("#000000"));
                tv_audit.setTextColor(getResources().getColor(R.color.if_app_theme_color));
                tv_publish.setBackgroundColor(Color.parseColor("#F6F6F6"));
                tv_audit.setBackgroundColor(Color.parseColor("#FFFFFF"));
                btn_new.setVisibility(View.GONE);
                mAdapter.setmIsCheck(true);
                mPresenter.getCircleForum(true,cid,mCurrentForumSelected);
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick(R.id.tv_edit)
    public void edit() {
        // The label is "新建" only after showAnnouncement received no announcement, so false opens
        // the editor to create one and true opens it to edit the existing one.
        if ("新建".equals(tv_edit.getText().toString())) {
            NoticeEditActivity.start(getContext(), announcementId, cid, 3, false);
        } else {
            NoticeEditActivity.start(getContext(), announcementId, cid, 3, true);
        }
    }



    @OnClick(R.id.btn_new)
    public void btn_new() {
        Intent intent = new Intent(getContext(), BuildForumPostActivity.class);
        // The circle id and role are handed to the post editor as extras; onResume reloads the
        // list when this screen returns.
        intent.putExtra("cid", cid);
        intent.putExtra("role",1);
        startActivity(intent);
    }

    @OnClick(R.id.tv_publish)
    public void tv_publish() {
        switchPosition(0);
    }

    @OnClick(R.id.tv_audit)
    public void tv_audit() {
        switchPosition(1);
    }

    /**
     * Presenter-side callback for a review result; on success it updates the review status of the
     * item at mCurrentOperationIndex instead of removing it.
     */
    @Override
    public void showCheckThread(BaseEntity message) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(message.getMessage());
        if(message.getInfo()){
            mAdapter.getData().get(mCurrentOperationIndex).setIs_review(mCurrentOperationStatus);
            mAdapter.notifyItemChanged(mCurrentOperationIndex);
        }
    }

    /**
     * A refresh replaces the list and a load-more appends to it; a null or empty page adds
     * nothing, so a refresh with no results leaves the empty view.
     */
    @Override
    public void showCircleForum(boolean isRefresh, List<ForumBean> data) {
        if(isRefresh){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if(!CollectionUtils.isEmpty(data)){
            mAdapter.addData(data);
        }
    }

    @Override
    public void showAnnouncement(ForumAnnouncement obj) {
        // Cleared first, so a missing announcement or non-JSON content leaves the list empty.
        richAdapter.getData().clear();
        if (obj != null) {
            announcementId = obj.getId();
            tv_title.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setText("编辑");
            tv_title.setText(obj.getTitle());
            // 内容为 JSON 数组时解析为富文本
            if (obj.getContent().startsWith("[")) {
                // Content starting with "[" is parsed into RichTextItem objects; content not in
                // that form is not displayed.
                themList = JSON.parseArray(obj.getContent(), RichTextItem.class);
                richAdapter.getData().addAll(themList);
            }
        } else {
            // With no announcement the title is hidden and the edit label becomes "新建", which
            // edit() checks.
            tv_title.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setText("新建");
        }
        richAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadAllDataFinish(boolean allDataLoaded) {
        super.showLoadAllDataFinish(allDataLoaded);
        // Once all data is loaded, load-more is disabled until the next refresh resets the flag.
        refresh.setNoMoreData(allDataLoaded);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both indicators are finished because the same completion callback ends either a
        // pull-to-refresh or a load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false makes showCircleForum append the returned page instead of replacing the list.
        mPresenter.getCircleForum(false,cid,mCurrentForumSelected);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCircleForum(true,cid,mCurrentForumSelected);
    }

    @Override
    public void onStop() {
        // Guarded because animation is null until an audio item starts one.
        if (animation != null) {
            animation.stop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
