/*
 * Binds circle items into a caller-chosen layout: each row's cover is loaded from the base URL
 * plus circle_cover into iv_image, cropped to a circle with a 500 ms cross-fade, and its title is
 * set to the circle name, or empty when there is none.
 */
package com.if1001.shuixibao.feature.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CatePunchItem;

import java.util.List;

public class ImageTextViewAdapter extends BaseQuickAdapter<CatePunchItem, BaseViewHolder> {

    /**
     * Glide uses this context rather than the adapter's own.
     */
    private Context context;

    public ImageTextViewAdapter(Context context, int layoutResId, @Nullable List<CatePunchItem> data) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CatePunchItem item) {


        Glide.with(context)
                .load(ApiPath.getBaseImageUrl() + item.getCircle_cover()) // 设置图片路径
                .transition(new DrawableTransitionOptions().crossFade(500))
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_image));

        // The title id comes from the sdk module's R class, so the layout passed in must contain
        // that id.
        helper.setText(com.if1001.sdk.R.id.tv_title, TextUtils.isEmpty(item.getCircle_name()) ? "" : item.getCircle_name());
    }
}
