/*
 * Binds the strip of already-selected members on the create-group screen. It shows only each
 * friend's avatar, loaded by Glide with a grey circle placeholder. It sets no click listeners, so
 * taps on these avatars are not reported through the adapter.
 */
package com.tortalia.chatmodule.ui.adapter.group;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;

/**
 * @Description: 建群 已选成员 顶部头
 */
public class LaunchTeamChatHeaderAdapter extends BaseQuickAdapter<ChatFriendEntity, BaseViewHolder> {
    public LaunchTeamChatHeaderAdapter() {
        super(R.layout.if_item_sub_memeber_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatFriendEntity item) {
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .placeholder(R.drawable.if_circle_grey)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
