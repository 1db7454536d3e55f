/*
 * Lists product reviews in the product detail screen, one row per review. Each row shows the
 * reviewer's avatar, nickname, review text and the spec that was bought. No click listeners are
 * registered, so rows are display-only.
 */
package com.if1001.shuixibao.feature.shop.adapter.detail.evaluation;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailEvaluateEntity;
import com.if1001.sdk.utils.GlideApp;

import java.util.List;

public class ShopDetailEvaluationAdapter extends BaseQuickAdapter<ShopGoodsDetailEvaluateEntity, BaseViewHolder> {

    private Context mContext;

    public ShopDetailEvaluationAdapter(Context mContext, @Nullable List<ShopGoodsDetailEvaluateEntity> data) {
        super(R.layout.if_item_shop_evaluation, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsDetailEvaluateEntity item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar path is relative to the base image URL. A flat grey colour stands in while
        // the image loads, with the same true flag as the full review list's avatars.
        GlideApp.setImage(mContext, ApiPath.getBaseImageUrl()+item.getHeadimg(), iv_head, R.color.if_color_f1f1f1, true);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_evaluation, item.getContent());
        helper.setText(R.id.tv_type, item.getSpec_info());
    }
}
