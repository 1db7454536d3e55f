/*
 * Shows a list of copywriting entries in a RecyclerView inside a pull-to-refresh layout. The
 * navigation bar carries a copywriting title and a save label. The list is filled once at creation
 * with ten entries built locally, the first checked. The presenter supplies a null model, so
 * nothing is fetched. Refresh and load-more gestures are routed to this activity's own handlers,
 * and the bottom button only gets its label set.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.copywriting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CopywriterEntity;
import com.if1001.shuixibao.feature.adapter.CopywriterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置 文案列表
 */

public class CopywriterActivity extends BaseMvpActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_add_notice)
    TextView tv_add_notice;

    private CopywriterAdapter mAdapter;

    @Override
    protected BasePresenter initPresenter() {
        // An anonymous presenter is enough here because the screen has no model to load from.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView touches the bound views right after super.onCreate. This relies on the base
        // activity having set the layout from getLayout and bound the fields by then.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        tv_add_notice.setText("应用");
        initAdapter();
    }

    private void initAdapter() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CopywriterAdapter();
        rv_list.setAdapter(mAdapter);
        List<CopywriterEntity> data = initData();
        mAdapter.addData(data);
    }

    /**
     * Builds ten entries with ids 0 to 9, each content text ending in its own id; only id 0 starts
     * checked.
     */
    private List<CopywriterEntity> initData() {
        List<CopywriterEntity> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CopywriterEntity entity = new CopywriterEntity();
            entity.setId(i);
            entity.setContent("走自己的路，让人家去说" + i);
            if (i == 0) {
                entity.setChecked(true);
            }
            list.add(entity);
        }
        return list;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("文案");
        navigationBar.setRightText("保存");
        navigationBar.setRightTextOnclickListener(v -> {
        });
    }

    @Override
    protected int getLayout() {
        // This layout must contain rv_list, refresh and tv_add_notice, since all three bindings
        // are required.
        return R.layout.if_activity_list_bottom_button;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

}
