/*
 * Binds shop categories to tiles with a rounded image and a name. Taps on a tile go to the owner's
 * item-child listener through the registered container.
 */
package com.if1001.shuixibao.feature.shop.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.ShopMainEntity;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

import java.util.List;

public class ShopMainCateAdapter extends BaseQuickAdapter<ShopMainEntity.CateBean, BaseViewHolder> {

    public ShopMainCateAdapter(@Nullable List<ShopMainEntity.CateBean> data) {
        super(R.layout.if_item_shop_main_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopMainEntity.CateBean cateBean) {
        // The tap is registered on the container view so the owner can tell which category was
        // chosen by its position.
        holder.addOnClickListener(R.id.fl_container);

        CustomRoundAngleImageView img_cate_pic = holder.getView(R.id.img_cate_pic);
        TextView tv_cate_name = holder.getView(R.id.tv_cate_name);

        // The category image is loaded exactly as received. Unlike the goods adapters, it is not
        // prefixed with the base image URL.
        Glide.with(mContext)
                .load(cateBean.getImage())
                .into(img_cate_pic);
        tv_cate_name.setText(cateBean.getCate_name());
    }
}
