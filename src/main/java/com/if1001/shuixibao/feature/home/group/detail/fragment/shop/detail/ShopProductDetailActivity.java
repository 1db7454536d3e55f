/*
 * Shows one shop product with its name, price, description and an image banner, loading it through
 * the presenter when the screen is created, restarted or pulled to refresh. The role extra decides
 * whether the admin bar with edit and delete or the buy bar is shown. The goods id and cid from
 * the start intent are kept in fields and reused for every reload, the delete request and the edit
 * screen. mGoodsLink is filled by each loaded detail and drives the buy button.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.shop.add.ShopProductAddActivity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.shop.webview.ShopProductWebViewActivity;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.view.NetWorkImageHolderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.List;

public class ShopProductDetailActivity extends BaseMvpActivity<ShopProductDetailPresenter> implements ShopProductDetailContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.banner)
    ConvenientBanner banner;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_price)
    TextView tv_shop_price;
    @BindView(R.id.tv_shop_describe)
    TextView tv_shop_describe;

    @BindView(R.id.ll_edit1)
    LinearLayout ll_edit1;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;

    /**
     * All three stay -1 when the starting intent lacks the extra.
     */
    private int cid = -1;
    private int mGoodsId = -1;
    private int role = -1;                   //身份  (1-管理员，0-普通成员)

    /**
     * Empty until a detail has loaded, and while it is empty the buy click does nothing.
     */
    private String mGoodsLink = "";


    @Override
    protected ShopProductDetailPresenter initPresenter() {
        return new ShopProductDetailPresenter();
    }


    /**
     * Puts cid, goodsId and role under the keys "cid", "id" and "role", which onCreate reads back.
     */
    public static void start(Context context,  int cid,int goodsId,int role) {
        Intent intent = new Intent(context, ShopProductDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("id", goodsId);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }


    /**
     * The buy and edit clicks share this field, and each click overwrites it with a fresh intent.
     */
    Intent intent;

    @Override
    protected void setNavigationBarLisener(NavigationBar nb) {
        super.setNavigationBarLisener(nb);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the activity returns from being stopped, for example after the edit screen,
        // so changes made there show up; the presenter sends type 4 whatever is passed.
        mPresenter.getGoodsDetail(mGoodsId,4);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("详情");
        super.onCreate(savedInstanceState);
        cid = getIntent().getIntExtra("cid", -1);
        mGoodsId = getIntent().getIntExtra("id", -1);
        role = getIntent().getIntExtra("role", -1);        //(1-管理员，0-普通成员)
        // Only role 1 gets the edit bar. Role 0, the default -1 and any other value get the buy
        // bar.
        if(role==1){
            ll_edit1.setVisibility(View.VISIBLE);
            ll_buy.setVisibility(View.GONE);
        }else{
            ll_edit1.setVisibility(View.GONE);
            ll_buy.setVisibility(View.VISIBLE);
        }


        initRv();
        mPresenter.getGoodsDetail(mGoodsId,4);

    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used, which is why onLoadMore is left empty.
        refresh_layout.setEnableLoadMore(false);
    }


    @OnClick(R.id.tv_buy)
    public void onClickToBuy(View view){

        if(TextUtils.isEmpty(mGoodsLink)){
            return;
        }
        intent =  new Intent(ShopProductDetailActivity.this, ShopProductWebViewActivity.class);
        intent.putExtra("url",mGoodsLink);
        startActivity(intent);
    }
    @OnClick(R.id.ll_delete)
    public void onClickToDelete(View view){
        CommonDialog.likeIosCenterDialog(this, "删除此商品吗？", "删除", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
            @Override
            public void clickConfirm(String s) {
                // Runs only when the user confirms, and the reply comes back through
                // showDeleteGoods.
                mPresenter.deleteGoods(mGoodsId,cid);
            }
        }, null, false, 0);
    }
    @OnClick(R.id.ll_edit)
    public void onClickToEdit(View view){
        // Passes cid and the goods id under the keys "cid" and "id".
        intent =  new Intent(ShopProductDetailActivity.this, ShopProductAddActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("id", mGoodsId);
        startActivity(intent);
    }





    @Override
    public void onResume() {
        super.onResume();
        // The banner scrolls every 2000 ms while the screen is visible, and onStop stops it.
        banner.startTurning(2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopTurning();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_product_detail;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getGoodsDetail(mGoodsId,4);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Ends the pull-to-refresh animation so the spinner does not stay up after a reload.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showGetGoodsDetail(RecordEntity entity) {
        initGoodsDetail(entity);
    }

    @Override
    public void showDeleteGoods(BaseEntity entity) {
        ToastSingleUtils.showSingleToast(entity.getMessage());
        // The screen closes only when getInfo() is true; otherwise only the message is shown.
        if (entity.getInfo()) {
            finish();
        }
    }

    /**
     * 加载商品详情信息
     */
    public void initGoodsDetail(RecordEntity entity) {

        // Storing the link here is what makes the buy button work later.
        mGoodsLink = entity.getGoods_link();
        tv_shop_name.setText(entity.getGoods_name());
        tv_shop_describe.setText(entity.getGoods_desc());
        tv_shop_price.setText(entity.getPrice());


        String bannerUrls = entity.getGoods_banner();
        // Banner URLs arrive as one comma-separated string, so "a.jpg,b.jpg" becomes ["a.jpg",
        // "b.jpg"].
        List<String> bannerUrlList = Arrays.asList(bannerUrls.split(","));
        // An empty string still splits into one empty element, so the TextUtils check is what
        // hides the banner when there are no images.
        if (TextUtils.isEmpty(bannerUrls) || CollectionUtils.isEmpty(bannerUrlList)) {
            banner.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < bannerUrlList.size(); i++) {
                // Arrays.asList gives a fixed-size list that still allows set, so each relative
                // path is prefixed with the base image URL in place.
                bannerUrlList.set(i, ApiPath.getBaseImageUrl() + bannerUrlList.get(i));
            }
            banner.setVisibility(View.VISIBLE);
            //设置广告位
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public NetWorkImageHolderView createHolder(View itemView) {
                    // Each page is built from the layout returned by getLayoutId below.
                    return new NetWorkImageHolderView(ShopProductDetailActivity.this,itemView);
                }
                @Override
                public int getLayoutId() {
                    return R.layout.if_item_banner_netimage;
                }
            }, bannerUrlList)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        }

    }

}
