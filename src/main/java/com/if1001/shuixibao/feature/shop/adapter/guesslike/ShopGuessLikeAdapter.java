/*
 * Binds each guess-you-like goods entry to an if_item_shop_guess_like card showing image, monthly
 * sales, price and name. Taps on the card container go as item-child clicks to whichever listener
 * the host registers.
 */
package com.if1001.shuixibao.feature.shop.adapter.guesslike;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.sdk.utils.GlideApp;

import java.util.List;

/**
 * Description:猜你喜欢模块adapter
 */
public class ShopGuessLikeAdapter extends BaseQuickAdapter<ShopGuessLikeEntity, BaseViewHolder> {
    private Context mContext;

    public ShopGuessLikeAdapter(Context mContext, @Nullable List<ShopGuessLikeEntity> data) {
        super(R.layout.if_item_shop_guess_like, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGuessLikeEntity item) {
        // The image URL is the API's base image URL with the goods carousel image path appended,
        // and icon_logo1 is passed as the fallback drawable.
        GlideApp.setImage(mContext, ApiPath.getBaseImageUrl() + item.getGoods_carousel_img(), (ImageView) helper.getView(R.id.iv_image), R.mipmap.icon_logo1, false);
        // A buyer count of 120 shows as "月销 120 笔".
        helper.setText(R.id.tv_purchase_num, "月销 " + item.getCountBuyers() + " 笔");
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.addOnClickListener(R.id.ll_container);
    }
}
