/*
 * Renders each message of a collected chat record as a detail row with the sender's avatar, name
 * and time, plus a body chosen by message type. After the header is filled, every body view is
 * hidden, and then only the one matching the type is shown. Audio bubbles get a width that grows
 * with duration along an arctangent curve between fractions of the screen width. Share attachments
 * carry JSON that is parsed into a transfer entity, and its transmit type selects one of several
 * share sub-layouts. Taps on the content area and on the container are delivered through the
 * adapter's child-click callbacks.
 */
package com.tortalia.chatmodule.ui.adapter.collection;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;
import com.tortalia.chatmodule.ui.adapter.ImageGridAdapter;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;
import com.tortalia.chatmodule.utils.GlideUtils;
import com.tortalia.chatmodule.utils.ScreenUtils;
import com.tortalia.chatmodule.utils.TimeUtils;
import com.tortalia.chatmodule.utils.file.FileUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : 聊天记录收藏详情adapter
 * </pre>
 */

public class ChatCollectionDetailAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

    /**
     * Rows inflate from the collection detail layout; the data list is passed to the base adapter
     * unchanged.
     */
    public ChatCollectionDetailAdapter(@Nullable List<IMMessage> data) {
        super(R.layout.chat_item_message_collection_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        CircleImageView imgUserPic = helper.getView(R.id.img_user_pic);
        TextView tvName = helper.getView(R.id.tv_user_name);
        TextView tvTime = helper.getView(R.id.tv_user_time);
        TextView tvContent = helper.getView(R.id.tv_user_content);
        LinearLayout llContainerFile = helper.getView(R.id.ll_container_file);
        CustomRoundAngleImageView imgMedia = helper.getView(R.id.img_media);
        CircleImageView imgMediaPlay = helper.getView(R.id.img_media_play);
        RelativeLayout voiceWrapper = helper.getView(R.id.rlAudio);
        LinearLayout llContainerShare = helper.getView(R.id.ll_container_share);

        // The header is filled before the body views are reset; the header loaders touch only the
        // avatar, name and time views.
        loadImage(item, imgUserPic);
        loadName(item, tvName);
        loadTime(item, tvTime);

        // Every body view is hidden before the switch because holders are recycled, so no body
        // from an earlier bind can remain visible.
        voiceWrapper.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        imgMedia.setVisibility(View.GONE);
        imgMediaPlay.setVisibility(View.GONE);
        llContainerFile.setVisibility(View.GONE);
        llContainerShare.setVisibility(View.GONE);

        switch (item.getMsgType()) {
            case text: { // 文本
                tvContent.setVisibility(View.VISIBLE);
                int textSize = -1;
                MoonUtil.identifyFaceExpression(mContext, tvContent, item.getContent(), textSize);
                break;
            }
            case audio: { // 语音
                voiceWrapper.setVisibility(View.VISIBLE);
                long audioTime = ((AudioAttachment) item.getAttachment()).getDuration();
                // Duration is clamped to 0–60000 ms. This keeps the rounded seconds passed to the
                // bubble width calculation within its 60-second curve range.
                if (audioTime > 60 * 1000) {
                    audioTime = 60 * 1000;
                } else if (audioTime < 0) {
                    audioTime = 0;
                }
                setAudioBubbleWidth(helper.getView(R.id.rlAudio), audioTime);
                // BaseViewHolder.setGone(id, false) sets the label to GONE, so a zero duration
                // shows no label at all.
                if (audioTime == 0) {
                    helper.setGone(R.id.tvDuration, false);
                } else {
                    helper.setGone(R.id.tvDuration, true);
                    // The label truncates to whole seconds while the bubble width rounds: 12,700
                    // ms shows 12" but sizes the bubble for 13 seconds.
                    helper.setText(R.id.tvDuration, (audioTime / 1000) + "\"");
                }
                break;
            }
            case image: { // 图片
                imgMedia.setVisibility(View.VISIBLE);
                ImageAttachment imageAttachment = (ImageAttachment) item.getAttachment();
                String imgUrl = "";
                // The thumbnail path is preferred and the full path is the fallback; if both are
                // empty, the initial empty string is passed on.
                if (!TextUtils.isEmpty(imageAttachment.getThumbPath())) {
                    imgUrl = imageAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                    imgUrl = imageAttachment.getPath();
                }
                GlideUtils.loadChatImage(mContext, imgUrl, imgMedia);
                break;
            }
            case video: { // 视频
                imgMedia.setVisibility(View.VISIBLE);
                imgMediaPlay.setVisibility(View.VISIBLE);
                VideoAttachment videoAttachment = (VideoAttachment) item.getAttachment();
                String imgUrl = "";
                if (!TextUtils.isEmpty(videoAttachment.getThumbPath())) {
                    imgUrl = videoAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(videoAttachment.getPath())) {
                    imgUrl = videoAttachment.getPath();
                }
                GlideUtils.loadChatImage(mContext, imgUrl, imgMedia);
                break;
            }
            case file: { // 文件
                llContainerFile.setVisibility(View.VISIBLE);
                FileAttachment fileAttachment = (FileAttachment) item.getAttachment();
                helper.setText(R.id.msg_tv_file_name, fileAttachment.getDisplayName());
                // The raw size from the attachment is handed to FileUtil for a human-readable
                // string.
                helper.setText(R.id.msg_tv_file_size, FileUtil.formatFileSize(fileAttachment.getSize()));
                break;
            }
            case custom: {
                if (item.getAttachment() instanceof ShareAttachment) {
                    String content = ((ShareAttachment) item.getAttachment()).getContent();
                    // An empty share keeps the container hidden and still reaches the click
                    // listeners registered at the end of convert.
                    if (TextUtils.isEmpty(content))
                        break;
                    llContainerShare.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    // The share content is JSON, and every field used below comes from this parsed
                    // entity.
                    ChatNormalDialog.ContentTransEntity transEntity = gson.fromJson(content, ChatNormalDialog.ContentTransEntity.class);

                    // All share sub-layouts are hidden first so that only the one chosen by the
                    // transmit type becomes visible.
                    LinearLayout llPunchContainer = helper.getView(R.id.ll_container_punch);
                    llPunchContainer.setVisibility(View.GONE);
                    LinearLayout llQuestionContainer = helper.getView(R.id.ll_container_question);
                    llQuestionContainer.setVisibility(View.GONE);
                    LinearLayout llForumContainer = helper.getView(R.id.ll_container_forum);
                    llForumContainer.setVisibility(View.GONE);
                    CardView cvStyleContainer = helper.getView(R.id.cv_container_style);
                    cvStyleContainer.setVisibility(View.GONE);
                    helper.setGone(R.id.tv_style_content, false);

                    // Types 1, 2, 3, 6 and 7 each set a type label and fill their own sub-layout.
                    // Any other value leaves every sub-layout hidden, but the group avatar and
                    // name below are still set.
                    switch (transEntity.getTransmitType()) {
                        case 1:
                            helper.setText(R.id.tv_circle_type, "主题");
                            llForumContainer.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_forum_title, transEntity.getTitle());
                            // In this branch the forum text is always hidden and only the title
                            // and optional picture show.
                            helper.setGone(R.id.tv_forum_content, false);
                            if (!TextUtils.isEmpty(transEntity.getUrl())) {
                                // A URL ending in ".mp4" shows the video badge. setVisible(false)
                                // makes the badge INVISIBLE, so its space is kept.
                                if (transEntity.getUrl().endsWith(".mp4")) {
                                    helper.setVisible(R.id.img_forum_video, true);
                                } else {
                                    helper.setVisible(R.id.img_forum_video, false);
                                }
                                helper.setGone(R.id.img_forum_pic, true);
                                // Share URLs are relative paths and are prefixed with the base
                                // image URL before loading.
                                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transEntity.getUrl()).into((ImageView) helper.getView(R.id.img_forum_pic));
                            } else {
                                helper.setGone(R.id.img_forum_pic, false);
                            }
                            break;
                        case 2:
                            helper.setText(R.id.tv_circle_type, "打卡");
                            llPunchContainer.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_punch_content, transEntity.getContent());
                            RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
                            // Extra holds a comma-separated list of image paths. When it is empty,
                            // the grid is hidden.
                            String imgList = transEntity.getExtra();
                            if (TextUtils.isEmpty(imgList)) {
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // A new three-column layout manager and a new ImageGridAdapter are
                                // created and attached on every bind of this row.
                                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                                ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
                                String[] imgArry = imgList.split(",");
                                imageGridAdapter.addData(Arrays.asList(imgArry));
                                mRecyclerView.setLayoutManager(layoutManager);
                                mRecyclerView.setAdapter(imageGridAdapter);
                                // forward touches to the item content view so the item stays clickable
                                mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        // The touch is passed to the item content view, and that
                                        // view's result is returned. The grid therefore gives up
                                        // its own touch handling, and a tap on it acts as a tap on
                                        // the item content.
                                        View contentView = helper.getView(R.id.chat_item_layout_content);
                                        return contentView.onTouchEvent(event);
                                    }
                                });
                            }
                            break;
                        case 3:
                            helper.setText(R.id.tv_circle_type, "风采");
                            // With a URL, a card shows the picture, with the content as its name.
                            // Without a URL, the card is hidden and the content is shown as plain
                            // text instead.
                            if (!TextUtils.isEmpty(transEntity.getUrl())) {
                                cvStyleContainer.setVisibility(View.VISIBLE);
                                if (transEntity.getUrl().endsWith(".mp4")) {
                                    helper.setVisible(R.id.img_style_tag, true);
                                } else {
                                    helper.setVisible(R.id.img_style_tag, false);
                                }
                                helper.setGone(R.id.tv_style_content, false);
                                helper.setText(R.id.tv_style_name, transEntity.getContent());
                                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transEntity.getUrl()).into((ImageView) helper.getView(R.id.img_style_pic));
                            } else {
                                cvStyleContainer.setVisibility(View.GONE);
                                helper.setGone(R.id.tv_style_content, true);
                                helper.setText(R.id.tv_style_content, transEntity.getContent());
                            }
                            break;
                        case 6:
                            helper.setText(R.id.tv_circle_type, "论坛");
                            llForumContainer.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_forum_title, transEntity.getTitle());
                            // Unlike type 1, the forum text appears here, but only when there is
                            // no URL and the content is non-empty.
                            if (!TextUtils.isEmpty(transEntity.getUrl())) {
                                helper.setGone(R.id.tv_forum_content, false);
                                if (transEntity.getUrl().endsWith(".mp4")) {
                                    helper.setVisible(R.id.img_forum_video, true);
                                } else {
                                    helper.setVisible(R.id.img_forum_video, false);
                                }
                                helper.setGone(R.id.img_forum_pic, true);
                                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transEntity.getUrl()).into((ImageView) helper.getView(R.id.img_forum_pic));
                            } else {
                                helper.setGone(R.id.img_forum_pic, false);
                                if (!TextUtils.isEmpty(transEntity.getContent())) {
                                    helper.setGone(R.id.tv_forum_content, true);
                                    helper.setText(R.id.tv_forum_content, transEntity.getContent());
                                } else {
                                    helper.setGone(R.id.tv_forum_content, false);
                                }
                            }
                            break;
                        case 7:
                            helper.setText(R.id.tv_circle_type, "问答");
                            llQuestionContainer.setVisibility(View.VISIBLE);
                            // The question and answer rows are each hidden when their text is
                            // empty, so a share can show either one, both or neither.
                            if (!TextUtils.isEmpty(transEntity.getContent())) {
                                helper.setGone(R.id.ll_question, true);
                                helper.setText(R.id.tv_question, transEntity.getContent());
                            } else {
                                helper.setGone(R.id.ll_question, false);
                            }
                            if (!TextUtils.isEmpty(transEntity.getContent2())) {
                                helper.setGone(R.id.ll_answer, true);
                                helper.setText(R.id.tv_answer, transEntity.getContent2());
                            } else {
                                helper.setGone(R.id.ll_answer, false);
                            }
                            break;
                        default:
                            break;
                    }
                    // The group avatar and name are filled for every parsed share, including
                    // unrecognised transmit types.
                    Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transEntity.getGroupHead()).into((ImageView) helper.getView(R.id.img_circle_user_pic));
                    helper.setText(R.id.tv_circle_name, transEntity.getGroupName());
                } else {
                    llContainerShare.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }

        // Both listeners are added on every bind, for all message types.
        helper.addOnClickListener(R.id.chat_item_layout_content);
        helper.addOnClickListener(R.id.ll_container);
    }

    /**
     * The 60 passed here is the seconds cap for the width curve, not a width. The resulting width
     * is in pixels and replaces the view's layout width.
     */
    private void setAudioBubbleWidth(View v, long duration) {
        int defaultBubbleWidth = 60;
        duration = getSecondsByMilliseconds(duration);
        int bubbleWidth = calculateBubbleWidth(duration, defaultBubbleWidth);

        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = bubbleWidth;
        v.setLayoutParams(params);
    }

    private long getSecondsByMilliseconds(long milliseconds) {
        // Milliseconds are divided as a float and rounded half up: 12,500 ms gives 12.5, which
        // becomes 13, while 400 ms gives 0.
        return new BigDecimal((float) milliseconds / 1000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * Width follows min + (max − min)·(2/π)·atan(d/10), which reaches half the range at 10 seconds
     * and approaches max without reaching it. On a 1080 px screen, min is 202 and max is 756. Ten
     * seconds then gives 202 + 277 = 479, and 60 seconds gives about 697. Durations at or below
     * zero use min, and durations above defaultMaxTime use max.
     */
    private int calculateBubbleWidth(long duration, int defaultMaxTime) {
        int minBubbleWidth = getAudioMinEdge();
        int maxBubbleWidth = getAudioMaxEdge();
        int baseWidth = maxBubbleWidth - minBubbleWidth;
        int result;
        if (duration <= 0) {
            result = minBubbleWidth;
        } else if (duration > 0 && duration <= defaultMaxTime) {
            result = (int) (baseWidth * 2 / Math.PI * Math.atan(duration / 10.0) + minBubbleWidth);
        } else {
            result = maxBubbleWidth;
        }

        // The final clamp keeps the result within [min, max] whichever branch produced it.
        if (result < minBubbleWidth) {
            result = minBubbleWidth;
        } else if (result > maxBubbleWidth) {
            result = maxBubbleWidth;
        }

        return result;
    }

    private int getAudioMaxEdge() {
        // The maximum is 70% of the screen width, truncated to whole pixels.
        return (int) (ScreenUtils.getScreenWidth(mContext) * 0.7);
    }

    private int getAudioMinEdge() {
        // The minimum is 18.75% of the screen width, truncated; for example 1080 px gives 202.
        return (int) (ScreenUtils.getScreenWidth(mContext) * 0.1875);
    }

    private void loadImage(IMMessage message, ImageView imageView) {
        String account = message.getFromAccount();
        // Sender details come from the session user-info provider. With no info, only the base
        // image URL is loaded.
        UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(account);

        String url = ApiPath.getBaseImageUrl() + (userInfo == null ? "" : userInfo.getAvatar());

        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    private void loadName(IMMessage message, TextView textView) {
        String account = message.getFromAccount();

        SessionTypeEnum sessionTypeEnum = message.getSessionType();

        // One-to-one sessions use the user's title name. Any other session type looks up a team
        // member display name using the session id.
        if (sessionTypeEnum == SessionTypeEnum.P2P) {
            String showName = UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
            textView.setText(showName);
        } else {
            String showName = TeamHelper.getTeamMemberDisplayName(message.getSessionId(), account);
            textView.setText(showName);
        }
    }

    private void loadTime(IMMessage message, TextView tvTime) {
        // The message time is already in milliseconds, so it is formatted without the ×1000
        // scaling the list adapter applies.
        long time = message.getTime();
        tvTime.setText(TimeUtils.getTimeShowString(time, false));
    }
}
