/*
 * Hosts two fragments in one container and switches between them with a tab strip: a comprehensive
 * list of report records, and a sub-item view. onCreate hands the tab strip and the non-VIP panel
 * to the presenter, which toggles them when VIP state arrives. It then builds the tabs from a
 * string array, picks up any fragments the FragmentManager restored, and shows the comprehensive
 * fragment. Selecting a tab hides one fragment and shows the other. Each fragment is created and
 * added only on first use, so both keep their state after that.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.all.HealthRecordsComprehensiveFragment;
import com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.sub.HealthRecordsSubItemFragment;

public class HealthRecordsActivity extends BaseMvpActivity<HealthRecordsPresenter> implements HealthRecordsContract.View {

    /**
     * Tab labels in order: the label at index 0 selects the comprehensive fragment and the label
     * at index 1 selects the sub-item fragment.
     */
    @BindArray(R.array.if_health_records_titles)
    String[] titles;
    @BindView(R.id.tl_isVip)
    TabLayout tl_isVip;
    @BindView(R.id.ll_noVip)
    LinearLayout ll_noVip;
    @BindView(R.id.fl_fragment_container)
    FrameLayout fl_fragment_container;

    /**
     * Both fragment references stay null until first shown or restored; the show methods test them
     * to decide between add and show.
     */
    HealthRecordsComprehensiveFragment healthRecordsComprehensiveFragment;
    HealthRecordsSubItemFragment healthRecordsSubItemFragment;
    @Override
    protected HealthRecordsPresenter initPresenter() {
        return new HealthRecordsPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("健康档案");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the views bound and mPresenter set by super.onCreate; until a VIP event arrives,
        // the tab strip is visible, because initTabLayout forces it, and the panel keeps its
        // layout visibility.
        mPresenter.controlShow(tl_isVip,ll_noVip);
        initTabLayout();
        initData();
        // After recreation the FragmentManager has already re-added both fragments; without
        // adopting them here, the show methods would add second copies into the same container.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HealthRecordsComprehensiveFragment) {
                    healthRecordsComprehensiveFragment = (HealthRecordsComprehensiveFragment) fragment;
                } else if (fragment instanceof HealthRecordsSubItemFragment) {
                    healthRecordsSubItemFragment = (HealthRecordsSubItemFragment) fragment;
                }
            }
        }
        // Runs on every create, so after recreation the comprehensive fragment is shown; this
        // matches the tab selected first when the tabs were added.
        showAllFragment();
    }

    private void initTabLayout() {
        //添加tab
        for (String title:titles){
            // The first tab added to an empty TabLayout becomes selected, but the listener is
            // registered only afterwards, so that selection triggers no fragment change here.
            tl_isVip.addTab(tl_isVip.newTab().setText(title));
        }
        tl_isVip.setVisibility(View.VISIBLE);
        tl_isVip.setTabMode( TabLayout.MODE_FIXED);
        tl_isVip.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions other than 0 and 1 do nothing, leaving the current fragment visible.
                switch (tab.getPosition()){
                    case 0:
                        showAllFragment();
                        break;
                    case 1:
                        showSubFragment();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Creates and adds the comprehensive fragment on first call, hides the sub-item fragment if it
     * exists, and shows the comprehensive one, all in one commit.
     */
    private void showAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (healthRecordsComprehensiveFragment==null){
            healthRecordsComprehensiveFragment = HealthRecordsComprehensiveFragment.newInstance();
            transaction.add(R.id.fl_fragment_container,healthRecordsComprehensiveFragment);
        }
        // Hiding rather than removing keeps the other fragment's views and loaded data for when
        // its tab is picked again.
        if (healthRecordsSubItemFragment!=null){
            transaction.hide(healthRecordsSubItemFragment);
        }
        transaction.show(healthRecordsComprehensiveFragment).commit();
    }
    /**
     * Mirror of showAllFragment with the roles swapped: the sub-item fragment is added once and
     * shown, and the comprehensive fragment is hidden.
     */
    private void showSubFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (healthRecordsSubItemFragment==null){
            healthRecordsSubItemFragment = HealthRecordsSubItemFragment.newInstance();
            transaction.add(R.id.fl_fragment_container,healthRecordsSubItemFragment);
        }
        if (healthRecordsComprehensiveFragment!=null){
            transaction.hide(healthRecordsComprehensiveFragment);
        }
        transaction.show(healthRecordsSubItemFragment).commit();
    }

    private void initData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_check_health_records;
    }
}
