/*
 * Binds a list of IM messages, each wrapped in a selectable entity, into RecyclerView rows,
 * picking one of seventeen row layouts from the message type and its direction. For each row,
 * convert runs a fixed chain: margins, timestamp, avatar, sender name, status and checkbox,
 * type-specific content, then click wiring. The timestamp, avatar and name steps read the previous
 * item in getData(), so consecutive messages from one sender within five minutes are grouped under
 * a single header. The mIsEdit flag is shared by all rows and decides whether checkboxes appear,
 * and getSelectedData collects the ticked entities. Image and video thumbnails may download
 * asynchronously; the callback redraws only if the holder still shows the same item.
 */
package com.tortalia.chatmodule.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.Gson;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.CommonUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.extension.CardAttachment;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;
import com.tortalia.chatmodule.chat.session.helper.TeamNotificationHelper;
import com.tortalia.chatmodule.ui.activity.team.manager.MessageHandleOperation;
import com.tortalia.chatmodule.ui.entity.MessageSelectedEntity;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.ui.widget.MediaManager;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;
import com.tortalia.chatmodule.utils.ScreenUtils;
import com.tortalia.chatmodule.utils.TimeUtils;
import com.tortalia.chatmodule.utils.file.FileUtil;
import com.tortalia.chatmodule.utils.media.BitmapDecoder;
import com.tortalia.chatmodule.utils.media.ImageUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatMessageAdapter extends BaseQuickAdapter<MessageSelectedEntity, BaseViewHolder> {

    /**
     * Edit-mode flag read by setStatus for checkbox visibility and by getSelectedData. Setting it
     * changes nothing on screen by itself; rows already bound keep their old checkbox state until
     * convert runs for them again.
     */
    private boolean mIsEdit = false;

    /**
     * Pixel size (240 x 240) that both loadImage overloads pass to Glide's override, so avatars
     * are decoded at this size whatever the view's size.
     */
    private static final int DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE = 120 * 2;

    private static final int DEFAULT_AVATAR_RES_ID = R.mipmap.ic_head_default;

    /**
     * View type ids returned by the delegate's getItemType. Each must be paired with a layout in
     * the constructor's registerItemType chain, or the row has no layout to inflate.
     */
    private static final int TYPE_SEND_TEXT = 1;

    private static final int TYPE_RECEIVE_TEXT = 2;

    private static final int TYPE_SEND_IMAGE = 3;

    private static final int TYPE_RECEIVE_IMAGE = 4;

    private static final int TYPE_SEND_VIDEO = 5;

    private static final int TYPE_RECEIVE_VIDEO = 6;

    private static final int TYPE_SEND_FILE = 7;

    private static final int TYPE_RECEIVE_FILE = 8;

    private static final int TYPE_SEND_AUDIO = 9;

    private static final int TYPE_RECEIVE_AUDIO = 10;

    private static final int TYPE_SEND_LOCATION = 11;

    private static final int TYPE_RECEIVE_LOCATION = 12;

    private static final int TYPE_NOTIFICATION = 13;

    private static final int TYPE_SEND_CARD = 14;

    private static final int TYPE_RECEIVE_CARD = 15;

    private static final int TYPE_SEND_SHARE = 16;

    private static final int TYPE_RECEIVE_SHARE = 17;

    /**
     * Layout resources bound to the type ids above. Every layout must hold the view ids that
     * convert's steps look up (ll_container, item_tv_time, chat_item_header and so on), because
     * those steps run for every row type.
     */
    private static final int SEND_TEXT = R.layout.item_text_send_right;

    private static final int RECEIVE_TEXT = R.layout.item_text_receive;

    private static final int SEND_IMAGE = R.layout.item_image_send_right;

    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;

    private static final int SEND_VIDEO = R.layout.item_video_send_right;

    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;

    private static final int SEND_FILE = R.layout.item_file_send_right;

    private static final int RECEIVE_FILE = R.layout.item_file_receive;

    private static final int SEND_AUDIO = R.layout.item_audio_send_right;

    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;

    private static final int SEND_LOCATION = R.layout.item_location_send_right;

    private static final int RECEIVE_LOATION = R.layout.item_location_receive;

    private static final int NOTIFICATION = R.layout.item_tips_notification;

    private static final int SEND_CARD = R.layout.item_card_send_right;

    private static final int RECEIVE_CARD = R.layout.item_card_receive;

    private static final int SEND_SHARE = R.layout.item_share_send_right;

    private static final int RECEIVE_SHARE = R.layout.item_share_receive;

    /**
     * Holds the audio icon of the audio row bound most recently. play() and stop() act on this
     * field rather than on a parameter, so they only work right after setContent assigns it for
     * the current row.
     */
    private ImageView ivAudio;

    /**
     * Context used for Glide requests, for screen-width sizing and for emoji parsing.
     */
    public Context mContext;

    /**
     * The list is handed to BaseQuickAdapter as its backing data, which getData() later returns.
     * The delegate below turns each entity into a type id, and that id selects the layout.
     */
    public ChatMessageAdapter(Context context, List<MessageSelectedEntity> data) {
        super(data);
        mContext = context;
        setMultiTypeDelegate(new MultiTypeDelegate<MessageSelectedEntity>() {
            @Override
            protected int getItemType(MessageSelectedEntity messageSelectedEntity) {
                // Direction is worked out once. Notification and tip messages ignore it and always
                // get the single TYPE_NOTIFICATION layout.
                boolean isSend = isSendMessage(messageSelectedEntity.getImMessage());
                if (messageSelectedEntity.getImMessage().getMsgType() == MsgTypeEnum.text) {//文本
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (messageSelectedEntity.getImMessage().getMsgType() == MsgTypeEnum.image) {//图片
                    return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (messageSelectedEntity.getImMessage().getMsgType() == MsgTypeEnum.video) {//视频
                    return isSend ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (messageSelectedEntity.getImMessage().getMsgType() == MsgTypeEnum.file) {//文件
                    return isSend ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (messageSelectedEntity.getImMessage().getMsgType() == MsgTypeEnum.audio) {//音频
                    return isSend ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                } else if (messageSelectedEntity.getImMessage().getMsgType() == MsgTypeEnum.location) {//位置
                    return isSend ? TYPE_SEND_LOCATION : TYPE_RECEIVE_LOCATION;
                } else if (messageSelectedEntity.getImMessage().getMsgType() == MsgTypeEnum.notification || messageSelectedEntity.getImMessage().getMsgType() == MsgTypeEnum.tip) {//通知类型tip/notification
                    return TYPE_NOTIFICATION;
                } else if (messageSelectedEntity.getImMessage().getMsgType() == MsgTypeEnum.custom) {//自定义消息
                    if (messageSelectedEntity.getImMessage().getAttachment() instanceof CardAttachment) {//名片的消息
                        return isSend ? TYPE_SEND_CARD : TYPE_RECEIVE_CARD;
                    } else if (messageSelectedEntity.getImMessage().getAttachment() instanceof ShareAttachment) {//分享的消息
                        return isSend ? TYPE_SEND_SHARE : TYPE_RECEIVE_SHARE;
                    } else {
                        return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                    }
                }
                return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
            }
        });
        // Registers each type id against its layout. The send and receive variants of each message
        // kind use separate layouts.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE)
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                .registerItemType(TYPE_SEND_LOCATION, SEND_LOCATION)
                .registerItemType(TYPE_RECEIVE_LOCATION, RECEIVE_LOATION)
                .registerItemType(TYPE_NOTIFICATION, NOTIFICATION)
                .registerItemType(TYPE_SEND_CARD, SEND_CARD)
                .registerItemType(TYPE_RECEIVE_CARD, RECEIVE_CARD)
                .registerItemType(TYPE_SEND_SHARE, SEND_SHARE)
                .registerItemType(TYPE_RECEIVE_SHARE, RECEIVE_SHARE);
    }

    public boolean ismIsEdit() {
        return mIsEdit;
    }

    /**
     * Only stores the flag. The caller must rebind rows, for example by notifying the adapter,
     * before checkboxes appear or disappear.
     */
    public void setmIsEdit(boolean mIsEdit) {
        this.mIsEdit = mIsEdit;
    }

    /**
     * The order matters. setLayoutPadding first resets the top margin to 10dp, because a recycled
     * holder may still carry the 0dp margin from an earlier grouped message; setPicVisibility and
     * setNameVisibility may then shrink it back to 0. setStatus hides the checkbox before the
     * content is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageSelectedEntity item) {
        setLayoutPadding(helper, item, 10);

        setTimeTextView(helper, item);

        setPicVisibility(helper, item);

        setNameVisibility(helper, item);

        setStatus(helper, item);

        setContent(helper, item);

        setOnClick(helper, item);
    }

    //设置上下间距
    private void setLayoutPadding(BaseViewHolder helper, MessageSelectedEntity item, int topDp) {
        // The cast requires ll_container to be the item's root view. Only the root has
        // RecyclerView.LayoutParams, so any other view here throws ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) (helper
                .getView(R.id.ll_container)).getLayoutParams();
        // The top margin comes from the caller (10dp normally, 0dp for a grouped message); the
        // bottom margin is always 5dp.
        params.setMargins(0, CommonUtils.dp2px(topDp), 0, CommonUtils.dp2px(5));
        helper.getView(R.id.ll_container).setLayoutParams(params);
    }

    //设置显示时间
    private void setTimeTextView(BaseViewHolder helper, MessageSelectedEntity item) {
        // Notification and tip rows never show a timestamp, whatever their position.
        if (hideTimeAlways(item.getImMessage())) {
            helper.setGone(R.id.item_tv_time, false);
        } else if (getData().size() == 1) {
            helper.setGone(R.id.item_tv_time, true);
        } else if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.item_tv_time, true);
        } else {
            // Compares with the entity just above in the adapter data, using the holder's layout
            // position as the index.
            MessageSelectedEntity preMessage = getData().get(helper.getLayoutPosition() - 1);
            long last = item.getImMessage().getTime() - preMessage.getImMessage().getTime();
            // Example: previous at 12:00:00 and this at 12:06:00 gives 360000 ms, above 300000, so
            // the time is shown. A gap of exactly five minutes, or a negative gap, hides it.
            if (last > 5 * 60 * 1000) {//设置时间展示间隔,5分钟以上展示
                helper.setGone(R.id.item_tv_time, true);
            } else {
                helper.setGone(R.id.item_tv_time, false);
            }
        }
        // The text is always filled in, even when the view is gone, so a recycled holder never
        // keeps another message's time.
        String time = TimeUtils.getTimeShowString(item.getImMessage().getTime(), false);
        helper.setText(R.id.item_tv_time, time);
    }

    //设置头像显示
    private void setPicVisibility(BaseViewHolder helper, MessageSelectedEntity item) {
        IMMessage message = item.getImMessage();
        // The avatar loads before the visibility decision, so even hidden avatars start a Glide
        // request.
        loadImage(message, helper.getView(R.id.chat_item_header));
        if (hideTimeAlways(message)) {
            // Uses GONE for notification rows, whereas setVisible below uses INVISIBLE, which
            // keeps the avatar's space so grouped bubbles stay aligned with the first one.
            helper.getView(R.id.chat_item_header).setVisibility(View.GONE);
        } else if (helper.getLayoutPosition() == 0) {//如果位置是第一个，则显示头像
            helper.setVisible(R.id.chat_item_header, true);
        } else {
            MessageSelectedEntity preMessage = getData().get(helper.getLayoutPosition() - 1);
            // Starts a new group, with the avatar shown, when the previous row is a notification
            // or tip, the gap exceeds five minutes, the previous sender is null, or the sender
            // changes. Otherwise this message continues the group.
            if (hideTimeAlways(preMessage.getImMessage())
                    || (item.getImMessage().getTime() - preMessage.getImMessage().getTime() > 5 * 60 * 1000
                    || preMessage.getImMessage().getFromAccount() == null
                    || !item.getImMessage().getFromAccount().equals(preMessage.getImMessage().getFromAccount()))) {
                helper.setVisible(R.id.chat_item_header, true);
            } else {//和上一条发送者相同
                // Continuing a group pulls the bubble up to a 0dp top margin and hides the avatar,
                // overriding the 10dp that convert set.
                setLayoutPadding(helper, item, 0);
                helper.setVisible(R.id.chat_item_header, false);
            }
        }
    }

    //设置名称是否显示
    private void setNameVisibility(BaseViewHolder helper, MessageSelectedEntity item) {
        IMMessage message = item.getImMessage();
        if (hideTimeAlways(message)) {
            helper.getView(R.id.chat_item_name).setVisibility(View.GONE);
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            // In P2P chats the name is always hidden, and loadName also sets it to empty.
            helper.setGone(R.id.chat_item_name, false);
        } else if (isSendMessage(message)) {
            helper.setGone(R.id.chat_item_name, false);
        } else if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.chat_item_name, true);
        } else {
            MessageSelectedEntity preMessage = getData().get(helper.getLayoutPosition() - 1);
            if (hideTimeAlways(preMessage.getImMessage())
                    || (item.getImMessage().getTime() - preMessage.getImMessage().getTime() > 5 * 60 * 1000
                    || !item.getImMessage().getFromAccount().equals(preMessage.getImMessage().getFromAccount()))) {
                helper.setGone(R.id.chat_item_name, true);
            } else {//和上一条发送者相同
                setLayoutPadding(helper, item, 0);
                helper.setGone(R.id.chat_item_name, false);
            }
        }
        // The name text is set even when the view is gone, so a recycled holder never shows a
        // stale name.
        loadName(message, helper.getView(R.id.chat_item_name));
    }

    //设置消息状态
    private void setStatus(BaseViewHolder helper, MessageSelectedEntity item) {
        helper.setGone(R.id.chat_item_progress, false);
        helper.setGone(R.id.chat_item_fail, false);
        helper.setGone(R.id.message_check_box, false);
        IMMessage message = item.getImMessage();
        MsgStatusEnum status = message.getStatus();
        switch (status) {
            case fail:
                helper.setGone(R.id.chat_item_progress, false);
                helper.setGone(R.id.chat_item_fail, true);
                break;
            case sending:
                helper.setGone(R.id.chat_item_progress, true);
                helper.setGone(R.id.chat_item_fail, false);
                break;
            // success falls through to default, so a sent message shows neither progress nor the
            // fail icon.
            case success:

            default:
                helper.setGone(R.id.chat_item_progress, false);
                helper.setGone(R.id.chat_item_fail, false);
                break;
        }
        // For FileAttachment messages the attachment state can override the switch above. With no
        // local file or thumbnail, a failed send or failed transfer shows the fail icon. The
        // progress bar shows while the message is sending or its attachment is transferring, so an
        // incoming file that is still downloading shows progress even though its status is
        // success.
        if (message.getAttachment() instanceof FileAttachment) {
            FileAttachment attachment = (FileAttachment) message.getAttachment();
            if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
                if (message.getStatus() == MsgStatusEnum.fail || message.getAttachStatus() == AttachStatusEnum.fail) {// 发送失败
                    helper.setGone(R.id.chat_item_fail, true);
                } else { // 发送成功
                    helper.setGone(R.id.chat_item_fail, false);
                }
            }
            //进度条显示
            if (message.getStatus() == MsgStatusEnum.sending || (message.getAttachStatus() == AttachStatusEnum.transferring)) {// 发送或接收消息，均显示
                helper.setGone(R.id.chat_item_progress, true);
            } else {
                helper.setGone(R.id.chat_item_progress, false);
            }
        }
        //编辑模式下才会显示图标，可被选中
        if (mIsEdit && (status == MsgStatusEnum.success || status == MsgStatusEnum.read)) {
            if (allowCollection(message)) {
                helper.setGone(R.id.message_check_box, true);
            } else {
                helper.setGone(R.id.message_check_box, false);
            }

        } else {
            helper.setGone(R.id.message_check_box, false);
        }
    }

    //设置内容
    private void setContent(final BaseViewHolder helper, final MessageSelectedEntity item) {
        final IMMessage message = item.getImMessage();
        // Local path of the thumbnail for image and video rows. When it stays null,
        // loadThumbnailImage draws a grey placeholder.
        String path = null;
        switch (message.getMsgType()) {
            case text:
                //set message content
                ((TextView) (helper.getView(R.id.chat_item_content_text))).setMaxWidth(getTextMaxEdge());
                // MoonUtil parses the message content, turning emoji codes into images, and sets
                // the result on the text view; the max width above keeps long text wrapping inside
                // the bubble.
                MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.chat_item_content_text),
                        message.getContent(), -1);
                ((TextView) (helper.getView(R.id.chat_item_content_text))).setMovementMethod(LinkMovementMethod.getInstance());
                //监听长按消息事件
                helper.addOnLongClickListener(R.id.chat_item_content_text);
                break;
            case image:
                // Prefers the thumbnail path, then the original file. With neither present, a
                // download starts only when the attachment is already transferred or in its
                // default state; a transferring or failed attachment just keeps the placeholder.
                ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
                path = null;
                if (!TextUtils.isEmpty(imageAttachment.getThumbPath())) {
                    path = imageAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                    path = imageAttachment.getPath();
                } else if ((message.getAttachStatus() == AttachStatusEnum.transferred)
                        || (message.getAttachStatus() == AttachStatusEnum.def)) {
                    // 下载缩略图
                    downloadAttachment(item, new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            int position = helper.getLayoutPosition();
                            // The holder may have been recycled for another message by the time
                            // the download finishes. The bounds check and the identity comparison
                            // with item make sure the new thumbnail never lands in the wrong row.
                            if (position < 0 || position >= getData().size() || getData().get(position) != item) {
                                return;
                            }
                            loadThumbnailImage(message, imageAttachment.getThumbPath(), helper.getView(R.id.bivPic));
                            // Rerunning setStatus updates the fail icon and progress bar now that
                            // the attachment state has changed.
                            setStatus(helper, item);
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }
                loadThumbnailImage(message, path, helper.getView(R.id.bivPic));
                break;

            case video:
                // Same path order as images, except that when only the source video exists, a
                // frame is pulled from it and saved to the attachment's thumbnail save path.
                VideoAttachment videoAttachment = (VideoAttachment) message.getAttachment();
                path = null;
                if (!TextUtils.isEmpty(videoAttachment.getThumbPath())) {
                    // 已经下载好了缩略图
                    path = videoAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(videoAttachment.getPath())) {
                    // 通过源文件名找到已经存在本地的缩略图
                    path = thumbFromSourceFile(videoAttachment.getThumbPathForSave(), videoAttachment.getPath());
                } else if ((message.getAttachStatus() == AttachStatusEnum.transferred)
                        || (message.getAttachStatus() == AttachStatusEnum.def)) {
                    // 下载缩略图
                    downloadAttachment(item, new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            int position = helper.getLayoutPosition();
                            if (position < 0 || position >= getData().size() || getData().get(position) != item) {
                                return;
                            }
                            loadThumbnailImage(message, videoAttachment.getThumbPath(), helper.getView(R.id.bivPic));
                            setStatus(helper, item);
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }
                loadThumbnailImage(message, path, helper.getView(R.id.bivPic));
                break;
            case file:
                // File bubbles take the audio maximum width (61.8% of the screen) and a fixed 60dp
                // height, whatever the name length.
                setLayoutParams(getAudioMaxEdge(), CommonUtils.dp2px(60), helper.getView(R.id.ll_container_file));
                FileAttachment fileAttachment = (FileAttachment) message.getAttachment();
                helper.setText(R.id.msg_tv_file_name, fileAttachment.getDisplayName());
                // The size comes formatted for display, and the icon is picked from the file
                // name's extension.
                helper.setText(R.id.msg_tv_file_size, FileUtil.formatFileSize(fileAttachment.getSize()));
                loadFileIcon(fileAttachment.getDisplayName(), helper);
                break;
            case audio:
                ivAudio = helper.getView(R.id.ivAudio);
                // The right-pointing animation is for outgoing audio and the left-pointing one for
                // incoming. Setting the background resets any animation running on the reused
                // view.
                ivAudio.setBackgroundResource(message.getDirect() == MsgDirectionEnum.Out ? R.drawable.audio_animation_right_list : R.drawable.audio_animation_left_list);

                // If this message is the one the player last started and it is still playing, the
                // animation restarts after the rebind. Otherwise stop() resets it to the first
                // frame, so a recycled row never keeps animating.
                if (MessageHandleOperation.mLastMessage != null && MessageHandleOperation.mLastMessage.isTheSame(message) && MediaManager.getInstance().isStart()) {
                    play();
                } else {
                    stop();
                }

                AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
                // The red unread dot shows only for incoming audio that has finished downloading
                // and is not yet marked read.
                if (message.getAttachStatus() == AttachStatusEnum.transferred && message.getStatus() != MsgStatusEnum.read && !isSendMessage(message)) {
                    helper.setGone(R.id.mRedPoint, true);
                } else {
                    helper.setGone(R.id.mRedPoint, false);
                }
                long duration = audioAttachment.getDuration();

                // Clamps the duration to 0 to 60000 ms, so the bubble width and the label never
                // exceed one minute.
                if (duration > 60000) {
                    duration = 60000;
                } else if (duration < 0) {
                    duration = 0;
                }

                setAudioBubbleWidth(helper.getView(R.id.rlAudio), duration);

                if (duration == 0) {
                    helper.setGone(R.id.tvDuration, false);
                } else {
                    helper.setGone(R.id.tvDuration, true);
                    // The label truncates, while the bubble width rounds: 1500 ms shows 1" but is
                    // sized as 2 seconds.
                    helper.setText(R.id.tvDuration, (duration / 1000) + "\"");
                }

                break;
            case location:
                LocationAttachment locationAttachment = (LocationAttachment) message.getAttachment();
                helper.setText(R.id.tvLocationAddress, locationAttachment.getAddress());
                break;
            case tip:
                helper.setText(R.id.message_item_notification_label, message.getContent());
                break;
            case notification:
                // Team notifications have their text built from the message and its session id;
                // tips show their raw content.
                helper.setText(R.id.message_item_notification_label, TeamNotificationHelper.getTeamNotificationText(message, message.getSessionId()));
                break;
            case custom:
                handleCustomMessage(helper, message);
                break;
            default:
                // Any message type not handled above lands in the text layout (see getItemType),
                // so this view exists.
                helper.setText(R.id.chat_item_content_text, "该消息暂不支持查看");
                break;
        }
    }


    private void layoutDirection(IMMessage message, final TextView textView) {
        if (isSendMessage(message)) {
            textView.setPadding(ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10));
        } else {
            textView.setPadding(ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10));
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 通过视频源文件，获取一帧画面，并保存为缩略图
     */
    private String thumbFromSourceFile(String fileOut, String key) {
        boolean ret = BitmapDecoder.extractThumbnail(key, fileOut);
        return ret ? fileOut : null;
    }

    private void handleCustomMessage(final BaseViewHolder helper, IMMessage message) {
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment instanceof CardAttachment) {
            setLayoutParams(getAudioMaxEdge(), CommonUtils.dp2px(88), helper.getView(R.id.ll_container_card));
            String account = ((CardAttachment) msgAttachment).getAccount();
            // Clearing the name first means a recycled holder never shows the previous card's user
            // while the lookup below runs or fails.
            helper.setText(R.id.msg_tv_user_name, "");
            // An empty account returns with the name cleared and nothing else set on the card.
            if (TextUtils.isEmpty(account)) {
                return;
            }
            UserInfo cardItemData = SessionHelper.getUserInfoProvider().getUserInfo(account);
            // The avatar load comes before the null check, so a card whose user info is missing
            // still shows the default avatar, but its name is left empty.
            loadImage(account, helper.getView(R.id.img_user_pic));
            if (cardItemData == null) {
                return;
            }
            helper.setText(R.id.msg_tv_user_name, cardItemData.getName());
        } else if (msgAttachment instanceof ShareAttachment) {
            /**
             * transmitType 1.主题  2.打卡  3.风采  6.论坛  7.问答
             */
            String content = ((ShareAttachment) msgAttachment).getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The share content is JSON. A malformed string makes Gson throw here, since nothing
            // in this method catches it.
            Gson gson = new Gson();
            ChatNormalDialog.ContentTransEntity entity = gson.fromJson(content, ChatNormalDialog.ContentTransEntity.class);

            // The four share sections are all hidden first, and then the switch shows only the one
            // matching transmitType. Types not handled show just the circle header set after the
            // switch.
            LinearLayout punchLayout = helper.getView(R.id.ll_container_punch);
            punchLayout.setVisibility(View.GONE);
            LinearLayout questionLayout = helper.getView(R.id.ll_container_question);
            questionLayout.setVisibility(View.GONE);
            LinearLayout forumLayout = helper.getView(R.id.ll_container_forum);
            forumLayout.setVisibility(View.GONE);
            CardView styleLayout = helper.getView(R.id.cv_container_style);
            styleLayout.setVisibility(View.GONE);
            helper.setGone(R.id.tv_style_content, false);

            switch (entity.getTransmitType()) {
                case 1://主题
                    helper.setText(R.id.tv_circle_type, "主题");
                    forumLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_forum_title, entity.getTitle());
                    // Theme shares always hide the body text, even when there is no image.
                    helper.setGone(R.id.tv_forum_content, false);
                    // A URL ending in ".mp4" gets the video marker over the picture. The picture
                    // URL is the base image URL with the relative path appended.
                    if (!TextUtils.isEmpty(entity.getUrl())) {
                        if (entity.getUrl().endsWith(".mp4")) {
                            helper.setGone(R.id.img_forum_video, true);
                        } else {
                            helper.setGone(R.id.img_forum_video, false);
                        }
                        helper.setGone(R.id.img_forum_pic, true);
                        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + entity.getUrl()).into((ImageView) helper.getView(R.id.img_forum_pic));
                    } else {
                        helper.setGone(R.id.img_forum_pic, false);
                        helper.setGone(R.id.img_forum_video, false);
                    }
                    break;
                case 2://打卡
                    helper.setText(R.id.tv_circle_type, "打卡");
                    punchLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_punch_content, entity.getContent());
                    RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
                    // extra holds comma-separated image paths. For example "a.jpg,b.jpg" fills two
                    // cells of a three-column grid. A new adapter is built on every bind.
                    String imgString = entity.getExtra();
                    if (TextUtils.isEmpty(imgString)) {
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        GridLayoutManager mgr = new GridLayoutManager(mContext, 3);//默认垂直方向布局,即竖排
                        ImageGridAdapter mAdapter = new ImageGridAdapter();
                        mAdapter.addData(Arrays.asList(imgString.split(",")));
                        recyclerView.setLayoutManager(mgr);
                        recyclerView.setAdapter(mAdapter);

                        // Touches on the grid are passed to the bubble's content view, so tapping
                        // or long-pressing the images behaves like tapping the bubble.
                        recyclerView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return helper.getView(R.id.chat_item_layout_content).onTouchEvent(event);
                            }
                        });
                    }
                    break;
                case 3://风采
                    helper.setText(R.id.tv_circle_type, "风采");
                    // With a URL, a picture card shows the content as its caption; without one,
                    // only the plain text row is shown and the card stays hidden.
                    if (!TextUtils.isEmpty(entity.getUrl())) {
                        //代表包含图片
                        styleLayout.setVisibility(View.VISIBLE);
                        if (entity.getUrl().endsWith(".mp4")) {
                            //视频
                            helper.setGone(R.id.img_style_tag, true);
                        } else {
                            helper.setGone(R.id.img_style_tag, false);
                        }
                        helper.setGone(R.id.img_style_pic, true);
                        helper.setGone(R.id.tv_style_content, false);
                        helper.setGone(R.id.tv_style_name, true);
                        helper.setText(R.id.tv_style_name, entity.getContent());
                        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + entity.getUrl()).into((ImageView) helper.getView(R.id.img_style_pic));
                    } else {
                        //不包含图片
                        styleLayout.setVisibility(View.GONE);
                        helper.setGone(R.id.img_style_tag, false);
                        helper.setGone(R.id.img_style_pic, false);
                        helper.setGone(R.id.tv_style_name, false);
                        helper.setGone(R.id.tv_style_content, true);
                        helper.setText(R.id.tv_style_content, entity.getContent());
                    }
                    break;
                case 6://论坛
                    helper.setText(R.id.tv_circle_type, "论坛");
                    forumLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_forum_title, entity.getTitle());
                    // Forum shares show body text only when there is no image and the content is
                    // not empty.
                    if (!TextUtils.isEmpty(entity.getUrl())) {
                        helper.setGone(R.id.tv_forum_content, false);
                        if (entity.getUrl().endsWith(".mp4")) {
                            helper.setGone(R.id.img_forum_video, true);
                        } else {
                            helper.setGone(R.id.img_forum_video, false);
                        }
                        helper.setGone(R.id.img_forum_pic, true);
                        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + entity.getUrl()).into((ImageView) helper.getView(R.id.img_forum_pic));
                    } else {
                        helper.setGone(R.id.img_forum_pic, false);
                        helper.setGone(R.id.img_forum_video, false);
                        if (!TextUtils.isEmpty(entity.getContent())) {
                            helper.setGone(R.id.tv_forum_content, true);
                            helper.setText(R.id.tv_forum_content, entity.getContent());
                        } else {
                            helper.setGone(R.id.tv_forum_content, false);
                        }
                    }
                    break;
                case 7://问答
                    helper.setText(R.id.tv_circle_type, "问答");
                    questionLayout.setVisibility(View.VISIBLE);
                    // content is the question and content2 the answer; each row is hidden when its
                    // text is empty.
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        helper.setGone(R.id.ll_question, true);
                        helper.setText(R.id.tv_question, entity.getContent());
                    } else {
                        helper.setGone(R.id.ll_question, false);
                    }
                    if (!TextUtils.isEmpty(entity.getContent2())) {
                        helper.setGone(R.id.ll_answer, true);
                        helper.setText(R.id.tv_answer, entity.getContent2());
                    } else {
                        helper.setGone(R.id.ll_answer, false);
                    }
                    break;
                default:
                    break;
            }
            // The circle's head image and name are filled in for every share type, and the circle
            // container is registered as a child-click target for the adapter's item child click
            // listener.
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + entity.getGroupHead()).into((ImageView) helper.getView(R.id.img_user_pic));
            helper.setText(R.id.tv_circle_name, entity.getGroupName());
            helper.addOnClickListener(R.id.ll_container_circle);
        } else {
            helper.setText(R.id.chat_item_content_text, "该消息暂不支持查看");
        }
    }

    /**
     * 点击及长按事件响应
     *
     * @param helper
     * @param item
     */
    private void setOnClick(BaseViewHolder helper, MessageSelectedEntity item) {
        //删除模式的 监听
        final CheckBox checkBox = helper.getView(R.id.message_check_box);
        if (item.isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                checkBox.setChecked(item.isSelected());
            }
        });

        // These views report taps through BaseQuickAdapter's child-click listener, and the
        // long-click targets through its child long-click listener; the host tells them apart by
        // view id.
        helper.addOnClickListener(R.id.chat_item_header);
        helper.addOnClickListener(R.id.chat_item_layout_content);
        helper.addOnClickListener(R.id.chat_item_fail);

        // 长按事件
        helper.addOnLongClickListener(R.id.chat_item_layout_content);
        helper.addOnLongClickListener(R.id.chat_item_header);
    }

    /**
     * In P2P sessions the name is blank. In team sessions it is the member's display name, looked
     * up by session id and sender account.
     */
    private void loadName(IMMessage message, TextView textView) {
        String account = message.getFromAccount();
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            textView.setText("");
        } else {
            textView.setText(TeamHelper.getTeamMemberDisplayNameMessage(message.getSessionId(), account));
        }
    }

    /**
     * Loads the sender's avatar as a center-cropped bitmap. With no user info only the base URL is
     * requested, and the error drawable shows the default avatar whenever the load fails.
     */
    private void loadImage(IMMessage message, ImageView imageView) {
        String account = message.getFromAccount();
        UserInfo info = SessionHelper.getUserInfoProvider().getUserInfo(account);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(DEFAULT_AVATAR_RES_ID)
                .error(DEFAULT_AVATAR_RES_ID)
                .override(DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE, DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE);
        Glide.with(mContext)
                .asBitmap()
                .load(ApiPath.getBaseImageUrl() + (info == null ? "" : info.getAvatar()))
                .apply(options)
                .into(imageView);
    }

    /**
     * The same avatar load keyed by account rather than by message; card messages use it for the
     * account named in the card.
     */
    private void loadImage(String account, ImageView imageView) {
        UserInfo info = SessionHelper.getUserInfoProvider().getUserInfo(account);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(DEFAULT_AVATAR_RES_ID)
                .error(DEFAULT_AVATAR_RES_ID)
                .override(DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE, DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE);
        Glide.with(mContext)
                .asBitmap()
                .load(ApiPath.getBaseImageUrl() + (info == null ? "" : info.getAvatar()))
                .apply(options)
                .into(imageView);
    }

    /**
     * 下载附件文件
     *
     * @param item
     */
    private void downloadAttachment(MessageSelectedEntity item, RequestCallback<Void> callback) {
        if (item.getImMessage().getAttachment() == null || !(item.getImMessage().getAttachment() instanceof FileAttachment)) {
            return;
        }
        NIMClient.getService(MsgService.class).downloadAttachment(item.getImMessage(), true).setCallback(callback);
    }

    /**
     * 发送消息展示在右侧
     *
     * @param message
     * @return
     */
    private boolean isSendMessage(IMMessage message) {
        return message.getDirect() == MsgDirectionEnum.Out;
    }

    /**
     * 时间显示规则
     *
     * @param message
     * @return
     */
    private boolean hideTimeAlways(IMMessage message) {
        switch (message.getMsgType()) {
            case notification:
            case tip:
                return true;
            default:
                return false;
        }
    }

    // 按消息类型的序号判断是否可被选中
    private boolean allowCollection(IMMessage imMessage) {
        int ordinal = imMessage.getMsgType().ordinal();
        switch (ordinal) {
            case 11:
                return imMessage.getAttachment() instanceof ShareAttachment;
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                return true;
            default:
                return false;
        }
    }

    /**
     * Starts the frame animation on the icon of the row bound last. Backgrounds that are not
     * AnimationDrawables are ignored.
     */
    private void play() {
        if (ivAudio.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) ivAudio.getBackground();
            anim.start();
        }
    }

    private void stop() {
        if (ivAudio.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) ivAudio.getBackground();
            anim.stop();
            // Selecting frame 0 after stopping shows the idle icon, not whatever frame the
            // animation stopped on.
            anim.selectDrawable(0);
        }
    }

    /**
     * 加载文件类型的图标
     *
     * @param displayName
     */
    private void loadFileIcon(String displayName, BaseViewHolder helper) {
        int k = displayName.lastIndexOf(".");
        int icon = -1;
        if (k != -1) {
            String extensionName = displayName.substring(k + 1);
            switch (extensionName) {
                case "txt":
                    icon = 0;
                    break;
                case "mp3":
                    icon = 1;
                    break;
                case "doc":
                    icon = 2;
                    break;
                case "xls":
                    icon = 3;
                    break;
                case "ppt":
                    icon = 4;
                    break;
                case "docx":
                    icon = 5;
                    break;
                case "xlsx":
                    icon = 6;
                    break;
                case "pptx":
                    icon = 7;
                    break;
                case "pdf":
                    icon = 8;
                    break;
                default:
                    break;
            }
            switch (icon) {
                case 0:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_text).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 1:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_music).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 2:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_wps).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 3:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_wps).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 4:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_wps).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 5:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_wps).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 6:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_wps).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 7:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_wps).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 8:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_pds).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                default:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_deault).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
            }
        } else {
            Glide.with(mContext).load(R.mipmap.ic_item_message_file_deault).into((ImageView) helper.getView(R.id.img_file_icon));
        }
    }

    /**
     * 加载图片
     *
     * @param message
     * @param path
     * @param imageView
     */
    private void loadThumbnailImage(IMMessage message, String path, ImageView imageView) {
        try {
            setImageSize(message, path, imageView);
            if (TextUtils.isEmpty(path)) {
                Glide.with(mContext)
                        .load(R.color.if_color_999999)
                        .into(imageView);
            } else {
                RequestBuilder builder;
                if (ImageUtil.isGif(FileUtil.getExtensionName(path))) {
                    builder = Glide.with(mContext).asGif().load(new File(path));
                } else {
                    RequestOptions options = new RequestOptions().override(getImageMaxEdge(), getImageMaxEdge())
                            .fitCenter()
                            .placeholder(R.color.if_color_999999)
                            .error(R.mipmap.default_img_failed);
                    builder = Glide.with(mContext)
                            .asBitmap()
                            .apply(options)
                            .load(new File(path));
                }
                builder.into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImageSize(IMMessage message, String path, ImageView imageView) {
        // Bounds come from decoding the local file first, then from the width and height stored in
        // the attachment for images and videos. If neither is available, the view keeps its
        // previous size.
        int[] bounds = null;
        if (path != null) {
            bounds = BitmapDecoder.decodeBound(new File(path));
        }
        if (bounds == null) {
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            }
        }
        if (bounds != null) {
            // The helper scales the source size into the range set by the maximum and minimum
            // edges, and the result becomes the view's width and height.
            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(
                    bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
            setLayoutParams(imageSize.width, imageSize.height, imageView);
        }
    }

    /**
     * 修改view的宽高
     *
     * @param width  宽
     * @param height 高
     * @param views  改变属性的view
     */
    protected void setLayoutParams(int width, int height, View... views) {
        ViewGroup.LayoutParams para;
        for (View view : views) {
            para = view.getLayoutParams();
            para.width = width;
            para.height = height;
            view.setLayoutParams(para);
        }
    }

    private int getImageMaxEdge() {
        // Maximum image edge: 51.5625% of the screen width, truncated. On a 1080-pixel screen that
        // is 556 pixels (from 556.875).
        return (int) (0.515625 * ScreenUtils.getScreenWidth(mContext));
    }

    private int getImageMinEdge() {
        // Minimum image edge: 37.5% of the screen width, for example 405 pixels on a 1080-pixel
        // screen.
        return (int) (0.375 * ScreenUtils.getScreenWidth(mContext));
    }

    private void setAudioBubbleWidth(View bubble, long durationMillisecond) {
        // Rounds the already clamped duration to whole seconds; 60 is the ceiling passed to the
        // width curve.
        int seconds = (int) getSecondsByMilliseconds(durationMillisecond);
        int defaultMaxSecond = 60;
        int bubbleWidth = calculateBubbleWidth(seconds, defaultMaxSecond);
        ViewGroup.LayoutParams params = bubble.getLayoutParams();
        params.width = bubbleWidth;
        bubble.setLayoutParams(params);
    }

    private long getSecondsByMilliseconds(long ms) {
        // Rounds half up: 1500 ms gives 1.5, which becomes 2; 1499 ms gives 1.499, which becomes
        // 1. The value passes through a float before BigDecimal.
        float cent = ms / 1000.f;
        BigDecimal bigDecimal = new BigDecimal(cent);
        cent = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        return (long) cent;
    }

    /**
     * Width grows along an arctangent curve, fast for short clips and flattening out later. With a
     * 1080-pixel screen (max 667, min 202), 10 s gives 465 * (2/pi) * (pi/4) + 202 = 434. 60 s
     * gives about 618, so the maximum is only reached above the 60-second cap. Zero or negative
     * seconds get the minimum width, and the final clamp keeps the result in range.
     */
    private int calculateBubbleWidth(long seconds, int maxSeconds) {
        int maxWidth = getAudioMaxEdge();
        int minWidth = getAudioMinEdge();
        int bubbleWidth;
        if (seconds <= 0) {
            bubbleWidth = minWidth;
        } else if (seconds > 0 && seconds <= maxSeconds) {
            double radian = Math.atan(seconds / 10.0);
            bubbleWidth = (int) ((maxWidth - minWidth) * (2 / Math.PI) * radian + minWidth);
        } else {
            bubbleWidth = maxWidth;
        }
        if (bubbleWidth < minWidth) {
            bubbleWidth = minWidth;
        } else if (bubbleWidth > maxWidth) {
            bubbleWidth = maxWidth;
        }
        return bubbleWidth;
    }

    private int getTextMaxEdge() {
        // Text bubbles may take 61.8% of the screen width less 20dp, which leaves room inside for
        // the bubble's padding.
        return (int) (0.618 * ScreenUtils.getScreenWidth(mContext)) - CommonUtils.dp2px(20);
    }

    private int getAudioMaxEdge() {
        // Sets the largest audio bubble width, and also the fixed width of file and card bubbles.
        return (int) (0.618 * ScreenUtils.getScreenWidth(mContext));
    }

    private int getAudioMinEdge() {
        // The smallest audio bubble width, 18.75% of the screen, used for zero-length clips.
        return (int) (0.1875 * ScreenUtils.getScreenWidth(mContext));
    }

    /**
     * Returns null outside edit mode, so callers must check for it. In edit mode it returns a new
     * list of the selected entities in adapter order, which may be empty.
     */
    public List<MessageSelectedEntity> getSelectedData() {
        //获取选中的值
        if (ismIsEdit()) {
            List<MessageSelectedEntity> selectedMessages = getData();
            List<MessageSelectedEntity> data = new ArrayList<>();
            for (MessageSelectedEntity selectedEntity : selectedMessages) {
                if (selectedEntity.isSelected()) {
                    data.add(selectedEntity);
                }
            }
            return data;
        }
        return null;
    }
}
