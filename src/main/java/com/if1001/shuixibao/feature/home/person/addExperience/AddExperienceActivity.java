/*
 * Hosts a two-tab screen for writing a new experience post, swapping two editor fragments inside
 * one container. The tabs are built from a string array: tab 0 shows the normal editor and tab 1
 * shows the theme editor. Each editor is created the first time its tab is chosen and is
 * afterwards only shown or hidden, so input typed in one tab survives a switch to the other. When
 * the activity is recreated, onCreate picks up the saved fragments before the first show, so they
 * are reused instead of being added again.
 */
package com.if1001.shuixibao.feature.home.person.addExperience;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindArray;
import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal.NormalNewExperienceFragment;
import com.if1001.shuixibao.feature.home.person.addExperience.fragment.theme.ThemeNewExperienceFragment;

import java.util.ArrayList;
import java.util.List;

public class AddExperienceActivity extends BaseMvpActivity {
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.fl_fragment_container)
    FrameLayout fl_fragment_container;
    /**
     * Tab labels, one per tab; the tab listener handles only positions 0 and 1.
     */
    @BindArray(R.array.if_experience_title)
    String[] titles;

    /**
     * Created in showAllFragment or recovered in onCreate; null means the fragment has not been
     * added to the container yet.
     */
    NormalNewExperienceFragment normalNewTalentFragment;
    ThemeNewExperienceFragment themeNewTalentFragment;

    /**
     * Returns a presenter whose model is null; nothing in this activity issues requests through
     * it.
     */
    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // Title "Experience" and right-hand action text "Publish".
        navigationBar.setMainTitle("阅历");
        navigationBar.setRightText("发布");
    }

    @Override
    public void onBackPressed() {
        // Asks "Abandon this edit?" with the buttons "Abandon" and "Cancel". Only the confirm
        // action finishes the activity, and super is not called, so Back never closes the screen
        // directly.
        CommonDialog.likeIosCenterDialog(this, "是否放弃本次编辑？", "放弃", "取消", s -> finish(),
                null, false, 0);
    }


    @Override
    protected int getLayout() {
        return R.layout.if_activity_add_experience;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already re-added the saved fragments. Taking
        // them up here keeps showAllFragment and showSubFragment from adding second copies on top
        // of them.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NormalNewExperienceFragment) {
                    normalNewTalentFragment = (NormalNewExperienceFragment) fragment;
                } else if (fragment instanceof ThemeNewExperienceFragment) {
                    themeNewTalentFragment = (ThemeNewExperienceFragment) fragment;
                }
            }
        }
        initTabLayout();
        initData();
        // The normal editor is shown first, matching tab 0.
        showAllFragment();
    }

    private void initTabLayout() {
        List<CustomTabEntity> list = new ArrayList<>();
        for (String title : titles) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setName(title);
            list.add(tabEntity);
        }
        mTabLayout.setTabData((ArrayList<CustomTabEntity>) list);
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions other than 0 and 1 are ignored.
                switch (position) {
                    case 0:
                        showAllFragment();
                        break;
                    case 1:
                        showSubFragment();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void showAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added only once; later calls just toggle visibility, which keeps the
        // fragment and its input alive.
        if (normalNewTalentFragment == null) {
            normalNewTalentFragment = NormalNewExperienceFragment.newInstance();
            transaction.add(R.id.fl_fragment_container, normalNewTalentFragment);
        }
        if(themeNewTalentFragment != null) {
            transaction.hide(themeNewTalentFragment);
        }
        // commit is asynchronous, so the switch takes effect after the current main-thread work
        // finishes.
        transaction.show(normalNewTalentFragment).commit();
    }

    private void showSubFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Mirrors showAllFragment: the theme editor is added on first use, and the normal editor
        // is hidden if it exists.
        if (themeNewTalentFragment == null) {
            themeNewTalentFragment = ThemeNewExperienceFragment.newInstance();
            transaction.add(R.id.fl_fragment_container, themeNewTalentFragment);
        }
        if(normalNewTalentFragment != null) {
            transaction.hide(normalNewTalentFragment);
        }
        transaction.show(themeNewTalentFragment).commit();
    }

    private void initData() {
    }
}
