/*
 * Binds each friend label row as the label name followed by its friend count in parentheses. Taps
 * and long presses on the row container go to the adapter's listeners.
 */
package com.tortalia.chatmodule.ui.adapter.friend.label;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.entity.friend.label.ChatFriendLabelEntity;

import java.util.List;

/**
 * @Description: 好友标签列表数据适配器
 */
public class FriendLabelListAdapter extends BaseQuickAdapter<ChatFriendLabelEntity, BaseViewHolder> {

    public FriendLabelListAdapter(@Nullable List<ChatFriendLabelEntity> data) {
        super(R.layout.chat_item_friend_label, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatFriendLabelEntity item) {
        String labelName = item.getTag_name();
        // Names of 15 or more characters keep their first 14 and gain "...". For example, a
        // 20-character name with a count of 3 shows as 14 characters, then "...", then "(3)".
        if (labelName.length() >= 15) {
            labelName = labelName.substring(0, 14) + "...";
        }
        holder.setText(R.id.tv_label_name, labelName + "(" + item.getFriend_label_count() + ")");
        holder.addOnClickListener(R.id.ll_container);
        holder.addOnLongClickListener(R.id.ll_container);
    }
}
