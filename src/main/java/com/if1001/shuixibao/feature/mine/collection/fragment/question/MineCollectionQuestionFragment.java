/*
 * Shows a paged, pull-to-refresh list of collected questions under a header that gives the total
 * count. The first lazy load and each pull-to-refresh call onRefresh(true), and each load-more
 * gesture calls onRefresh(false). Both go to the presenter, which then calls back into the show
 * methods below to update the header, the rows, the empty state and the refresh footer. Tapping a
 * row's ll_container converts the row into a GroupAnswerEntity and opens the comment detail
 * screen. One AudioController is shared with the adapter; it is paused when the fragment is hidden
 * or paused and released with the view.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.question;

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

import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupAnswerEntity;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment.CommentDetailActivity;
import com.if1001.shuixibao.feature.mine.collection.adapter.question.MineCollectionQuestionAdapter;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionQuestionFragment extends BaseMvpFragment<MineCollectionQuestionPresenter> implements MineCollectionQuestionContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Inflated in initRv and added to the adapter as a header; tv_title inside it shows the count.
     */
    private View mHeaderView;
    public MineCollectionQuestionAdapter mAdapter;
    private TextView tv_title;



    @Override
    protected MineCollectionQuestionPresenter initPresenter() {
        return new MineCollectionQuestionPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_mine_collection;
    }

    public static MineCollectionQuestionFragment getInstance() {
        return new MineCollectionQuestionFragment();
    }

    /**
     * Null until initRv runs, which is why each lifecycle method checks it before use.
     */
    private AudioController controller;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRv dereferences refresh and rv_list, so it needs those bound views to be set by this
        // point.
        initRv();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (mPresenter != null) {
            // The first load is a refresh, so the presenter restarts from page 1.
            onRefresh(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRv() {
        controller = new AudioController(getContext());
        refresh.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MineCollectionQuestionAdapter(this, controller);
        // Only clicks on ll_container open the detail screen; any other child view click does
        // nothing here.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MineCollectionEntity item = mAdapter.getItem(position);
            if (view.getId() == R.id.ll_container) {
                GroupAnswerEntity entity = generateGroupAnswerEntity(item);
                // The detail screen receives the row's cid and aid, plus the whole converted
                // entity serialized to JSON with Gson.
                CommentDetailActivity.start(getContext(), item.getCid(), item.getAid(), GsonUtils.toJson(entity));
            }
        });
        rv_list.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rv_list);
        // Inflated with a null parent, so the layout is not attached here; addHeaderView attaches
        // it below.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.if_header_collection_count, null);
        tv_title = mHeaderView.findViewById(com.if1001.sdk.R.id.tv_title);
        mAdapter.addHeaderView(mHeaderView);
    }

    /**
     * Copies a collection row into the answer shape the detail screen takes. is_collection is
     * always true because every row on this screen is a collected item. Some fields are renamed on
     * the way: createTime becomes actual_at and commentCount becomes count_comment.
     */
    private GroupAnswerEntity generateGroupAnswerEntity(MineCollectionEntity item) {
        GroupAnswerEntity entity = new GroupAnswerEntity();
        entity.setIs_collection(true);
        entity.setTop(item.isTop());
        entity.setActual_at(item.getCreateTime());
        entity.setAid(item.getAid());
        entity.setContent(item.getContent());
        entity.setCount_comment(item.getCommentCount());
        entity.setCount_like(item.getCount_like());
        entity.setHeadimg(item.getHeadimg());
        entity.setId(item.getId());
        entity.setTop(item.isTop());
        entity.setAudio_file_url(item.getAudio_file_url());
        entity.setImage_file_url(item.getImage_file_url());
        entity.setVideo_file_url(item.getVideo_file_url());
        entity.setLike(item.isLike());
        entity.setNickname(item.getNickname());
        entity.setQuestion(item.getQuestion());
        entity.setIs_forbidden(1);
        return entity;
    }


    /**
     * Returns the collect_id of each checked row in adapter order, or an empty list when none is
     * checked. It reads mAdapter, so it must not run before initRv.
     */
    public List<Integer> getCheckedList() {
        List<Integer> list = new ArrayList<>();
        for (MineCollectionEntity entity : mAdapter.getData()) {
            if (entity.isChecked()) {
                list.add(entity.getCollect_id());
            }
        }
        return list;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onRefresh(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh(true);
    }

    /**
     * Type 4 is sent for both refresh and load-more; the boolean alone decides whether paging
     * restarts.
     */
    public void onRefresh(boolean isRefresh) {
        mPresenter.getCollectionQuestion(isRefresh, 4);
    }

    /**
     * Ends both animations because one callback serves either gesture. The null check covers a
     * response that arrives after unbind has cleared the bound fields.
     */
    @Override
    public void showLoadDataComplete() {
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isEnd) {
        if (refresh != null) {
            // Passing true disables load-more until a later call passes false.
            refresh.setNoMoreData(isEnd);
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
    public void showGetCollectionQuestion(boolean isRefresh, List<MineCollectionEntity> list, int total) {
        if (tv_title != null) {
            tv_title.setText("收藏问答" + total + "条");
        }
        if (isRefresh) {
            mAdapter.getData().clear();
        }
        if (list != null) {
            mAdapter.getData().addAll(list);
        }
        // The adapter's data list is changed in place, so a full notify is needed to redraw.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops audio when the fragment is hidden, for example when paged away. This can be called
        // before the view exists, so the controller may still be null.
        if (!isVisibleToUser) {
            if (controller != null) {
                controller.onPause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            controller.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (controller != null) {
            // Released after the view is destroyed; initRv creates a new controller if the view is
            // created again.
            controller.release();
        }
    }

}
