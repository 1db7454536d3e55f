/*
 * Shows shop goods search results in a two-column grid or a one-column list, with sort tabs, an
 * optional category tab strip and pull-to-refresh paging. Every query goes through
 * mPresenter.getSearchResult with the current keyword, recommend flag, sort type and cate_id. Each
 * handler therefore updates those fields first and then calls it with true to restart from page
 * one; only onLoadMore passes false. The presenter answers through showSearchResult,
 * showHasData/showNoData, showLoadAllDataFinish and showLoadDataComplete. Only the layout type is
 * kept across recreation through the saved Bundle; the other search fields are rebuilt from the
 * Intent, and the keyword starts empty again.
 */
package com.if1001.shuixibao.feature.shop.ui.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.InputMethodUtils;
import com.google.android.material.tabs.TabLayout;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.entity.Tag;
import com.if1001.shuixibao.feature.shop.adapter.search.RecommendGoodsAdapter;
import com.if1001.shuixibao.feature.shop.bean.search.ShopSearchEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：搜索结果
 */
public class ShopSearchActivity extends BaseMvpActivity<ShopSearchPresenter> implements ShopSearchContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    /**
     * Empty-state panel: initDefaultView shows it at start, and showHasData and showNoData switch
     * it off and on after a refreshed result.
     */
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    /**
     * Keyword input; its IME search action stores the keyword and runs a fresh query.
     */
    @BindView(R.id.et_order_search)
    EditText mEtOrderSearch;
    @BindView(R.id.tl_container)
    TabLayout tl_container;
    @BindView(R.id.img_change_list)
    ImageView img_change_list;
    /**
     * Sort tab titles; initTabLayout matches the entries "价格" and "销量" by their exact text.
     */
    @BindArray(R.array.if_goods_main_titles)
    String[] titles;
    /**
     * Neutral arrow for the price tab while it is not selected; tv_price_flow and tv_price_up mark
     * the two price directions that changePriceSort alternates.
     */
    @BindDrawable(R.mipmap.icon_goods_sort_by_price)
    Drawable tv_price_normal;
    @BindDrawable(R.mipmap.icon_goods_sort_by_price_up)
    Drawable tv_price_up;
    @BindDrawable(R.mipmap.icon_goods_sort_by_price_flow)
    Drawable tv_price_flow;
    /**
     * Category strip, shown only when the Intent extra icon_show is true.
     */
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RecommendGoodsAdapter mAdapter;

    /**
     * Bundle key under which onSaveInstanceState stores the layout type and onCreate reads it
     * back.
     */
    private String KEY_LAYOUT_MANAGER = "list_type";
    private static final int GRID_LAYOUT_MANAGER = 0;
    private static final int LINEAR_LAYOUT_MANAGER = 1;
    /**
     * GRID_LAYOUT_MANAGER or LINEAR_LAYOUT_MANAGER; starts as grid, may be restored in onCreate,
     * and is switched by changeList.
     */
    private int mCurrentLayoutManagerType = GRID_LAYOUT_MANAGER;
    /**
     * Sent as "type": 1 for tab 0, 4 for tab 1, and 2 or 3 for the price tab depending on
     * direction; init replaces the initial -1 with 1.
     */
    private int mCurrentSortType = -1; //默认排序
    /**
     * 0 while the price tab is not selected; 1 and 2 alternate each time changePriceSort runs.
     */
    private int mCurrentPriceSort = -1;   //价格排序状态 0：恢复原来样式
    private String mCurrentContent = ""; //输入框的搜索值
    /**
     * Taken from the Intent extra is_recommend and sent unchanged with every query.
     */
    private int mIsRecommend = 0;
    /**
     * Taken from the Intent extra is_hot; when it is 1, the tab titled "销量" is selected while the
     * tabs are built.
     */
    private int mIsHot = 0;              //是否是热销

    @Override
    protected ShopSearchPresenter initPresenter() {
        return new ShopSearchPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        // Hides the navigation bar that the base activity supplies.
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the layout type before initRv applies it, so a recreated screen keeps grid or
        // list mode.
        if (savedInstanceState != null) {
            mCurrentLayoutManagerType = (int) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
        }
        // Order matters: init must set cate_id and the sort fields before tab selection can send a
        // query, initRv creates the adapter that setRecyclerViewLayoutManager uses, and
        // initCarTabLayout compares tags with the cate_id set by init.
        initDefaultView();
        init();
        initSearch();
        initTabLayout();
        initRv();
        initCarTabLayout();
        // First page, with an empty keyword, sort type 1 and the category from the Intent.
        mPresenter.getSearchResult(true, mCurrentContent, mIsRecommend, mCurrentSortType, cate_id);


    }

    private void initDefaultView() {

        defaultLayout.setVisibility(View.VISIBLE);
    }

    private void init() {
        // A value of -1 means no category; the presenter then leaves cate_id out of the request.
        cate_id = getIntent().getIntExtra("title_id", -1);
        mIsRecommend = getIntent().getIntExtra("is_recommend", 0);
        mIsHot = getIntent().getIntExtra("is_hot", 0);
        // Matches the sort type of tab 0, and price state 0 matches the unselected price tab.
        mCurrentSortType = 1;
        mCurrentPriceSort = 0;
    }

    private void initSearch() {
        mEtOrderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Clearing focus and hiding the keyboard close input once the search is
                    // submitted.
                    mEtOrderSearch.clearFocus();
                    String content = mEtOrderSearch.getText().toString().trim();
                    // Kept in a field so later tab changes, refreshes and load-more calls reuse
                    // the trimmed keyword.
                    mCurrentContent = content;
                    mPresenter.getSearchResult(true, mCurrentContent, mIsRecommend, mCurrentSortType, cate_id);
                    InputMethodUtils.hideSoftInput(ShopSearchActivity.this, view);
                    return true;
                }
                // Other editor actions are not consumed and fall through to default handling.
                return false;
            }
        });
    }


    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);

        // The adapter must exist before setRecyclerViewLayoutManager runs, because that method
        // calls setType and notifyDataSetChanged on it.
        mAdapter = new RecommendGoodsAdapter(this, null);
        mAdapter.setItemOnClick(position -> {
            Intent intent = new Intent();
            intent.setClass(mContext, ShopDetailActivity.class);

            // The position indexes the adapter's current data list, so the detail screen receives
            // the id of the tapped goods.
            intent.putExtra("goods_id", mAdapter.getData().get(position).getId());
            mContext.startActivity(intent);
        });
        mRecyclerView.setAdapter(mAdapter);
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
    }

    private void initTabLayout() {
        tl_container.setTabMode(TabLayout.MODE_FIXED);
        // Elevation 10 gives the tab bar a raised shadow.
        ViewCompat.setElevation(tl_container, 10);
        tl_container.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps tab position to sort type: 0 gives 1, 1 gives 4, 2 enters price sorting.
                switch (tab.getPosition()) {
                    case 0:
                        mCurrentSortType = 1;
                        mPresenter.getSearchResult(true, mCurrentContent, mIsRecommend, mCurrentSortType, cate_id);
                        break;
                    case 1:
                        mCurrentSortType = 4;
                        mPresenter.getSearchResult(true, mCurrentContent, mIsRecommend, mCurrentSortType, cate_id);
                        break;
                    case 2:
                        mCurrentSortType = 2;
                        // Entering the price tab always starts from state 1, so changePriceSort
                        // moves to state 2 with the flow icon and sort type 2.
                        mCurrentPriceSort = 1;
                        TextView tv = tab.getCustomView().findViewById(R.id.tv_price_change);
                        changePriceSort(tv);
                        mPresenter.getSearchResult(true, mCurrentContent, mIsRecommend, mCurrentSortType, cate_id);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving the price tab resets the state to 0 and restores the neutral arrow, so
                // the next visit starts from the flow direction again.
                if (tab.getPosition() == 2) {
                    mCurrentPriceSort = 0;
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_price_change);
                    tv_price_normal.setBounds(0, 0, tv_price_normal.getMinimumWidth(),
                            tv_price_normal.getMinimumHeight());
                    tv.setCompoundDrawables(null, null, tv_price_normal, null);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Re-tapping the price tab flips direction: select gives type 2, reselect gives
                // type 3, reselect again gives type 2.
                if (tab.getPosition() == 2) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_price_change);
                    changePriceSort(tv);
                    mPresenter.getSearchResult(true, mCurrentContent, mIsRecommend, mCurrentSortType, cate_id);
                }

            }
        });
        // One custom tab view per title, each inflated from the same item layout.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tl_container.newTab();
            View view = View.inflate(this, R.layout.if_tablayout_shop_item, null);
            TextView tv_tab = view.findViewById(R.id.tv_price_change);
            tv_tab.setText(titles[i]);
            if ("价格".equals(titles[i])) {
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // minimum size first.
                tv_price_normal.setBounds(0, 0, tv_price_normal.getMinimumWidth(),
                        tv_price_normal.getMinimumHeight());
                tv_tab.setCompoundDrawables(null, null, tv_price_normal, null);
            }
            tab.setCustomView(view);
            // The listener is already attached, so selecting "销量" here when mIsHot is 1 runs
            // onTabSelected and sends a query before the one at the end of onCreate.
            tl_container.addTab(tab, mIsHot == 1 && "销量".equals(titles[i]));
        }
    }

    /**
     * Category id sent as cate_id; set from the Intent and then from category tab taps.
     */
    private int cate_id;

    private void initCarTabLayout() {
        // The "titles" tag list is read only inside this branch, that is, only when icon_show is
        // true.
        if (getIntent().getBooleanExtra("icon_show", false)) {
            List<Tag> mTitleTag = getIntent().getParcelableArrayListExtra("titles");
            commonTabLayout.setVisibility(View.VISIBLE);

            //set listener
            commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The position indexes mTitleTag, because the tab entities are built in the
                    // same order.
                    cate_id = mTitleTag.get(position).getId();
                    mPresenter.getSearchResult(true, mCurrentContent, mIsRecommend, mCurrentSortType, cate_id);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            //set tab list
            ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
            // Stays -1 when no tag matches cate_id, for example on entry with title_id -1.
            int selectPosition = -1;
            for (int i = 0; i < mTitleTag.size(); i++) {
                TabEntity tabEntity = new TabEntity();
                tabEntity.setName(mTitleTag.get(i).getTag_name());
                mTabEntities.add(tabEntity);
                if (mTitleTag.get(i).getId() == cate_id) {
                    selectPosition = i;
                }
            }
            commonTabLayout.setTabData(mTabEntities);

            //select the tab matching the entrance category, else the first
            commonTabLayout.setCurrentTab(selectPosition == -1 ? 0 : selectPosition);
        } else
            commonTabLayout.setVisibility(View.GONE);
    }


    /**
     * Moves the price state one step and sets the arrow and sort type together. State 0 or any
     * other value changes nothing, so callers set state 1 before calling on first selection.
     */
    public void changePriceSort(TextView tv) {
        switch (mCurrentPriceSort) {
            case 0:
                break;
            case 1:
                tv_price_flow.setBounds(0, 0, tv_price_flow.getMinimumWidth(),
                        tv_price_flow.getMinimumHeight());
                tv.setCompoundDrawables(null, null, tv_price_flow, null);
                mCurrentPriceSort = 2;
                mCurrentSortType = 2;
                break;
            case 2:
                tv_price_up.setBounds(0, 0, tv_price_up.getMinimumWidth(),
                        tv_price_up.getMinimumHeight());
                tv.setCompoundDrawables(null, null, tv_price_up, null);
                mCurrentPriceSort = 1;
                mCurrentSortType = 3;
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.img_change_list)
    void changeList() {
        // Each tap switches between grid and list.
        if (mCurrentLayoutManagerType == GRID_LAYOUT_MANAGER) {
            setRecyclerViewLayoutManager(LINEAR_LAYOUT_MANAGER);
        } else {
            setRecyclerViewLayoutManager(GRID_LAYOUT_MANAGER);
        }
    }

    /**
     * Sets  RecyclerView's LayoutManager
     *
     * @param layoutManagerType Type of layout manager to switch to.
     */
    public void setRecyclerViewLayoutManager(int layoutManagerType) {
        // Keeps the scroll position across a switch; on the first call no layout manager is set
        // yet, so it stays 0.
        int scrollPosition = 0;
        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast works for both modes because GridLayoutManager extends LinearLayoutManager.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }
        RecyclerView.LayoutManager linearLayoutManager;
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                linearLayoutManager = new GridLayoutManager(this, 2);
                // The button icon shows the mode a tap switches to: in grid mode it shows the
                // linear icon.
                img_change_list.setImageResource(R.mipmap.icon_list_change_goods_linear);
                mCurrentLayoutManagerType = GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                linearLayoutManager = new LinearLayoutManager(this);
                img_change_list.setImageResource(R.mipmap.icon_list_change_goods_grid);
                mCurrentLayoutManagerType = LINEAR_LAYOUT_MANAGER;
                break;
            // Any unknown type falls back to grid, which also corrects a bad restored value.
            default:
                linearLayoutManager = new GridLayoutManager(this, 2);
                img_change_list.setImageResource(R.mipmap.icon_list_change_goods_linear);
                mCurrentLayoutManagerType = GRID_LAYOUT_MANAGER;
                break;
        }

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
        // The adapter receives the new type, and every item is rebound under the new layout
        // manager.
        mAdapter.setType(mCurrentLayoutManagerType);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the current layout manager type to Bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored as a Serializable Integer; onCreate casts it back to int.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_search_result;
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
        // Both indicators are ended because the same callback follows refresh and load more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

    }

    @Override
    public void showLoadAllDataFinish(boolean isLoadAllFinish) {
        // True when the last page has been reached, which stops further load-more requests.
        refresh_layout.setNoMoreData(isLoadAllFinish);
    }


    @Override
    public void showSearchResult(boolean isRefresh, List<ShopSearchEntity.DataBean> data) {
        // A refresh replaces the list and a load more appends to it; empty or null data adds
        // nothing, but the list is still redrawn.
        if (isRefresh) {
            mAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing false keeps the presenter's page counter, so the next page is fetched with the
        // same keyword, sort and category.
        mPresenter.getSearchResult(false, mCurrentContent, mIsRecommend, mCurrentSortType, cate_id);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getSearchResult(true, mCurrentContent, mIsRecommend, mCurrentSortType, cate_id);

    }
}
