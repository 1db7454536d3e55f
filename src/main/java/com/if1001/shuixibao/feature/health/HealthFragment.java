/*
 * Shows group categories as swipeable tabs, one child page per category, with pull-to-refresh and
 * buttons for creating, searching and listing groups. Once the view exists, the fragment asks the
 * presenter for categories, and the presenter answers through showData, which rebuilds tab titles,
 * pages and adapter. Pull-to-refresh and refresh events observed while resumed both go through
 * refreshData, which fetches the list again. The selected tab index lives in jumpPosition, so a
 * rebuild or a result from another screen lands on the intended page.
 */
package com.if1001.shuixibao.feature.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.feature.health.kind.CommonKindFragment;
import com.if1001.shuixibao.feature.health.search.SearchGroupActivity;
import com.if1001.shuixibao.feature.home.group.buildGroup.mode.GroupModeActivity;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.shuixibao.utils.PagerAdapter;
import com.if1001.shuixibao.utils.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HealthFragment extends BaseMvpFragment<HealthPresenter> implements HealthContract.HealthView, ViewPager.OnPageChangeListener, OnRefreshListener {

    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    public static final String TAG = HealthFragment.class.getSimpleName();

    private List<CategoryEntity> category;
    @BindView(R.id.blank_view)
    View blank_view;
    private List<String> menus = new ArrayList<>();
    /**
     * Static, so the same list is shared by every instance of this fragment; initCategory clears
     * it before refilling.
     */
    private static ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private PagerAdapter myPagerAdapter;
    /**
     * Index of the page to show; reapplied after each rebuild and updated on page selection or a
     * returned result.
     */
    private int jumpPosition = 0;

    public List<CategoryEntity> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryEntity> category) {
        this.category = category;
    }

    public static HealthFragment getInstance() {
        return new HealthFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_health;
    }

    @Override
    protected HealthPresenter initPresenter() {
        return new HealthPresenter();
    }

    @OnClick(R.id.tv_add)
    void createGroup(){
        // The group-mode screen opens only on a successful status check; on failure nothing opens.
        mPresenter.checkBuildGroupStatus(new Callback() {
            @Override
            public void success(BaseEntity baseEntity) {
                ActivityUtils.startActivity(GroupModeActivity.class);
            }
        });
    }

    @OnClick(R.id.tv_create_me)
    void createByMe(){
        Router.goGroupAboutUser(getContext(),0);
    }

    @OnClick(R.id.tv_joined)
    void joined(){
        Router.goGroupAboutUser(getContext(),0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.img_search)
    void search() {
        ActivityUtils.startActivity(SearchGroupActivity.class);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setOnRefreshListener(this);
        refresh.setEnableLoadMore(false);
        // Sizes the spacer to the status bar height so content starts below it; the cast requires
        // the host to be an AppCompatActivity.
        int statusBarHeight = AndroidBarUtils.getStatusBarHeight((AppCompatActivity) getActivity());
        blank_view.getLayoutParams().height = statusBarHeight;
        // The page listener is registered before data is requested, so it is in place when the
        // adapter is first set.
        initRv();
        mPresenter.getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initRefreshListener();
    }

    private void initRv() {
        if (vp != null) {
            vp.addOnPageChangeListener(this);
        }
    }

    private void initCategory(List<CategoryEntity> category) {
        // Clearing both lists first makes a refresh replace the tabs instead of appending; menus
        // and mFragments stay index-aligned, e.g. category 2 gives title menus[2] and page
        // mFragments[2].
        mFragments.clear();
        menus.clear();
        setCategory(category);
        LogUtil.d(TAG, category.toString());
        for (int i = 0; i < category.size(); i++) {
            menus.add(category.get(i).getCategory_name());
            // Each page gets its position, its category id and this fragment as host.
            mFragments.add(i, CommonKindFragment.getInstance(i, category.get(i).getId(),HealthFragment.this));
        }
        myPagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, menus);
        vp.setAdapter(myPagerAdapter);
        slidingTabLayout.setViewPager(vp);
        // Reselects the remembered tab, so after a refresh the user stays on the same category.
        vp.setCurrentItem(jumpPosition);
    }
    @Override
    public void onPageSelected(int position) {
        // Recording the selection lets the next rebuild or result reselect it; the adapter is then
        // told its data changed.
        jumpPosition = position;
        vp.setCurrentItem(position);
        if (myPagerAdapter!=null){
            myPagerAdapter.notifyDataSetChanged();

        }
    }
    public int getJumpPosition() {
        return jumpPosition;
    }

    public void setJumpPosition(int jumpPosition) {
        this.jumpPosition = jumpPosition;
    }

    public ViewPager getVp() {
        return vp;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 100 moves the pager, to the "index" extra; a missing
        // extra falls back to page 0.
        if (resultCode==Activity.RESULT_OK&&requestCode==100){
            setJumpPosition(data.getIntExtra("index",0));
            vp.setCurrentItem(data.getIntExtra("index",0));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void showData(List<CategoryEntity> list) {
        initCategory(list);
    }

    @Override
    public void refreshData(boolean reset) {
        mPresenter.getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is finished right after the request starts, not when the new list
        // arrives.
        refreshData(true);
        refresh.finishRefresh();
    }
}
