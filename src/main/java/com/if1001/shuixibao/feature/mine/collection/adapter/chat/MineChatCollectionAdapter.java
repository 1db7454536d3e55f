/*
 * Binds collected chat-message entries to list rows, each showing a title, a formatted creation
 * time and a one-line preview of the first message that the entry's comma-separated uuid list
 * resolves to through the NIM message service. Two adapter-wide flags set from outside drive every
 * row's checkbox: isEdit decides whether it is shown and isChecked seeds its state, which is then
 * copied into the entity. Clicks and long clicks on the row container are registered for the
 * hosting screen's item-child listeners, and any failure while building the preview is only
 * printed.
 */
package com.if1001.shuixibao.feature.mine.collection.adapter.chat;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.shuixibao.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.utils.TimeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 聊天
 */
public class MineChatCollectionAdapter extends BaseQuickAdapter<MessageCollectionListEntity, BaseViewHolder> {

    /**
     * One value for the whole adapter, applied to every row on bind, so setting it and refreshing
     * selects or clears all rows at once.
     */
    private boolean isChecked;
    private boolean isEdit;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public MineChatCollectionAdapter(@Nullable List<MessageCollectionListEntity> data) {
        super(R.layout.chat_item_message_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCollectionListEntity item) {
        // setGone shows the checkbox only while isEdit is true.
        helper.setGone(R.id.cb_item, isEdit);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_item);
        // Rows are recycled, so the old listener, which captured another item, is removed first;
        // otherwise the next setChecked would write into that other entity.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        // The entity mirrors the shown state, so a rebind overwrites any earlier per-row toggle
        // with the adapter-wide flag.
        item.setChecked(checkBox.isChecked());

        // Later taps by the user update only this row's entity.
        helper.setOnCheckedChangeListener(R.id.cb_item, (CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
            checkBox.setChecked(isChecked);
            item.setChecked(isChecked);
        });

        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        TextView tvTitle = helper.getView(com.if1001.sdk.R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView imgMedia = helper.getView(R.id.img_media);

        tvTitle.setText(item.getTitle());
        // create_at holds seconds; the L suffix makes the product long, so 1600000000 becomes
        // 1600000000000 ms without int overflow.
        tvTime.setText(TimeUtils.getTimeShowString(item.getCreate_at() * 1000L, false));
        // Both preview views start hidden because the row may be recycled; each message-type
        // branch below shows only what it needs.
        tvContent.setVisibility(View.GONE);
        imgMedia.setVisibility(View.GONE);

        try {
            String content = item.getContent();
            // A null content throws here and lands in the catch, leaving the row with title and
            // time only; "a,b" becomes the list [a, b].
            List<String> uuidList = Arrays.asList(content.split(","));

            MsgService msgService = NIMClient.getService(MsgService.class);
            List<IMMessage> messages = msgService.queryMessageListByUuidBlock(uuidList);

            if (!CollectionUtils.isEmpty(messages)) {
                // Only the first returned message is previewed, even when several uuids are
                // stored.
                IMMessage message = messages.get(0);

                // Message types not matched below leave the preview hidden.
                switch (message.getMsgType()) {
                    case text:
                        tvContent.setVisibility(View.VISIBLE);
                        // Emoji codes in the text are rendered through MoonUtil rather than set as
                        // plain text.
                        MoonUtil.identifyFaceExpression(mContext, tvContent, message.getContent(), -1);
                        break;
                    case image:
                    case video:
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("[媒体文件]");
                        imgMedia.setVisibility(View.VISIBLE);
                        // The attachment is cast to FileAttachment; a missing or different
                        // attachment throws and is caught below, leaving the thumbnail without an
                        // image.
                        Glide.with(mContext).load(((FileAttachment) message.getAttachment()).getUrl()).into(imgMedia);
                        break;
                    case file:
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("[文件]");
                        break;
                    case audio:
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("[语音]");
                        break;
                    case custom:
                        // Only share attachments get a label; every other custom attachment keeps
                        // the preview hidden.
                        if (message.getAttachment() instanceof ShareAttachment) {
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText("[分享信息]");
                        } else {
                            tvContent.setVisibility(View.GONE);
                        }
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These clicks reach the hosting screen through the adapter's item-child click and
        // long-click listeners, not through a listener set here.
        helper.addOnClickListener(R.id.rl_container);
        helper.addOnLongClickListener(R.id.rl_container);
    }
}
