/*
 * Lists the circles recommended on a product detail page. Each row shows a cover image, a name, a
 * category label and a rich-text description. A click on the row container goes to the adapter's
 * child-click listener.
 */
package com.if1001.shuixibao.feature.shop.adapter.detail.recomcircles;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailRecomCirclesEntity;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.RichTextShowUtils;

import java.util.List;

public class ShopDetailRecomCirclesAdapter extends BaseQuickAdapter<ShopGoodsDetailRecomCirclesEntity, BaseViewHolder> {

    private Context mContext;

    public ShopDetailRecomCirclesAdapter(Context mContext, @Nullable List<ShopGoodsDetailRecomCirclesEntity> data) {
        super(R.layout.if_item_shop_recommend_circle, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsDetailRecomCirclesEntity item) {
        ImageView iv_circle_img = helper.getView(R.id.iv_circle_img);
        GlideApp.setImage(mContext, ApiPath.getBaseImageUrl() + item.getCircle_cover(), iv_circle_img, R.mipmap.icon_logo1, false);
        // The title id comes from the SDK module's resource class, not the app's. An empty or null
        // name is shown as an empty string.
        helper.setText(com.if1001.sdk.R.id.tv_title, TextUtils.isEmpty(item.getCircle_name()) ? "" : item.getCircle_name());
        helper.setText(R.id.tv_label, TextUtils.isEmpty(item.getCategory_name()) ? "" : item.getCategory_name());
        TextView tv_describe = helper.getView(R.id.tv_describe);
        // The description is parsed as rich text. Any exception during parsing or display is
        // caught so that one bad description cannot break the list.
        try {
            RichTextShowUtils.show(tv_describe, item.getCircle_desc());
        } catch (Exception e) {
            // On failure a single space replaces the text, so a recycled row does not keep the
            // previous circle's description.
            helper.setText(R.id.tv_describe, " ");
            e.printStackTrace();
        }
        helper.addOnClickListener(R.id.ll_container);
    }
}
