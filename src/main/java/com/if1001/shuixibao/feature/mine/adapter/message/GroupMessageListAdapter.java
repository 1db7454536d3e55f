/*
 * Fills each row of a group-notification list from a MessageGroupListEntity, picking one of four
 * sections of the if_item_group_message_list layout from the item's numeric type. convert first
 * hides all four sections, then one handler shows its own section and fills the time, read badge,
 * deleted label, avatar and preview. Types 3 and 20 share one handler, whose title and sentence
 * depend on themeCategoryId. Every handler leaves the create time hidden when it is 0 and turns
 * seconds into milliseconds before formatting. Each row registers a child click on fl_container.
 */
package com.if1001.shuixibao.feature.mine.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageGroupListEntity;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class GroupMessageListAdapter extends BaseQuickAdapter<MessageGroupListEntity, BaseViewHolder> {
    /**
     * Kept from the constructor and used as the Glide request context for every avatar and preview
     * load below.
     */
    private Context mContext;

    public GroupMessageListAdapter(Context context, @Nullable List<MessageGroupListEntity> data) {
        super(R.layout.if_item_group_message_list, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageGroupListEntity item) {
        // Rows are recycled, so each section is hidden first; without this, a row reused for
        // another type would still show the old section. In BaseQuickAdapter, setGone(id, true)
        // makes a view VISIBLE and false makes it GONE.
        helper.setGone(R.id.ll_container_comment, false);
        helper.setGone(R.id.ll_container_trans, false);
        helper.setGone(R.id.ll_container_forum, false);
        helper.setGone(R.id.ll_container_question, false);

        // Type 1 is a comment, 3 and 20 are transfer notices, 5 is a forum notice and 16 is a
        // question reply. Any other value leaves all four sections hidden, and only the click
        // target is set.
        switch (item.getType()) {
            case 1://评论问答
                handleCommentOperation(helper, item);
                break;
            case 3://转让圈主通知
                handleApplyOperation(helper, item);
                break;
            case 5://论坛通知
                handleForumOperation(helper, item);
                break;
            case 16://回复问答
                handleQuestionOperation(helper, item);
                break;
            case 20://转让分类主题
                handleApplyOperation(helper, item);
                break;

        }

        // Clicks on fl_container are reported through the adapter's item-child click listener, not
        // the plain item click listener.
        helper.addOnClickListener(R.id.fl_container);
    }

    /**
     * Shows the comment section and starts with both the content block and the deleted label
     * hidden. It then shows exactly one of them, depending on is_delete.
     */
    private void handleCommentOperation(BaseViewHolder helper, MessageGroupListEntity item) {
        helper.setGone(R.id.ll_container_comment, true);
        helper.setGone(R.id.ll_container_content_comment, false);
        helper.setGone(R.id.tv_delete_comment, false);

        helper.setText(R.id.tv_comment_user_name, item.getNickname());
        // The stored head image path is relative, so it is prefixed with
        // ApiPath.getBaseImageUrl().
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg()).into((CircleImageView) helper.getView(R.id.iv_comment_person_img));

        // A create time of 0 means no timestamp. setVisible(false) makes the view INVISIBLE, so it
        // still keeps its space in the row.
        if (item.getCreate_at() == 0) {
            helper.setVisible(R.id.tv_comment_time, false);
        } else {
            helper.setVisible(R.id.tv_comment_time, true);
            // Multiplying by 1000L does the math as a long, so 1,600,000,000 seconds becomes
            // 1,600,000,000,000 ms with no 32-bit overflow.
            helper.setText(R.id.tv_comment_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)));
        }

        // The count badge shows only while status is false.
        if (item.isStatus()) {
            helper.setVisible(R.id.tv_comment_msg_count, false);
        } else {
            helper.setVisible(R.id.tv_comment_msg_count, true);
        }

        if (item.isIs_delete()) {
            helper.setGone(R.id.tv_delete_comment, true);
        } else {
            helper.setGone(R.id.ll_container_content_comment, true);
            //图片
            if (!TextUtils.isEmpty(item.getFile_url())) {
                // The check runs on the whole comma-joined string, so "a.jpg,b.mp4" shows the
                // video tag, while "a.mp4,b.jpg" does not.
                if (item.getFile_url().endsWith(".mp4")) {
                    helper.setGone(R.id.img_comment_tag, true);
                } else {
                    helper.setGone(R.id.img_comment_tag, false);
                }
                // "a.jpg,b.jpg" splits into two entries, and only the first, "a.jpg", is loaded as
                // the preview.
                List<String> url = Arrays.asList(item.getFile_url().split(","));
                if (!CollectionUtils.isEmpty(url)) {
                    //设置图片
                    helper.setGone(R.id.img_comment_pic, true);
                    Glide.with(mContext).load(ApiPath.getBaseImageUrl() + url.get(0)).into((ImageView) helper.getView(R.id.img_comment_pic));
                } else {
                    helper.setGone(R.id.img_comment_pic, false);

                }
            } else {
                helper.setGone(R.id.img_comment_tag, false);
                helper.setGone(R.id.img_comment_pic, false);
            }

            //文字
            helper.setGone(R.id.tv_comment_content_content, !TextUtils.isEmpty(item.getContent()));
            helper.setText(R.id.tv_comment_content_content, item.getContent());
        }
    }

    /**
     * Shared by types 3 and 20. It shows the transfer section, then shows either the content block
     * or the deleted label.
     */
    private void handleApplyOperation(BaseViewHolder helper, MessageGroupListEntity item) {
        helper.setGone(R.id.ll_container_trans, true);
        helper.setGone(R.id.ll_container_content_trans, false);
        helper.setGone(R.id.tv_delete_trans, false);
        // A themeCategoryId of 0 selects the circle-transfer wording. Any other id selects the
        // category-topic wording, which includes themeCategoryName.
        if (item.getThemeCategoryId() == 0) {
            helper.setText(R.id.tv_trans_title, "圈子转让").setText(R.id.tv_trans_content, item.getNickname() + "邀请你当圈主,同意还是拒绝");
        } else {
            helper.setText(R.id.tv_trans_title, "分类主题转让").setText(R.id.tv_trans_content, item.getNickname() + "转让" + item.getThemeCategoryName() + "分类主题给您,同意还是拒绝");
        }
        if (item.getCreate_at() == 0) {
            helper.setVisible(R.id.tv_trans_time, false);
        } else {
            helper.setVisible(R.id.tv_trans_time, true);
            helper.setText(R.id.tv_trans_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)));
        }

        if (item.isIs_delete()) {
            helper.setGone(R.id.tv_delete_trans, true);
        } else {
            helper.setGone(R.id.ll_container_content_trans, true);
            // Unlike the comment section, the read badge here is updated only on the non-deleted
            // path.
            if (item.isStatus()) {
                helper.setVisible(R.id.tv_trans_msg_count, false);
            } else {
                helper.setVisible(R.id.tv_trans_msg_count, true);
            }
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg()).into((CircleImageView) helper.getView(R.id.iv_trans_person_img));
            // The user-name view shows the circle name, not the nickname.
            helper.setText(R.id.tv_trans_user_name, item.getCircle_name());
        }
    }

    /**
     * is_review decides between the approved layout, with a preview box, and the rejected layout,
     * with a description line.
     */
    private void handleForumOperation(BaseViewHolder helper, MessageGroupListEntity item) {
        helper.setGone(R.id.ll_container_forum, true);
        if (item.getCreate_at() == 0) {
            helper.setVisible(R.id.tv_forum_time, false);
        } else {
            helper.setVisible(R.id.tv_forum_time, true);
            helper.setText(R.id.tv_forum_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)));
        }
        // On approval, the title goes into tv_forum_content, and the preview box follows the same
        // deleted-or-content choice as the other sections.
        if (item.isIs_review()) {
            helper.setText(R.id.tv_forum_title, "你的发帖申请已通过");
            helper.setGone(R.id.fl_forum_container, true);
            helper.setGone(R.id.tv_forum_describe, false);
            helper.setText(R.id.tv_forum_content, item.getTitle());

            helper.setGone(R.id.ll_container_content_forum, false);
            helper.setGone(R.id.tv_delete_forum, false);

            if (item.isIs_delete()) {
                helper.setGone(R.id.tv_delete_forum, true);
            } else {
                helper.setGone(R.id.ll_container_content_forum, true);
                // Both lists are pulled from the rich-text content, and the first video or image
                // found becomes the preview.
                List<String> imageList = RichTextShowUtils.getImageList(item.getContent());
                List<String> videoList = RichTextShowUtils.getVideoList(item.getContent());
                // A video wins over an image. With both present, the video entry is loaded and the
                // play tag is shown.
                if (!CollectionUtils.isEmpty(videoList)) {
                    helper.setGone(R.id.img_forum_pic, true);
                    helper.setGone(R.id.img_forum_tag, true);
                    Glide.with(mContext).load(ApiPath.getBaseImageUrl() + videoList.get(0)).into((CustomRoundAngleImageView) helper.getView(R.id.img_forum_pic));
                } else if (!CollectionUtils.isEmpty(imageList)) {
                    helper.setGone(R.id.img_forum_pic, true);
                    helper.setGone(R.id.img_forum_tag, false);
                    Glide.with(mContext).load(ApiPath.getBaseImageUrl() + imageList.get(0)).into((CustomRoundAngleImageView) helper.getView(R.id.img_forum_pic));
                } else {
                    helper.setGone(R.id.img_forum_pic, false);
                    helper.setGone(R.id.img_forum_tag, false);
                }
            }
        } else {
            // On rejection, the preview box is hidden and the title is shown in tv_forum_describe
            // instead.
            helper.setText(R.id.tv_forum_title, "你的发帖申请已拒绝");
            helper.setGone(R.id.fl_forum_container, false);
            helper.setGone(R.id.tv_forum_describe, true);
            helper.setText(R.id.tv_forum_describe, item.getTitle());
        }
    }

    /**
     * Shows the question section, then shows either the question and answer pair or the deleted
     * label.
     */
    private void handleQuestionOperation(BaseViewHolder helper, MessageGroupListEntity item) {
        helper.setGone(R.id.ll_container_question, true);
        helper.setGone(R.id.ll_container_content_question, false);
        helper.setGone(R.id.tv_delete_answer, false);

        if (item.getCreate_at() == 0) {
            helper.setVisible(R.id.tv_question_time, false);
        } else {
            helper.setVisible(R.id.tv_question_time, true);
            helper.setText(R.id.tv_question_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)));
        }

        if (item.isIs_delete()) {
            helper.setGone(R.id.tv_delete_answer, true);
        } else {
            helper.setGone(R.id.ll_container_content_question, true);
            helper.setText(R.id.tv_question, item.getQuestion());
            helper.setText(R.id.tv_answer, item.getAnswer());
        }
    }
}
