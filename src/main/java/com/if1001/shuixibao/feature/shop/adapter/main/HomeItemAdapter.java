/*
 * Binds a category's child entries as grid cells of two kinds, chosen by each item's type. Type 0
 * uses a layout with a rounded image and a name, and type 1 uses a text-only layout. Both report
 * ll_container as an item-child click, which HomeAdapter turns into opening the goods detail.
 */
package com.if1001.shuixibao.feature.shop.adapter.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsEntity;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

import java.util.List;

public class HomeItemAdapter extends BaseMultiItemQuickAdapter<ShopGoodsEntity.SonBean, BaseViewHolder> {
    private Context context;

    public HomeItemAdapter(Context context, List<ShopGoodsEntity.SonBean> data) {
        super(data);
        addItemType(0, R.layout.if_shop_item_home_category);
        addItemType(1, R.layout.if_shop_item_home_category_text);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsEntity.SonBean item) {

        // Only type 0 cells carry the image view, so type 1 cells skip the image load.
        if (helper.getItemViewType() == 0) {
            final CustomRoundAngleImageView imageView = helper.getView(R.id.item_album);
            Uri uri = Uri.parse(ApiPath.getBaseImageUrl() + item.getThumb());
            // A custom ImageViewTarget puts the drawable straight onto the view. Glide also passes
            // null here when the request is cleared, which empties the image.
            Glide.with(context)
                    .load(uri)
                    .apply(new RequestOptions().centerCrop()).into(new ImageViewTarget<Drawable>(imageView) {
                @Override
                protected void setResource(@Nullable Drawable resource) {
                    imageView.setImageDrawable(resource);
                }
            });

        }

        helper.setText(R.id.item_home_name, item.getCategory_name());
        helper.addOnClickListener(R.id.ll_container);
    }
}
