package com.if1001.shuixibao.feature.home.minecircle.fragment.shop;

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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.detail.fragment.shop.detail.ShopProductDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.if1001.shuixibao.feature.home.minecircle.MyCircleActivity;
import com.if1001.shuixibao.feature.home.minecircle.bean.ShopBean;
import com.if1001.shuixibao.feature.home.minecircle.fragment.shop.adapter.ShopAdapter;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseMvpFragment<ShopPresenter> implements ShopContract.ISubjectView, OnRefreshLoadMoreListener {

    private static final int DETAIL = 100;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @Override
    protected ShopPresenter initPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    private int cid;//圈子id
    private int role;//用户角色
    private Intent intent;

    private ShopAdapter shopAdapter;

    public static ShopFragment getInstance( ) {
        return new ShopFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
            role = getArguments().getInt("role", 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        showLoading();
        if (null != mPresenter){
            mPresenter.getData(true,true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private boolean isShow = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            isShow = true;
            hideUnreadMsg();
        }else{
            isShow = false;
        }
    }

    public void onRefresh() {
        if (null != mPresenter){
            mPresenter.getData(true,false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager mCatalogLayoutManager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(mCatalogLayoutManager);
        shopAdapter = new ShopAdapter(getContext(),null);
        rv_list.setAdapter(shopAdapter);
        new SlideUtils().slideLoad(getContext(),rv_list);
    }

    @Override
    public void setData(boolean isRefresh, List<ShopBean> data) {
        showContent();
        if (isRefresh){
            shopAdapter.getData().clear();
            shopAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(data)) {
            shopAdapter.addData(data);
        }
        initItemListener();
    }

    @Override
    public void showUnreadMsg() {
        if (isShow){
            return;
        }

        if (getActivity() != null) {
            ((MyCircleActivity) getActivity()).showUnreadMsg(4);
        }
    }

    public void hideUnreadMsg() {
        if (getActivity() != null) {
            ((MyCircleActivity) getActivity()).hideUnreadMsg(4);
        }
    }


    /**
     * 选项监听
     */
    private int mPosition = -1;

    private void initItemListener() {

        shopAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!RepeatClickUtils.isRepeatClick()){
                mPosition = position;
                gotoShopActivity(position);
            }
        });
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mCardView://介绍卡片
                    case R.id.mView://介绍卡片
                    case R.id.shop_banner:
                        gotoShopActivity(position);
                        break;
                }

            }
        });
    }

    private void gotoShopActivity(int position) {
        GroupContentManageByRole.Companion.isEnterDetailStranger(shopAdapter.getData().get(position).getCid(), isEnter -> {
            if (isEnter){
                ShopProductDetailActivity.start(ShopFragment.this.getContext(),shopAdapter.getData().get(position).getCid(),
                        shopAdapter.getData().get(position).getId(), shopAdapter.getData().get(position).getUrole());
            }else{
                ToastUtils.showShort("加入圈子可查看！");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case DETAIL:
                    if (data != null) {
                        ArrayList<ShopBean> shopBeanArrayList = data.getParcelableArrayListExtra("data");
                        if (shopBeanArrayList != null) {
                            shopAdapter.replaceData(shopBeanArrayList);
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(false,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(true,false);
    }

    @Override
    public void showLoadDataComplete() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean success) {
        if (refresh != null) refresh.setNoMoreData(success);
    }

    @Override
    public void showHasData() {
        if (rl_empty != null) rl_empty.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        if (rl_empty != null) rl_empty.setVisibility(View.VISIBLE);
    }
}
