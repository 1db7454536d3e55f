/*
 * Binds each collected chat record to a list row showing its title, its creation time and a
 * one-line preview of the first stored message it refers to. The entity's content is a
 * comma-separated list of message UUIDs. These are resolved through the NIM message service, and
 * the type of the first returned message decides which preview appears. Any exception during
 * lookup or rendering is only printed, which leaves the row with its preview views hidden. Clicks
 * and long clicks on the row container are reported through the adapter's child-click callbacks.
 */
package com.tortalia.chatmodule.ui.adapter.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.utils.TimeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : 聊天记录收藏adapter
 * </pre>
 */
public class ChatCollectionAdapter extends BaseQuickAdapter<MessageCollectionListEntity, BaseViewHolder> {

    /**
     * Rows inflate from the collection item layout; a null list is passed through to the base
     * adapter unchanged.
     */
    public ChatCollectionAdapter(@Nullable List<MessageCollectionListEntity> data) {
        super(R.layout.chat_item_message_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCollectionListEntity item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView imgMedia = helper.getView(R.id.img_media);

        tvTitle.setText(item.getTitle());
        // create_at is scaled by 1000 before formatting, so it is treated as seconds; for example
        // 90 becomes 90000 ms.
        tvTime.setText(TimeUtils.getTimeShowString(item.getCreate_at() * 1000L, false));

        // Both preview views are hidden first because view holders are recycled and may still show
        // the previous row's preview.
        tvContent.setVisibility(View.GONE);
        imgMedia.setVisibility(View.GONE);

        try {
            // Content like "a,b,c" yields three UUIDs; an empty content string yields a single
            // empty element.
            List<String> uuidList = Arrays.asList(item.getContent().split(","));

            List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuidList);

            if (!CollectionUtils.isEmpty(messages)) {
                // Only the first element of the returned list drives the preview; the remaining
                // messages are ignored here.
                IMMessage msg = messages.get(0);
                switch (msg.getMsgType()) {
                    case text: {
                        tvContent.setVisibility(View.VISIBLE);
                        int textSize = -1;
                        MoonUtil.identifyFaceExpression(mContext, tvContent, msg.getContent(), textSize);
                        break;
                    }
                    case image:
                    case video:
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("[媒体文件]");
                        imgMedia.setVisibility(View.VISIBLE);
                        // Image and video attachments are read through FileAttachment to get their
                        // remote URL for the thumbnail.
                        Glide.with(mContext).load(((FileAttachment) msg.getAttachment()).getUrl()).into(imgMedia);
                        break;
                    case audio:
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("[语音]");
                        break;
                    case file:
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("[文件]");
                        break;
                    case custom:
                        // Only share attachments get a label; any other custom attachment leaves
                        // the preview hidden.
                        if (msg.getAttachment() instanceof ShareAttachment) {
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText("[分享信息]");
                        } else {
                            tvContent.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both listeners are registered on every bind, including when the lookup threw, so every
        // row stays clickable.
        helper.addOnClickListener(R.id.rl_container);
        helper.addOnLongClickListener(R.id.rl_container);
    }
}
