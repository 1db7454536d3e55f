package com.if1001.shuixibao.feature.home.minecircle.fragment.style;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.BaseFragmentActivity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;
import com.if1001.shuixibao.feature.home.custom.more.style.adapter.StyleAdapter;
import com.if1001.shuixibao.feature.home.custom.style.StyleListPlayFragment;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.minecircle.MyCircleActivity;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StyleFragment extends BaseMvpFragment<StylePresenter> implements StyleContract.StyleView, OnRefreshLoadMoreListener {

    private static final int STYLE = 1001;
    private static final int DETAIL = 100;
    private Intent intent;
    private int mPosition = -1;
    private int role;
    private int cid;
    private StyleAdapter styleAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    private boolean isShow = false;

    @Override
    protected StylePresenter initPresenter() {
        return new StylePresenter();
    }

    public static StyleFragment getInstance(){
        return new StyleFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        showLoading();
        if (mPresenter != null) {
            mPresenter.getData(true, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            isShow = true;
            hideUnreadMsg();
        } else {
            isShow = false;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getData(true, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(linearLayoutManager);
        styleAdapter = new StyleAdapter();
        rv_list.setAdapter(styleAdapter);
        new SlideUtils().slideLoad(getContext(), rv_list);
    }

    @Override
    public void setData(boolean isRefresh, List<StyleItemBean> list) {
        showContent();
        if (isRefresh) {
            styleAdapter.getData().clear();
            styleAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            styleAdapter.addData(list);
        }
        initItemListener();
    }

    @Override
    public void showUnreadMsg() {
        if(isShow){
            return;
        }
        if (getActivity() != null) {
            ((MyCircleActivity) getActivity()).showUnreadMsg(2);
        }
    }


    public void hideUnreadMsg(){
        if (getActivity() != null){
            ((MyCircleActivity) getActivity()).hideUnreadMsg(2);
        }
    }

    private void initItemListener() {
        styleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!RepeatClickUtils.isRepeatClick()) {
                mPosition = position;
                if (CollectionUtils.isEmpty(styleAdapter.getData())) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                Bundle bundle = new BundleHelper().putInt("type", 3).putInt("position", position).putInt("page", mPresenter.getPage()).putString("data", GsonUtils.toJson(styleAdapter.getData())).getBundle();
                BaseFragmentActivity.toFragmentActivityForResult(getActivity(), "", StyleListPlayFragment.class.getName(), bundle, STYLE);
            }
        });

        styleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (CollectionUtils.isEmpty(styleAdapter.getData())) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tvGroupName:
                    StyleItemBean item = (StyleItemBean) adapter.getData().get(position);
                    GroupDetailActivity.start(getContext(), item.getGroupId());
                    break;
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(true, false);
    }

    @Override
    public void showLoadDataComplete() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean showFinish) {
        if (refresh != null) {
            refresh.setNoMoreData(showFinish);
        }
    }

    @Override
    public void showHasData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case STYLE:
                ArrayList<StyleItemBean> list = null;
                if (data != null) {
                    list = data.getParcelableArrayListExtra("videoList");
                }
                if (!CollectionUtils.isEmpty(list)) {
                    styleAdapter.replaceData(list);
                }
                break;

        }
    }
}
