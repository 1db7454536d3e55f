/*
 * Section adapter shared by the create-group, add-member, remove-member and mention screens.
 * Header rows show a section title. Item rows show a friend's avatar, nickname and an optional
 * selection checkbox. Clicks on the avatar, the checkbox and the row, and long presses on the row,
 * go to the adapter's child listeners.
 */
package com.tortalia.chatmodule.ui.adapter.group;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;

import java.util.List;

/**
 * @Description: 可复用的建群 、添加成员、删除成员、@领袖适配器
 */
public class LaunchTeamChatAdapter extends BaseSectionQuickAdapter<ChatFriendSectionEntity, BaseViewHolder> {

    boolean isEdit = false;

    public LaunchTeamChatAdapter(List<ChatFriendSectionEntity> datas) {
        super(R.layout.chat_item_launch_team_chat, R.layout.chat_header_launch_team_chat, datas);
    }

    /**
     * This only stores the flag and triggers no refresh. Rows already on screen keep their old
     * checkbox visibility until the caller notifies the adapter or the rows are rebound.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChatFriendSectionEntity item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatFriendSectionEntity item) {
        ChatFriendEntity friendEntity = item.t;
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + friendEntity.getHeadimg())
                .placeholder(R.drawable.if_circle_grey)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        //昵称
        helper.setText(R.id.tv_name, friendEntity.getNickname());
        CheckBox cb_operate = helper.getView(R.id.cb_operate);
        cb_operate.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The checked state is read from the entity on each bind, so a recycled row does not keep
        // the previous item's tick. Toggles must be written back to the entity to survive
        // scrolling.
        cb_operate.setChecked(friendEntity.isSelected());
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.cb_operate);
        helper.addOnClickListener(R.id.ll_container);
        helper.addOnLongClickListener(R.id.ll_container);
    }
}
