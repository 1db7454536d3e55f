/*
 * Binds a chat transcript of IM messages to a RecyclerView, choosing one of seventeen row layouts
 * from each message's type and direction. For every row, convert runs a fixed series of setters:
 * margins, timestamp, avatar, sender name, send status, type-specific content and click wiring.
 * Several setters read the previous item in getData() to group messages from the same sender that
 * fall within five minutes of each other. The mIsEdit flag and the ivAudio field are shared across
 * all rows. Media that is missing locally is downloaded, and its callback redraws the row only if
 * the holder still shows the same item.
 */
package com.tortalia.chatmodule.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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
import com.tortalia.chatmodule.utils.LogUtil;
import com.tortalia.chatmodule.utils.ScreenUtils;
import com.tortalia.chatmodule.utils.TimeUtils;
import com.tortalia.chatmodule.utils.file.FileUtil;
import com.tortalia.chatmodule.utils.media.BitmapDecoder;
import com.tortalia.chatmodule.utils.media.ImageUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * The list given to the constructor becomes the adapter's data, and the grouping logic reads
 * neighbours from it by layout position. Every registered layout is reached in convert through
 * ll_container, item_tv_time, chat_item_header, chat_item_name and the status and check-box ids,
 * whatever the message type.
 */
public class ChatAdapter extends BaseQuickAdapter<MessageSelectedEntity, BaseViewHolder> {

    /**
     * Supplies resources for drawables, the Glide request scope and the screen width that every
     * max and min edge is scaled from.
     */
    private Context mContext;
    /**
     * Edit mode is read only inside setStatus, so a change shows only on rows that are bound again
     * after it.
     */
    private boolean mIsEdit = false;
    // 默认头像的宽高
    private static final int DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE = 240; // 默认消息中的头像
    /**
     * View-type keys returned by the delegate; each is paired with one layout id below in the
     * constructor, and sent and received variants are kept apart so each direction gets its own
     * layout.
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
     * Layout resources registered against the type keys; the same layout id may never be shared by
     * two keys, since the key alone picks the inflated view.
     */
    private static final int SEND_TEXT = R.layout.item_text_send;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int SEND_IMAGE = R.layout.item_image_send;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    private static final int SEND_VIDEO = R.layout.item_video_send;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    private static final int SEND_FILE = R.layout.item_file_send;
    private static final int RECEIVE_FILE = R.layout.item_file_receive;
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;
    private static final int SEND_AUDIO = R.layout.item_audio_send;
    private static final int SEND_LOCATION = R.layout.item_location_send;
    private static final int RECEIVE_LOATION = R.layout.item_location_receive;
    private static final int NOTIFICATION = R.layout.item_tips_notification;
    private static final int SEND_CARD = R.layout.item_card_send;
    private static final int RECEIVE_CARD = R.layout.item_card_receive;
    private static final int SEND_SHARE = R.layout.item_share_send;
    private static final int RECEIVE_SHARE = R.layout.item_share_receive;

    /**
     * Used as both the Glide placeholder and the error drawable, so an avatar that is missing or
     * fails to load still shows this image.
     */
    private static final int DEFAULT_AVATAR_RES_ID = R.mipmap.ic_head_default;

    /**
     * Reports whether rows show the selection check box for collectable messages.
     */
    public boolean ismIsEdit() {
        return mIsEdit;
    }

    /**
     * Only stores the flag; the caller must refresh the list for visible rows to pick it up.
     */
    public void setmIsEdit(boolean mIsEdit) {
        this.mIsEdit = mIsEdit;
    }

    /**
     * Sets up the view-type mapping before any row is bound; the delegate must be set before
     * registerItemType is called on getMultiTypeDelegate().
     */
    public ChatAdapter(Context context, List<MessageSelectedEntity> data) {
        super(data);
        this.mContext = context;
        setMultiTypeDelegate(new MultiTypeDelegate<MessageSelectedEntity>() {
            @Override
            protected int getItemType(MessageSelectedEntity msg) {
                // Direction is computed once per message and reused by every branch below, so an
                // outgoing image gives TYPE_SEND_IMAGE and an incoming one gives
                // TYPE_RECEIVE_IMAGE.
                boolean isSend = isSendMessage(msg.getImMessage());
                if (msg.getImMessage().getMsgType() == MsgTypeEnum.text) {
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (msg.getImMessage().getMsgType() == MsgTypeEnum.image) {
                    return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (msg.getImMessage().getMsgType() == MsgTypeEnum.video) {
                    return isSend ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (msg.getImMessage().getMsgType() == MsgTypeEnum.file) {
                    return isSend ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (msg.getImMessage().getMsgType() == MsgTypeEnum.audio) {
                    return isSend ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                } else if (msg.getImMessage().getMsgType() == MsgTypeEnum.location) {
                    return isSend ? TYPE_SEND_LOCATION : TYPE_RECEIVE_LOCATION;
                } else if (msg.getImMessage().getMsgType() == MsgTypeEnum.notification || msg.getImMessage().getMsgType() == MsgTypeEnum.tip) {
                    return TYPE_NOTIFICATION;
                } else if (msg.getImMessage().getMsgType() == MsgTypeEnum.custom) {
                    // Custom messages are split by the runtime class of their attachment. An
                    // attachment that is neither a card nor a share falls back to the text layout,
                    // where handleCustomMessage writes the unsupported-message text into
                    // chat_item_content_text.
                    MsgAttachment attachment = msg.getImMessage().getAttachment();
                    if (attachment instanceof CardAttachment) {
                        return isSend ? TYPE_SEND_CARD : TYPE_RECEIVE_CARD;
                    } else if (attachment instanceof ShareAttachment) {
                        return isSend ? TYPE_SEND_SHARE : TYPE_RECEIVE_SHARE;
                    } else {
                        return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                    }
                } else {
                    // Any other message type also uses a text layout, and setContent's default
                    // branch fills it with the unsupported-message text.
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                }
            }
        });
        // Binds each type key to its layout. Adding a new message type needs a key, a layout id, a
        // registration here and a branch in getItemType.
        getMultiTypeDelegate().registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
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

    /**
     * The order matters. setLayoutPadding first applies a 10dp top margin, and setPicVisibility
     * and setNameVisibility may then reset it to 0 for grouped rows. setStatus clears visibility
     * that a recycled holder may carry over before setContent and setOnClick run.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageSelectedEntity item) {
        //设置layout的padding
        setLayoutPadding(helper,item, 10);
        // 设置时间控件
        setTimeTextView(helper, item);
        // 设置头像
        setPicVisibility(helper,item);
        //设置名字控件
        setNameVisibility(helper,item);
        //设置消息发送状态
        setStatus(helper, item);
        //设置文本内容
        setContent(helper,item);
        // 设置点击
        setOnClick(helper, item);
    }

    /**
     * 设置上下间距
     *
     * @param helper
     * @param item
     * @param padding
     */
    private void setLayoutPadding(BaseViewHolder helper, MessageSelectedEntity item, int padding) {
        // Rewrites the margins on the holder's existing RecyclerView.LayoutParams: top margin
        // equals padding in dp, bottom is always 5dp, left and right are 0.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.ll_container).getLayoutParams();
        params.setMargins(0, CommonUtils.dp2px(padding), 0, CommonUtils.dp2px(5));
        helper.getView(R.id.ll_container).setLayoutParams(params);
    }

    /**
     * 设置时间控件
     *
     * @param helper
     * @param item
     */
    private void setTimeTextView(BaseViewHolder helper, MessageSelectedEntity item) {
        // The time label uses BRVAH's setGone, where true means VISIBLE and false means GONE. Tips
        // and notifications never show it, while a single-item list and the first row always do.
        if (hideTimeAlways(item.getImMessage())) {
            helper.setGone(R.id.item_tv_time,false);
        } else if (getData().size() == 1) {
            helper.setGone(R.id.item_tv_time,true);
        } else if (helper.getLayoutPosition() == 0){
            helper.setGone(R.id.item_tv_time,true);
        } else {
            // Reading position minus one is safe here because position 0 was handled by the branch
            // above.
            MessageSelectedEntity msg_prev = getData().get(helper.getLayoutPosition() - 1);
            // Five minutes is 300000 ms. With the previous message at 1000000 ms, a message at
            // 1299000 ms (gap 299000) hides the time, while one at 1301000 ms (gap 301000) shows
            // it.
            boolean needShow = item.getImMessage().getTime() - msg_prev.getImMessage().getTime() > 5 * 60 * 1000;
            if (needShow) {
                helper.setGone(R.id.item_tv_time,true);
            } else {
                helper.setGone(R.id.item_tv_time,false);
            }
        }
        // The text is written even when the label is hidden, so a recycled holder never keeps
        // another message's time.
        String timeString = TimeUtils.getTimeShowString(item.getImMessage().getTime(), false);
        helper.setText(R.id.item_tv_time,timeString);
    }

    /**
     * 设置头像
     *
     * @param helper
     * @param item
     */
    private void setPicVisibility(BaseViewHolder helper, MessageSelectedEntity item) {
        // The avatar is loaded before the visibility decision, so a hidden avatar still holds the
        // right image when a later rebind shows it.
        IMMessage message = item.getImMessage();
        // 显示头像
        loadImage(message, (ImageView) helper.getView(R.id.chat_item_header));
        // For tips and notifications the avatar is GONE, while the branches below use setVisible,
        // which in BRVAH toggles between VISIBLE and INVISIBLE and keeps the avatar's space in the
        // row.
        if (hideTimeAlways(message)) {
            helper.getView(R.id.chat_item_header).setVisibility(View.GONE);
        } else if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.chat_item_header,true);
        } else {
            // The null check guards the neighbour lookup; a missing previous entity counts as a
            // new group, so the avatar is shown.
            MessageSelectedEntity msg_prev = getData().get(helper.getLayoutPosition() - 1);
            if (msg_prev == null) {
                helper.setVisible(R.id.chat_item_header,true);
                return;
            }
            IMMessage previousItem = msg_prev.getImMessage();
            // A previous row with no sender ends the method here with the avatar shown.
            if (previousItem.getFromAccount() == null) {
                helper.setVisible(R.id.chat_item_header,true);
                return;
            }
            // Grouping needs three conditions together: the previous row is not a tip or
            // notification, the gap is at most 300000 ms, and both rows have the same sender
            // account.
            if (!hideTimeAlways(previousItem) && item.getImMessage().getTime() - previousItem.getTime() <= 5 * 60 * 1000 && item.getImMessage().getFromAccount().equals(previousItem.getFromAccount())) {
                //时间相近且发送者相同，则隐藏头像
                setLayoutPadding(helper,item, 0);
                // INVISIBLE rather than GONE keeps the bubble aligned with the sender's first
                // message, which still shows the avatar.
                helper.setVisible(R.id.chat_item_header,false);
            } else {
                helper.setVisible(R.id.chat_item_header,true);
            }
        }
    }

    /**
     * 设置名字控件
     *
     * @param helper
     * @param item
     */
    private void setNameVisibility(BaseViewHolder helper, MessageSelectedEntity item) {
        IMMessage message = item.getImMessage();
        // Names are hidden with GONE for tips and notifications, in one-to-one sessions and for
        // the user's own messages. Only incoming team messages can show one.
        if (hideTimeAlways(message)) {
            helper.getView(R.id.chat_item_name).setVisibility(View.GONE);
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            helper.setGone(R.id.chat_item_name, false);
        } else if (isSendMessage(message)) {
            helper.setGone(R.id.chat_item_name, false);
        } else if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.chat_item_name, true);
        } else {
            // Unlike setPicVisibility, this lookup does not check the previous entity or its
            // sender for null before using them.
            MessageSelectedEntity msg_prev = getData().get(helper.getLayoutPosition() - 1);
            IMMessage previousItem = msg_prev.getImMessage();
            // Uses the same grouping rule as the avatar, so a row that hides its avatar also hides
            // its name and gets the same 0 top margin.
            if (!hideTimeAlways(previousItem) && item.getImMessage().getTime() - previousItem.getTime() <= 5 * 60 * 1000 && item.getImMessage().getFromAccount().equals(previousItem.getFromAccount())) {
                //时间相近且发送者相同，则隐藏名字
                setLayoutPadding(helper,item, 0);
                helper.setGone(R.id.chat_item_name,false);
            } else {
                helper.setGone(R.id.chat_item_name,true);
            }
        }
        // The name text is set whatever the visibility, and loadName writes an empty string in P2P
        // sessions.
        loadName(message, (TextView) helper.getView(R.id.chat_item_name));
    }

    /**
     * 设置发送状态
     *
     * @param helper
     * @param item
     */
    private void setStatus(BaseViewHolder helper, MessageSelectedEntity item) {
        // Every status view starts GONE, because recycled holders may still show the previous
        // message's spinner, fail icon, like count or check box.
        helper.setGone(R.id.chat_item_progress, false);
        helper.setGone(R.id.chat_item_fail, false);
        helper.setGone(R.id.chat_item_zan, false);
        helper.setGone(R.id.message_check_box, false);

        IMMessage message = item.getImMessage();
        MsgStatusEnum status = message.getStatus();
        // Maps the message status to at most one of the progress, fail and like views. The checks
        // after the switch then adjust this result for file attachments and for success or read
        // states.
        switch (status) {
            case fail:
                helper.setGone(R.id.chat_item_progress, false);
                helper.setGone(R.id.chat_item_fail, true);
                helper.setGone(R.id.chat_item_zan, false);
                break;
            case sending:
                helper.setGone(R.id.chat_item_progress, true);
                helper.setGone(R.id.chat_item_fail, false);
                helper.setGone(R.id.chat_item_zan, false);
                break;
            case success:
                helper.setGone(R.id.chat_item_progress, false);
                helper.setGone(R.id.chat_item_fail, false);
                helper.setGone(R.id.chat_item_zan, true);
            default:
                helper.setGone(R.id.chat_item_progress, false);
                helper.setGone(R.id.chat_item_fail, false);
                helper.setGone(R.id.chat_item_zan, false);
        }

        // Attachments that are FileAttachment instances also consider the transfer state. A
        // missing local file and thumbnail, together with a failed send or failed attachment
        // transfer, shows the fail icon.
        if (message.getAttachment() instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) message.getAttachment();
            if (TextUtils.isEmpty(file.getPath()) && TextUtils.isEmpty(file.getThumbPath())) {
                if (message.getStatus() == MsgStatusEnum.fail || message.getAttachStatus() == AttachStatusEnum.fail) {
                    helper.setGone(R.id.chat_item_fail, true);
                } else {
                    helper.setGone(R.id.chat_item_fail, false);
                }
            }

            // The spinner covers both an unsent message and an attachment still moving, so a
            // received file that is downloading also shows progress.
            if (message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring) {
                helper.setGone(R.id.chat_item_progress, true);
            } else {
                helper.setGone(R.id.chat_item_progress, false);
            }
        }

        // This is the final decision for the like view: it shows only for success or read,
        // overriding whatever the switch set.
        if (message.getStatus() == MsgStatusEnum.success || status == MsgStatusEnum.read) {
            helper.setGone(R.id.chat_item_zan, true);
        } else {
            helper.setGone(R.id.chat_item_zan, false);
        }

        // The check box shows only in edit mode, for a message that was sent or read successfully
        // and whose type passes allowCollection. Every other case leaves it GONE.
        if (mIsEdit){
            if (status == MsgStatusEnum.success || status == MsgStatusEnum.read){
                if (allowCollection(message)) {
                    helper.setGone( R.id.message_check_box,true);
                }else {
                    helper.setGone(R.id.message_check_box,false);
                }
            }else {
                helper.setGone(R.id.message_check_box,false);
            }
        }else {
            helper.setGone(R.id.message_check_box,false);
        }
    }

    /**
     * 设置文本内容
     * @param helper
     * @param item
     */
    private void setContent(BaseViewHolder helper, MessageSelectedEntity item) {
        // The like view shows a filled or empty icon from the entity's isZan flag, and its text is
        // the entity's like count.
        if (item.isZan()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_message_zan);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.chat_item_zan)).setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_message_zan_not);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.chat_item_zan)).setCompoundDrawables(drawable, null, null, null);
        }
        ((TextView) helper.getView(R.id.chat_item_zan)).setText("" + item.getNum_zan());

        final IMMessage message = item.getImMessage();
        switch (message.getMsgType()) {
            case text:
                ((TextView) helper.getView(R.id.chat_item_content_text)).setMaxWidth(getTextMaxEdge());
                // Emoji codes in the content are turned into inline images before display, and
                // LinkMovementMethod then makes links in the text clickable.
                MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.chat_item_content_text), message.getContent(), -1);
                ((TextView)helper.getView(R.id.chat_item_content_text)).setMovementMethod(LinkMovementMethod.getInstance());
                // Long-press on the text itself is registered as a child long-click, since the
                // TextView would otherwise take the touch away from the bubble.
                helper.addOnLongClickListener(R.id.chat_item_content_text);
                break;
            case image:
                // 显示图片
                ImageAttachment imageAttachment = ((ImageAttachment) message.getAttachment());
                String url;
                if (!TextUtils.isEmpty(imageAttachment.getThumbPath())) {
                    url = imageAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                    url = imageAttachment.getPath();
                } else {
                    url = null;
                    if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                        // The callback may fire after the holder has been recycled for another
                        // message, so isBoundTo checks identity before touching the views.
                        downloadAttachment(item, new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                if (!isBoundTo(helper, item)) {
                                    return;
                                }
                                // Reads the thumb path again after the download, because it may
                                // have been empty when the row was first bound. setStatus then
                                // refreshes the fail and progress views.
                                loadThumbnailImage(message, imageAttachment.getThumbPath(), (ImageView) helper.getView(R.id.bivPic));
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
                }
                // Runs even when url is null. The view is still sized from the attachment's width
                // and height and filled with the grey placeholder colour until the download
                // finishes.
                loadThumbnailImage(message, url, (ImageView) helper.getView(R.id.bivPic));
                break;
            case video:
                VideoAttachment attachmentVideo = ((VideoAttachment) message.getAttachment());
                // 显示图片
                String urlVideo;
                if (!TextUtils.isEmpty(attachmentVideo.getThumbPath())) {
                    urlVideo = attachmentVideo.getThumbPath();
                } else if (!TextUtils.isEmpty(attachmentVideo.getPath())) {
                    // With only a source video on disk, a thumbnail is extracted to
                    // getThumbPathForSave. If extraction fails the path is null and the grey
                    // placeholder is shown.
                    urlVideo = thumbFromSourceFile(attachmentVideo.getThumbPathForSave(), attachmentVideo.getPath());
                } else {
                    urlVideo = null;
                    if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                        downloadAttachment(item, new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                if (!isBoundTo(helper, item)) {
                                    return;
                                }
                                loadThumbnailImage(message, attachmentVideo.getThumbPath(), (ImageView) helper.getView(R.id.bivPic));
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
                }
                loadThumbnailImage(message, urlVideo, (ImageView) helper.getView(R.id.bivPic));
                break;
            case file:
                //设置适合的最大宽度
                setLayoutParams(getAudioMaxEdge(), CommonUtils.dp2px(60), helper.getView(R.id.ll_container_file));
                FileAttachment attachment = (FileAttachment) message.getAttachment();
                helper.setText(R.id.msg_tv_file_name, attachment.getDisplayName());
                helper.setText(R.id.msg_tv_file_size, FileUtil.formatFileSize(attachment.getSize()));
                // The icon is chosen from the display name's extension, not from the file's
                // contents.
                loadFileIcon(attachment.getDisplayName(), helper);
                break;
            case audio:
                // ivAudio is a single shared field overwritten on each audio bind, so play and
                // stop act on the view of the row being bound right now.
                ivAudio = helper.getView(R.id.ivAudio);
                ivAudio.setBackgroundResource(message.getDirect() == MsgDirectionEnum.Out ? R.drawable.audio_animation_right_list : R.drawable.audio_animation_left_list);
                // The animation runs only if this message is the one MessageHandleOperation last
                // played and MediaManager reports playback started. Otherwise it is stopped and
                // reset to its first frame.
                if (MessageHandleOperation.mLastMessage != null && MessageHandleOperation.mLastMessage.isTheSame(message) && MediaManager.getInstance().isStart()) {
                    play();
                } else {
                    stop();
                }

                // 显示录音条
                AudioAttachment attachmentAudtio = (AudioAttachment) message.getAttachment();
                // The unread dot marks incoming voice messages whose audio has been transferred
                // but whose status is not yet read.
                if (message.getAttachStatus() == AttachStatusEnum.transferred && message.getStatus() != MsgStatusEnum.read && !isSendMessage(message)) {
                    helper.setGone(R.id.mRedPoint, true);
                } else {
                    helper.setGone(R.id.mRedPoint, false);
                }

                // Duration is clamped to 0–60000 ms before use, so a 75000 ms clip is drawn and
                // labelled as 60 seconds.
                long duration = attachmentAudtio.getDuration();
                LogUtil.d("获取到的时长:"+duration);
                if (duration > 60 * 1000) {
                    duration = 60 * 1000l;
                } else if (duration < 0) {
                    duration = 0l;
                }
                // Width comes from calculateBubbleWidth after rounding to seconds, so longer clips
                // get wider bubbles up to getAudioMaxEdge.
                setAudioBubbleWidth(helper.getView(R.id.rlAudio), duration);
                if (duration == 0) {
                    helper.setGone(R.id.tvDuration, false);
                } else {
                    helper.setGone(R.id.tvDuration, true);
                    // The label uses integer division, so 1500 ms shows 1" while the width
                    // calculation rounds the same clip to 2 seconds.
                    helper.setText(R.id.tvDuration, duration / 1000 + "\"");
                }
                break;
            case location:
                LocationAttachment la = (LocationAttachment) message.getAttachment();
                helper.setText(R.id.tvLocationAddress, la.getAddress());
                break;
            case tip:
                String tip = message.getContent();
                helper.setText(R.id.message_item_notification_label, tip);
                break;
            case notification:
                // Team notifications are turned into readable text from the message and its
                // session id.
                helper.setText(R.id.message_item_notification_label, TeamNotificationHelper.getTeamNotificationText(message, message.getSessionId()));
                break;
            case custom:
                // Cards and shares go to handleCustomMessage, which fills their own layouts chosen
                // in getItemType.
                handleCustomMessage(helper, message);
                break;
            default:
                // Message types without a branch here were routed to a text layout by the
                // delegate, so this text lands in chat_item_content_text.
                helper.setText(R.id.chat_item_content_text, "该消息暂不支持查看");
                break;
        }
    }

    /**
     * 如果只有文本，根据方向修改padding
     *
     * @param view
     */
    private void layoutDirection(IMMessage message, TextView view) {
        if (isSendMessage(message)) {
            view.setPadding(ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10));
        } else {
            view.setPadding(ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10), ScreenUtils.dp2px(mContext, 10));
        }
    }

    // 从源文件提取缩略图，失败则返回null
    private String thumbFromSourceFile(String thumbPath, String sourcePath) {

        // Returns thumbPath only when extraction wrote a thumbnail there; callers treat null as
        // having no image.
        if (!BitmapDecoder.extractThumbnail(sourcePath, thumbPath)) {
            return null;
        } else {
            return thumbPath;
        }
    }

    /**
     * 处理自定义消息：名片和分享
     */
    private void handleCustomMessage(BaseViewHolder helper, final IMMessage message) {
        // The branches match getItemType's custom split, so card and share data always reach their
        // own layouts and anything else gets the text layout's unsupported message.
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof CardAttachment) {
            //设置适合的最大宽度
            setLayoutParams(getAudioMaxEdge(), CommonUtils.dp2px(88), helper.getView(R.id.ll_container_card));
            CardAttachment cardAttachment = (CardAttachment) attachment;
            String account = cardAttachment.getAccount();
            // The name is cleared first so a recycled card row never shows the previous card's
            // user.
            helper.setText(R.id.msg_tv_user_name, "");
            // An empty account leaves the card's avatar untouched and its name empty.
            if (TextUtils.isEmpty(account)) {
                return;
            }
            UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(account);
            // The avatar is requested before the null check on userInfo, so it still loads,
            // falling back to the default avatar, when no user info is found. Only the name is
            // left empty.
            loadImage(account, (ImageView) helper.getView(R.id.img_user_pic));
            if (userInfo == null) {
                return;
            }
            helper.setText(R.id.msg_tv_user_name, userInfo.getName());
        } else if (attachment instanceof ShareAttachment) {
            ShareAttachment shareAttachment = (ShareAttachment) attachment;
            String content = shareAttachment.getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The share content is a JSON document mapped onto
            // ChatNormalDialog.ContentTransEntity. getTransmitType then selects which sub-layout
            // is filled.
            ChatNormalDialog.ContentTransEntity transEntity = new Gson().fromJson(content, ChatNormalDialog.ContentTransEntity.class);

            // All four share sub-layouts and the style text are hidden first, because the holder
            // may have shown a different share type before. Each case makes only its own container
            // visible.
            LinearLayout ll_container_punch = helper.getView(R.id.ll_container_punch);
            ll_container_punch.setVisibility(View.GONE);
            LinearLayout ll_container_question = helper.getView(R.id.ll_container_question);
            ll_container_question.setVisibility(View.GONE);
            LinearLayout ll_container_forum = helper.getView(R.id.ll_container_forum);
            ll_container_forum.setVisibility(View.GONE);
            CardView cv_container_style = helper.getView(R.id.cv_container_style);
            cv_container_style.setVisibility(View.GONE);
            helper.setGone(R.id.tv_style_content,false);

            // Handles transmit types 1, 2, 3, 6 and 7. Any other value leaves every sub-layout
            // hidden, yet the group avatar, group name and click listener below are still set.
            switch (transEntity.getTransmitType()) {
                case 1:
                    //主题
                    helper.setText(R.id.tv_circle_type, "主题");
                    ll_container_forum.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_forum_title, transEntity.getTitle());
                    // Type 1 always hides the forum content text and shows only the title and an
                    // optional image.
                    helper.setGone(R.id.tv_forum_content,false);

                    if (!TextUtils.isEmpty(transEntity.getUrl())) {
                        // A url ending in .mp4 shows the video marker over the picture. The
                        // picture itself is loaded from the same url with the image base prefix
                        // added.
                        if (transEntity.getUrl().endsWith(".mp4"))
                            helper.setGone(R.id.img_forum_video,true);
                        else
                            helper.setGone(R.id.img_forum_video,false);

                        helper.setGone(R.id.img_forum_pic,true);
                        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transEntity.getUrl()).into((ImageView) helper.getView(R.id.img_forum_pic));
                    } else {
                        helper.setGone(R.id.img_forum_pic,false);
                        helper.setGone(R.id.img_forum_video,false);
                    }
                    break;
                case 2:
                    //打卡
                    helper.setText(R.id.tv_circle_type, "打卡");
                    ll_container_punch.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_punch_content, transEntity.getContent());

                    // The punch case shows a three-column grid of images taken from the
                    // comma-separated extra field, and hides the grid when extra is empty.
                    RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
                    String extra = transEntity.getExtra();
                    if (TextUtils.isEmpty(extra)) {
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                        // A new grid adapter and layout manager are created on every bind, so the
                        // nested list never keeps images from a recycled row.
                        ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
                        // String.split drops trailing empty strings, so "a.jpg,b.jpg," gives two
                        // entries.
                        imageGridAdapter.addData(Arrays.asList(extra.split(",")));
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(imageGridAdapter);
                        // Touches on the nested grid are handed to chat_item_layout_content, so
                        // tapping or long-pressing the images acts on the whole bubble.
                        recyclerView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return helper.getView(R.id.chat_item_layout_content).onTouchEvent(event);
                            }
                        });
                    }
                    break;
                case 3:
                    //风采
                    helper.setText(R.id.tv_circle_type, "风采");
                    // Style shares with a url show a card holding the picture and its caption.
                    // Without a url, the card is hidden and the content appears in
                    // tv_style_content instead.
                    if (!TextUtils.isEmpty(transEntity.getUrl())) {
                        cv_container_style.setVisibility(View.VISIBLE);
                        if (transEntity.getUrl().endsWith(".mp4"))
                            helper.setGone(R.id.img_style_tag,true);
                        else
                            helper.setGone(R.id.img_style_tag,false);

                        helper.setGone(R.id.img_style_pic,true);
                        helper.setGone(R.id.tv_style_content,false);
                        helper.setGone(R.id.tv_style_name,true);
                        helper.setText(R.id.tv_style_name,transEntity.getContent());
                        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transEntity.getUrl()).into((ImageView) helper.getView(R.id.img_style_pic));
                    } else {
                        cv_container_style.setVisibility(View.GONE);
                        helper.setGone(R.id.img_style_tag,false);
                        helper.setGone(R.id.img_style_pic,false);
                        helper.setGone(R.id.tv_style_name,false);
                        helper.setGone(R.id.tv_style_content,true);
                        helper.setText(R.id.tv_style_content,transEntity.getContent());
                    }
                    break;
                case 6:
                    //论坛
                    helper.setText(R.id.tv_circle_type, "论坛");
                    ll_container_forum.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_forum_title, transEntity.getTitle());
                    // The forum type shows either media or text. With a url the content text is
                    // hidden; without one the content is shown if it is non-empty.
                    if (!TextUtils.isEmpty(transEntity.getUrl())) {
                        helper.setGone(R.id.tv_forum_content,false);
                        if (transEntity.getUrl().endsWith(".mp4"))
                            helper.setGone(R.id.img_forum_video,true);
                        else
                            helper.setGone(R.id.img_forum_video,false);

                        helper.setGone(R.id.img_forum_pic,true);
                        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transEntity.getUrl()).into((ImageView) helper.getView(R.id.img_forum_pic));
                    } else {
                        helper.setGone(R.id.img_forum_pic,false);
                        helper.setGone(R.id.img_forum_video,false);
                        if (!TextUtils.isEmpty(transEntity.getContent())){
                            helper.setGone(R.id.tv_forum_content,true);
                            helper.setText(R.id.tv_forum_content,transEntity.getContent());
                        }else {
                            helper.setGone(R.id.tv_forum_content,false);
                        }
                    }
                    break;
                case 7:
                    //问答
                    helper.setText(R.id.tv_circle_type, "问答");
                    ll_container_question.setVisibility(View.VISIBLE);
                    // Question and answer blocks are each shown only when their text is non-empty,
                    // so a share with neither shows just the header.
                    if (!TextUtils.isEmpty(transEntity.getContent())){
                        helper.setGone(R.id.ll_question,true);
                        helper.setText(R.id.tv_question,transEntity.getContent());
                    }else {
                        helper.setGone(R.id.ll_question,false);
                    }
                    if (!TextUtils.isEmpty(transEntity.getContent2())){
                        helper.setGone(R.id.ll_answer,true);
                        helper.setText(R.id.tv_answer,transEntity.getContent2());
                    }else {
                        helper.setGone(R.id.ll_answer,false);
                    }
                    break;
            }
            // The group avatar and name are filled for every share type, using the same base image
            // prefix as the media above.
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transEntity.getGroupHead()).into((ImageView) helper.getView(R.id.img_user_pic));
            helper.setText(R.id.tv_circle_name,transEntity.getGroupName());
            // Clicks on the circle container go to BRVAH's child-click listener.
            helper.addOnClickListener(R.id.ll_container_circle);
        } else {
            helper.setText(R.id.chat_item_content_text, "该消息暂不支持查看");
        }
    }

    /**
     * 点击事件设置
     *
     * @param helper
     * @param item
     */
    private void setOnClick(BaseViewHolder helper, MessageSelectedEntity item) {
        // The check box mirrors the entity's selected flag on every bind, so selection survives
        // recycling because it lives on the entity, not the view.
        CheckBox checkBox = (CheckBox)helper.getView(R.id.message_check_box);
        if (item.isSelected()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        // Clicking flips the entity's flag and re-applies it to the box, keeping the two in step.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                checkBox.setChecked(item.isSelected());
            }
        });
        // These ids are registered as child clicks and long-clicks, so the adapter's item-child
        // listeners receive them with the row position. Any layout missing one of these ids is not
        // wired for it.
        helper.addOnClickListener(R.id.chat_item_header);
        helper.addOnClickListener(R.id.chat_item_zan);
        helper.addOnClickListener(R.id.chat_item_layout_content);
        helper.addOnClickListener(R.id.chat_item_fail);
        helper.addOnLongClickListener(R.id.chat_item_layout_content);
        helper.addOnLongClickListener(R.id.chat_item_header);
    }

    /**
     * One-to-one sessions always get an empty name, and team sessions get the member's display
     * name for the session.
     */
    private void loadName(IMMessage message, TextView tv_name) {
        String account = message.getFromAccount();
        //对于群组，显示群成员昵称
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            tv_name.setText("");
        } else {
            // Any exception while looking up the team member's display name leaves the name empty
            // instead of stopping the bind.
            try {
                tv_name.setText(TeamHelper.getTeamMemberDisplayNameMessage(message.getSessionId(), account));
            } catch (Exception e) {
                tv_name.setText("");
            }
        }
    }

    private void loadImage(IMMessage message, ImageView iv) {
        String account = message.getFromAccount();
        // When the provider has no user info, only the base image URL is requested. The
        // placeholder and error drawable then cover a load that fails.
        UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(account);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(DEFAULT_AVATAR_RES_ID)
                .error(DEFAULT_AVATAR_RES_ID)
                .override(DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE, DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE);
        Glide.with(mContext).asBitmap()
                .load(ApiPath.getBaseImageUrl() + ((userInfo == null) ? "" : userInfo.getAvatar())).apply(options).into(iv);
    }

    /**
     * Same loading rules as the overload above, but keyed by an account string. The card bubble
     * uses it to show the referenced user.
     */
    private void loadImage(String account, ImageView iv) {
        UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(account);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(DEFAULT_AVATAR_RES_ID)
                .error(DEFAULT_AVATAR_RES_ID)
                .override(DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE, DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE);
        Glide.with(mContext).asBitmap()
                .load(ApiPath.getBaseImageUrl() + ((userInfo == null) ? "" : userInfo.getAvatar())).apply(options).into(iv);
    }

    private boolean isBoundTo(BaseViewHolder helper, MessageSelectedEntity item) {
        int position = helper.getLayoutPosition();
        // True only while the holder's position is inside the data and holds the very same entity
        // object (compared with ==). A recycled or detached holder fails, so late download
        // callbacks leave its views alone.
        return position >= 0 && position < getData().size() && getData().get(position) == item;
    }

    /**
     * 下载多媒体
     *
     * @param item
     * @param callback
     */
    private void downloadAttachment(MessageSelectedEntity item, RequestCallback<Void> callback) {
        // Does nothing for messages without an attachment or whose attachment is not a
        // FileAttachment. In those cases the callback is never called.
        if (item.getImMessage().getAttachment() == null) {
            return;
        }
        if (item.getImMessage().getAttachment() instanceof FileAttachment) {
            // Starts the SDK download with the flag set to true, and the success callbacks then
            // read getThumbPath to draw the image.
            NIMClient.getService(MsgService.class)
                    .downloadAttachment(item.getImMessage(), true)
                    .setCallback(callback);
        }
    }

    /**
     * 是否为发出的消息
     * @param message
     * @return
     */
    private boolean isSendMessage(IMMessage message) {
        // Only MsgDirectionEnum.Out counts as sent; every other direction is treated as received.
        return message.getDirect() == MsgDirectionEnum.Out ? true : false;
    }

    /**
     * 提示和通知消息始终隐藏时间、头像和名字
     *
     * @param message
     * @return
     */
    private boolean hideTimeAlways(IMMessage message) {
        // Tip and notification messages never show time, avatar or name, and they also break
        // grouping when they are the previous row.
        switch (message.getMsgType()) {
            case tip:
            case notification:
                return true;
        }

        return false;
    }

    /**
     * 是否允许收藏，按消息类型的序号判断
     *
     * @param message
     * @return
     */
    private boolean allowCollection(IMMessage message) {
        boolean isSend = true;
        // Uses the enum's declaration order rather than named constants: ordinals 1 through 4
        // allow collection, and any other ordinal does not. Reordering MsgTypeEnum would change
        // which types get the check box.
        switch (message.getMsgType().ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
                isSend = true;
                break;
            default:
                isSend = false;
        }
        return isSend;
    }

    /**
     * Holds the audio icon of the most recently bound voice row; play and stop use it and assume
     * it has been set.
     */
    private ImageView ivAudio;

    /**
     * 播放声音
     */
    private void play() {
        // The background is the animation list set in setContent, and the instanceof check skips
        // any other drawable.
        if (ivAudio.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
            animation.start();
        }
    }

    /**
     * 停止播放
     */
    private void stop() {
        if (ivAudio.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
            animation.stop();
            // Resetting to frame 0 leaves a stopped icon in its idle frame instead of a
            // mid-animation frame.
            animation.selectDrawable(0);
        }
    }

    /**
     * 显示文件的图标
     *
     * @param fileName
     * @param helper
     */
    private void loadFileIcon(String fileName, BaseViewHolder helper) {
        // The extension is whatever follows the last dot. A name with no dot, or ending in a dot,
        // gets the default icon.
        int position = fileName.lastIndexOf(".");
        if (position != -1) {
            String type = fileName.substring(position + 1);
            int i = -1;
            // Matching is case-sensitive, so "report.PDF" gives "PDF", matches nothing, and falls
            // to the default icon.
            switch (type) {
                case "txt":
                    i = 0;
                    break;
                case "mp3":
                    i = 1;
                    break;
                case "doc":
                    i = 2;
                    break;
                case "xls":
                    i = 3;
                    break;
                case "ppt":
                    i = 4;
                    break;
                case "docx":
                    i = 5;
                    break;
                case "xlsx":
                    i = 6;
                    break;
                case "pptx":
                    i = 7;
                    break;
                case "pdf":
                    i = 8;
                    break;
            }
            // Word, spreadsheet and presentation formats, old and new, all share one document
            // icon.
            switch (i) {
                case 0:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_text).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 1:
                    Glide.with(mContext).load(R.mipmap.ic_item_message_file_music).into((ImageView) helper.getView(R.id.img_file_icon));
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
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
     * 设置缩略图的大小并加载缩略图
     *
     * @param message
     * @param path
     * @param imageView
     */
    private void loadThumbnailImage(IMMessage message, String path, ImageView imageView) {
        try {
            // The view is sized before loading, so the bubble keeps its final dimensions while the
            // image arrives.
            setImageSize(message, path, imageView);
            // An empty or null path fills the view with the grey colour resource instead of an
            // image.
            if (TextUtils.isEmpty(path)) {
                Glide.with(mContext).load(R.color.if_color_999999).into(imageView);
            } else {
                RequestBuilder builder;
                // GIFs are decided by file extension and loaded as animations without the size or
                // placeholder options applied to bitmaps.
                if (ImageUtil.isGif(FileUtil.getExtensionName(path))) {
                    builder = Glide.with(mContext)
                            .asGif()
                            .load(new File(path));
                } else {
                    // Bitmaps are decoded at most getImageMaxEdge on each side and fitted inside
                    // the view, and a failed load shows the default_img_failed image.
                    RequestOptions options = new RequestOptions()
                            .override(getImageMaxEdge(), getImageMaxEdge())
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
            // Any error while sizing or loading is printed and swallowed, leaving the view in
            // whatever state it reached.
            e.printStackTrace();
        }
    }

    /**
     * 设置图片大小
     *
     * @param item      图片或视频消息，文件无法读取宽高时取附件中的宽高
     * @param imagePath 图片、视频的缩略图或原图路径
     * @param imageView 缩略图控件
     */
    private void setImageSize(IMMessage item, String imagePath, ImageView imageView) {
        int[] bounds = null;
        if (imagePath != null) {
            // The real pixel size of the file is preferred, since the attachment's stored width
            // and height may be missing before download.
            bounds = BitmapDecoder.decodeBound(new File(imagePath));
        }

        // If the file gives no bounds, images and videos fall back to their attachment's width and
        // height. Any other type leaves bounds null and the view unsized.
        if (bounds == null) {
            if (item.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) item.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            } else if (item.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) item.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            }
        }

        if (bounds != null) {
            // The source size is scaled into the range between the min and max edges. On a 1080px
            // screen those edges are 405px and 556px.
            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
            setLayoutParams(imageSize.width, imageSize.height, imageView);
        }
    }

    /**
     * Overwrites width and height on each view's existing layout params, so it requires views that
     * are already attached to a layout.
     */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    private int getImageMaxEdge() {
        // Largest thumbnail edge: 0.515625 × 1080 = 556.875, truncated to 556px.
        return (int) (0.515625 * ScreenUtils.getScreenWidth(mContext));
    }

    private int getImageMinEdge() {
        // Smallest thumbnail edge: 0.375 × 1080 = 405px.
        return (int) (0.375 * ScreenUtils.getScreenWidth(mContext));
    }

    /**
     * 设置语音消息的长度
     */
    private void setAudioBubbleWidth(View bubbleLayout, long duration) {
        // The duration is rounded to whole seconds and mapped to a width, with 60 seconds as the
        // point where the bubble reaches its widest.
        int calculatedWidth = calculateBubbleWidth(getSecondsByMilliseconds(duration), 60);
        ViewGroup.LayoutParams params = bubbleLayout.getLayoutParams();
        params.width = calculatedWidth;
        bubbleLayout.setLayoutParams(params);
    }

    /**
     * 根据毫秒计算秒，四舍五入
     */
    private long getSecondsByMilliseconds(long milliseconds) {
        // Half-up rounding of the seconds: 1500 ms gives 2, and 1499 ms gives 1. The float cast
        // happens before BigDecimal, so the input is the float value.
        return new BigDecimal((float) milliseconds / 1000).
                setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * 计算语音消息框宽度
     */
    private int calculateBubbleWidth(long seconds, int maxTime) {
        int width = 0;
        int maxWidth = getAudioMaxEdge();
        int minWidth = getAudioMinEdge();
        if (seconds <= 0) {
            width = minWidth;
        } else if (seconds > 0 && seconds <= maxTime) {
            // An arctangent curve lets short clips grow quickly and long ones level off. With max
            // 667 and min 202 on a 1080px screen, 10s gives 0.5 × 465 + 202 = 434px and 60s gives
            // about 618px.
            width = (int) ((maxWidth - minWidth) * (2 / Math.PI) * Math.atan(seconds / 10.0)) + minWidth;
        } else {
            width = maxWidth;
        }
        // Clamps the result so no duration, including zero or values above maxTime, produces a
        // bubble outside the min–max range.
        if (width < minWidth) {
            width = minWidth;
        } else if (width > maxWidth) {
            width = maxWidth;
        }
        return width;
    }

    private int getTextMaxEdge() {
        // Text bubbles get 0.618 of the screen width minus 20dp. On a 1080px screen at density 3
        // that is 667 - 60 = 607px.
        return (int) (0.618 * ScreenUtils.getScreenWidth(mContext)) - CommonUtils.dp2px(20);
    }

    /**
     * 语音、文件：最大宽度
     *
     * @return
     */
    private int getAudioMaxEdge() {
        // Shared maximum width for voice, file and card bubbles: 0.618 × 1080 = 667.44, truncated
        // to 667px.
        return (int) (0.618 * ScreenUtils.getScreenWidth(mContext));
    }

    /**
     * 语音：最小宽度
     *
     * @return
     */
    private int getAudioMinEdge() {
        // Narrowest voice bubble, used for zero-second clips: 0.1875 × 1080 = 202.5, truncated to
        // 202px.
        return (int) (0.1875 * ScreenUtils.getScreenWidth(mContext));
    }

}
