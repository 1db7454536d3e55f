package com.if1001.shuixibao.feature.mine.message.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.message.chat.MessageSendEntity;
import com.if1001.shuixibao.utils.DateUtils;
import com.tortalia.chatmodule.ui.entity.MessageChatListEntity;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;

import java.util.Date;

public class MessageChatListAdapter extends BaseQuickAdapter<MessageChatListEntity, BaseViewHolder> {

    public MessageChatListAdapter() {
        super(R.layout.if_item_message_chat_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageChatListEntity item) {
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getUheadimg())
                .into((ImageView) helper.getView(R.id.img_user));
        helper.setText(R.id.tvName, item.getUname());
        helper.setText(R.id.tvCircleName, "[" + item.getCircle_name() + "]");
        try {
            Gson gson = new Gson();
            // The last message is JSON with a type and content; content that fails to parse shows
            // "未知消息", and images show a text tag instead of the picture.
            MessageSendEntity entity = gson.fromJson(item.getContent(), MessageSendEntity.class);
            switch (entity.getType()) {
                case "text":
                    MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tvLastMsg), entity.getContent(), -1);
                    break;
                case "image":
                    helper.setText(R.id.tvLastMsg, "[图片]");
                    break;
            }
        } catch (Exception e) {
            helper.setText(R.id.tvLastMsg, "未知消息");
        }
        // create_at is in seconds and is converted to milliseconds for Date.
        helper.setText(R.id.tvTime, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)));
        // Zero unread hides the badge; any other count is shown as is, with no "99+" cap, unlike
        // the message type list.
        if (item.getNum() == 0) {
            helper.setGone(R.id.tvUnRead, false);
        } else {
            helper.setGone(R.id.tvUnRead, true);
            helper.setText(R.id.tvUnRead, String.valueOf(item.getNum()));
        }
        // Clicks and long clicks on the row container go to the child click listeners that the
        // screen sets on this adapter.
        helper.addOnClickListener(R.id.ll_container);
        helper.addOnLongClickListener(R.id.ll_container);
    }
}
