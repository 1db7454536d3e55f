/*
 * Hosts a tabbed pager with one CategoryFragment per category. Creating the activity asks the
 * presenter for categories. When they arrive through showCategory, the activity builds fragments
 * and titles in list order, attaches them to the ViewPager and links the sliding tab strip to it.
 * The search box and the more icon open other screens. The navigation bar's right text is wired to
 * the nearby-groups screen even though it starts hidden.
 */
package com.if1001.shuixibao.feature.home.findGroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.feature.health.search.SearchGroupActivity;
import com.if1001.shuixibao.feature.home.findGroup.fragment.CategoryFragment;
import com.if1001.shuixibao.feature.home.nearbyGroup.NearbyGroupActivity;
import com.if1001.shuixibao.feature.home.square.GroupSquareActivity;
import com.if1001.shuixibao.utils.PagerAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FindGroupActivity extends BaseMvpActivity<Presenter> implements Contract.IV {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;

    /**
     * Parallel lists rebuilt on each showCategory call: titles.get(i) labels mFragments.get(i).
     */
    private List<String> titles;
    private List<BaseFragment> mFragments;

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_find_group;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FindGroupActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts once per creation, and the tabs stay empty until the presenter calls
        // showCategory back.
        initData();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("发现圈子");
        navigationBar.setRightText("附近的圈子");
        navigationBar.getRightText().setTextColor(Color.parseColor("#4cd0ca"));
        navigationBar.getRightText().setBackground(null);
        // The right text is hidden, so the click handler below fires only if something later makes
        // it visible. throttleFirst lets at most one click through every two seconds, which keeps
        // NearbyGroupActivity launches from stacking.
        navigationBar.getRightText().setVisibility(View.GONE);
        addSubscription(RxView.clicks(navigationBar.getRightText()).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> NearbyGroupActivity.start(this)));
    }

    private void initFragment(List<CategoryEntity> categoryEntityList) {
        titles = new ArrayList<>();
        mFragments = new ArrayList<>();
        for (int i = 0; i < categoryEntityList.size(); i++) {
            CategoryEntity entity = categoryEntityList.get(i);
            // Each fragment gets the category's position i as its index and the whole entity,
            // which it uses to build its sub-category grid.
            mFragments.add(CategoryFragment.getInstance(entity.getCategory_name(), i, entity.getId(), entity));
            titles.add(entity.getCategory_name());
        }
    }

    private void initData() {
        mPresenter.getCategory();
    }

    @OnClick(R.id.ivMore)
    void more() {
        GroupSquareActivity.start(this, 0, 0);
    }

    @OnClick(R.id.tvSearch)
    void search() {
        SearchGroupActivity.start(this);
    }

    @Override
    public void showCategory(List<CategoryEntity> categoryEntityList) {
        initFragment(categoryEntityList);
        // The raw ArrayList cast is needed because the adapter constructor takes an ArrayList;
        // initFragment always creates mFragments as one.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), (ArrayList) mFragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // An empty category list yields an adapter with no pages.
        tabLayout.setCurrentTab(0);
    }
}
