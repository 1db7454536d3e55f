/*
 * Binds product rows. Each row shows an auto-scrolling image banner built from a comma-separated
 * list of image paths, plus a price and a name. Taps on two child views are reported through the
 * adapter's child-click mechanism, so the screen that owns the adapter decides what each tap does.
 */
package com.if1001.shuixibao.feature.adapter.group.detail.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.utils.view.NetWorkImageHolderView;

import java.util.ArrayList;
import java.util.List;

public class ShopProductListAdapter extends BaseQuickAdapter<RecordEntity, BaseViewHolder> {

    public ShopProductListAdapter(Context context, @Nullable List<RecordEntity> data) {
        super(R.layout.if_item_shop_product_list, data);
        // The context is stored in the inherited mContext, which the banner holder creator below
        // reads when it builds each page view.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity item) {


        ConvenientBanner mBanner = helper.getView(R.id.mBanner);
        // With no banner paths the banner is hidden, so a recycled row never shows the images of a
        // previous product.
        if (!TextUtils.isEmpty(item.getGoods_banner())) {
            mBanner.setVisibility(View.VISIBLE);
            // Each comma-separated piece becomes one page after the base image URL is put in
            // front. Example: "a.jpg,b.jpg" gives two pages, base + "a.jpg" and base + "b.jpg".
            String[] imaUrls = item.getGoods_banner().split(",");

            List<String> netList = new ArrayList<>();
            for (int i = 0; i < imaUrls.length; i++) {

                imaUrls[i] = ApiPath.getBaseImageUrl() + imaUrls[i];
                netList.add(imaUrls[i]);
            }

            // Pages are built from a custom layout, with white and gray dot drawables as the
            // indicator, right-aligned. The banner turns every 3000 ms.
            mBanner.setPages(new CBViewHolderCreator() {
                @Override
                public NetWorkImageHolderView createHolder(View itemView) {
                    return new NetWorkImageHolderView(mContext, itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.if_item_banner_netimage;
                }
            }, netList).setPageIndicator(new int[]{R.mipmap.icon_little_circle_point_white, R.mipmap.icon_little_circle_point_gray})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setPointViewVisible(true)
                      .startTurning(3000L);
        } else {
            mBanner.setVisibility(View.GONE);
        }

        // The price is shown after a yuan sign and a space, without any number formatting.
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());
        helper.setText(R.id.tv_name, item.getGoods_name());

        // Both ids are passed to the adapter's item child click listener; the handler tells the
        // two taps apart by view id.
        helper.addOnClickListener(R.id.mView);
        helper.addOnClickListener(R.id.mCardView);


    }
}
