/*
 * Binds each friend row on the label add and edit screen with a nickname and an avatar. A per-row
 * delete icon is shown or hidden according to one adapter-wide flag.
 */
package com.tortalia.chatmodule.ui.adapter.friend.label;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;

/**
 * @Description: 标签添加、修改好友列表数据适配器
 */
public class FriendLabelAddUpdateAdapter extends BaseQuickAdapter<ChatFriendEntity, BaseViewHolder> {

    /**
     * This flag applies to every row at once and changes only through refreshAdapter.
     */
    private boolean isShowDelete = false;

    public FriendLabelAddUpdateAdapter() {
        super(R.layout.chat_item_friend_label_manager);
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * Redraws the whole list so every bound row picks up the new delete-icon state.
     */
    public void refreshAdapter(boolean isShowDelete){
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatFriendEntity item) {
        helper.addOnClickListener(R.id.iv_avatar);
        helper.setText(R.id.tv_name, item.getNickname());
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .placeholder(R.drawable.if_circle_grey)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        // setGone makes the icon visible when isShowDelete is true and gone otherwise.
        helper.setGone(R.id.iv_del_single,isShowDelete);
        helper.addOnClickListener(R.id.iv_del_single);
    }
}
