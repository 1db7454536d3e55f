/*
 * Shows one message search hit per row in the chat_item_home_message layout: the sender's avatar
 * and nickname, the message text with each hit range coloured, and a formatted time.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.search.model.RecordHitInfo;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.utils.TimeUtils;

public class ChatHistoryMessageAdapter extends BaseQuickAdapter<MsgIndexRecord, BaseViewHolder> {

    public ChatHistoryMessageAdapter() {
        super(R.layout.chat_item_home_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgIndexRecord item) {
        String account = item.getMessage().getFromAccount();
        // The avatar is used only when a user info provider exists and knows the sender; otherwise
        // Glide is given null, which clears the image so a recycled row does not keep the previous
        // sender's avatar.
        if (SessionHelper.getUserInfoProvider() != null &&  SessionHelper.getUserInfoProvider().getUserInfo(account) != null) {
            String imgUrl = SessionHelper.getUserInfoProvider().getUserInfo(account).getAvatar();

            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + imgUrl).into((ImageView) holder.getView(R.id.img_head));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) holder.getView(R.id.img_head));
        }

        // The unread dot of the shared row layout is always hidden for search results.
        holder.setGone(R.id.tv_red_point, false);
        holder.setText(R.id.tv_nickname, item.getMessage().getFromNick());
        // highlight the matched parts of the message
        SpannableString spannableString = new SpannableString(item.getMessage().getContent());
        // Each hit's start and end must lie within the message content, or setSpan throws;
        // overlapping hits simply get the same colour twice.
        for (RecordHitInfo recordHitInfo : item.getHitInfo()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4CD0CA")), recordHitInfo.start, recordHitInfo.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.tv_message, spannableString);
        String time = TimeUtils.getTimeShowString(item.getMessage().getTime(), true);
        holder.setText(R.id.tv_date_time, time);

    }
}
