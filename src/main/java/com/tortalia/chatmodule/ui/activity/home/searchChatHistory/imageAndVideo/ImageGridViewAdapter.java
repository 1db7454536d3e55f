/*
 * Renders the month-sectioned list as grid tiles and header rows. Tiles load the attachment's
 * thumbnail with Glide, mark videos with a duration label, and open MediaPlayActivity with the
 * message when tapped. Headers show the month text on a black background. Both layouts are passed
 * to BaseSectionQuickAdapter, which calls convertHead or convert depending on the kind of section.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory.imageAndVideo;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.utils.DateUtils;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.mediaplay.MediaPlayActivity;

import java.util.List;

public class ImageGridViewAdapter extends BaseSectionQuickAdapter<ImageSection, BaseViewHolder> {

    public ImageGridViewAdapter(List<ImageSection> data) {
        super(R.layout.if_item_image_and_video, R.layout.if_header_file_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageSection item) {
        IMMessage message = item.t;
        // A section without a message is left unbound, so a null message is never dereferenced.
        if(item.t == null){
            return;
        }
        MsgAttachment attachment = message.getAttachment();
        if(attachment instanceof ImageAttachment){
            ImageAttachment imageAttachment = (ImageAttachment) attachment;
            Glide.with(mContext).load(imageAttachment.getThumbUrl()).placeholder(R.color.white).centerCrop().into((ImageView) helper.getView(R.id.iv_image));
            // setGone with false hides the duration label. This matters because an image tile can
            // reuse a recycled holder that last showed a video.
            helper.setGone(R.id.tv_video_tag,false);
            // The listener is set again on each bind because holders are recycled and must open
            // the message they currently show.
            jumpImage(helper,message);
        }else if(attachment instanceof VideoAttachment){
            VideoAttachment videoAttachment = (VideoAttachment) attachment;
            Glide.with(mContext).load(videoAttachment.getThumbUrl()).placeholder(R.color.white).centerCrop().into((ImageView) helper.getView(R.id.iv_image));
            helper.setGone(R.id.tv_video_tag,true);
            // The label shows the attachment's duration as formatted by DateUtils.getDuration.
            helper.setText(R.id.tv_video_tag, DateUtils.getDuration(videoAttachment.getDuration()));
            jumpVideo(helper,message);
        }
    }

    private void jumpImage(BaseViewHolder helper, IMMessage message) {
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MediaPlayActivity.class);
            // The whole message is handed to MediaPlayActivity under the "EXTRA_DATA" key.
            intent.putExtra("EXTRA_DATA", message);
            mContext.startActivity(intent);
        });
    }

    private void jumpVideo(BaseViewHolder helper, IMMessage message){
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MediaPlayActivity.class);
            intent.putExtra("EXTRA_DATA", message);
            mContext.startActivity(intent);
        });
    }

    private void jumpZoom(BaseViewHolder helper,String url){

    }

    @Override
    protected void convertHead(BaseViewHolder helper, ImageSection item) {
        // Colors are set on every bind to match the black screen. The date text is replaced only
        // when the section has a non-empty header.
        helper.setTextColor(R.id.tv_date, Color.WHITE);
        helper.setBackgroundColor(R.id.view_line, Color.BLACK);
        helper.setBackgroundColor(R.id.ll_header, Color.BLACK);
        if (item != null && !TextUtils.isEmpty(item.header)) {
            helper.setText(R.id.tv_date, item.header);
        }
    }
}
