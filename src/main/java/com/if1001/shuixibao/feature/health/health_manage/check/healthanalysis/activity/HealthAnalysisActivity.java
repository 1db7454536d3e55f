/*
 * Hosts the health trend analysis screen: a tab strip built from a string array, a non-VIP panel,
 * and a container holding two child fragments, each added once and then switched by hide and show.
 * The presenter listens on the event bus for the VIP flag that the comprehensive fragment posts
 * after loading. It then shows either the tab strip or the non-VIP panel. The comprehensive
 * fragment is shown on start and again after recreation.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.activity;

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
import com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.all.HealthAnalysisComprehensiveFragment;
import com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.sub.HealthAnalysisSubItemFragment;

public class HealthAnalysisActivity  extends BaseMvpActivity<HealthAnalysisPresenter> implements HealthAnalysisContract.View {

    @BindView(R.id.tl_isVip)
    TabLayout tl_isVip;
    @BindView(R.id.ll_noVip)
    LinearLayout ll_noVip;
    @BindView(R.id.fl_fragment_container)
    FrameLayout fl_fragment_container;
    @BindArray(R.array.if_health_analysis_titles)
    String[] titles;

    /**
     * Null until first shown or recovered after recreation; the show methods use this to choose
     * between adding a fragment and only showing it.
     */
    HealthAnalysisComprehensiveFragment healthAnalysisComprehensiveFragment;
    HealthAnalysisSubItemFragment healthAnalysisSubItemFragment;

    @Override
    protected HealthAnalysisPresenter initPresenter() {
        return new HealthAnalysisPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_check_health_analysis;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("健康趋势分析");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before showAllFragment adds the comprehensive fragment, so the listener
        // exists before that fragment can post its VIP flag.
        mPresenter.controlShow(tl_isVip,ll_noVip);

        initTabLayout();
        initData();
        // After recreation the fragment manager re-adds its fragments by itself; recovering their
        // references keeps the null checks in the show methods from adding a second copy to the
        // same container.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HealthAnalysisComprehensiveFragment) {
                    healthAnalysisComprehensiveFragment = (HealthAnalysisComprehensiveFragment) fragment;
                } else if (fragment instanceof HealthAnalysisSubItemFragment) {
                    healthAnalysisSubItemFragment = (HealthAnalysisSubItemFragment) fragment;
                }
            }
        }
        showAllFragment();
    }

    //tabLayout
    private void initTabLayout() {
        for (String title : titles) {
            tl_isVip.addTab(tl_isVip.newTab().setText(title));
        }
        // Made visible here even though the VIP event may hide it again later.
        tl_isVip.setTabMode(TabLayout.MODE_FIXED);
        tl_isVip.setVisibility(View.VISIBLE);

        tl_isVip.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 selects the comprehensive fragment and 1 the sub-item fragment.
                switch (tab.getPosition()) {
                    case 0:
                        showAllFragment();
                        break;
                    case 1:
                        showSubFragment();
                        break;
                    case 2:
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
     * Adds the comprehensive fragment only on first use, hides the sub-item fragment if it exists,
     * and shows the comprehensive one, all in a single transaction so the container never displays
     * both.
     */
    private void showAllFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if(healthAnalysisComprehensiveFragment == null){
            healthAnalysisComprehensiveFragment = HealthAnalysisComprehensiveFragment.newInstance();
            fragmentTransaction.add(R.id.fl_fragment_container, healthAnalysisComprehensiveFragment);
        }
        if(healthAnalysisSubItemFragment != null){
            fragmentTransaction.hide(healthAnalysisSubItemFragment);
        }

        fragmentTransaction.show(healthAnalysisComprehensiveFragment).commit();
    }

    /**
     * Mirror of showAllFragment: the first tap on tab 1 adds and shows the sub-item fragment and
     * hides the comprehensive one, while later taps only hide and show.
     */
    private void showSubFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if(healthAnalysisSubItemFragment == null){
            healthAnalysisSubItemFragment = HealthAnalysisSubItemFragment.newInstance();
            fragmentTransaction.add(R.id.fl_fragment_container, healthAnalysisSubItemFragment);
        }
        if(healthAnalysisComprehensiveFragment != null){
            fragmentTransaction.hide(healthAnalysisComprehensiveFragment);
        }

        fragmentTransaction.show(healthAnalysisSubItemFragment).commit();
    }

    private void initData() {

    }
}
