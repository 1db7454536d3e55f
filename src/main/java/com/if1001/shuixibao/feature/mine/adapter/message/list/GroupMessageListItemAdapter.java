/*
 * Binds rows of a group message list, each built from a MessageListEntity, into the
 * if_item_group_message_item_list layout. convert fills the avatar, nickname, time and read badge,
 * then hides every optional part of the row. A switch on the item's type sets the action text and
 * calls handlers that show either a preview or the deleted label. Comment and reply types run
 * handleCommentOperation first, then a content handler picked by what the message is about. The
 * three content handlers show the deleted label when the item's info is null.
 */
package com.if1001.shuixibao.feature.mine.adapter.message.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageListEntity;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Each type is one action aimed at one kind of content, and that content kind picks which preview
 * handler runs.
 */
public class GroupMessageListItemAdapter extends BaseQuickAdapter<MessageListEntity, BaseViewHolder> {
    private Context mContext;
    private int msg_type = -1;

    public GroupMessageListItemAdapter(Context context, int type, @Nullable List<MessageListEntity> data) {
        super(R.layout.if_item_group_message_item_list, data);
        msg_type = type;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListEntity item) {
        // This header data is filled for every type, before the switch runs.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg()).into((CircleImageView) helper.getView(R.id.iv_person_img));
        helper.setText(R.id.tv_user_name, item.getNickname());
        // A create time of 0 leaves the time INVISIBLE. Any other value is taken as seconds and
        // multiplied by 1000L to get long milliseconds.
        if (item.getCreate_at() == 0) {
            helper.setVisible(R.id.tv_comments_time, false);
        } else {
            helper.setVisible(R.id.tv_comments_time, true);
            helper.setText(R.id.tv_comments_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)));
        }

        // The unread badge is shown only while status is false.
        if (item.isStatus()) {
            helper.setVisible(R.id.tv_comments_msg_count, false);
        } else {
            helper.setVisible(R.id.tv_comments_msg_count, true);
        }

        // Rows are recycled, so both preview containers, the deleted label and both comment views
        // are hidden here. Each handler then shows only what its item needs.
        helper.setGone(R.id.ll_container_normal, false);
        helper.setGone(R.id.ll_container_question, false);
        helper.setGone(R.id.tv_delete, false);
        helper.setGone(R.id.tv_content, false);
        helper.setGone(R.id.tv_content_img, false);
        // Like types (2, 4, 6, 7, 17) run only a content handler. Comment and reply types run
        // handleCommentOperation, then a content handler. Any other type shows only the header and
        // the click target.
        switch (item.getType()) {
            case 2://赞了这条打卡
                helper.setText(R.id.tv_comments, "赞了这条打卡");
                handleNormalOperation(helper, item);
                break;
            case 4://赞了这条问答
                helper.setText(R.id.tv_comments, "赞了这条问答");
                handleQuestionOperation(helper, item);
                break;
            case 6://赞了这条论坛
                helper.setText(R.id.tv_comments, "赞了这条论坛");
                handleForumOperation(helper, item);
                break;
            case 7://赞了这条阅历
                helper.setText(R.id.tv_comments, "赞了这条阅历");
                handleNormalOperation(helper, item);
                break;
            case 8://评论了这条打卡
                helper.setText(R.id.tv_comments, "评论了这条打卡");
                // The two calls write to separate views, so the comment text and the content
                // preview can both appear.
                handleCommentOperation(helper, item);
                handleNormalOperation(helper, item);
                break;
            case 9://回复了我
                helper.setText(R.id.tv_comments, "回复了我");
                handleCommentOperation(helper, item);
                handleNormalOperation(helper, item);
                break;
            case 10://评论了这条问答
                helper.setText(R.id.tv_comments, "评论了这条问答");
                handleCommentOperation(helper, item);
                handleQuestionOperation(helper, item);
                break;
            case 11://回复了我
                helper.setText(R.id.tv_comments, "回复了我");
                handleCommentOperation(helper, item);
                handleQuestionOperation(helper, item);
                break;
            case 12://评论了这条论坛
                helper.setText(R.id.tv_comments, "评论了这条论坛");
                handleCommentOperation(helper, item);
                handleForumOperation(helper, item);
                break;
            case 13://回复了我
                helper.setText(R.id.tv_comments, "回复了我");
                handleCommentOperation(helper, item);
                handleForumOperation(helper, item);
                break;
            case 14://评论了这条阅历
                helper.setText(R.id.tv_comments, "评论了这条阅历");
                handleCommentOperation(helper, item);
                handleNormalOperation(helper, item);
                break;
            case 15://回复了我
                helper.setText(R.id.tv_comments, "回复了我");
                handleCommentOperation(helper, item);
                handleNormalOperation(helper, item);
                break;
            case 17://赞了这条才华
                helper.setText(R.id.tv_comments, "赞了这条才华");
                handleNormalOperation(helper, item);
                break;
            case 18://评论了这条才华
                helper.setText(R.id.tv_comments, "评论了这条才华");
                handleCommentOperation(helper, item);
                handleNormalOperation(helper, item);
                break;
            case 19://回复了我
                helper.setText(R.id.tv_comments, "回复了我");
                handleCommentOperation(helper, item);
                handleNormalOperation(helper, item);
                break;
        }

        // Clicks on fl_container are sent to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.fl_container);
    }

    /**
     * Previews the content for check-in, experience and talent types from getInfo(). The preview
     * shows a thumbnail plus the info content text.
     */
    private void handleNormalOperation(BaseViewHolder helper, MessageListEntity item) {
        // A null info is shown as deleted: the preview container is hidden and tv_delete is shown.
        if (item.getInfo() == null) {
            helper.setGone(R.id.ll_container_normal, false);
            helper.setGone(R.id.tv_delete, true);
        } else {
            helper.setGone(R.id.ll_container_normal, true);
            helper.setGone(R.id.tv_delete, false);
            //设置图片
            ImageView img_pic = (ImageView) helper.getView(R.id.img_content_pic);
            // A video URL takes priority over images, and the play tag is shown only in the video
            // case.
            if (!TextUtils.isEmpty(item.getInfo().getVideo_file_url())) {
                helper.setGone(R.id.img_content_pic, true);
                helper.setGone(R.id.img_content_tag, true);
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getInfo().getVideo_file_url()).into(img_pic);
            } else if (!TextUtils.isEmpty(item.getInfo().getImage_file_url())) {
                helper.setGone(R.id.img_content_pic, true);
                helper.setGone(R.id.img_content_tag, false);
                // Image URLs are comma-joined, so "x.png,y.png" previews only "x.png".
                List<String> url = Arrays.asList(item.getInfo().getImage_file_url().split(","));
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + url.get(0)).into(img_pic);
            } else {
                helper.setGone(R.id.img_content_tag, false);
                helper.setGone(R.id.img_content_pic, false);
            }
            //设置文字
            helper.setGone(R.id.tv_content_content, !TextUtils.isEmpty(item.getInfo().getContent()));
            helper.setText(R.id.tv_content_content, item.getInfo().getContent());
        }
    }

    /**
     * Same as handleNormalOperation, except that the text line shows the info title instead of its
     * content.
     */
    private void handleForumOperation(BaseViewHolder helper, MessageListEntity item) {
        if (item.getInfo() == null) {
            helper.setGone(R.id.ll_container_normal, false);
            helper.setGone(R.id.tv_delete, true);
        } else {
            helper.setGone(R.id.ll_container_normal, true);
            helper.setGone(R.id.tv_delete, false);
            //设置图片
            ImageView img_pic = (ImageView) helper.getView(R.id.img_content_pic);
            if (!TextUtils.isEmpty(item.getInfo().getVideo_file_url())) {
                helper.setGone(R.id.img_content_pic, true);
                helper.setGone(R.id.img_content_tag, true);
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getInfo().getVideo_file_url()).into(img_pic);
            } else if (!TextUtils.isEmpty(item.getInfo().getImage_file_url())) {
                helper.setGone(R.id.img_content_pic, true);
                helper.setGone(R.id.img_content_tag, false);
                List<String> url = Arrays.asList(item.getInfo().getImage_file_url().split(","));
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + url.get(0)).into(img_pic);
            } else {
                helper.setGone(R.id.img_content_tag, false);
                helper.setGone(R.id.img_content_pic, false);
            }
            //设置文字
            helper.setGone(R.id.tv_content_content, !TextUtils.isEmpty(item.getInfo().getTitle()));
            helper.setText(R.id.tv_content_content, item.getInfo().getTitle());
        }
    }

    /**
     * Shows the question and answer from info in the question container. It does not touch the
     * normal preview container, which stays hidden from the reset.
     */
    private void handleQuestionOperation(BaseViewHolder helper, MessageListEntity item) {
        if (item.getInfo() == null) {
            helper.setGone(R.id.ll_container_question, false);
            helper.setGone(R.id.tv_delete, true);
        } else {
            helper.setGone(R.id.ll_container_question, true);
            helper.setGone(R.id.tv_delete, false);
            helper.setText(R.id.tv_question, item.getInfo().getQuestion());
            helper.setText(R.id.tv_answer, item.getInfo().getAnswer());
        }
    }

    /**
     * Shows the comment or reply attached to the message: its text and, if present, one image. A
     * null content hides both views.
     */
    private void handleCommentOperation(BaseViewHolder helper, MessageListEntity item) {
        if (item.getContent() != null) {
            helper.setGone(R.id.tv_content, true);
            // The raw comment text and the tv_content view are passed to
            // MoonUtil.identifyFaceExpression, which fills the view.
            MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv_content), item.getContent().getContent(), -1);
            // Unlike the info image field, this image URL is loaded whole, without being split on
            // commas.
            if (!TextUtils.isEmpty(item.getContent().getImage_file_url())) {
                helper.setGone(R.id.tv_content_img, true);
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getContent().getImage_file_url()).into((ImageView) helper.getView(R.id.tv_content_img));
            } else {
                helper.setGone(R.id.tv_content_img, false);
            }
        } else {
            helper.setGone(R.id.tv_content, false);
            helper.setGone(R.id.tv_content_img, false);
        }
    }
}
