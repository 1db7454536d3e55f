/*
 * Shows two tabbed pages in a ViewPager, a question-management page and a forum-management page,
 * both built from the "cid" integer carried by the launching Intent. onCreate runs the base setup
 * first and then initTable, which reads the bound views and the title array, so these must already
 * be bound when super.onCreate returns. Tab clicks switch the pager and refresh its adapter.
 * Activity results reaching this screen are handed on to the fragments that are currently visible.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.fragment.forum.ForumManagerFragment;
import com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.fragment.question.QuestionManageFragment;
import com.if1001.shuixibao.utils.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionTableActivity extends BaseMvpActivity {

    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;

    @BindArray(R.array.if_group_question_answer_titles)
    String[] titles;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<BaseFragment> fragments = new ArrayList<>();

    private int cid;

    /**
     * The screen makes no requests of its own, so it supplies an empty presenter whose model is
     * null.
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTable();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("交流管理");
    }

    private void initTable() {
        // A missing "cid" extra yields 0, and both pages are then created with 0.
        cid = getIntent().getIntExtra("cid", 0);
        fragments.add(QuestionManageFragment.newInstance(cid));
        fragments.add(ForumManagerFragment.newInstance(cid));
        // Titles pair with fragments by index, so array entry 0 labels the question page and entry
        // 1 labels the forum page; reordering either side mislabels the tabs.
        List<String> titleList = Arrays.asList(titles);
        // The cast holds only because the fragments field is created as an ArrayList.
        final PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), (ArrayList<BaseFragment>) fragments, titleList);
        mViewPager.setAdapter(pagerAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTabLayout.setCurrentTab(position);
                // The adapter is told its data changed on every tab selection, not only when the
                // fragment list changes.
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mSlidingTabLayout.setCurrentTab(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward results only to the fragment currently shown
        for (BaseFragment baseFragment : fragments) {
            // A fragment that is not added or is hidden reports false here, so a result that
            // arrives while no page is visible is dropped.
            if (baseFragment.isVisible()) {
                baseFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_question_table;
    }
}
