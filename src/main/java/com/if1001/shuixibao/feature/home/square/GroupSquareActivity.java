/*
 * Shows one tab per top-level category, each holding a SquareFragment, and opens at the tab and
 * sub-category given in the launch intent. onCreate reads the intent, asks the presenter for
 * categories and registers the page listener. The presenter's showCategory callback then builds
 * the fragments, adapter and tabs. Each page selection makes that page's fragment load, and the
 * intent's child index is used only for the first load.
 */
package com.if1001.shuixibao.feature.home.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.feature.health.search.SearchGroupActivity;
import com.if1001.shuixibao.feature.home.square.fragment.SquareFragment;
import com.if1001.shuixibao.utils.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class GroupSquareActivity extends BaseMvpActivity<P> implements C.IV,ViewPager.OnPageChangeListener {
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<BaseFragment> mFragments;
    private List<String> titles;
    private PagerAdapter pagerAdapter;
    private int parentIndex;
    private int childIndex;

    @Override
    protected P initPresenter() {
        return new P();
    }


    /**
     * parentIndex picks the tab and childIndex the sub-category in it, so start(ctx, 2, 3) opens
     * the third tab on its fourth sub-category.
     */
    public static void start(Context context, int parentIndex, int childIndex) {
        Intent intent = new Intent(context, GroupSquareActivity.class);
        intent.putExtra("parentIndex", parentIndex);
        intent.putExtra("childIndex", childIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        initData();
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        viewPager.addOnPageChangeListener(this);
    }


    /**
     * 解析传递过来的参数
     */
    private void parseIntent() {
        // Missing extras default to 0, which is the first tab and the first sub-category.
        parentIndex = getIntent().getIntExtra("parentIndex", 0);
        childIndex = getIntent().getIntExtra("childIndex", 0);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("圈子广场");
        navigationBar.setRightOneImage(R.mipmap.ic_search, v -> {
            //搜索
            SearchGroupActivity.start(this);
        });
    }

    private void initData() {
        mPresenter.getCategory();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_tab_with_viewpager;
    }

    /**
     * Fragments and titles are filled in the same order, so index i of both lists is the same
     * category.
     */
    private void initFragment(List<CategoryEntity> categoryEntityList) {
        mFragments = new ArrayList<>();
        titles = new ArrayList<>();
        for (CategoryEntity categoryEntity : categoryEntityList) {
            mFragments.add(SquareFragment.getInstance(categoryEntity.getId(),categoryEntity));
            titles.add(categoryEntity.getCategory_name());
        }
    }

    @Override
    public void showCategory(List<CategoryEntity> categoryEntityList) {
        initFragment(categoryEntityList);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), (ArrayList<BaseFragment>) mFragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so no fragment is destroyed when it is swiped off
        // screen.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(parentIndex);
        //第一个tab要手动刷新
        if (parentIndex == 0 && !mFragments.isEmpty()) {
            SquareFragment fragment = (SquareFragment) mFragments.get(0);
            if (fragment != null) {
                fragment.loadData(childIndex);
                isFirst = false;
            }
        }
        viewPager.setCurrentItem(parentIndex);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private boolean isFirst = true;

    /**
     * For start(ctx, 2, 3), setCurrentItem(2) selects page 2 while isFirst is true and loads
     * sub-category 3. Moving to any page later, including back to page 2, loads sub-category 0.
     */
    @Override
    public void onPageSelected(int position) {
        SquareFragment fragment = (SquareFragment) mFragments.get(position);
        if (fragment != null) {
            if (isFirst) {
                fragment.loadData(childIndex);
            } else {
                fragment.loadData(0);
            }
            isFirst = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
