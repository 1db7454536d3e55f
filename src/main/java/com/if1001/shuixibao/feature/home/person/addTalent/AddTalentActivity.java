/*
 * Hosts two talent-posting tabs, each backed by its own fragment in one container. Choosing tab 0
 * or tab 1 creates the matching fragment on first use, hides the other one and shows it, so both
 * keep their state while switching. After a restore, the fragments already held by the fragment
 * manager are taken back before the first tab is shown. Pressing back asks for confirmation before
 * leaving.
 */
package com.if1001.shuixibao.feature.home.person.addTalent;

import android.content.Intent;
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
import com.if1001.shuixibao.feature.home.person.addTalent.fragment.normal.NormalNewTalentFragment;
import com.if1001.shuixibao.feature.home.person.addTalent.fragment.theme.ThemeNewTalentFragment;

import java.util.ArrayList;

public class AddTalentActivity extends BaseMvpActivity {

    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;


    @BindArray(R.array.if_talent_title)
    String[] titles;


    @BindView(R.id.fl_fragment_container)
    FrameLayout fl_fragment_container;


    /**
     * Created lazily by showAllFragment or recovered in onCreate, and null until then;
     * themeNewTalentFragment follows the same rule with showSubFragment.
     */
    NormalNewTalentFragment normalNewTalentFragment;


    ThemeNewTalentFragment themeNewTalentFragment;


    /**
     * The activity loads no data of its own, so it gets an empty presenter whose model is null.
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
        // The title reads "talent" and the right-hand action reads "publish".
        navigationBar.setMainTitle("才华");
        navigationBar.setRightText("发布");
    }

    @Override
    public void onBackPressed() {
        AddTalentActivity activity = this;
        // Back never finishes directly. Confirming in the dialog finishes the activity, while the
        // cancel button has no handler of its own.
        CommonDialog.likeIosCenterDialog(this, "是否放弃本次编辑？", "放弃", "取消",
                dialog -> activity.finish(), null, false, 0
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because it reads titles and mTabLayout.
        initTabLayout();
        initData();
        // On restore the fragment manager has already re-added the fragments. Putting them back
        // into the fields stops showAllFragment from adding a second copy to the container.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NormalNewTalentFragment) {
                    normalNewTalentFragment = (NormalNewTalentFragment) fragment;
                } else if (fragment instanceof ThemeNewTalentFragment) {
                    themeNewTalentFragment = (ThemeNewTalentFragment) fragment;
                }
            }
        }
        showAllFragment();
    }

    private void initTabLayout() {
        ArrayList<CustomTabEntity> entityList = new ArrayList<>();
        for (String title : titles) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setName(title);
            entityList.add(tabEntity);
        }

        mTabLayout.setTabData(entityList);
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Indices follow the order of the titles array; any other index is ignored.
                switch (i) {
                    case 0:
                        showAllFragment();
                        break;
                    case 1:
                        showSubFragment();
                        break;
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    private void showAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each fragment is added once and after that only hidden or shown, so the hidden one stays
        // alive with its views instead of being removed.
        if (normalNewTalentFragment == null) {
            normalNewTalentFragment = NormalNewTalentFragment.newInstance();
            transaction.add(R.id.fl_fragment_container, normalNewTalentFragment);
        }

        if (themeNewTalentFragment != null) {
            transaction.hide(themeNewTalentFragment);
        }

        transaction.show(normalNewTalentFragment).commit();
    }

    /**
     * Mirror of showAllFragment for tab 1: it creates the theme fragment if needed and hides the
     * normal fragment when it exists.
     */
    private void showSubFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (themeNewTalentFragment == null) {
            themeNewTalentFragment = ThemeNewTalentFragment.newInstance();
            transaction.add(R.id.fl_fragment_container, themeNewTalentFragment);
        }

        if (normalNewTalentFragment != null) {
            transaction.hide(normalNewTalentFragment);
        }

        transaction.show(themeNewTalentFragment).commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_add_talent;
    }

    private void initData() {

    }

}
