/*
 * Binds one sub-group member per row: it shows the member's nickname, loads the avatar as a
 * circle-cropped image with a grey placeholder, and registers the avatar view for child clicks.
 */
package com.tortalia.chatmodule.ui.activity.groupChatSettings;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.groupChatSettings.bean.SubGroupMember;

public class SubMemberAdapter extends BaseQuickAdapter<SubGroupMember, BaseViewHolder> {

    public SubMemberAdapter() {
        super(R.layout.if_item_sub_group_normal_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubGroupMember item) {
        // Registering the avatar id lets the adapter's item-child click listener fire when the
        // avatar is tapped.
        helper.addOnClickListener(R.id.iv_avatar);
        helper.setText(R.id.tv_name, item.getNickname());
        // The avatar value is appended to the base image URL, so it is taken as a relative path.
        // Loading it on every bind replaces whatever image a recycled row held before.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getAvatar())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.if_circle_grey)
                )
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
