/*
 * Fills each comment row for a question. Avatar and picture paths are relative, so each is
 * prefixed with the base image URL. The reply block and the picture are shown only when the item
 * has them, and counts, like state and time are written as text. Clicks on the reply block,
 * comment area, like area and avatar, and a long press on the container, are only registered here;
 * the owning screen receives them through the adapter's child click listeners.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.utils.DateUtils;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;

import java.util.Date;

public class QuestionCommentAdapter extends BaseQuickAdapter<CommonCommentEntity, BaseViewHolder> {

    public QuestionCommentAdapter() {
        super(R.layout.if_item_question_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonCommentEntity item) {
        // Read once per bind and shared by the avatar and content image loads.
        String baseUrl = ApiPath.getBaseImageUrl();

        // 头像
        Glide.with(mContext).
                load(baseUrl + item.getUheadimg())
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.icon_avatar_default))
                .into((ImageView) helper.getView(R.id.iv_avatar));

        // 楼中楼
        if (TextUtils.isEmpty(item.getReply_nickname())) {// 隐藏楼中楼
            // setGone(id, false) hides the block. This is needed on every bind because a recycled
            // row may still show the reply block of the item it held before.
            helper.setGone(R.id.ll_reply, false);
        } else {// 显示楼中楼
            helper.setGone(R.id.ll_reply, true)
                    .setText(R.id.tv_name, item.getReply_nickname())
                    .setText(R.id.tv_reply_count, "共" + item.getCount_reply() + "条回复 >");
        }

        // 图片
        if (TextUtils.isEmpty(item.getImg_url())) {  // 隐藏图片
            // Same reset as the reply block: without it, a recycled row would keep showing the
            // previous item's picture.
            helper.setGone(R.id.iv_content, false);
        } else { // 显示图片
            helper.setGone(R.id.iv_content, true);
            Glide.with(mContext).load(baseUrl + item.getImg_url()).into((ImageView) helper.getView(R.id.iv_content));
        }

        // 评论内容
        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv_content), item.getContent(), -1);

        helper.setText(R.id.tv_user_name, item.getUname())
                .setText(R.id.tv_like, item.getZan_num() + "")
                .setText(R.id.tv_comment_count, item.getCount_reply() + "")
                .setImageResource(R.id.iv_like, item.isLike() ? R.mipmap.ic_heart_red_small : R.mipmap.ic_heart_small)
                .setText(R.id.tv_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)))
                .addOnClickListener(R.id.ll_reply)
                .addOnClickListener(R.id.ll_comments)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.iv_avatar)
                .addOnLongClickListener(R.id.ll_container);
    }
}
