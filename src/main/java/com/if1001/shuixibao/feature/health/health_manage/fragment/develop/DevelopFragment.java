/*
 * Shows two child pages in a ViewPager under a sliding tab strip, with the completion-level page
 * first and the knowledge page second. Tab titles come by position from a string-array resource.
 * Once the views are bound, initView builds the adapter and links the tab strip to the pager. The
 * presenter carries no model, since this screen sends no requests of its own.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.complete.CompleteLevelFragment;
import com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.knowledge.KnowledgeFragment;
import com.if1001.shuixibao.utils.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DevelopFragment extends BaseMvpFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tab;


    private PagerAdapter pagerAdapter;
    private ArrayList<BaseFragment> mFragments;
    private KnowledgeFragment knowledgeFragment;
    private CompleteLevelFragment completeLevelFragment;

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
    protected int getLayout() {
        return R.layout.if_fragment_develop;
    }

    public static DevelopFragment getInstance() {
        return new DevelopFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Titles are matched to pages by index, so the array's first entry labels the
        // completion-level page and its second entry labels the knowledge page.
        List<String> tabTitle = Arrays.asList(getResources().getStringArray(R.array.if_develop_tab));
        mFragments = new ArrayList<>();

        knowledgeFragment = KnowledgeFragment.getInstance();
        completeLevelFragment = CompleteLevelFragment.getInstance();
        // Insertion order sets the page positions: completion level at 0, knowledge at 1.
        mFragments.add(completeLevelFragment);
        mFragments.add(knowledgeFragment);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, tabTitle);
        vp.setAdapter(pagerAdapter);
        // Runs after setAdapter because the tab strip builds its tabs from the pager's adapter.
        tab.setViewPager(vp);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the tab highlight to the chosen page, then asks the adapter to refresh its pages.
        tab.setCurrentTab(position);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
