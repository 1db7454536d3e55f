/*
 * Shows one shop product's detail page. onCreate reads the product id from the intent, sets up the
 * four lists and asks the presenter for data, which comes back through showShopGoodsDetail. That
 * callback fills the banner, prices, rich-text description and circle card, and refills every
 * list. It also stores the product entity that the collect, cart, spec and buy handlers pass on to
 * the size-selection screen; until it arrives those handlers do nothing. Pull-to-refresh and
 * refreshEvaluateData rerun the same request, and showLoadDataComplete stops the refresh spinner.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.health.activity.qr.QRCodeActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.shop.adapter.detail.evaluation.ShopDetailEvaluationAdapter;
import com.if1001.shuixibao.feature.shop.adapter.detail.problem.ShopDetailProblemAdapter;
import com.if1001.shuixibao.feature.shop.adapter.detail.recomcircles.ShopDetailRecomCirclesAdapter;
import com.if1001.shuixibao.feature.shop.adapter.detail.recomgoods.ShopDetailRecomGoodsAdapter;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailAllEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailEvaluateEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailRecomCirclesEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailRecomGoodsEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetilsProblemsEntity;
import com.if1001.shuixibao.feature.shop.ui.collect.ShopCollectActivity;
import com.if1001.shuixibao.feature.shop.ui.detail.evaluation.list.ShopEvaluationListActivity;
import com.if1001.shuixibao.feature.shop.ui.detail.problem.ShopProblemActivity;
import com.if1001.shuixibao.feature.shop.ui.detail.size.ShopSelectSizeActivity;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.if1001.shuixibao.utils.view.NetWorkImageHolderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zzhoujay.richtext.RichText;

import java.util.Arrays;
import java.util.List;

/**
 * 商品详情
 */
public class ShopDetailActivity extends BaseMvpActivity<ShopDetailPresenter> implements ShopDetailContract.View, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Message passed to showError when the presenter reports a failed detail request.
     */
    @BindString(R.string.if_error_text)
    String mViewErrorText;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_evaluation)
    RecyclerView rv_evaluation;
    /**
     * Each list adapter is built empty in initRv. Every detail response then clears and refills
     * its data list in place rather than replacing the adapter.
     */
    private ShopDetailEvaluationAdapter shopDetailEvaluationAdapter;
    @BindView(R.id.rv_problem)
    RecyclerView rv_problem;
    private ShopDetailProblemAdapter shopDetailProblemAdapter;
    @BindView(R.id.rv_similar_group)
    RecyclerView rv_similar_group;
    private ShopDetailRecomCirclesAdapter shopDetailRecomCirclesAdapter;
    @BindView(R.id.rv_similar_good)
    RecyclerView rv_similar_good;
    private ShopDetailRecomGoodsAdapter shopDetailRecomGoodsAdapter;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    //标题
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    //价格
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    //历史价格
    @BindView(R.id.tv_goods_price_older)
    TextView tv_goods_price_older;
    //vip标签
    @BindView(R.id.tv_vip_tag)
    TextView tv_vip_tag;
    //福果标签
    @BindView(R.id.tv_goods_fuguo)
    TextView tv_goods_fuguo;
    //物流
    @BindView(R.id.tv_goods_logistics)
    TextView tv_goods_logistics;

    /**
     * Null until the first successful response, so taps on collect, cart, spec or buy before then
     * are ignored. It is sent as the "goods" extra to the size-selection screen.
     */
    private ShopGoodsDetailEntity shopGoodsDetailEntity;
    //月销
    @BindView(R.id.tv_goods_saleCount)
    TextView tv_goods_saleCount;
    //物流（价格换算）
    @BindView(R.id.tv_goods_price_translate)
    TextView tv_goods_price_translate;

    @BindView(R.id.tv_goods_des)
    TextView tv_goods_des;

    @BindView(R.id.tv_common_problem)
    TextView tv_common_problem;

    @BindView(R.id.tv_describe)
    TextView tv_describe;

    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    @BindView(R.id.tv_evaluation)
    TextView tv_evaluation;
    @BindView(R.id.ll_goods_img)
    LinearLayout ll_goods_img;

    @BindView(R.id.ll_goods_problems)
    LinearLayout ll_goods_problems;
    @BindView(R.id.ll_container_circle)
    LinearLayout ll_container_circle;
    @BindView(R.id.iv_circle_img)
    CustomRoundAngleImageView iv_circle_img;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_clock)
    TextView tv_clock;
    //商品id
    private int product_Id;
    /**
     * Recreated on every share tap; onClick dismisses whichever popup was created last.
     */
    private PopupWindow popupWindow;

    @Override
    protected ShopDetailPresenter initPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取ID
        product_Id = getIntent().getIntExtra("goods_id", -1);
        //加载
        showLoading();
        // Runs before the first request so the adapters exist when showShopGoodsDetail fills them.
        // If "goods_id" is missing from the intent, product_Id is -1 and that value is what gets
        // requested.
        initRv();
        //初始化刷新数据 第一次
        mPresenter.initRefreshData();
        //商品信息
        mPresenter.getShopGoodsDetail(product_Id);
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; with load-more off, onLoadMore is left empty.
        refresh_layout.setEnableLoadMore(false);
        shopDetailEvaluationAdapter = new ShopDetailEvaluationAdapter(this, null);
        rv_evaluation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_evaluation.setAdapter(shopDetailEvaluationAdapter);
        shopDetailProblemAdapter = new ShopDetailProblemAdapter(this, null);
        rv_problem.setLayoutManager(new LinearLayoutManager(this));
        rv_problem.setAdapter(shopDetailProblemAdapter);
        shopDetailRecomCirclesAdapter = new ShopDetailRecomCirclesAdapter(this, null);
        shopDetailRecomCirclesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_container) {
                    // A tapped recommended circle opens the group detail page, passing the
                    // circle's cid as "id".
                    ShopGoodsDetailRecomCirclesEntity recomCircleEntity = ((ShopDetailRecomCirclesAdapter) adapter).getItem(position);
                    Intent intent = new Intent(ShopDetailActivity.this, GroupDetailActivity.class);
                    intent.putExtra("id", recomCircleEntity.getCid());
                    startActivity(intent);
                }
            }
        });
        rv_similar_group.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_similar_group.setAdapter(shopDetailRecomCirclesAdapter);
        shopDetailRecomGoodsAdapter = new ShopDetailRecomGoodsAdapter(this, null);
        shopDetailRecomGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped recommended product opens another instance of this activity. The id
                // goes under "goods_id", the key onCreate reads.
                if (view.getId() == R.id.ll_container) {
                    Intent intent = new Intent();
                    intent.setClass(ShopDetailActivity.this, ShopDetailActivity.class);
                    //将商品id传递
                    intent.putExtra("goods_id", shopDetailRecomGoodsAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        rv_similar_good.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_similar_good.setAdapter(shopDetailRecomGoodsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.startTurning(2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 回收
        RichText.recycle();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("商品详情");
    }

    //收藏商品
    @OnClick(R.id.tv_collection)
    void collect() {
        if (shopGoodsDetailEntity == null) return;
        // An item already collected opens the collection list. Otherwise the size-selection screen
        // opens with select_type 1; the cart uses 2, and both spec choice and buy-now use 3.
        if (shopGoodsDetailEntity.isIsCollect()) {
            Intent intent = new Intent(this, ShopCollectActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ShopSelectSizeActivity.class);
            intent.putExtra("select_type", 1);
            intent.putExtra("goods", shopGoodsDetailEntity);
            startActivity(intent);
        }
    }

    //加入购物车
    @OnClick(R.id.tv_cart)
    void joinCart() {
        if (shopGoodsDetailEntity == null) return;
        Intent intent = new Intent(this, ShopSelectSizeActivity.class);
        intent.putExtra("select_type", 2);
        intent.putExtra("goods", shopGoodsDetailEntity);
        startActivity(intent);
    }

    //选择规格
    @OnClick(R.id.ll_goods_type)
    void chooseType() {
        if (shopGoodsDetailEntity == null) return;
        Intent intent = new Intent(this, ShopSelectSizeActivity.class);
        intent.putExtra("select_type", 3);
        intent.putExtra("goods", shopGoodsDetailEntity);
        startActivity(intent);
    }

    //  立即购买
    @OnClick(R.id.tv_buy_now)
    void purchase() {
        if (shopGoodsDetailEntity == null) return;
        Intent intent = new Intent(this, ShopSelectSizeActivity.class);
        intent.putExtra("select_type", 3);
        intent.putExtra("goods", shopGoodsDetailEntity);
        startActivity(intent);
    }

    //评价
    @OnClick(R.id.ll_evaluation)
    void jumpEvaluationList() {
        // Needs only product_Id, not the loaded entity, so it works before any data arrives.
        Intent intent = new Intent(this, ShopEvaluationListActivity.class);
        intent.putExtra("goods_id", product_Id);
        startActivity(intent);
    }

    //常见问题
    @OnClick(R.id.ll_goods_problems)
    void jumpProblemList() {
        Intent intent = new Intent(this, ShopProblemActivity.class);
        intent.putExtra("goods_id", product_Id);
        startActivity(intent);
    }

    //跳转商品相关圈子
    @OnClick(R.id.ll_goods_circle)
    void jumpGoodsCircle() {
        // Only the first circle in the list is opened; a null or empty list does nothing.
        if (shopGoodsDetailEntity == null) return;
        List<ShopGoodsDetailEntity.GoodsCircleBean> circle = shopGoodsDetailEntity.getGoods_circle();
        if (!CollectionUtils.isEmpty(circle)) {
            Intent intent = new Intent(this, GroupDetailActivity.class);
            intent.putExtra("id", circle.get(0).getCid());
            startActivity(intent);
        }
    }

    //分享
    @OnClick(R.id.iv_share)
    void share() {
        // The window dims to half opacity while the popup is open, and the dismiss listener below
        // sets it back to 1.
        setBackgroundAlpha(0.5f);
        View popView = LayoutInflater.from(this).inflate(R.layout.if_share_router, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        initShareView(popView);
    }

    public void setBackgroundAlpha(float alpha) {
        // alpha runs from 0 (fully transparent) to 1 (opaque). The attributes must be set back on
        // the window for the change to show.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    private void initShareView(View popView) {
        // Every share option is routed to this activity's onClick, which tells them apart by view
        // id.
        popView.findViewById(R.id.tv_wx).setOnClickListener(this::onClick);
        popView.findViewById(R.id.tv_friend_circle).setOnClickListener(this::onClick);
        popView.findViewById(R.id.tv_qq).setOnClickListener(this::onClick);
        popView.findViewById(R.id.tv_qq_space).setOnClickListener(this::onClick);
        popView.findViewById(R.id.tv_weiBo).setOnClickListener(this::onClick);
        popView.findViewById(R.id.tv_gen_qr_code).setOnClickListener(this::onClick);
        popView.findViewById(R.id.btn_cancel).setOnClickListener(this::onClick);
    }

    //咨询客服
    @OnClick(R.id.iv_advisory)
    void advisory() {
        //弹出dialog
        new AlertDialog.Builder(this)
                .setTitle("咨询客服")
                .setMessage("000-00000000")
                .setNegativeButton("取消", (di, i) -> {
                    di.dismiss();
                })
                .setPositiveButton("确认", (di, i) -> {
                    di.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Dismissing fires the listener set in share(), which also restores full window
                // opacity.
                popupWindow.dismiss();
                break;
            case R.id.tv_gen_qr_code:
                // Starts the QR screen from the application context rather than the activity.
                Intent intent = new Intent(getApplicationContext(), QRCodeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showShopGoodsDetail(boolean flag, ShopGoodsDetailAllEntity shopGoodsDetailAllEntity) {
        if (flag) {
            // showContent runs before the null check so the loading view is cleared even when the
            // payload is empty.
            showContent();
            if (shopGoodsDetailAllEntity == null) return;
            ShopGoodsDetailEntity shopGoodsDetailEntity = shopGoodsDetailAllEntity.getShopGoodsDetailEntity();
            // The local entity is also stored in the field, because the click handlers and
            // refreshShopCollectData read it later.
            this.shopGoodsDetailEntity = shopGoodsDetailEntity;
            List<ShopGoodsDetailEvaluateEntity> shopGoodsDetailEvaluateEntities = shopGoodsDetailAllEntity.getShopGoodsDetailEvaluateEntities();
            ShopGoodsDetilsProblemsEntity shopGoodsDetilsProblemsEntity = shopGoodsDetailAllEntity.getShopGoodsDetilsProblemsEntities();
            List<ShopGoodsDetailRecomGoodsEntity> recomGoodsEntities = shopGoodsDetailAllEntity.getShopGoodsDetailRecomGoodsEntities();
            List<ShopGoodsDetailRecomCirclesEntity> recomCirclesEntities = shopGoodsDetailAllEntity.getShopGoodsDetailRecomCirclesEntities();
            if (shopGoodsDetailEntity != null) {
                initBaseInfo(shopGoodsDetailEntity);
            }
            // The lists are refreshed even without a base entity. A null list clears the items
            // left from the previous load.
            initEvaluate(shopGoodsDetailEvaluateEntities);
            initProblem(shopGoodsDetilsProblemsEntity);
            initRecomGoods(recomGoodsEntities);
            initRecomCircles(recomCirclesEntities);
        } else {
            showError(mViewErrorText);
        }
    }

    @Override
    public void refreshEvaluateData() {
        // Refetches the whole detail, not only the reviews, so every section is redrawn from the
        // new response.
        mPresenter.getShopGoodsDetail(product_Id);
    }

    @Override
    public void refreshShopCollectData() {
        // Marks the product as collected locally without a new request, then redraws the collect
        // icon and label.
        shopGoodsDetailEntity.setIsCollect(true);
        initCollection(shopGoodsDetailEntity.isIsCollect());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getShopGoodsDetail(product_Id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both finish calls are made so that whichever indicator is active stops once the
        // presenter reports completion.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }


    public void initBaseInfo(ShopGoodsDetailEntity shopGoodsDetailEntity) {
        // Arrays.asList gives a fixed-size list backed by the split array, so set() can rewrite
        // each entry in place to a full URL. For example "a.jpg,b.jpg" becomes [base + "a.jpg",
        // base + "b.jpg"].
        List<String> imageList = Arrays.asList(shopGoodsDetailEntity.getGoods_carousel_img().split(","));
        if (!CollectionUtils.isEmpty(imageList)) {
            for (int i = 0; i < imageList.size(); i++) {
                imageList.set(i, ApiPath.getBaseImageUrl() + imageList.get(i));
            }

            banner.setVisibility(View.VISIBLE);
            // Each page is a network image holder using the banner item layout, with the page
            // indicator aligned to the right.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public NetWorkImageHolderView createHolder(View view) {
                    return new NetWorkImageHolderView(ShopDetailActivity.this, view);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.if_item_banner_netimage;
                }
            }, imageList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        } else {
            banner.setVisibility(View.GONE);
        }

        // Each isEmpty check turns a null or empty field into "" before it is set on the view.
        tv_goods_name.setText(TextUtils.isEmpty(shopGoodsDetailEntity.getGoods_name()) ? "" : shopGoodsDetailEntity.getGoods_name());
        tv_goods_price.setText(TextUtils.isEmpty(shopGoodsDetailEntity.getPrice()) ? "" : shopGoodsDetailEntity.getPrice());
        tv_goods_price_older.setText(TextUtils.isEmpty(shopGoodsDetailEntity.getOld_price()) ? "" : shopGoodsDetailEntity.getOld_price());
        // The strike-through is added to the paint's existing flags, keeping anti-aliasing and the
        // other defaults.
        tv_goods_price_older.getPaint().setFlags(tv_goods_price_older.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_vip_tag.setText("vip专享");
        tv_goods_fuguo.setText("暂无优惠");
        tv_goods_logistics.setText(TextUtils.isEmpty(shopGoodsDetailEntity.getTemplate_name()) ? "" : shopGoodsDetailEntity.getTemplate_name());
        // Produces text such as "月销 12 件" for a monthly sales count of 12.
        tv_goods_saleCount.setText(TextUtils.isEmpty("月销 " + shopGoodsDetailEntity.getMonth_sales_count() + " 件") ? "" : "月销 " + shopGoodsDetailEntity.getMonth_sales_count() + " 件");
        tv_goods_price_translate.setText(TextUtils.isEmpty(shopGoodsDetailEntity.getTemplate_name()) ? "" : shopGoodsDetailEntity.getTemplate_name());
        tv_goods_des.setText(TextUtils.isEmpty(shopGoodsDetailEntity.getGoods_desc()) ? "" : shopGoodsDetailEntity.getGoods_desc());
        // Gives for example "常见问题（3）" when the problem count is 3.
        tv_common_problem.setText(TextUtils.isEmpty("常见问题（" + shopGoodsDetailEntity.getProblems_count() + "）") ? "常见问题" : "常见问题（" + shopGoodsDetailEntity.getProblems_count() + "）");
        initCollection(shopGoodsDetailEntity.isIsCollect());
        // The cache directory is set before fromHtml parses the details into tv_describe. With no
        // details the view is hidden and its text cleared, so the previous product's description
        // does not stay visible.
        if (!TextUtils.isEmpty(shopGoodsDetailEntity.getGoods_details())) {
            tv_describe.setVisibility(View.VISIBLE);
            RichText.initCacheDir(this);
            RichText.fromHtml(shopGoodsDetailEntity.getGoods_details()).into(tv_describe);
        } else {
            tv_describe.setVisibility(View.GONE);
            tv_describe.setText("");
        }

        List<ShopGoodsDetailEntity.GoodsCircleBean> circle = shopGoodsDetailEntity.getGoods_circle();
        // The circle card is first reset to its defaults (logo, "圈子", "暂无介绍", empty clock text)
        // and only then overwritten from the first circle, so a refresh without circles leaves no
        // stale values.
        GlideApp.setImage(mContext, R.mipmap.icon_logo1, iv_circle_img);
        tv_title.setText("圈子");
        tv_label.setText("圈子");
        tv_content.setText("暂无介绍");
        tv_clock.setText("");

        if (!CollectionUtils.isEmpty(circle)) {
            ll_container_circle.setVisibility(View.VISIBLE);
            // The cover URL is the base image URL plus the relative path, with the logo as
            // fallback image.
            GlideApp.setImage(mContext, ApiPath.getBaseImageUrl() + circle.get(0).getCircle_cover(), iv_circle_img, R.mipmap.icon_logo1, false);
            tv_title.setText(TextUtils.isEmpty(circle.get(0).getCircle_name()) ? "" : circle.get(0).getCircle_name());
            tv_label.setText(TextUtils.isEmpty(circle.get(0).getParentName()) ? "" : circle.get(0).getParentName());
            // For example, 120 views and 8 check-ins give "120人浏览 | 8人打卡".
            tv_clock.setText(circle.get(0).getPv_num() + "人浏览 | " + circle.get(0).getClock_num() + "人打卡");

            try {
                // Shows the first entry RichTextShowUtils extracts from the description. Any
                // exception, such as get(0) on an empty result, falls back to "暂无相关介绍".
                tv_content.setText(TextUtils.isEmpty(circle.get(0).getCircle_desc()) ? "" : RichTextShowUtils.getTextList(circle.get(0).getCircle_desc()).get(0));
            } catch (Exception e) {
                tv_content.setText("暂无相关介绍");
            }
        } else {
            ll_container_circle.setVisibility(View.GONE);
        }
    }

    public void initCollection(boolean isCollect) {

        Drawable drawable_min = getResources().getDrawable(R.mipmap.icon_min_collect);
        Drawable drawable_max = getResources().getDrawable(R.mipmap.icon_max_collect);
        //需要设置这个才会生效，为每一个 Drawable 设置定义的位置
        drawable_min.setBounds(0, 0, drawable_min.getMinimumWidth(), drawable_min.getMinimumHeight());
        drawable_max.setBounds(0, 0, drawable_max.getMinimumWidth(), drawable_max.getMinimumHeight());

        // The icon follows the argument while the label reads the stored entity. Both callers pass
        // that entity's own flag, so the two agree.
        if (isCollect) {
            tv_collection.setCompoundDrawables(null, drawable_max, null, null);
        } else {
            tv_collection.setCompoundDrawables(null, drawable_min, null, null);
        }
        tv_collection.setText(shopGoodsDetailEntity.isIsCollect() ? "已收藏" : "未收藏");
    }

    private void initEvaluate(List<ShopGoodsDetailEvaluateEntity> evaluateEntities) {
        // The header starts without a count and gains one only when reviews exist. For example, 5
        // reviews give "全部评价（5）".
        tv_evaluation.setText("全部评价");
        // The adapter's own list is cleared and refilled, then notifyDataSetChanged redraws it. An
        // empty or null input leaves the list empty.
        shopDetailEvaluationAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(evaluateEntities)) {
            tv_evaluation.setText("全部评价（" + evaluateEntities.size() + "）");
            shopDetailEvaluationAdapter.getData().addAll(evaluateEntities);
        }
        shopDetailEvaluationAdapter.notifyDataSetChanged();
    }

    private void initProblem(ShopGoodsDetilsProblemsEntity shopGoodsDetilsProblemsEntity) {

        shopDetailProblemAdapter.getData().clear();
        // The problems wrapper itself may be null, so it is checked before its list.
        if (shopGoodsDetilsProblemsEntity != null && !CollectionUtils.isEmpty(shopGoodsDetilsProblemsEntity.getProblems())) {
            shopDetailProblemAdapter.getData().addAll(shopGoodsDetilsProblemsEntity.getProblems());
        }
        shopDetailProblemAdapter.notifyDataSetChanged();
    }

    private void initRecomGoods(List<ShopGoodsDetailRecomGoodsEntity> recomGoodsEntities) {
        // Same clear, fill and notify pattern as the reviews, so a response with no
        // recommendations empties the row.
        shopDetailRecomGoodsAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(recomGoodsEntities)) {
            shopDetailRecomGoodsAdapter.getData().addAll(recomGoodsEntities);
        }
        shopDetailRecomGoodsAdapter.notifyDataSetChanged();

    }

    private void initRecomCircles(List<ShopGoodsDetailRecomCirclesEntity> recomCirclesEntities) {
        // Same clear, fill and notify pattern; the tap handler set in initRv reads items from this
        // list by position.
        shopDetailRecomCirclesAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(recomCirclesEntities)) {
            shopDetailRecomCirclesAdapter.getData().addAll(recomCirclesEntities);
        }
        shopDetailRecomCirclesAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayout() {
        // Layout that holds every view bound by the fields above.
        return R.layout.if_activity_shop_goods_detail;
    }
}
