/*
 * Shows a team's danmu messages in a bottom-anchored window that is full width and 61.8% of the
 * screen high, paged through a pull-to-refresh list. onCreate sizes the window, reads the intent,
 * binds the views and the adapter, and then asks TeamDanmuPresenter for the first page. The
 * presenter answers through the show* callbacks, which fill the adapter, toggle the empty
 * placeholder and end the refresh or load-more animation. Refresh restarts from page one and
 * load-more asks for the next page. A long press on an item child, for roles 2, 3 or 4, returns
 * that item's content to the caller and closes the screen.
 */
package com.tortalia.chatmodule.ui.activity.danmu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.adapter.ChatDanmuListAdapter;
import com.tortalia.chatmodule.ui.entity.MessageDanmuResultEntity;

import java.util.List;

public class TeamDanmuActivity extends BaseMvpActivity<TeamDanmuPresenter> implements TeamDanmuContract.View, OnRefreshLoadMoreListener {
    SmartRefreshLayout refresh_layout;
    RecyclerView rv_list;
    LinearLayout defaultLayout;
    ChatDanmuListAdapter mAdapter;
    NavigationBar navigationBar;
    /**
     * Group id taken from the "circle_in_circle_id" extra; every page request sends it as "gid".
     */
    private String gid;
    private String team_title;
    ImageView tvDefaultImage;
    TextView tvDefaultText1;
    TextView tvDefaultText2;
    /**
     * Stays -1 when the intent carries no "user_in_team_role", so the long-press handler then does
     * nothing.
     */
    private int mUserInCircleRole = -1;

    @Override
    protected TeamDanmuPresenter initPresenter() {
        return new TeamDanmuPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_team_danmu;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = CommonUtils.getScreenWidth(this);// 这里直接手动设置宽高
        // For example, a 2000 px tall screen gives a window 1236 px high, pinned to the bottom
        // edge by the gravity below.
        wl.height = (int) (CommonUtils.getScreenHeight(this) * 0.618);
        wl.gravity = Gravity.BOTTOM;//设置重力
        getWindow().setAttributes(wl);

        parseIntent();

        findView();

        initRv();

        initData();

        // The first load runs only after the views and adapter exist, because the presenter's
        // callbacks write to defaultLayout, mAdapter and refresh_layout.
        mPresenter.getBarrageList(true, gid);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigation_nar) {
        super.setNavigationBarLisener(navigation_nar);
        navigationBar = navigation_nar;
    }

    private void parseIntent() {
        team_title = getIntent().getStringExtra("team_name");
        gid = getIntent().getStringExtra("circle_in_circle_id");
        mUserInCircleRole = getIntent().getIntExtra("user_in_team_role", -1);
        // The title is set only when the navigation bar was already handed over through
        // setNavigationBarLisener.
        if (navigationBar != null) navigationBar.setMainTitle(team_title + "弹幕会话");
    }


    private void findView() {
        Drawable drawable = getResources().getDrawable(R.color.if_transparent);
        getWindow().setBackgroundDrawable(drawable);
        tvDefaultImage = findViewById(R.id.tv_default_image);
        tvDefaultText1 = findViewById(R.id.tv_default_text1);
        tvDefaultText2 = findViewById(R.id.tv_default_text2);
        defaultLayout = findViewById(R.id.default_layout);
        refresh_layout = findViewById(R.id.refresh_layout);
        refresh_layout.setOnRefreshLoadMoreListener(this);
        rv_list = findViewById(R.id.rv_list);
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatDanmuListAdapter(this, null);
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Roles 2, 3 and 4 may pick a message; the handler reuses the launching intent as
                // the result so the caller's own extras come back with "content".
                if (mUserInCircleRole == 2 || mUserInCircleRole == 3 || mUserInCircleRole == 4) {
                    Intent result = getIntent();
                    result.putExtra("content", mAdapter.getItem(position).getContent());
                    setResult(Activity.RESULT_OK, result);
                    finish();
                }
                // Returns false in every branch, including after finish.
                return false;
            }
        });
        rv_list.setAdapter(mAdapter);
    }

    private void initData() {
        // The placeholder shows until a refresh response with rows calls showHasData.
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBarrageList(boolean isRefresh, List<MessageDanmuResultEntity.DataBean> data) {
        // A refresh replaces the list, while a load-more appends; a null page only clears on
        // refresh and adds nothing.
        if (isRefresh) {
            mAdapter.getData().clear();
        }
        if (data != null) {
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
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
    public void showLoadDataComplete() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean hasMoreData) {
        // The presenter passes true once the current page reaches the total, which stops further
        // load-more.
        refresh_layout.setNoMoreData(hasMoreData);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false keeps the presenter's page counter, so the next page is fetched; onRefresh's true
        // resets it to 1.
        mPresenter.getBarrageList(false, gid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getBarrageList(true, gid);
    }
}
