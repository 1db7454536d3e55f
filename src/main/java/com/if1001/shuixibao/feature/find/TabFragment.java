/*
 * Hosts a ViewPager of three FunnyFindFragment pages under a SlidingTabLayout, all built with the
 * type from the arguments and with cate 1, 2 and 3. onViewCreated reads the type before it builds
 * the pages, so every page receives it. Tab titles come from the if_find_tab2 string array.
 * Visibility hints are passed on to every page, and the fragment uses a placeholder presenter with
 * no model because it loads nothing itself.
 */
package com.if1001.shuixibao.feature.find;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.find.child.FunnyFindFragment;
import com.if1001.shuixibao.utils.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabFragment extends BaseMvpFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab2)
    SlidingTabLayout tab2;
    @BindView(R.id.vp)
    ViewPager vp;

    @BindArray(R.array.if_find_tab2)
    String[] titles2;

    private PagerAdapter pagerAdapter;
    private List<BaseFragment> fragments;

    private int type;

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_funny_find;
    }


    /**
     * Stores type in the fragment arguments rather than a field, so the value is restored when
     * Android recreates the fragment.
     */
    public static TabFragment getInstance(int type){
        TabFragment fragment = new TabFragment();
        fragment.setArguments(new BundleHelper().putInt("type", type).getBundle());
        return fragment;
    }


    @Override
    protected BasePresenter initPresenter() {
        // Placeholder presenter that returns a null model; nothing in this fragment calls the
        // model.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseIntent must run before initView, because initFragment reads type; when there are no
        // arguments, type stays 0.
        parseIntent();
        initView();
    }

    private void parseIntent(){
        if (getArguments() != null){
            type = getArguments().getInt("type");
        }
    }


    private void initView() {
        vp.addOnPageChangeListener(this);

        initFragment();
        List<String> titles = Arrays.asList(titles2);
        // The raw ArrayList cast holds because initFragment always creates fragments as an
        // ArrayList.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), (ArrayList) fragments, titles);
        vp.setAdapter(pagerAdapter);
        // The tab strip is attached only after the adapter is set, so it has pages to show.
        tab2.setViewPager(vp);
    }





    private void initFragment() {
        fragments = new ArrayList<>();
        // All three pages share the same type and differ only in cate: 1, 2 and 3, in tab order.
        fragments.add(FunnyFindFragment.getInstance(type, 1));
        fragments.add(FunnyFindFragment.getInstance(type, 2));
        fragments.add(FunnyFindFragment.getInstance(type, 3));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        vp.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // fragments stays null until initView runs, and a visibility hint can arrive earlier;
        // CollectionUtils.isEmpty treats null as empty, so that case is skipped.
        if (!CollectionUtils.isEmpty(fragments)){
            for (BaseFragment fragment : fragments) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (!CollectionUtils.isEmpty(fragments)){
            for (BaseFragment fragment : fragments) {
                if (!fragment.isAdded()) {
                    fragment.onStop();
                }
            }
        }
    }
}
