/*
 * Binds forum comment rows. Each row gets the author's name, the comment text with emoji, a round
 * avatar and an optional attached image. It also shows a reply preview when a reply nickname
 * exists, like and reply counts, a like icon and the post time. Taps on six child views go to the
 * list's child-click listener, which tells the views apart by ID.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ForumCommentBean;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;

import java.util.Date;

public class ForumCommentAdapter extends BaseQuickAdapter<ForumCommentBean, BaseViewHolder> {
    public ForumCommentAdapter() {
        super(R.layout.if_item_forum_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumCommentBean item) {
        helper.setText(R.id.tv_user_name, item.getReleasePerson());
        TextView tvContent = helper.getView(R.id.tv_content);
        MoonUtil.identifyFaceExpression(mContext, tvContent, item.getContent(), -1);
        ImageView imgAvatar = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.icon_avatar_default)).into(imgAvatar);
        // The reply strip stays hidden when the reply nickname is null or empty, so the reply
        // count is only written when there is a nickname to show with it.
        if (TextUtils.isEmpty(item.getReply_nickname())) {
            helper.setVisible(R.id.ll_reply, false);
        } else {
            helper.setVisible(R.id.ll_reply, true);
            helper.setText(R.id.tv_name, item.getReply_nickname());
            helper.setText(R.id.tv_reply_count, "共" + item.getReply_num() + "条回复 >");
        }
        // setGone shows the view when its flag is true, so the image view appears only for a
        // non-empty image URL.
        helper.setGone(R.id.iv_content, !TextUtils.isEmpty(item.getImage_file_url()));
        String url = ApiPath.getBaseImageUrl() + item.getImage_file_url();
        Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.iv_content));
        helper.setText(R.id.tv_like, NumberUtil.convertString(item.getZan_num()));
        helper.setText(R.id.tv_comment, NumberUtil.convertString(item.getReply_num()));

        TextView tvLike = helper.getView(R.id.tv_like);
        // Both branches set the icon explicitly because recycled rows keep the drawable from their
        // previous comment.
        if (item.isLike()) {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_heart_red, 0, 0, 0);
        } else {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_heart, 0, 0, 0);
        }
        // create_at is a timestamp in seconds, so it is scaled to milliseconds. The 1000L keeps
        // the product in long arithmetic: 1700000000 seconds becomes 1700000000000 ms.
        helper.setText(R.id.tv_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)));
        helper.addOnClickListener(R.id.ll_reply);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.img_more);
        helper.addOnClickListener(R.id.iv_content);
        helper.addOnClickListener(R.id.iv_avatar);
    }
}
