/*
 * Each row loads the avatar from the base image url plus the member's headimg and shows the
 * nickname.
 */
package com.if1001.shuixibao.feature.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupDescEntity;

/**
 * The members shown on a group's introduction: avatar (tappable) and nickname.
 */
public class DescMemberAdapter extends BaseQuickAdapter<GroupDescEntity.MembersBean, BaseViewHolder> {

    public DescMemberAdapter() {
        super(R.layout.if_item_desc_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDescEntity.MembersBean item) {
        // Circle crop, with the default avatar shown both while loading and when the load fails.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_avatar_default).error(R.mipmap.icon_avatar_default))
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
        // Registers the avatar as a child view, so avatar taps reach the owner's child click
        // listener rather than the item click listener.
        helper.addOnClickListener(R.id.iv_avatar);
    }
}
