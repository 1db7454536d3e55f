/*
 * Each row loads its string with Glide, which accepts either a file path or a url, and exposes a
 * delete button.
 */
package com.if1001.shuixibao.feature.adapter.group.detail.shop;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;

import java.util.List;

/**
 * The pictures picked for a product (local paths or urls), each with a delete button.
 */
public class ShopProductAddAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopProductAddAdapter(@Nullable List<String> data) {
        super(R.layout.if_item_shop_product_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).placeholder(R.color.if_color_f1f1f1).centerCrop()
                .into((ImageView) helper.getView(R.id.iv_image));
        // The delete tap goes to the owner's child click listener; removing the entry from the
        // list is left to that listener.
        helper.addOnClickListener(R.id.img_delete);
    }
}
