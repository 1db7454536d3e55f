/*
 * Builds the find screen entirely from local content. That content is an auto-turning image
 * banner, a special-topic grid and a horizontal hot-topic list filled with fixed entries, and a
 * tab pager holding two TabFragment pages. Its presenter has no model, so nothing is loaded
 * through it. onViewCreated runs the setup steps in a fixed order. Banner turning and the tab
 * fragments' onStop follow this fragment's own lifecycle.
 */
package com.if1001.shuixibao.feature.find;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.find.adapter.TopicAdapter;
import com.if1001.shuixibao.feature.find.entity.TopicBean;
import com.if1001.shuixibao.utils.PagerAdapter;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.view.LocalImageHolderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindFragment extends BaseMvpFragment implements ViewPager.OnPageChangeListener {

    //广播的话题
    @BindView(R.id.rv_hot_topic)
    RecyclerView rv_hot_topic;
    //特色专区
    @BindView(R.id.rv_special_topic)
    RecyclerView rv_special_topic;

    @BindView(R.id.convenientBanner)
    ConvenientBanner mBanner;

    @BindView(R.id.tab1)
    SlidingTabLayout tab1;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Created by initFragment inside initView, and it must exist before initLayout passes it to
     * the pager adapter.
     */
    private ArrayList<BaseFragment> mFragments;
    private PagerAdapter pagerAdapter;
    @BindArray(R.array.if_find_tab1)
    String[] titles1;

    @BindView(R.id.cl_container)
    CoordinatorLayout cl_container;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.blank_view)
    View blank_view;


    /**
     * list and adapter are reused by initData and then initHotData, so after setup they refer to
     * the hot-topic data. The special-topic data is reachable only through rv_special_topic's
     * adapter.
     */
    private List<TopicBean> list;
    private TopicAdapter adapter;

    public static FindFragment getInstance() {
        return new FindFragment();
    }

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
        return R.layout.if_fragment_find;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds top padding equal to the status bar height, so content starts below it. The cast
        // requires the host activity to be an AppCompatActivity.
        cl_container.setPadding(0, AndroidBarUtils.getStatusBarHeight((AppCompatActivity) getActivity()), 0, 0);
        init();
        initView();
        initData();
        initHotData();
        // initLayout must follow initView, because it hands over the mFragments list created
        // there.
        initLayout();
    }

    private void init() {
        // The list holds local drawable resource ids, not URLs.
        ArrayList<Integer> networkImages = new ArrayList();
        networkImages.add(R.mipmap.icon_banner4);
        networkImages.add(R.mipmap.icon_banner5);
        networkImages.add(R.mipmap.icon_banner6);

        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.if_item_banner_localimage;
            }
        }, networkImages)
                .setPageIndicator(new int[]{R.mipmap.icon_little_circle_point_gray, R.mipmap.icon_little_circle_point_white})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPointViewVisible(true)
                .startTurning(3000);

    }

    private void initView() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        vp.addOnPageChangeListener(this);
        // Four columns, matching the four special-topic entries added in initData.
        RecyclerUtil.initGridView(getActivity(), rv_special_topic, 4);
        RecyclerUtil.initList(getActivity(), rv_hot_topic, RecyclerView.HORIZONTAL);
        initFragment();
    }


    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(TabFragment.getInstance(1));
        mFragments.add(TabFragment.getInstance(2));
    }


    private void initData() {
        list = new ArrayList<>();
        TopicBean topicBean3 = new TopicBean();
        topicBean3.setTopic("公益");
        topicBean3.setImageRes(R.mipmap.ic_find_welfare);
        TopicBean topicBean4 = new TopicBean();
        topicBean4.setTopic("悬赏");
        topicBean4.setImageRes(R.mipmap.ic_find_reward);
        TopicBean topicBean5 = new TopicBean();
        topicBean5.setTopic("活动");
        topicBean5.setImageRes(R.mipmap.ic_find_activity);
        TopicBean topicBean6 = new TopicBean();
        topicBean6.setTopic("抽奖");
        topicBean6.setImageRes(R.mipmap.ic_find_sweepstakes);
        list.add(topicBean3);
        list.add(topicBean4);
        list.add(topicBean5);
        list.add(topicBean6);


        adapter = new TopicAdapter(R.layout.if_item_topic, list);
        rv_special_topic.setAdapter(adapter);
    }


    private void initHotData() {
        list = new ArrayList<>();
        TopicBean topicBean1 = new TopicBean();
        topicBean1.setTopic("原创诗词");
        topicBean1.setImageRes(R.mipmap.ic_hot1);
        TopicBean topicBean2 = new TopicBean();
        topicBean2.setTopic("百家争鸣");
        topicBean2.setImageRes(R.mipmap.ic_hot2);
        TopicBean topicBean7 = new TopicBean();

        topicBean7.setTopic("名人心得");
        topicBean7.setImageRes(R.mipmap.ic_hot3);
        TopicBean topicBean8 = new TopicBean();
        topicBean8.setTopic("笑一笑");
        topicBean8.setImageRes(R.mipmap.ic_hot4);

        list.add(topicBean1);
        list.add(topicBean2);
        list.add(topicBean7);
        list.add(topicBean8);

        // This assignment replaces the special-topic adapter reference kept in the field.
        adapter = new TopicAdapter(R.layout.if_item_hot_topic, list);
        rv_hot_topic.setAdapter(adapter);
    }


    private void initLayout() {
        // The tab titles come from the bound string array, and they pair with mFragments by
        // position when the pager adapter is built.
        List<String> titles = Arrays.asList(titles1);
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, titles);
        vp.setAdapter(pagerAdapter);
        tab1.setViewPager(vp);
        vp.setCurrentItem(0);
    }

    @Override
    public void onPageSelected(int position) {
        vp.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        mBanner.stopTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each tab fragment's onStop is called directly from here whenever this fragment stops.
        // The empty check covers the case where mFragments was never filled.
        if (!CollectionUtils.isEmpty(mFragments)) {
            for (BaseFragment fragment : mFragments) {
                fragment.onStop();
            }
        }
    }
}
