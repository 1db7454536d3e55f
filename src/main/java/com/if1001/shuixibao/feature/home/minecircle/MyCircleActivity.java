/*
 * Hosts a screen of six tab pages in a ViewPager that is linked to a SlidingTabLayout, with a
 * navigation bar whose right text starts circle creation. onCreate calls initViews, which calls
 * initFragment, which builds the pages and titles and then calls initTab to wire the adapter and
 * the tab listener. The create button asks MyCirclePresenter to check group-building status, and
 * GroupModeActivity opens only from that check's success callback. Public methods let other code
 * show or hide a dot on a tab by index and read the last selected index.
 */
package com.if1001.shuixibao.feature.home.minecircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.buildGroup.mode.GroupModeActivity;
import com.if1001.shuixibao.feature.home.minecircle.fragment.circle.CircleFragment;
import com.if1001.shuixibao.feature.home.minecircle.fragment.commulicate.CommunicateFragment;
import com.if1001.shuixibao.feature.home.minecircle.fragment.notice.NoticeFragment;
import com.if1001.shuixibao.feature.home.minecircle.fragment.shop.ShopFragment;
import com.if1001.shuixibao.feature.home.minecircle.fragment.style.StyleFragment;
import com.if1001.shuixibao.feature.home.minecircle.fragment.subject.SubjectFragment;
import com.if1001.shuixibao.utils.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCircleActivity extends BaseMvpActivity<MyCirclePresenter>
        implements MyCircleContract.MyCircleView {
    @BindView(R.id.tl_tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    private List<String> titles;
    /**
     * List order sets the tab order and must line up index by index with titles; it has to stay an
     * ArrayList because initTab casts it to one.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private CircleFragment circleFragment;
    private SubjectFragment subjectFragment;
    private StyleFragment styleFragment;
    private CommunicateFragment commulicateFragment;
    private ShopFragment shopFragment;
    private NoticeFragment noticeFragment;
    private PagerAdapter pagerAdapter;

    /**
     * Starts this screen with a plain explicit intent and no extras, so any Context can open it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCircleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MyCirclePresenter initPresenter() {
        return new MyCirclePresenter();
    }

    /**
     * id is passed to initFragment, which builds the same six pages whatever its value.
     */
    private int id;
    private int role;
    private NavigationBar navigationBar;

    /**
     * Sets the title and the create-circle text, then routes clicks through the presenter. If the
     * status request fails, the callback never runs and GroupModeActivity is not opened.
     */
    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        navigationBar.setMainTitle("我的圈子");
        navigationBar.setRightText("创建圈子");
        // Clears the right text's default background so it shows only as teal text.
        navigationBar.getRightText().setBackground(null);
        navigationBar.getRightText().setTextColor(Color.parseColor("#4cd0ca"));
        navigationBar.setRightTextOnclickListener(view -> {
            // The returned entity is not inspected: any success response from the check is enough
            // to open GroupModeActivity.
            mPresenter.checkBuildGroupStatus(entity -> {
                ActivityUtils.startActivity(GroupModeActivity.class);
            });
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    public SlidingTabLayout getmSlidingTabLayout() {
        return tabLayout;
    }

    private void initViews() {
        initFragment(id);
    }

    private void initFragment(int id) {
        // Each getInstance call supplies a page, and the add calls below fix tab positions 0 to 5
        // in this order.
        circleFragment = CircleFragment.getInstance();
        subjectFragment = SubjectFragment.getInstance();
        styleFragment = StyleFragment.getInstance();
        commulicateFragment = CommunicateFragment.getInstance();
        shopFragment = ShopFragment.getInstance();
        noticeFragment = NoticeFragment.getInstance();
        fragments.add(circleFragment);
        fragments.add(subjectFragment);
        fragments.add(styleFragment);
        fragments.add(commulicateFragment);
        fragments.add(shopFragment);
        fragments.add(noticeFragment);
        // Tab titles come from a string array resource, and its length must match the six
        // fragments, or tabs and pages will not correspond.
        titles = Arrays.asList(getResources().getStringArray(R.array.if_array_tab_my_circle));

        initTab(tabLayout);
    }

    /**
     * Updated on every tab selection and public so other code can read which tab was picked last.
     */
    public int currentIndex = 0;

    private void initTab(SlidingTabLayout mSlidingTabLayout) {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), (ArrayList<BaseFragment>) fragments, titles);
        vp.setAdapter(pagerAdapter);
        // A limit of 6 covers all five pages beside the current one, so every page stays alive
        // while tabs are switched.
        vp.setOffscreenPageLimit(6);
        // setViewPager must run after vp has its adapter, since the tab layout builds its tabs
        // from the pager's titles.
        mSlidingTabLayout.setViewPager(vp);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentIndex = position;

                // Asks the adapter to refresh its pages after each selection, so pages may rebuild
                // against the new currentIndex.
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Shows an unread dot on the tab at position and offsets it with margin values 22 and 0.
     * Position is a tab index from 0 to 5.
     */
    public void showUnreadMsg(int position){
        tabLayout.showDot(position);
        tabLayout.setMsgMargin(position, 22f, 0f);
    }

    /**
     * Removes the message or dot shown on the tab at position.
     */
    public void hideUnreadMsg(int position){
        tabLayout.hideMsg(position);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_my_circle;
    }
}
