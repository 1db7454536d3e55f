/*
 * Shows the shop home page as a refreshable list. Its header holds an image banner, a four-column
 * category grid with a trailing "all" entry, and a timed-purchase block, and goods sections follow
 * below. The first fetch is triggered once from lazyLoad and later ones from pull-to-refresh. Both
 * go through the presenter, which calls back showGetShopMainData. That callback fills each header
 * piece, all looked up inside the single header view inflated in initRv, and then replaces the
 * list rows. The banner and the countdown helper are kept in fields so lifecycle callbacks can
 * pause, resume or stop them.
 */
package com.if1001.shuixibao.feature.shop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Tag;
import com.if1001.shuixibao.feature.MainActivity;
import com.if1001.shuixibao.feature.container.ContainerActivity;
import com.if1001.shuixibao.feature.shop.adapter.ShopMainAdapter;
import com.if1001.shuixibao.feature.shop.adapter.ShopMainCateAdapter;
import com.if1001.shuixibao.feature.shop.bean.ShopMainEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.if1001.shuixibao.feature.shop.ui.main.ShopFragment;
import com.if1001.shuixibao.feature.shop.ui.search.ShopSearchActivity;
import com.if1001.shuixibao.feature.shop.utils.CountTimerUtil;
import com.if1001.shuixibao.utils.view.NetWorkImageHolderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopMainFragment extends BaseMvpFragment<ShopMainPresenter> implements ShopMainContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.blank_view)
    View blank_view;
    @BindView(R.id.cl_container)
    CoordinatorLayout cl_container;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ShopMainAdapter mAdapter;
    private View mHeaderView;
    /**
     * Set to false after the first lazyLoad request so later lazyLoad calls do not fetch again;
     * later reloads come from onRefresh instead.
     */
    private boolean mIsFirst = true;
    /**
     * Category tags, cleared and refilled on each load rather than replaced. The category
     * adapter's click listener captures this same list when the adapter is first created and keeps
     * using it on later refreshes.
     */
    private final List<Tag> mCateTags = new ArrayList<>();

    public static ShopMainFragment getInstance() {
        return new ShopMainFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_shop_main;
    }

    @Override
    protected ShopMainPresenter initPresenter() {
        return new ShopMainPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is assigned only once data has arrived, so it can still be null on the first
        // resume.
        if(convenientBanner!=null){
            convenientBanner.startTurning();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(convenientBanner!=null){
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the placeholder view to the status bar height so the content starts below the bar;
        // the cast requires the host activity to be an AppCompatActivity.
        blank_view.getLayoutParams().height = AndroidBarUtils.getStatusBarHeight((AppCompatActivity) getActivity());
        initRv();
        initData();
        // The loading state stays until showGetShopMainData switches to content.
        showLoading();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (mIsFirst) {
            mPresenter.getShopMainData();
            mIsFirst = false;
        }
    }

    @OnClick(R.id.tv_order_search)
    public void onSearchClick(View view){
        startActivity(new Intent(getActivity(), ShopSearchActivity.class));
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used here; load-more is turned off.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setEnableRefresh(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopMainAdapter(null);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent i = new Intent();
            // Only the section's "more" label reacts, and the item's second_category_id picks the
            // target.
            if(view.getId() == R.id.tv_shop_type_more){
                // -1: switch to the health tab, -2: open the hot goods search
                if(mAdapter.getItem(position).getSecond_category_id() == -1){
                    ((MainActivity) getActivity()).gemBottomNavigationView().setSelectedItemId(R.id.main_health);
                }else if(mAdapter.getItem(position).getSecond_category_id() == -2){
                    // Hot listing: opens search with the category icon row hidden and is_hot set
                    // to 1; the -1 branch above casts the host to MainActivity.
                    i.putExtra("icon_show",false);
                    i.putExtra("is_hot",1);
                    i.setClass(mContext,ShopSearchActivity.class);
                    mContext.startActivity(i);
                }else{
                    // Any other id opens search preselected on that one category, with a
                    // single-tag title list.
                    List<Tag> tags = new ArrayList<>();
                    Tag tag = new Tag();
                    tag.setId(mAdapter.getItem(position).getSecond_category_id());
                    tag.setTag_name(mAdapter.getItem(position).getCate_name());
                    tags.add(tag);
                    i.putExtra("icon_show",true);
                    i.putExtra("title_id",mAdapter.getItem(position).getSecond_category_id());
                    i.putParcelableArrayListExtra("titles", (ArrayList<? extends Parcelable>) tags);
                    i.setClass(mContext,ShopSearchActivity.class);
                    mContext.startActivity(i);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Inflated without a parent and added as the adapter's header. The banner, category grid
        // and purchase block are all looked up inside this view later, so initRv must run before
        // any data callback.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.if_header_shop_main,null);
        mAdapter.addHeaderView(mHeaderView);
    }

    /**
     * Null until the first data arrives, which is why onResume and onStop check it.
     */
    ConvenientBanner convenientBanner;
    private void initHeaderBanner(ShopMainEntity mShopMainEntity) {
        convenientBanner = (ConvenientBanner) mHeaderView.findViewById(R.id.mBanner);
        // The click listener below captures this list, so a banner position indexes straight into
        // it.
        List<ShopMainEntity.BannerOneBean> bannerImg =  mShopMainEntity.getBanner_one();
        List<String> networkImages = new ArrayList<>();
        if(!CollectionUtils.isEmpty(bannerImg)){
            for (int i = 0; i < bannerImg.size(); i++) {
                // Each image path gets the base image URL prefix, both in the pages shown and in
                // the bean itself.
                networkImages.add(ApiPath.getBaseImageUrl()+bannerImg.get(i).getImage());
                bannerImg.get(i).setImage(ApiPath.getBaseImageUrl()+bannerImg.get(i).getImage());
                bannerImg.set(i,bannerImg.get(i));
            }
            convenientBanner.setVisibility(View.VISIBLE);
            // Each load calls setPages again on the same banner with the new URL list and restarts
            // auto-turning at a 2000 ms interval.
            convenientBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public NetWorkImageHolderView createHolder(View itemView) {
                            return new NetWorkImageHolderView(getActivity(),itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.if_item_banner_netimage;
                        }
                    }, networkImages)
                    .setPointViewVisible(true)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(2000)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // A jump_type of 0 means the slide does not navigate. Any other value
                            // opens goods detail, passing the slide's adv_id as goods_id.
                            if(bannerImg.get(position).getJump_type() == 0){
                                return;
                            }
                            Intent intent = new Intent(getActivity(),ShopDetailActivity.class);
                            intent.putExtra("goods_id",bannerImg.get(position).getAdv_id());
                            startActivity(intent);
                        }
                    });
        }else{
            convenientBanner.setVisibility(View.GONE);
        }
    }

    private void initCateData(ShopMainEntity mShopMainEntity){
        // A null or empty category list is replaced with a new list so the loops below and the
        // appended entry work.
        if(CollectionUtils.isEmpty(mShopMainEntity.getCate())){
            mShopMainEntity.setCate(new ArrayList<>());
        }
        // Tags are built before the trailing entry is appended, so the titles sent to search leave
        // it out. For 7 server categories, tags holds 7 and the grid shows 8.
        List<Tag> tags = mCateTags;
        tags.clear();
        for (ShopMainEntity.CateBean cateBean:mShopMainEntity.getCate()) {
            Tag tag = new Tag();
            tag.setId(cateBean.getSecond_category_id());
            tag.setTag_name(cateBean.getCate_name());
            tags.add(tag);
        }
        for (ShopMainEntity.CateBean cateBean:mShopMainEntity.getCate()) {
            // Prefixes each server category image with the base URL; the entry appended below uses
            // a local resource URI instead.
            cateBean.setImage(ApiPath.getBaseImageUrl()+cateBean.getImage());
        }
        // trailing "all" entry that opens the full category page
        ShopMainEntity.CateBean cateBean = new ShopMainEntity.CateBean();
        // The -1 ids mark this local entry. Clicks recognise it by its last position, not by its
        // id.
        cateBean.setFirst_category_id(-1);
        cateBean.setSecond_category_id(-1);
        cateBean.setCate_name("全部");
        cateBean.setImage("android.resource://"+ getActivity().getApplicationContext().getPackageName()+"/2131624382");
        mShopMainEntity.getCate().add(cateBean);
        RecyclerView recyclerViewCates = (RecyclerView) mHeaderView.findViewById(R.id.mRecyclerViewHeader);
        // The grid adapter is created on the first load only; later loads reuse it and swap its
        // data.
        if(recyclerViewCates.getAdapter()==null){
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            // Nested scrolling is off because the grid sits inside the outer list's header.
            recyclerViewCates.setNestedScrollingEnabled(false);
            recyclerViewCates.setLayoutManager(layoutManager);
            ShopMainCateAdapter adapter = new ShopMainCateAdapter(mShopMainEntity.getCate());
            adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
                if(view1.getId() == R.id.fl_container ){
                    // The last position holds the appended entry, so it opens ShopFragment in
                    // ContainerActivity. With 8 items, position 7 takes this branch.
                    if(position == adapter.getData().size()-1){
                        // Does not start the container when the host activity is already
                        // destroyed.
                        if(getActivity().isDestroyed()){
                            return;
                        }
                        ContainerActivity.startActivity(getActivity(), ShopFragment.class,null);
                    }else{
                        Intent i = new Intent();
                        i.putExtra("icon_show",true);
                        // Other cells open search on that cell's category, with the full category
                        // tag list as titles.
                        i.putExtra("title_id",adapter.getData().get(position).getSecond_category_id());
                        i.putParcelableArrayListExtra("titles", (ArrayList<? extends Parcelable>) tags);
                        i.setClass(mContext,ShopSearchActivity.class);
                        mContext.startActivity(i);
                    }
                }
            });
            recyclerViewCates.setAdapter(adapter);
        }else{
            ShopMainCateAdapter adapter = (ShopMainCateAdapter) recyclerViewCates.getAdapter();
            // Clears and refills the existing adapter; its click listener still uses mCateTags,
            // which was refilled above.
            adapter.getData().clear();
            adapter.addData(mShopMainEntity.getCate());
        }
    }

    /**
     * One timer helper serves the fragment's whole life, so a refresh can end the previous
     * countdown and onDestroy can stop it.
     */
    private CountTimerUtil countTimerUtil = new CountTimerUtil();
    private void initBuyData(ShopMainEntity mShopMainEntity){
        LinearLayout ll_time =  mHeaderView.findViewById(R.id.ll_time);
        ImageView img_buy_left = mHeaderView.findViewById(R.id.img_buy_left);
        ImageView img_buy_right1 = mHeaderView.findViewById(R.id.img_buy_right1);
        ImageView img_buy_right2 = mHeaderView.findViewById(R.id.img_buy_right2);
        TextView tv_time_hour = mHeaderView.findViewById(R.id.tv_time_hour);
        TextView tv_time_min = mHeaderView.findViewById(R.id.tv_time_min);
        TextView tv_time_second = mHeaderView.findViewById(R.id.tv_time_second);

        // Only the first buy_goods entry is shown; when there are none, the countdown row is
        // hidden.
        if(!CollectionUtils.isEmpty(mShopMainEntity.getBuy_goods())){
            Glide.with(getActivity()).load(ApiPath.getBaseImageUrl()+mShopMainEntity.getBuy_goods().get(0).getImage()).into(img_buy_left);
            // end_time is multiplied by a long literal 1000, so the product is computed as a long.
            // A result of 0 means no countdown and hides the row.
            long time = mShopMainEntity.getBuy_goods().get(0).getEnd_time() * 1000L;
            if(time == 0){
                ll_time.setVisibility(View.GONE);
            }else{
                ll_time.setVisibility(View.VISIBLE);
                // On refresh, the previous countdown's finish handling runs before another
                // countdown starts.
                if(countTimerUtil.getmTimer()!=null){
                    countTimerUtil.getmTimer().onFinish();
                }
                countTimerUtil.start(time, new CountTimerUtil.OnCountDownCallBack() {
                    @Override
                    public void onProcess(int day, int hour, int mimute, int second) {
                        int hours = hour;
                        // Days are folded into the hour field, so 1 day 3 hours shows "27". Values
                        // under 10 get a leading zero, so 5 minutes shows "05".
                        if(day>0){
                            hours = day*24+hour;
                        }
                        tv_time_hour.setText(hours<10?"0"+hours:hours+"");
                        tv_time_min.setText(mimute<10?"0"+mimute:mimute+"");
                        tv_time_second.setText(second<10?"0"+second:second+"");
                    }

                    @Override
                    public void onFinish() {
                        tv_time_hour.setText("00");
                        tv_time_min.setText("00");
                        tv_time_second.setText("00");
                        // When time runs out, the display reads 00:00:00, the helper is torn down
                        // and the image stops opening the goods page.
                        countTimerUtil.onDestroy();
                        img_buy_left.setOnClickListener(null);
                    }
                });
            }
            // Opens goods detail for the first buy_goods entry, passing its adv_id as goods_id.
            img_buy_left.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(),ShopDetailActivity.class);
                intent.putExtra("goods_id",mShopMainEntity.getBuy_goods().get(0).getAdv_id());
                startActivity(intent);
            });
        }else{
            ll_time.setVisibility(View.GONE);
        }

        // Each side image shows the first entry of its list, while the tag list passed to search
        // covers every entry. When a list is empty, that image and its click are left as they
        // were.
        if(!CollectionUtils.isEmpty(mShopMainEntity.getGoods_cate_1())){
            List<Tag> tags = new ArrayList<>();
            for (ShopMainEntity.GoodsCate1Bean cate1:mShopMainEntity.getGoods_cate_1()) {
                Tag tag = new Tag();
                tag.setId(cate1.getSecond_category_id());
                tag.setTag_name(cate1.getCate_name());
                tags.add(tag);
            }
            Glide.with(getActivity()).load(ApiPath.getBaseImageUrl()+mShopMainEntity.getGoods_cate_1().get(0).getImage()).into(img_buy_right1);
            img_buy_right1.setOnClickListener(v -> {
                Intent i = new Intent();
                i.putExtra("icon_show",true);
                i.putExtra("title_id",mShopMainEntity.getGoods_cate_1().get(0).getSecond_category_id());
                i.putParcelableArrayListExtra("titles", (ArrayList<? extends Parcelable>) tags);
                i.setClass(mContext,ShopSearchActivity.class);
                mContext.startActivity(i);
            });
        }

        // Same handling as the first side image, applied to goods_cate_2.
        if(!CollectionUtils.isEmpty(mShopMainEntity.getGoods_cate_2())) {
            List<Tag> tags = new ArrayList<>();
            for (ShopMainEntity.GoodsCate2Bean cate2 : mShopMainEntity.getGoods_cate_2()) {
                Tag tag = new Tag();
                tag.setId(cate2.getSecond_category_id());
                tag.setTag_name(cate2.getCate_name());
                tags.add(tag);
            }
            Glide.with(getActivity()).load(ApiPath.getBaseImageUrl()+mShopMainEntity.getGoods_cate_2().get(0).getImage()).into(img_buy_right2);
            img_buy_right2.setOnClickListener(v -> {
                Intent i = new Intent();
                i.putExtra("icon_show",true);
                i.putExtra("title_id",mShopMainEntity.getGoods_cate_2().get(0).getSecond_category_id());
                i.putParcelableArrayListExtra("titles", (ArrayList<? extends Parcelable>) tags);
                i.setClass(mContext,ShopSearchActivity.class);
                mContext.startActivity(i);
            });
        }
    }

    private void initGoodsData(ShopMainEntity mShopMainEntity){
        // Replaces all list rows with this load's goods, then redraws the list.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(mShopMainEntity.getGoods());
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull refresh repeats the same request; showGetShopMainData stops the spinner.
        mPresenter.getShopMainData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void showGetShopMainData(ShopMainEntity mShopMainEntity) {
        // After the loading state and the refresh spinner end, the sections are filled in a fixed
        // order, and each one needs mHeaderView from initRv.
        showContent();
        refresh_layout.finishRefresh();
        initHeaderBanner(mShopMainEntity);
        initCateData(mShopMainEntity);
        initBuyData(mShopMainEntity);
        initGoodsData(mShopMainEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the countdown helper together with the fragment.
        countTimerUtil.onDestroy();
    }
}
