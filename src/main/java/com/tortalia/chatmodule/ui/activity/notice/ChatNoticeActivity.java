/*
 * Shows group notices for one group in a two-tab list with pull-to-refresh, asking the presenter
 * for pages and receiving them back through the View methods. onCreate reads the launching intent,
 * finds the views, sets up the list and builds the tabs, in that order, because the tab setup
 * reads the index that the intent may set. Tab selection, onResume and a refresh each request the
 * current tab's first page with the shared gid. The presenter then fills the adapter and toggles
 * the empty-state layout. The screen stays registered on the default EventBus from onCreate to
 * onDestroy.
 */
package com.tortalia.chatmodule.ui.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.reviewBuild.ReviewBuildActivity;
import com.tortalia.chatmodule.ui.activity.reviewJoin.ReviewJoinTeamActivity;
import com.tortalia.chatmodule.ui.adapter.ChatNoticeAdapter;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;
import com.tortalia.chatmodule.ui.entity.TabTitleEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子消息提示
 */
public class ChatNoticeActivity extends BaseMvpActivity<ChatNoticePresenter>
        implements ChatNoticeContract.View, OnRefreshLoadMoreListener {
    /**
     * View fields are assigned in findView and stay null until onCreate has called it.
     */
    ImageView tvDefaultImage;
    TextView tvDefaultText1;
    TextView tvDefaultText2;
    LinearLayout defaultLayout;
    SmartRefreshLayout refresh_layout;
    RecyclerView mRecyclerView;
    CommonTabLayout mCommonTabLayout;

    /**
     * Tab labels from a string array resource; initTabLayout makes one tab per entry.
     */
    String[] titles;

    ChatNoticeAdapter mAdapter;

    /**
     * -1 means no tab is chosen yet, and loadData ignores it. initTabLayout sets it to 0 when
     * still unset, and a
     * push payload sets it to 0 or 1.
     */
    private int mCurrentIndex = -1;
    /**
     * Group id sent with every request. It comes from the push payload or the "gid" extra, and
     * stays null if neither is present.
     */
    private String gid;

    /**
     * Opens the screen without a gid, so requests carry a null group id.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChatNoticeActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, String gid) {
        Intent starter = new Intent(context, ChatNoticeActivity.class);
        starter.putExtra("gid", gid);
        context.startActivity(starter);
    }

    @Override
    protected ChatNoticePresenter initPresenter() {
        return new ChatNoticePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_notice;
    }

    /**
     * findView must come before initRv and initTabLayout, which use the views and titles it
     * assigns. The isRegistered check keeps a second register call from reaching EventBus, which
     * rejects a subscriber that is already registered.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("圈子消息");
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        parseIntent();
        findView();

        initRv();

        initTabLayout();

    }

    /**
     * Reloads the first page whenever the screen comes back to the front, including after a review
     * screen opened from the list has closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMessageData(true, mCurrentIndex, gid);
    }

    /**
     * Only index 0 or 1 triggers a request, and both do the same thing; -1 or any other value does
     * nothing.
     */
    private void loadData(boolean isRefresh) {
        switch (mCurrentIndex) {
            case 0:
                mPresenter.getMessageData(isRefresh, mCurrentIndex, gid);
                break;
            case 1:
                mPresenter.getMessageData(isRefresh, mCurrentIndex, gid);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void findView(){
        tvDefaultImage = findViewById(R.id.tv_default_image);
        tvDefaultText1 = findViewById(R.id.tv_default_text1);
        tvDefaultText2 = findViewById(R.id.tv_default_text2);
        defaultLayout = findViewById(R.id.default_layout);
        refresh_layout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mCommonTabLayout = findViewById(R.id.mCommonTabLayout);
        titles = getResources().getStringArray(R.array.if_chat_notice_titles);
    }

    /**
     * A push payload, when present, takes priority and the plain "gid" extra is then ignored. A
     * "group_new_apply" location selects tab 0 and any other location selects tab 1. The numeric
     * group id is turned into text, so 12 becomes "12". An empty payload leaves both gid and the
     * tab index unset.
     */
    private void parseIntent() {
        if (getIntent() != null){
            if (getIntent().hasExtra("cn.jpush.android.EXTRA")) {
                Gson gson = new Gson();
                String extraJson = getIntent().getStringExtra("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(extraJson)) {
                    ChatNoticeEntity chatNoticeEntity = gson.fromJson(extraJson, ChatNoticeEntity.class);
                    if (chatNoticeEntity.getLocation().equals("group_new_apply"))
                        mCurrentIndex = 0;
                    else
                        mCurrentIndex = 1;
                    gid = String.valueOf(chatNoticeEntity.getGroup_id());
                }

            } else {
                gid = getIntent().getStringExtra("gid");
            }
        }
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
    }

    /**
     * Load-more is turned off, so the layout only ever calls onRefresh. In the item callback, only
     * a tap on mBtnDetails reacts. A "create_group" notice opens the build review with its id,
     * group id and cid, and a "member" notice passes the whole entity as fastjson text. Other
     * types are ignored.
     */
    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        refresh_layout.setEnableLoadMore(false);

        mAdapter = new ChatNoticeAdapter(null);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChatNoticeEntity chatNoticeEntity = mAdapter.getData().get(position);
            if (view.getId() == R.id.mBtnDetails){
                switch (chatNoticeEntity.getType()) {
                    case "create_group":
                        ReviewBuildActivity.goReviewBuildActivity(this, chatNoticeEntity.getId(), chatNoticeEntity.getGroup_id(), chatNoticeEntity.getCid());
                        break;
                    case "member":
                        ReviewJoinTeamActivity.goReviewJoinTeamActivity(this, JSON.toJSONString(chatNoticeEntity));
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The listener sets the index before requesting, so later refreshes use the newly chosen tab;
     * positions other than 0 and 1 are ignored. The cast to ArrayList holds because tabEntities is
     * built as one. An index still at -1 falls back to 0 before that tab is marked current.
     */
    private void initTabLayout() {
        List<String> tabTitles = Arrays.asList(titles);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                switch (position) {
                    case 0:
                        mCurrentIndex = 0;
                        mPresenter.getMessageData(true, mCurrentIndex, gid);
                        break;
                    case 1:
                        mCurrentIndex = 1;
                        mPresenter.getMessageData(true, mCurrentIndex, gid);
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        List<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            TabTitleEntity tabTitleEntity = new TabTitleEntity();
            tabTitleEntity.setName(tabTitles.get(i));
            tabEntities.add(tabTitleEntity);
        }
        mCommonTabLayout.setTabData((ArrayList<CustomTabEntity>) tabEntities);
        if (mCurrentIndex < 0)
            mCurrentIndex = 0;
        mCommonTabLayout.setCurrentTab(mCurrentIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(ChatNoticeEntity dataBean) {
    }

    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        tvDefaultText1.setText("暂无更多消息");
        defaultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Both indicators are finished, so whichever gesture started the request stops spinning.
     */
    @Override
    public void showLoadDataComplete() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    /**
     * Passing true makes the refresh layout report that no more data remains.
     */
    @Override
    public void showLoadAllDataFinish(boolean showAllDataFinish) {
        refresh_layout.setNoMoreData(showAllDataFinish);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public ChatNoticeAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Replaces the whole list. A null or empty list only shows the empty layout and leaves any
     * earlier rows in place.
     */
    @Override
    public void showApplyMessageDatas(List<ChatNoticeEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            showNoData();
            return;
        }
        showHasData();
        mAdapter.getData().clear();
        mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Works like showApplyMessageDatas: the list is replaced when non-empty, otherwise the empty
     * layout is shown.
     */
    @Override
    public void showSystemMessageDatas(List<ChatNoticeEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            showNoData();
            return;
        }
        showHasData();
        mAdapter.getData().clear();
        mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A refresh clears the rows first, while a later page appends; for example, a second page of
     * 10 follows the first 10. A refresh that returns nothing still clears the list and notifies,
     * leaving it empty.
     */
    @Override
    public void showMessageData(boolean isRefresh, List<ChatNoticeEntity> list) {
        if (isRefresh) {
            mAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(list))
        mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
