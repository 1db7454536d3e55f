/*
 * Hosts the group member screen. It reads the group id from the launching intent and builds two
 * pages for that id, a MemberFragment and a NearbyFragment. It hands them, with titles from a
 * string array, to the sliding tab layout over the view pager. Page changes in the pager are
 * passed back to the tab so the highlighted tab follows swipes, and the back icon finishes the
 * activity.
 */
package com.if1001.shuixibao.feature.home.group.member;

import android.os.Bundle;
import android.widget.TextView;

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
import com.if1001.shuixibao.feature.home.group.member.all.MemberFragment;
import com.if1001.shuixibao.feature.home.group.member.nearby.NearbyFragment;
import com.if1001.shuixibao.utils.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;

    private Unbinder unbinder;
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.if_activity_tab_title);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must come before init, which uses the bound tab, pager and title.
        unbinder = ButterKnife.bind(this);
        AndroidBarUtils.setBarDarkMode(this, true);
        init();
    }


    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private void init() {
        tv_title.setText("全部成员");
        vp.addOnPageChangeListener(this);
        // Without a cid extra the id falls back to 0, and both pages are built with it.
        int cid = getIntent().getIntExtra("cid", 0);
        mFragments = new ArrayList<>();
        mFragments.add(MemberFragment.getInstance(cid));
        mFragments.add(NearbyFragment.getInstance(cid));
        String[] title = getResources().getStringArray(R.array.if_group_member);
        // The cast holds because mFragments is created as an ArrayList just above.
        tab.setViewPager(vp, title, this, (ArrayList<Fragment>) mFragments);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
