/*
 * Shows a circle's theme categories in a pull-to-refresh list and lets users create, edit,
 * transfer and delete them, and drag to reorder them when role is 1. On creation it reads cid,
 * role, type and isPunch from the launching Intent, sets up the views and the adapter, then asks P
 * for the first page. P calls back into the Contract.View methods here to fill or reset the
 * adapter and stop the spinners. Edits come back through onActivityResult and replace the row that
 * was tapped.
 */
package com.if1001.shuixibao.feature.home.group.theme.category;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.group.member.choose.ChooseMemberActivity;
import com.if1001.shuixibao.feature.home.group.theme.bean.Sort;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeCategory;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeCategoryAdapter;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ThemeCategoryActivity extends BaseMvpActivity<P> implements Contract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_add_notice)
    TextView tvAddNotice;
    /**
     * Assigned only in setNavigationBarLisener; initView reads it, so that assignment has to
     * happen first.
     */
    private NavigationBar navigationBar;
    private ThemeCategoryAdapter mAdapter;
    /**
     * The current user's uid as text, compared with an item's uid to let users edit their own
     * categories.
     */
    private String key;
    /**
     * Adapter index where the current drag began; -1 before any drag.
     */
    private int dragPosition;
    private int cid;
    private int type;
    private int role;
    private boolean isPunch;

    /**
     * Request code for the edit screen, matched in onActivityResult.
     */
    private static final int UPDATE = 100;
    private int currentIndex = -1;//当前点击的item索引值，回调使用

    public ThemeCategoryActivity() {
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        dragPosition = -1;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_list_bottom_button;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    /**
     * 全部分类主题
     *
     * @param activity
     * @param role
     * @param cid
     * @param type
     */
    public static void goAllThemeActivity(Context activity, int role, int cid, int type, boolean isPunch) {
        // These extra keys must match the ones read in parseIntent; any missing extra falls back
        // to 0 or false there.
        Intent intent = new Intent(activity, ThemeCategoryActivity.class);
        intent.putExtra("role", role);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        intent.putExtra("isPunch", isPunch);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * parseIntent runs first because initView and initAdapter branch on role and use cid; the
     * first load is a refresh, so the page counter starts at 1 and the empty view can be shown.
     */
    private void init() {
        parseIntent();
        initView();
        initAdapter();
        mPresenter.getAllTheme(true, cid);
    }

    private void initView() {
        if (role == 1) {
            navigationBar.getRightText().setVisibility(View.VISIBLE);
        } else {
            navigationBar.getRightText().setVisibility(View.GONE);
        }

        // The add button is shown for roles 1 and 2; other roles, including the default 0, can
        // only browse.
        if (role == 1 || role == 2) {
            tvAddNotice.setVisibility(View.VISIBLE);
        } else {
            tvAddNotice.setVisibility(View.GONE);
        }
        refresh.setOnRefreshLoadMoreListener(this);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ThemeCategoryAdapter(role, cid, isPunch);
        // Dragging is switched on only for role 1; other roles still get the drag listener below
        // but no ItemTouchHelper.
        if (role == 1) {
            setEnableDrag();
        }
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Pull-to-refresh and load-more are turned off while dragging, so neither reloads
                // the list in the middle of a drag.
                refresh.setEnableRefresh(false);
                refresh.setEnableLoadMore(false);
                dragPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder target, int i1) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                refresh.setEnableRefresh(true);
                refresh.setEnableLoadMore(true);
                // The range runs between the start index and the drop index: dragging from 4 to 1
                // gives 1 and 4, while dropping on the start index sends nothing.
                int startPosition = Math.min(pos, dragPosition);
                int endPosition = Math.max(pos, dragPosition);
                if (startPosition < endPosition) {
                    // The server reply is only shown as a toast; the shown code does not change
                    // the adapter's order based on it.
                    List<Sort> sorts = getSortString(startPosition, endPosition);
                    mPresenter.exchangeOrder(sorts, new Callback() {
                        @Override
                        public void success(BaseEntity entity) {
                            ToastUtils.showShort(entity.getMessage());
                        }
                    });
                }
            }
        });

        ThemeCategoryActivity activity = this;
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int index) -> {
            // onActivityResult writes the edited category back at this index, so it has to be set
            // on every child click.
            currentIndex = index;//别忘了这句
            ThemeCategory themeCategory = mAdapter.getItem(index);
            if (themeCategory == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_transfer:
                    // Each action is ignored when RepeatClickUtils reports a repeated click.
                    if (!RepeatClickUtils.isRepeatClick()) {
                        ChooseMemberActivity.start(activity, themeCategory.getUid(),cid,themeCategory.getId());
                    }
                    break;
                case R.id.tv_delete:
                    if (!RepeatClickUtils.isRepeatClick()) {
                        // Deletion starts only after the user confirms; the loading dialog shown
                        // here is hidden again in showDeleteOrder.
                        CustomDialogUtil.getInstance().show(activity, "提示", "一旦删除该主题分类，该分类下所有主题数据将被删除！是否删除？", new CustomDialogUtil.OnDialogClick() {
                            @Override
                            public void setOnPositiveOnclick(View v) {
                                activity.showDialogLoading();
                                mPresenter.deleteOrder(themeCategory.getId());
                            }

                            @Override
                            public void setOnNegativeOnClick(View v) {

                            }
                        });
                    }
                    break;
                case R.id.tv_edit:
                    if (!RepeatClickUtils.isRepeatClick()) {
                        // Editing is refused only when the item belongs to another user and the
                        // current role is not 1.
                        if (!String.valueOf(themeCategory.getUid()).equals(key) && role != 1) {
                            ToastUtils.showShort("没有权限修改别人的的主题！");
                        } else {
                            // The edit screen has the same simple class name in another package,
                            // hence the full name; it is started for result with UPDATE so the
                            // changed category comes back here.
                            com.if1001.shuixibao.feature.home.group.theme.buidCategory.ThemeCategoryActivity.goBigThemeActivityForResult(activity,2, cid, themeCategory.getId(),themeCategory, UPDATE);
                        }
                    }
                    break;
            }
        });
    }

    private void setEnableDrag(){
        ItemDragAndSwipeCallback dragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        touchHelper.attachToRecyclerView(rvList);
        dragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableDragItem(touchHelper);
    }

    /**
     * Builds one Sort per item from index 0 through endPosition inclusive, each pairing the item's
     * id with its current index; e.g. endPosition 3 gives four entries with indices 0 to 3.
     */
    private List<Sort> getSortString(int startPosition, int endPosition) {
        List<ThemeCategory> lists = mAdapter.getData();
        List<Sort> sorts = new ArrayList<>();
        for (int i = 0; i <= endPosition; i++) {
            ThemeCategory category = lists.get(i);
            sorts.add(new Sort(category.getId(), i));
        }
        return sorts;
    }

    /**
     * Missing extras default to 0, or to false for isPunch.
     */
    private void parseIntent() {
        cid = getIntent().getIntExtra("cid", 0);
        type = getIntent().getIntExtra("type", 0);
        role = getIntent().getIntExtra("role", 0);
        isPunch = getIntent().getBooleanExtra("isPunch", false);
    }

    /**
     * Apart from keeping the bar for initView, sets the title and a right-hand text that opens the
     * charge settings for this cid; initView hides that text unless role is 1.
     */
    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        super.setNavigationBarLisener(mNavigationBar);
        navigationBar = mNavigationBar;
        navigationBar.setMainTitle("全部分类主题");
        navigationBar.setRightText("收费设置");
        ThemeCategoryActivity activity = this;
        navigationBar.setRightTextOnclickListener((View v) -> {
            Router.goThemeChargeSettings(activity, cid);
        });
    }


    /**
     * Passes 1, this cid, id 0 and a null category to the create screen, where edits pass 2 and
     * the item; it is not started for result.
     */
    @OnClick(R.id.tv_add_notice)
    void buildTheme() {
        if (!RepeatClickUtils.isRepeatClick()) {
            com.if1001.shuixibao.feature.home.group.theme.buidCategory.ThemeCategoryActivity.goBigThemeActivity(this, 1, cid, 0,null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On refresh the old rows are dropped first, so the list then holds only page 1; a load-more
     * only appends, and an empty page adds nothing.
     */
    @Override
    public void showAllTheme(boolean isRefresh,List<ThemeCategory> list) {
        if (isRefresh){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.addData(list);
        }
    }

    /**
     * On success the reply is followed by a full reload from page 1 rather than a change to one
     * row; when getInfo is false, only the loading dialog is hidden.
     */
    @Override
    public void showSetTop(BaseEntity entity) {
        hideDialogLoading();
        if (entity.getInfo()){
            ToastUtils.showShort(entity.getMessage());
            mPresenter.getAllTheme(true, cid);
        }
    }

    /**
     * Same flow as showSetTop, after the deletion confirmed in the dialog.
     */
    @Override
    public void showDeleteOrder(BaseEntity entity) {
        hideDialogLoading();
        if (entity.getInfo()){
            ToastUtils.showShort(entity.getMessage());
            mPresenter.getAllTheme(true, cid);
        }
    }

    /**
     * These null checks guard against callbacks that arrive after unbind has cleared the bound
     * views.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refresh != null) {
            mPresenter.getAllTheme(false, cid);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refresh != null) {
            mPresenter.getAllTheme(true, cid);
        }
    }

    /**
     * True marks the refresh layout as having no more data once the last page is loaded.
     */
    @Override
    public void showLoadAllDataFinish(boolean b) {
        super.showLoadAllDataFinish(b);
        if (refresh != null) {
            refresh.setNoMoreData(b);
        }
    }

    /**
     * Ends both the load-more and the refresh animation, since one fetch serves both gestures.
     */
    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    /**
     * A new empty-state layout is inflated on every call and set as the adapter's empty view.
     */
    @Override
    public void showNoData() {
        super.showNoData();
        View noDataView = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(noDataView);
    }

    /**
     * Only RESULT_OK with the UPDATE request code is handled: the returned entity JSON is parsed
     * into a ThemeCategory and replaces the row at currentIndex, which stays -1 until a child view
     * has been clicked.
     */
    @SuppressLint("Assert")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UPDATE:
                    String entityStr = data.getStringExtra("entity");
                    ThemeCategory category = GsonUtils.fromJson(entityStr,ThemeCategory.class);
                    if (currentIndex != -1) {
                        mAdapter.setData(currentIndex,category);
                        mAdapter.notifyItemChanged(currentIndex);
                    }
                    break;
            }
        }
    }

}
