/*
 * Shows a set of chat messages, chosen by a comma-separated list of message uuids in the start
 * intent, in time order, and reacts to taps on them. Messages are loaded from the NIM message
 * store in parseIntent, sorted by comp, then handed to the list adapter. Taps open viewers or play
 * audio, or, when a request code was given, return the tapped message to the caller. A shared post
 * takes two presenter round trips: showCircleInfo stores the circle in object, and for some
 * transmit types showShareInfo follows, which reads both object and shareTransEntity from the
 * first step.
 */
package com.tortalia.chatmodule.ui.activity.collection.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.ui.activity.imageplay.ImagePlayActivity;
import com.tortalia.chatmodule.ui.activity.team.manager.MessageHandleOperation;
import com.tortalia.chatmodule.ui.activity.videoplay.VideoPlayActivity;
import com.tortalia.chatmodule.ui.adapter.collection.ChatCollectionDetailAdapter;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.widget.MediaManager;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 聊天记录
 */

public class MessageCollectionDetailActivity extends BaseMvpActivity<MessageCollectionDetailPresenter>
        implements MessageCollectionDetailContract.View {

    @BindView(R2.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R2.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R2.id.tv_default_text2)
    TextView tvDefaultText2;
    /**
     * Placeholder that initData shows and parseIntent hides again once uuids are present.
     */
    @BindView(R2.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    /**
     * Raw start_data extra, which holds message uuids joined by commas.
     */
    String mDatas;
    /**
     * Reused by the image and video branches to build the viewer launch intent.
     */
    Intent intent;
    /**
     * Icon of the audio message that is animating now, or null when none is. A null value also
     * tells a pending download callback not to play.
     */
    public ImageView ivAudio;
    /**
     * Direction of the message behind ivAudio. It picks the left or right static frame when that
     * icon is reset.
     */
    private MsgDirectionEnum audioDirect;
    /**
     * Messages loaded in parseIntent. This stays null when start_data is empty.
     */
    List<IMMessage> messages;
    ChatCollectionDetailAdapter mAdapter;
    /**
     * Share payload parsed in goToShareInfo. It is read again when the circle reply and the share
     * info reply arrive.
     */
    ChatNormalDialog.ContentTransEntity shareTransEntity;
    /**
     * Circle from the latest showCircleInfo. onShareInfoResult needs its role and its id.
     */
    private CircleInfoEntity object;
    /**
     * Orders messages by ascending time and returns only the sign of the difference. For example,
     * a=1000 and b=1500 give -500, which maps to -1, so a sorts first.
     */
    private static Comparator<IMMessage> comp = new Comparator<IMMessage>() {

        @Override
        public int compare(IMMessage a, IMMessage b) {
            long time = a.getTime() - b.getTime();
            if (time == 0) {
                return 0;
            } else {
                return time < 0 ? -1 : 1;
            }
        }
    };

    /**
     * A value of -1 means no result is expected, and text and container taps then do nothing.
     */
    private int requestCode = -1;

    /**
     * Starts the screen without expecting a result, so tapping a text message does nothing.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent();
        intent.putExtra("start_data", data);
        intent.setClass(context, MessageCollectionDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result, and context must be an Activity because of the cast below.
     * The request code is also put in the intent so parseIntent can read it back.
     */
    public static void start(Context context, String data, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("start_data", data);
        intent.putExtra("requestCode", requestCode);
        intent.setClass(context, MessageCollectionDetailActivity.class);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected MessageCollectionDetailPresenter initPresenter() {
        return new MessageCollectionDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_message_collection_detail;
    }

    /**
     * initData must run before parseIntent, because it shows the placeholder and parseIntent hides
     * it only when uuids were passed. The list is built only for a non-empty result, so mAdapter
     * stays null otherwise.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("记录");
        super.onCreate(savedInstanceState);
        initData();
        parseIntent();
        sortMessages(messages);
        if (!CollectionUtils.isEmpty(messages)) {
            initRv();
        }
    }

    private void parseIntent() {
        requestCode = getIntent().getIntExtra("requestCode", -1);
        mDatas = getIntent().getStringExtra("start_data");
        if (!TextUtils.isEmpty(mDatas)) {
            defaultLayout.setVisibility(View.GONE);
            // Splits on commas, so "u1,u2" gives two uuids. The query runs on the calling thread,
            // and sortMessages fixes the order afterwards.
            List<String> uuids = Arrays.asList(mDatas.split(","));
            MsgService msgService = NIMClient.getService(MsgService.class);
            messages = msgService.queryMessageListByUuidBlock(uuids);
        }
    }

    private void initData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    private void initRv() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatCollectionDetailAdapter(messages);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds the sorted messages list, so the position maps straight to the
                // tapped message.
                final IMMessage imMessage = mAdapter.getData().get(position);
                // Taps on the bubble act by message type, and types not listed here are ignored.
                if (view.getId() == R.id.chat_item_layout_content) {
                    switch (imMessage.getMsgType()) {
                        case text:
                            // Without a request code nothing waits for a result, so text taps are
                            // ignored.
                            if (requestCode == -1) {
                                return;
                            }
                            CommonDialog.likeIosCenterDialog(mContext, "是要发送这条消息吗?", "发送", "取消",
                                    new CommonDialog.CustomDialogConfirmClickListener() {
                                        @Override
                                        public void clickConfirm(String info) {
                                            Intent intent = new Intent();
                                            // The whole IMMessage goes back to the caller as
                                            // result_data.
                                            intent.putExtra("result_data", imMessage);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    },
                                    null, false, 0);
                            break;
                        case image:
                            intent = new Intent(MessageCollectionDetailActivity.this, ImagePlayActivity.class);
                            intent.putExtra("EXTRA_DATA", imMessage);
                            startActivity(intent);
                            break;
                        case video:
                            intent = new Intent(MessageCollectionDetailActivity.this, VideoPlayActivity.class);
                            intent.putExtra("EXTRA_DATA", imMessage);
                            startActivity(intent);
                            break;
                        case file:
                            MessageHandleOperation.handleFile(MessageCollectionDetailActivity.this, imMessage);
                            break;
                        case audio:
                            playAudio(MessageCollectionDetailActivity.this, imMessage, view);
                            break;
                        case custom:
                            // Only shared-post attachments lead anywhere, and other custom
                            // attachments are ignored.
                            if (imMessage.getAttachment() instanceof ShareAttachment) {
                                goToShareInfo(imMessage);
                            }
                            break;
                    }
                } else if (view.getId() == R.id.ll_container) {
                    if (requestCode == -1) {
                        return;
                    }
                    CommonDialog.likeIosCenterDialog(mContext, "是要发送这条消息吗?", "发送", "取消",
                            new CommonDialog.CustomDialogConfirmClickListener() {
                                @Override
                                public void clickConfirm(String info) {
                                    Intent intent = new Intent();
                                    intent.putExtra("result_data", imMessage);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            },
                            null, false, 0);
                }
            }
        });
        rv_list.setAdapter(mAdapter);
    }

    /**
     * 播放音频
     */
    private void playAudio(final Context context, final IMMessage message, View itemView) {
        // Puts the previously animated icon back on its static frame, chosen by the direction
        // saved with it, so only one item animates at a time.
        if (ivAudio != null) {
            ivAudio.setBackgroundResource(audioDirect == MsgDirectionEnum.In ? R.mipmap
                    .audio_animation_list_left_3 : R.mipmap.audio_animation_list_right_3);
            ivAudio = null;
        }
        // Looks up the icon inside the tapped item and remembers its message direction for later
        // resets.
        ivAudio = (ImageView) itemView.findViewById(R.id.ivAudio);
        audioDirect = message.getDirect();
        ivAudio.setBackgroundResource(
                message.getDirect() == MsgDirectionEnum.Out ? R.drawable.audio_animation_right_list
                        : R.drawable.audio_animation_left_list);
        MediaManager.getInstance().reset();
        // The cast works because the lines above set an animation-list drawable as the background.
        AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
        drawable.start();
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        // Plays from the local path when the file already exists. Otherwise it downloads the file
        // first and plays from the same path in the callback.
        if (!new File(attachment.getPathForSave()).exists()) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, false)
                    .setCallback(new RequestCallbackWrapper() {
                        @Override
                        public void onResult(int code, Object result, Throwable exception) {
                            // The callback plays only after a successful download while the icon is still shown.
                            if (ivAudio == null) {
                                return;
                            }
                            // When the download fails, the icon goes back to its static frame and
                            // nothing plays.
                            if (code != ResponseCode.RES_SUCCESS) {
                                ivAudio.setBackgroundResource(
                                        message.getDirect() == MsgDirectionEnum.Out ? R.mipmap
                                                .audio_animation_list_right_3 : R.mipmap
                                                .audio_animation_list_left_3);
                                return;
                            }
                            MediaManager.getInstance().playSound(
                                    context, ((AudioAttachment) message.getAttachment()).getPathForSave(), new MediaPlayer
                                            .OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if (ivAudio != null) {
                                                ivAudio.setBackgroundResource(
                                                        message.getDirect() == MsgDirectionEnum.Out ? R.mipmap
                                                                .audio_animation_list_right_3 : R.mipmap
                                                                .audio_animation_list_left_3);
                                            }
                                            // Releases the shared player once the clip ends.
                                            MediaManager.getInstance().release();
                                        }
                                    });
                        }
                    });
        } else {
            // The file is already on disk, so playback starts right away.
            MediaManager.getInstance().playSound(
                    context, ((AudioAttachment) message.getAttachment()).getPathForSave(), new MediaPlayer
                            .OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ivAudio.setBackgroundResource(
                                    message.getDirect() == MsgDirectionEnum.Out ? R.mipmap
                                            .audio_animation_list_right_3 : R.mipmap
                                            .audio_animation_list_left_3);
                            MediaManager.getInstance().release();
                        }
                    });
        }
    }

    /**
     * 跳转到转发帖子详情
     */
    private void goToShareInfo(IMMessage message) {
        // Reads the JSON payload of a shared post. An empty payload stops here without any network
        // call.
        MsgAttachment msgAttachment = message.getAttachment();
        String content = "";
        if (msgAttachment instanceof ShareAttachment) {
            ShareAttachment groupAttachment = (ShareAttachment) msgAttachment;
            content = groupAttachment.getContent();
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Gson gson = new Gson();
        // The parsed entity is kept in a field because showCircleInfo and onShareInfoResult run
        // later, when the presenter replies arrive.
        shareTransEntity = gson.fromJson(content, ChatNormalDialog.ContentTransEntity.class);
        showDialogLoading();
        // The loading dialog shown just above is hidden in showCircleInfo.
        mPresenter.getCircleInfo(this, shareTransEntity.getGroupId());
    }

    @Override
    public void showCircleInfo(final CircleInfoEntity object) {
        hideDialogLoading();
        // Stores the circle so onShareInfoResult can read its role and its id.
        this.object = object;
        IAppRouter appRouter = RouterService.service(IAppRouter.class);
        // A circle the user has not joined, with is_examine_join_circle equal to 2, is gated. The
        // dialog only offers the circle detail page, and no share is opened.
        if (!object.isIsJoin() && object.getIs_examine_join_circle() == 2) {
            CommonDialog.likeIosCenterDialog(mContext, "加入圈子才可查看哦", "申请加入", "取消",
                    new CommonDialog.CustomDialogConfirmClickListener() {
                        @Override
                        public void clickConfirm(String info) {
                            appRouter.startGroupDetail(MessageCollectionDetailActivity.this, object.getId());
                        }
                    },
                    null, false, 0);
        } else {
            // Types 1 and 6 navigate at once with the share id and the circle id. Types 2, 3 and 7
            // first fetch share info, with type 1 for 2 and 3 and type 2 for 7, and finish in
            // onShareInfoResult. Any other type does nothing.
            switch (shareTransEntity.getTransmitType()) {
                case 1:
                    appRouter.startThemeDetailActivity(this, shareTransEntity.getId(), object.getId(), 0);
                    break;
                case 2:
                    mPresenter.getShareInfo(this, shareTransEntity.getId(), 1);
                    showDialogLoading();
                    break;
                case 3:
                    mPresenter.getShareInfo(this, shareTransEntity.getId(), 1);
                    showDialogLoading();
                    break;
                case 6:
                    appRouter.startForumDetailActivity(this, object.getId(),shareTransEntity.getId());
                    break;
                case 7:
                    mPresenter.getShareInfo(this, shareTransEntity.getId(), 2);
                    showDialogLoading();
                    break;
            }
        }
    }

    @Override
    public void showShareInfo(CircleInfoDetailEntity entity) {
        // Hides the loading dialog that showCircleInfo opened for types 2, 3 and 7.
        hideDialogLoading();
        onShareInfoResult(entity);
    }

    /**
     * Needs shareTransEntity and object from the earlier steps, and the fetched entity goes to the
     * next screen as JSON. Types 2 and 3 open the same comment screen, while 7 opens the comment
     * detail with the circle id and the share's aid.
     */
    public void onShareInfoResult(CircleInfoDetailEntity entity) {
        IAppRouter appRouter = RouterService.service(IAppRouter.class);
        switch (shareTransEntity.getTransmitType()) {
            case 2:
                appRouter.starCommonCommentActivity(this, object.getMyRole(), 4097, new Gson().toJson(entity));
                break;
            case 3:
                appRouter.starCommonCommentActivity(this, object.getMyRole(), 4097, new Gson().toJson(entity));
                break;
            case 7:
                appRouter.startCommentDetailActivity(this, object.getId(), shareTransEntity.getAid(), new Gson().toJson(entity));
                break;
        }
    }

    private void sortMessages(List<IMMessage> messages) {
        // A null or empty list is left as it is. Collections.sort sorts in place, so the field
        // messages itself ends up ordered.
        if (messages == null || messages.size() == 0) {
            return;
        }
        Collections.sort(messages, comp);
    }


    /**
     * Stops playback when the screen leaves view and clears ivAudio. A download that finishes
     * later then sees null and does not start playing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //停止音频播放
        MediaManager.getInstance().reset();
        //重置正在播放的界面还原
        if (ivAudio != null) {
            ivAudio.setBackgroundResource(audioDirect == MsgDirectionEnum.In
                    ? R.mipmap.audio_animation_list_left_3 : R.mipmap.audio_animation_list_right_3);
            ivAudio = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放音频资源
        MediaManager.getInstance().release();
    }

}
