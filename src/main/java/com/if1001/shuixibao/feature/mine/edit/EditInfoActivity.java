/*
 * Hosts a two-page tab screen for editing store settings and personal details, with a save action
 * in the navigation bar. initView builds the fragment list, gives it to a PagerAdapter on the
 * ViewPager and links the SlidingTabLayout. Because of that, the page index used by save and by
 * onActivityResult is also the list index. Saving is handed to whichever fragment is showing, and
 * leaving by back goes through a confirmation dialog.
 */
package com.if1001.shuixibao.feature.mine.edit;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.edit.editstore.EditStoreFragment;
import com.if1001.shuixibao.feature.mine.edit.edituser.EditUserFragment;
import com.if1001.shuixibao.utils.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditInfoActivity extends BaseMvpActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    /**
     * Titles are matched to mfragments by position, so the store title must stay first to line up
     * with storeFragment at index 0.
     */
    private String[] titles = {"店铺设置","个人详情"};
    private ArrayList<BaseFragment> mfragments;
    private PagerAdapter pagerAdapter;
    private EditUserFragment userFragment;
    private EditStoreFragment storeFragment;

    @Override
    protected BasePresenter initPresenter() {
        // The host sends no requests itself; its presenter's getModel returns null.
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
        navigationBar.setMainTitle("编辑资料");
        navigationBar.setRightText("保存");
        navigationBar.setRightTextOnclickListener(v -> {
            // vp.getCurrentItem() indexes mfragments directly. For example, page 1 gives
            // userFragment and calls editUserInfo, and a fragment of neither type is ignored.
            Fragment currentFragment = mfragments.get(vp.getCurrentItem());
            if (currentFragment instanceof EditUserFragment) {
                ((EditUserFragment) currentFragment).editUserInfo();
            } else if(currentFragment instanceof EditStoreFragment) {
                ((EditStoreFragment) currentFragment).editShopInfo();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only closes the screen when the dialog's
        // callback runs finish().
        CommonDialog.likeIosCenterDialog(this, "是否放弃本次编辑？", "放弃", "取消", sDialog -> finish(), null, false, 0);
    }

    private void initView() {
        mfragments = new ArrayList<>();
        storeFragment = EditStoreFragment.getInstance();
        userFragment = EditUserFragment.getInstance(false);
        mfragments.add(storeFragment);
        mfragments.add(userFragment);
        List<String> titleList = Arrays.asList(titles);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), mfragments, titleList);
        vp.setAdapter(pagerAdapter);
        tab.setViewPager(vp);
        // Starts on the store page, index 0.
        tab.setCurrentTab(0);
    }

    private void initEvent() {
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_tab;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the base handling, the result goes to the page visible at that moment, and
        // EditStoreFragment then filters by its own request codes. A result that arrives while the
        // other tab is shown reaches that tab instead.
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果转发给当前页的Fragment
        mfragments.get(vp.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }
}
