/*
 * Shows one group administrator as a round avatar inside the popular-group card.
 * PopularGroupAdapter creates it on each bind with at most two managers.
 */
package com.if1001.shuixibao.feature.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.utils.GlideCircleTransform;

import java.util.List;

public class PopularGroupMemberAdapter extends BaseQuickAdapter<PopularGroup.Manager, BaseViewHolder> {

    public PopularGroupMemberAdapter(@Nullable List<PopularGroup.Manager> data) {
        super(R.layout.if_item_admin_avatar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularGroup.Manager item) {
        // The head image path is joined to the base image URL and loaded through
        // GlideCircleTransform, with the arguments 1 and the colour resource.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl().concat(item.getHeadimg()))
                .transform(new GlideCircleTransform(1,mContext.getResources().getColor(R.color.if_color_4cd0ca))).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
