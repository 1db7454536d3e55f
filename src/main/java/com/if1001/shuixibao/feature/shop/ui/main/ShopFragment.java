/*
 * Shows the shop home screen as two linked lists: a category menu, and a home list of category
 * sections under a header, kept in sync in both directions. onViewCreated builds both adapters and
 * then asks ShopPresenter for data, which comes back through showMainGoodsType, where both
 * adapters are refilled from one list and search tags are collected. Menu taps jump the home list
 * to the matching section, and user scrolling of the home list moves the menu selection, with
 * currentItem as the position both compare against. Pull-to-refresh repeats the request, and
 * showLoadDataComplete ends the refresh.
 */
package com.if1001.shuixibao.feature.shop.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Tag;
import com.if1001.shuixibao.feature.health.health_manage.check.body.BodyCheckActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.report.CheckReportActivity;
import com.if1001.shuixibao.feature.shop.adapter.main.HomeAdapter;
import com.if1001.shuixibao.feature.shop.adapter.main.MenuAdapter;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsEntity;
import com.if1001.shuixibao.feature.shop.ui.cart.ShoppingCarActivity;
import com.if1001.shuixibao.feature.shop.ui.search.ShopSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseMvpFragment<ShopPresenter> implements ShopContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.blank_view)
    View blank_view;
    @BindView(R.id.default_layout)
    LinearLayout default_layout;
    @BindView(R.id.tv_default_text1)
    TextView tv_default_text1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.floatingButton)
    FloatingActionButton floatingButton;
    @BindView(R.id.tv_order_search)
    TextView tv_order_search;
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    /**
     * Holds one entry per category; both the tap listener and the scroll listener move its
     * selected index.
     */
    MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;

    /**
     * Last synced position; -1 until data first arrives, then reset to 0 by each non-empty load.
     * After a menu tap it holds the home list position, while the scroll listener stores a menu
     * index in it.
     */
    int currentItem = -1;

    /**
     * Most recent list from the presenter; the scroll listener does nothing while it is empty.
     */
    List<ShopGoodsEntity> homeList = new ArrayList<>();

    /**
     * When true, menu and home positions differ by one because the home list has a header row at
     * position 0; the tap and scroll listeners apply this offset.
     */
    boolean mHaveReport = true;
    // 搜索标签
    List<Tag> mTitleTag = new ArrayList<>();


    public static ShopFragment getInstance(){
        return new ShopFragment();
    }


    @Override
    protected ShopPresenter initPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_shop;
    }



    /**
     * Order matters: both adapters must exist before the request is sent, since the response is
     * delivered to showMainGoodsType, which writes into them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the top spacer to the status bar height so content starts below it; skipped when
        // the host activity is already destroyed.
        if (!getActivity().isDestroyed()) {
            blank_view.getLayoutParams().height = AndroidBarUtils.getStatusBarHeight((AppCompatActivity) getActivity());
        }
        // 初始化布局
        initDefaultView();
        initView();
        // 拉取主页数据
        mPresenter.getMainGoodsType();
    }

    private void initDefaultView(){
        showLoading();
    }

    private void initView(){
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; the whole screen comes from one request, so there are no
        // further pages.
        refresh_layout.setEnableLoadMore(false);

        // Created with no data; showMainGoodsType fills its list later.
        menuAdapter = new MenuAdapter(getContext(), null);
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_container){
                    currentItem = position;
                    int pre = menuAdapter.getSelectItem();
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyItemChanged(pre);
                    menuAdapter.notifyItemChanged(currentItem);
                    // Maps a menu index to a home list position by skipping the header: menu item
                    // 2 scrolls to home position 3, while menu item 0 stays 0 and shows the header
                    // at the top.
                    if (mHaveReport && position != 0)
                        position++;
                    currentItem = position;
                    if (position != -1){
                        rv_home.scrollToPosition(position);
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager)rv_home.getLayoutManager();
                        // An offset of 0 puts the target section at the very top, which
                        // scrollToPosition alone does not do when the item is already partly
                        // visible.
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });
        rv_menu.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_menu.setAdapter(menuAdapter);

        homeAdapter = new HomeAdapter(getContext(), null);
        // The header holds the check or report entry; initRvHeaderListener sets its text and click
        // action on each load.
        View headerView = View.inflate(getContext(), R.layout.if_header_shop_main_rv, null);
        homeAdapter.addHeaderView(headerView);
        homeAdapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tv_hot_sale){
                HomeAdapter mAdapter = (HomeAdapter)a;
                String son_name = mAdapter.getData().get(position).getCategory_name();
                if (view.getId() == R.id.tv_hot_sale){
                    Intent intent = new Intent();
                    // The two synthetic sections built by ShopPresenter open the search screen
                    // with the icon hidden and is_hot or is_recommend set to 1. Any real category
                    // passes its id as title_id and the collected tags as titles.
                    if (TextUtils.equals("为你推荐", son_name) || TextUtils.equals("热销榜", son_name)){
                        intent.putExtra("icon_show", false);
                        if (TextUtils.equals("热销榜", son_name)) {
                            intent.putExtra("is_hot", 1);
                        }
                        if (TextUtils.equals("为你推荐",son_name)) {
                            intent.putExtra("is_recommend", 1);
                        }
                    }else{
                        intent.putExtra("icon_show", true);
                        intent.putExtra("title_id", mAdapter.getData().get(position).getId());
                        // The cast holds because mTitleTag is created as an ArrayList and is only
                        // cleared and refilled, never replaced.
                        intent.putParcelableArrayListExtra("titles", (ArrayList<? extends Parcelable>) mTitleTag);
                    }
                    intent.setClass(getContext(), ShopSearchActivity.class);
                    startActivity(intent);
                }
            }
        });
        rv_home.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_home.setAdapter(homeAdapter);
        // Drives the menu selection from user scrolling and hides the cart button while the list
        // moves.
        rv_home.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int scrollState;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                scrollState = newState;

                // State 0 is RecyclerView.SCROLL_STATE_IDLE: the cart button comes back 500 ms
                // after scrolling stops, and any dragging or settling hides it.
                if( scrollState == 0 ){
                    if (floatingButton != null)
                        floatingButton.postDelayed(() -> showFloatingButton(), 500);
                }else{
                    hideFloatingButton();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ignores scroll callbacks while idle, so jumps made by menu taps, which happen
                // without a drag or fling, do not feed back into the menu.
                if (scrollState == 0)
                    return;

                if (CollectionUtils.isEmpty(homeList))
                    return;

                // This local currentItem shadows the field; it starts as the first visible home
                // position.
                int currentItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                if (currentItem == -1)
                    return;

                // Reverse of the tap mapping: first visible position 4 selects menu item 3, and
                // the header at 0 keeps menu item 0.
                if (mHaveReport && currentItem != 0){
                    currentItem--;
                }
                // The menu is scrolled on every scroll step, even when the selection does not
                // change.
                rv_menu.smoothScrollToPosition(currentItem);

                // Redraws the menu only when the selected index actually changes, notifying both
                // the old row and the new one.
                if (ShopFragment.this.currentItem == currentItem){
                    return;
                }else {
                    ShopFragment.this.currentItem = currentItem;
                }
                int pre = menuAdapter.getSelectItem();
                menuAdapter.setSelectItem(ShopFragment.this.currentItem);
                menuAdapter.notifyItemChanged(pre);
                menuAdapter.notifyItemChanged(ShopFragment.this.currentItem);
            }
        });
    }


    @Override
    public void showHasData() {
        showContent();
    }

    @Override
    public void showNoData() {
        showEmpty(R.string.if_empty_text, R.mipmap.if_bg_no_data);
    }

    /**
     * Replaces everything shown: both adapters are cleared and refilled from datas, and the search
     * tags are rebuilt. With null or empty data both lists end up empty and currentItem keeps its
     * old value.
     */
    @Override
    public void showMainGoodsType(boolean isReport, int reportId, List<ShopGoodsEntity> datas) {
        initRvHeaderListener(isReport);
        homeList = datas;

        // 获取搜索标签
        mTitleTag.clear();
        menuAdapter.getData().clear();
        homeAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(datas)){
            for (ShopGoodsEntity data : datas){
                // Tags skip unnamed entries and the two synthetic sections, so only real
                // categories become search titles; a recommended section plus 5 named categories
                // yields 5 tags.
                if (TextUtils.isEmpty(data.getCategory_name()) || "为你推荐".equals(data.getCategory_name()) || "热销榜".equals(data.getCategory_name())){
                    continue;
                }
                Tag tag = new Tag();
                tag.setId(data.getId());
                tag.setTag_name(data.getCategory_name());
                mTitleTag.add(tag);
            }
            homeAdapter.setTags(mTitleTag);

            // Both adapters hold the same entries in the same order, which is what lets a menu
            // index and a home position map by a plain offset.
            menuAdapter.getData().addAll(datas);
            homeAdapter.getData().addAll(datas);
            // Non-empty data always starts with the first menu item selected.
            currentItem = 0;
            menuAdapter.setSelectItem(currentItem);
        }
        // Notified even when data is empty, so the cleared lists are redrawn.
        menuAdapter.notifyDataSetChanged();
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every load, replacing the header's text, color and click action: with a report it
     * opens CheckReportActivity, otherwise BodyCheckActivity.
     */
    private void initRvHeaderListener(boolean isReport){
        TextView textView = homeAdapter.getHeaderLayout().findViewById(R.id.tv_content);
        if (isReport){
            textView.setText("立即查看");
            textView.setTextColor(getResources().getColor(R.color.black));
        }else{
            textView.setText("开始检测");
            textView.setTextColor(getResources().getColor(R.color.if_app_theme_color));
        }
        textView.setOnClickListener(v -> {
            if (isReport){
                startActivity(new Intent(getContext(), CheckReportActivity.class));
            }else {
                startActivity(new Intent(getContext(), BodyCheckActivity.class));
            }
        });
    }

    @OnClick(R.id.floatingButton)
    public void onCarClick(View view){
        startActivity(new Intent(getContext(), ShoppingCarActivity.class));
    }

    @OnClick(R.id.tv_order_search)
    public void onSearchClick(View view){

        startActivity(new Intent(getContext(), ShopSearchActivity.class));
    }

    public void  showFloatingButton(){
        if (floatingButton != null && floatingButton.isOrWillBeHidden()){
            floatingButton.show();
        }
    }

    public void  hideFloatingButton() {
        if (floatingButton != null && floatingButton.isOrWillBeShown()){
            floatingButton.hide();
        }
    }

    /**
     * Reloads the whole screen; the spinner stops when the presenter calls showLoadDataComplete.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMainGoodsType();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Ends both the refresh and the load-more animations after each response, including the
     * empty-data path.
     */
    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

    }
}
