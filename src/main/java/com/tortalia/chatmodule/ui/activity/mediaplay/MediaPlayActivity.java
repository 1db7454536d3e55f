/*
 * Shows a swipeable gallery of the image and video messages in one chat session, opened at the
 * message passed in the launching intent, and lets the user forward or delete the current item.
 * onCreate reads that message, asks the NIM message service for the session's image and video
 * messages, reverses them, builds one MediaPlayFragment per message and moves the pager to the
 * opened one. Forwarding takes two steps: messageToOther stores the message and opens a target
 * picker with request code 1, then onActivityResult sends the forward, plus optional extra text,
 * through sendMessage, which first attaches push settings for the target session. Deleting removes
 * the current page and posts a ChatMessageDeleteEvent on EventBus. A message-status observer,
 * registered from onCreate to onDestroy, refreshes list entries when an attachment transfer ends.
 */
package com.tortalia.chatmodule.ui.activity.mediaplay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.model.message.PushContentProvider;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.extension.CardAttachment;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.activity.mediaplay.fragment.MediaPlayFragment;
import com.tortalia.chatmodule.ui.entity.TeamExtEntity;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageDeleteEvent;
import com.tortalia.chatmodule.ui.widget.HackyViewPager;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 画廊（查看图片和视频）
 */

public class MediaPlayActivity extends BaseMvpActivity {

    /**
     * Log tag built from the runtime class, so a subclass logs under its own simple name.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * Intent key holding the serialized IMMessage the gallery opens on; parseIntent reads it.
     */
    public final static String INTENT_EXTRA_DATA = "EXTRA_DATA";

    /**
     * The message the gallery was opened for. Its session scopes the query, and its uuid picks the
     * first page.
     */
    private IMMessage message;

    private HackyViewPager imageViewPager;
    /**
     * Image and video messages of the session, in reversed query order. Page positions index this
     * list, and the status observer updates its entries in place.
     */
    private List<IMMessage> mediaMsgList = new ArrayList<>();

    /**
     * Page shown first. It stays 0 when the opened message is not found in the query result.
     */
    private int firstDisplayImageIndex = 0;

    /**
     * Boolean intent key passed to every fragment; it defaults to false when absent.
     */
    public final static String NO_VOLUME_PLAY = "NO_VOLUME_PLAY";
    /**
     * Null until the media query succeeds; dispatchTouchEvent and messageDelete depend on that.
     */
    List<BaseFragment> mFragments;

    /**
     * Holds the message between messageToOther and onActivityResult, because the picker's result
     * arrives in a later callback.
     */
    private IMMessage forwardMessage;
    private FragmentStatePagerAdapter mAdapter;

    @Override
    protected BasePresenter initPresenter() {
        // The presenter has no model, because this screen fetches its data straight from the NIM
        // SDK.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // The shared navigation bar is hidden so the media fills the screen.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_media_play;
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Order matters: parseIntent must run before the query, which reads message's session, and
        // findView must run before the async success callback attaches the adapter.
        super.onCreate(savedInstanceState);
        parseIntent();
        findView();
        loadMsgAndDisplay();
        // Started here and stopped in onDestroy, using the same observer instance both times.
        registerObservers(true);
    }

    private void findView() {
        imageViewPager = (HackyViewPager) findViewById(R.id.view_pager_image);
    }

    /**
     * Index of the visible page, or -1 before the adapter is set; messageDelete removes the
     * fragment at this position.
     */
    private int mCurrentIndex = -1;

    private void loadMsgAndDisplay() {
        queryMediaMessages();
    }

    private void queryMediaMessages() {
        // Anchor is an empty message in the same session with time 0, so the query is bounded only
        // by session and type.
        IMMessage anchor = MessageBuilder.createEmptyMessage(message.getSessionId(), message.getSessionType(), 0);
        List<MsgTypeEnum> typeEnums = new ArrayList<>();
        typeEnums.add(MsgTypeEnum.image);
        typeEnums.add(MsgTypeEnum.video);
        // Integer.MAX_VALUE as the limit puts no practical cap on the number of messages loaded.
        NIMClient.getService(MsgService.class).queryMessageListByTypes(typeEnums, anchor, 0L,
                QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        mediaMsgList.addAll(param);
                        // The order the SDK returned is flipped before any index is computed, so
                        // firstDisplayImageIndex refers to the reversed list.
                        Collections.reverse(mediaMsgList);
                        setDisplayIndex();
                        setViewPagerAdapter();
                    }

                    @Override
                    public void onFailed(int code) {
                        // On failure no adapter is set, so mFragments stays null and the pager
                        // stays empty.
                        Log.i(TAG, "query msg by type failed, code:" + code);
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e(TAG, "query msg by type exception", exception);
                        ToastUtils.showShort("加载失败");
                    }
                });
    }

    /**
     * Linear scan for the first uuid match. For example, with list [A, B, C] and B opened, the
     * index becomes 1; with no match it stays 0.
     */
    private void setDisplayIndex() {
        for (int i = 0; i < mediaMsgList.size(); i++) {
            IMMessage msg = mediaMsgList.get(i);
            if (compareObjects(this.message, msg)) {
                firstDisplayImageIndex = i;
                break;
            }
        }
    }

    /**
     * Two messages count as equal only when their uuids match; no other field is compared.
     */
    protected boolean compareObjects(IMMessage message1, IMMessage message2) {
        return message1.getUuid().equals(message2.getUuid());
    }

    private void setViewPagerAdapter() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mediaMsgList.size(); i++) {
            // One fragment per message, all created up front; each one receives the NO_VOLUME_PLAY
            // flag from the intent.
            mFragments.add(MediaPlayFragment.getInstance(mediaMsgList.get(i), getIntent().getBooleanExtra(MediaPlayActivity.NO_VOLUME_PLAY, false)));
        }
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the legacy setUserVisibleHint calls for page
        // visibility, rather than limiting the resumed lifecycle state.
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager drop and rebuild every page on
                // notifyDataSetChanged, so pages after a deleted one shift into place.
                return POSITION_NONE;
            }
        };
        imageViewPager.setAdapter(mAdapter);
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps two pages on each side of the current one alive.
        imageViewPager.setOffscreenPageLimit(2);
        imageViewPager.setCurrentItem(firstDisplayImageIndex);
        // Set by hand, because setCurrentItem on a freshly attached adapter does not deliver
        // onPageSelected for the initial page.
        mCurrentIndex = firstDisplayImageIndex;
    }

    private void parseIntent() {
        message = (IMMessage) getIntent().getSerializableExtra(INTENT_EXTRA_DATA);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // fragments only exist once the media query has returned
        if (mFragments != null) {
            // Every MediaPlayFragment gets each event, not only the visible one, and normal
            // dispatch still runs afterwards.
            for (BaseFragment fragment : mFragments) {
                if (fragment instanceof MediaPlayFragment) {
                    ((MediaPlayFragment) fragment).onTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void messageToOther(IMMessage message) {
        // A null preview means the message type cannot be forwarded, so nothing is stored or
        // opened.
        ChatNormalDialog.ContentTransEntity contentTransEntity = dispatchForwardMessage(message);
        if (contentTransEntity == null) {
            ToastUtils.showShort("消息不支持转发");
            return;
        }
        this.forwardMessage = message;
        // Request code 1 is the code that onActivityResult checks for.
        ChatHomeFragment.startChatHomeActivity(this, true, contentTransEntity, 1);
    }

    public void messageDelete(IMMessage message) {

        // The page removed is chosen by mCurrentIndex; the message argument is used only for the
        // event.
        mFragments.remove(mCurrentIndex);
        if (mFragments.size() <= 0) {
            // When the last page is removed the gallery closes instead of showing an empty pager.
            finish();
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Other subscribers learn of the deletion through this event.
        EventBus.getDefault().post(new ChatMessageDeleteEvent(message));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only results from the forward picker started in messageToOther are handled.
        if (requestCode == 1) {
            String sessionId = data.getStringExtra("sessionId");
            int sessionType = data.getIntExtra("sessionType", -1);

            ChatNormalDialog.ContentTransEntity entity = (ChatNormalDialog.ContentTransEntity) data.getSerializableExtra("content");
            // A session type of 0 maps to P2P; any other value, including the missing-key default
            // of -1, maps to Team.
            doForwardMessage(this.forwardMessage,sessionId,sessionType == 0? SessionTypeEnum.P2P:SessionTypeEnum.Team, entity.getEdtContent());
        }
    }

    private void doForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionTypeEnum, String extraMsg) {
        IMMessage forwardMessage = null;
        // The robot path builds a new text message from the stored forwardMessage field; called
        // from onActivityResult, that is the same object as message.
        if (message.getMsgType() == MsgTypeEnum.robot) {
            forwardMessage = buildForwardRobotMessage(sessionId, sessionTypeEnum);
        } else {
            forwardMessage = MessageBuilder.createForwardMessage(message, sessionId, sessionTypeEnum);
        }
        if (forwardMessage == null) {
            ToastUtils.showShort("该类型不支持转发");
            return;
        }
        sendMessage(forwardMessage);
        // Extra text from the picker goes out as a separate text message after the forward, and it
        // also passes through sendMessage's push setup.
        if (!TextUtils.isEmpty(extraMsg))
            sendMessage(MessageBuilder.createTextMessage(sessionId, sessionTypeEnum, extraMsg));
    }

    /**
     * Builds the preview shown in the picker. Every supported type gets type 2 and the tip text;
     * unsupported types and unknown custom attachments return null.
     */
    private ChatNormalDialog.ContentTransEntity dispatchForwardMessage(IMMessage message) {
        ChatNormalDialog.ContentTransEntity entity = new ChatNormalDialog.ContentTransEntity();
        String tip = "发送给";
        entity.setTipMsg(tip);
        switch (message.getMsgType()) {
            case text:
                entity.setType(2);
                entity.setContent(message.getContent());
                return entity;
            case custom:
                entity.setType(2);
                MsgAttachment attachment = message.getAttachment();
                if (attachment instanceof CardAttachment) {
                    String account = ((CardAttachment) attachment).getAccount();
                    UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(account);
                    // A card shows its contact's name. If the user info lookup returns null, only
                    // the "[名片]" prefix remains.
                    entity.setContent("[名片]" + (userInfo == null ? "" : userInfo.getName()));
                    return entity;
                } else if (attachment instanceof ShareAttachment) {
                    String content = ((ShareAttachment) attachment).getContent();
                    Gson gson = new Gson();
                    // Share content is stored as JSON in the same ContentTransEntity shape, and
                    // its inner content is reused as the label.
                    ChatNormalDialog.ContentTransEntity entity1 = gson.fromJson(content, ChatNormalDialog.ContentTransEntity.class);
                    entity.setContent("[分享信息]" + (entity1 == null ? "" : entity1.getContent()));
                    return entity;
                } else {
                    break;
                }
            case image:
                ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
                String url = null;
                // The thumbnail path is preferred, and the full path is the fallback. If both are
                // empty, the url stays null.
                if (!TextUtils.isEmpty(imageAttachment.getThumbPath())) {
                    url = imageAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                    url = imageAttachment.getPath();
                }
                entity.setType(2);
                entity.setUrl(url);
                return entity;
            case audio:
                entity.setType(2);
                entity.setContent("[语音]");
                return entity;
            case video:
                VideoAttachment videoAttachment = (VideoAttachment) message.getAttachment();
                String url1 = null;
                // Same thumbnail-then-path choice as for images.
                if (!TextUtils.isEmpty(videoAttachment.getThumbPath())) {
                    url1 = videoAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(videoAttachment.getPath())) {
                    url1 = videoAttachment.getPath();
                }
                entity.setType(2);
                entity.setUrl(url1);
                return entity;
            case location:
                entity.setType(2);
                entity.setContent("[位置]" + ((LocationAttachment) (message.getAttachment())).getAddress());
                return entity;
            case file:
                entity.setType(2);
                entity.setContent("[文件]" + ((FileAttachment) message.getAttachment()).getDisplayName());
                return entity;
        }
        return null;
    }



    /**
     * Adds push data for the target session. Teams without a team record or without server ext
     * data get none, and session types other than Team and P2P are left unchanged.
     */
    private void appendPushConfig(IMMessage message) {
        switch (message.getSessionType()) {
            case Team:
                Team team = SessionHelper.getTeamProvider().getTeamById(message.getSessionId());
                if (team == null) {
                    return;
                }
                if (team.getExtServer() == null) {
                    return;
                }
                // Server ext data containing "chat_group" gets the plain config. Otherwise the ext
                // data is parsed as TeamExtEntity JSON, and its gid and cid drive the group
                // config.
                if (team.getExtServer().contains("chat_group")) {
                    appendPushConfigNormal(message, message.getSessionId());
                } else {
                    Gson gson = new Gson();
                    TeamExtEntity entity = gson.fromJson(team.getExtServer(), new TypeToken<TeamExtEntity>() {
                    }.getType());
                    appendPushConfigGroup(message, entity.getGid(), entity.getCid(), message.getSessionId());
                }
                break;
            case P2P:
                appendPushConfigNormal(message, message.getSessionId());
                break;
        }


    }

    /**
     * Without a custom push content provider the message is sent unchanged.
     */
    private void appendPushConfigNormal(IMMessage message, String institutionId) {
        PushContentProvider provider = SessionHelper.getCustomPushContentProvider();
        if (provider == null) {
            return;
        }

        String pushContent = provider.getPushContent(message);
        Map<String, Object> payload = provider.getPushPayload(message);
        if (payload == null) {
            payload = new HashMap<>();
        }

        // These keys override any same-named keys from the provider's payload. For example, a P2P
        // session "a" gets id "a", nim true and type "p2p_chat".
        payload.put("id", institutionId);
        payload.put("nim", true);
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            payload.put("type", "p2p_chat");
        } else {
            payload.put("type", "group_chat");
        }
        // Push content is set only when the provider returns non-empty text.
        if (!TextUtils.isEmpty(pushContent)) {
            message.setPushContent(pushContent);
        }
        if (payload != null) {
            message.setPushPayload(payload);
        }
    }

    private void appendPushConfigGroup(IMMessage message, int gid, int cid, String institutionId) {
        // The remote extension is attached before the provider check, so it is sent even without a
        // provider, and the provider sees it when building content.
        Map<String, Object> config = new HashMap<>();
        config.put("id", gid);
        config.put("cid", cid);
        config.put("status", 1);
        config.put("role", 4);
        message.setRemoteExtension(config);


        PushContentProvider provider = SessionHelper.getCustomPushContentProvider();
        if (provider == null) {
            return;
        }

        String pushContent = provider.getPushContent(message);
        Map<String, Object> payload = provider.getPushPayload(message);
        if (payload == null) {
            payload = new HashMap<>();
        }

        // Same payload as the plain config, plus the team's cid.
        payload.put("id", institutionId);
        payload.put("cid", cid);
        payload.put("nim", true);
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            payload.put("type", "p2p_chat");
        } else {
            payload.put("type", "group_chat");
        }
        if (!TextUtils.isEmpty(pushContent)) {
            message.setPushContent(pushContent);
        }
        if (payload != null) {
            message.setPushPayload(payload);
        }
    }

    private IMMessage buildForwardRobotMessage(String sessionId, SessionTypeEnum sessionType) {

        // Reads the stored field, not a parameter; non-robot messages and robot messages without
        // an attachment are not forwarded.
        if (forwardMessage.getMsgType() != MsgTypeEnum.robot || forwardMessage.getAttachment() == null) {
            return null;
        }

        RobotAttachment attachment = (RobotAttachment) forwardMessage.getAttachment();
        // Robot-sent replies are refused; only the user's own robot message text is resent, as
        // plain text.
        if (attachment.isRobotSend()) {
            return null;
        }

        IMMessage sendMsg = MessageBuilder.createTextMessage(sessionId, sessionType, forwardMessage.getContent());


        return sendMsg;

    }

    private void sendMessage(IMMessage forwardMessage) {
        // Push config must be attached before sending, because the SDK sends the message as it is
        // at this call.
        appendPushConfig(forwardMessage);

        // The false argument marks this as a first send, not a resend.
        NIMClient.getService(MsgService.class).sendMessage(forwardMessage, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ToastUtils.showShort("发送成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUtils.showShort("发送失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });

    }

    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Only final attachment states are handled: transferred or failed. Every matching
            // entry is replaced, because the loop does not stop at the first match.
            if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.fail) {
                for (int i = 0; i < mediaMsgList.size(); i++) {
                    if (message.isTheSame(mediaMsgList.get(i))) {
                        mediaMsgList.set(i, message);
                    }
                }
            }
        }
    };

    private void registerObservers(boolean register) {
        // Passing the same statusObserver field on register and unregister lets the SDK match and
        // remove it.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, register);
    }
}
