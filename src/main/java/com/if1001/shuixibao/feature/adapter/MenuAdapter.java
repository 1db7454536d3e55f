/*
 * Shows each category's thumbnail, loaded from the base image URL plus its thumb path, and its
 * name. A grey circle appears while loading and the app logo appears if loading fails.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    public MenuAdapter(@Nullable List<CategoryEntity> data) {
        super(R.layout.if_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getThumb())
                .placeholder(R.drawable.if_circle_grey)
                .error(R.mipmap.app_logo)
                .into((ImageView) helper.getView(R.id.iv_image));

        // The title id comes from the SDK module's R class, so the item layout must contain that
        // view. A null or empty name shows as an empty string.
        helper.setText(com.if1001.sdk.R.id.tv_title, TextUtils.isEmpty(item.getCategory_name())?"":item.getCategory_name());
    }
}
