/*
 * Hosts three health-management tabs, punch, created and develop, in a CustomViewPager with a
 * SlidingTabLayout strip. onCreate sets the layout, binds the views with Butter Knife and switches
 * the status bar to dark mode. It then builds the fragment list before handing it to the tab
 * layout, so the tabs have pages to show. The Unbinder from bind is kept and released in
 * onDestroy.
 */
package com.if1001.shuixibao.feature.health.health_manage;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.health.health_manage.fragment.create.GroupCreatedFragment;
import com.if1001.shuixibao.feature.health.health_manage.fragment.develop.DevelopFragment;
import com.if1001.shuixibao.feature.health.health_manage.fragment.punch.PunchFragment;
import com.if1001.shuixibao.utils.CustomViewPager;

import java.util.ArrayList;

public class GroupActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    CustomViewPager vp;
    private GroupCreatedFragment groupByCreatedFragment;
    private PunchFragment groupPunchFragment;
    private DevelopFragment developFragment;
    /**
     * The list order is the tab order. It is paired by position with the titles in
     * R.array.if_healthy_manage.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Unbinder unbinder;


    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.if_group_punch);
        // bind runs after setContentView so that tabLayout, vp and the back button exist to be
        // found.
        unbinder = ButterKnife.bind(this);
        AndroidBarUtils.setBarDarkMode(this , true);
        initEvents();
    }

    private void initEvents() {
        initFragments();
        tabLayout.setIndicatorWidth(30);
        // The titles array and mFragments are matched index by index. The string array must list
        // its labels as punch, created, develop to line up with initFragments.
        tabLayout.setViewPager(vp, getResources().getStringArray(R.array.if_healthy_manage), this, mFragments);
    }

    private void initFragments() {
        groupByCreatedFragment = GroupCreatedFragment.getInstance();
        groupPunchFragment = PunchFragment.getInstance();
        developFragment = DevelopFragment.getInstance();
        // Punch is added first, so it is page 0, ahead of the created-groups page.
        mFragments.add(groupPunchFragment);
        mFragments.add(groupByCreatedFragment);
        mFragments.add(developFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate never reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Sets the pager to the page it reports as selected, so the item stays on that position.
        vp.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
