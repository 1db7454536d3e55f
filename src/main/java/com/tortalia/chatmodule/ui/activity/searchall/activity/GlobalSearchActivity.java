/*
 * Searches contacts, teams and, outside selection mode, message records as the user types, then
 * either opens the chosen result or forwards shared content to it. Each text change goes to
 * ContactDataAdapter.query. A click goes through onItemClick, which in selection mode shows a
 * confirm dialog and then calls onTransResult. For content types 0, 1 and 3, onTransResult asks
 * the presenter for circle details, and the reply arrives later in showCircleInfo, which builds
 * the messages and sends them through sendMessage and appendPushConfig. The fields
 * contentTransEntity, extEntity, mCurrentSessionId and mCurrentSessionEum carry state from the
 * click to that reply, so they must be set before the request goes out.
 */
package com.tortalia.chatmodule.ui.activity.searchall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.util.InputMethodUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.model.message.PushContentProvider;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.contact.core.item.AbsContactItem;
import com.tortalia.chatmodule.chat.session.contact.core.item.ContactItem;
import com.tortalia.chatmodule.chat.session.contact.core.item.MsgItem;
import com.tortalia.chatmodule.chat.session.contact.core.model.ContactDataAdapter;
import com.tortalia.chatmodule.chat.session.contact.core.model.ContactGroupStrategy;
import com.tortalia.chatmodule.chat.session.contact.core.provider.ContactDataProvider;
import com.tortalia.chatmodule.chat.session.contact.core.viewholder.ContactHolder;
import com.tortalia.chatmodule.chat.session.contact.core.viewholder.LabelHolder;
import com.tortalia.chatmodule.chat.session.contact.core.viewholder.MsgHolder;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;
import com.tortalia.chatmodule.ui.activity.group.chat.P2PMessageActivity;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;
import com.tortalia.chatmodule.ui.activity.record.DisplayMessageActivity;
import com.tortalia.chatmodule.ui.activity.searchall.activity.detail.GlobalSearchDetailActivity;
import com.tortalia.chatmodule.ui.activity.team.TeamChatActivity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.entity.TeamExtEntity;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能: 全局搜索
 */

public class GlobalSearchActivity extends BaseMvpActivity<GlobalSearchPresenter> implements GlobalSearchContract.View,AdapterView.OnItemClickListener{

    @BindView(R.id.global_search_root)
    LinearLayout global_search_root;
    @BindView(R.id.searchResultList)
    ListView lvContacts;
    //是否选择联系人
    private boolean mIsContactSelect = false;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Created in initRv. The text watcher calls adapter.query on every change, so initRv must have
     * run before any text reaches the search box.
     */
    private ContactDataAdapter adapter;
    /**
     * Reset to null on every click and set only when a clicked team's server extension contains
     * "circle_group" and parses. appendPushConfig reads it later to add circle parameters.
     */
    private TeamExtEntity extEntity;
    private String mCurrentSessionId;
    /**
     * Session kind of the forward target, 0 for a single user and 1 for a team. showCircleInfo and
     * appendPushConfig treat 0 as P2P and any other value, including this initial -1, as Team.
     */
    private int mCurrentSessionEum = -1;

    /**
     * Content to forward, read from the "content" extra. It is null when the activity was opened
     * through the one-argument start, and every selection branch returns early on null.
     */
    ChatNormalDialog.ContentTransEntity contentTransEntity;


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GlobalSearchActivity.class);
        context.startActivity(intent);
    }


    /**
     * 以选择联系人模式启动，用于转发
     */
    public static void start(Activity activity,boolean mIsContactSelect,ChatNormalDialog.ContentTransEntity content,int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, GlobalSearchActivity.class);
        // These extra keys must match the ones onCreate reads. The caller only gets a result back
        // through requestCode when the content's type is 2, since only that path calls setResult.
        intent.putExtra("mIsContactSelect",mIsContactSelect);
        intent.putExtra("content",content);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected GlobalSearchPresenter initPresenter() {
        return new GlobalSearchPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_global_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle("搜索");
        super.onCreate(savedInstanceState);
        // Defaults to false, so the plain start method opens the full search that includes message
        // records.
        mIsContactSelect = getIntent().getBooleanExtra("mIsContactSelect",false);
        contentTransEntity = (ChatNormalDialog.ContentTransEntity) getIntent().getSerializableExtra("content");
        initSearchView();
        initRv();
    }

    private void initSearchView() {

        // The search key on the keyboard only hides the keyboard and consumes the action.
        // Searching itself happens on every text change below.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodUtils.hideSoftInput(GlobalSearchActivity.this,et_search);
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query hides the list, but the empty string is still passed to
                // adapter.query, so the adapter always sees the current text.
                if (TextUtils.isEmpty(s.toString())){
                    lvContacts.setVisibility(View.GONE);
                }else {
                    lvContacts.setVisibility(View.VISIBLE);
                }
                adapter.query(s.toString());
            }
        });
    }

    private void initRv() {
        // The list stays hidden until the first non-empty text arrives in afterTextChanged.
        lvContacts.setVisibility(View.GONE);
        // Selection mode registers only item types 1 and 2 with the two-group strategy, so message
        // records can never be picked as forward targets. Normal mode also registers type 4 with
        // MsgHolder. In both modes, type -1 uses LabelHolder.
        if (mIsContactSelect) {
            SearchGroupStrategySelect group = new SearchGroupStrategySelect();
            ContactDataProvider provider = new ContactDataProvider(1, 2);
            adapter = new ContactDataAdapter(this, group, provider);
            adapter.addViewHolder(-1, LabelHolder.class);
            adapter.addViewHolder(1, ContactHolder.class);
            adapter.addViewHolder(2, ContactHolder.class);
        } else {
            SearchGroupStrategy group = new SearchGroupStrategy();
            ContactDataProvider provider = new ContactDataProvider(1, 2, 4);
            adapter = new ContactDataAdapter(this, group, provider);
            adapter.addViewHolder(-1, LabelHolder.class);
            adapter.addViewHolder(1, ContactHolder.class);
            adapter.addViewHolder(2, ContactHolder.class);
            adapter.addViewHolder(4, MsgHolder.class);
        }
        lvContacts.setAdapter(adapter);
        lvContacts.setOnItemClickListener(this);

        lvContacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state hides the keyboard, so dragging the results clears it
                // out of the way.
                InputMethodUtils.hideSoftInput(GlobalSearchActivity.this,view);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops focus from the search box each time the activity comes back to the foreground.
        if (et_search!=null)
            et_search.clearFocus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AbsContactItem item = (AbsContactItem) adapter.getItem(position);
        // Cleared first so that a circle group from an earlier click cannot leak its gid and cid
        // into the push settings of this forward.
        extEntity = null;
        switch (item.getItemType()) {
            case 1:
                // In selection mode, the contact's name and icon go into the dialog. Confirming
                // stores the typed note and forwards with session kind 0. Outside selection mode,
                // the P2P chat opens directly.
                if (mIsContactSelect) {
                    if (contentTransEntity == null) return;
                    ContactItem contactItem = (ContactItem) item;
                    contentTransEntity.setUserName(UserInfoHelper.getUserDisplayName(contactItem.getContact().getContactId()));
                    contentTransEntity.setUrlImg(UserInfoHelper.getUserIcon(contactItem.getContact().getContactId()));
                    ChatNormalDialog.normalTransferCenterDialog(this, contentTransEntity, "发送", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                        @Override
                        public void clickConfirm(String edtString) {
                            contentTransEntity.setEdtContent(edtString);
                            mCurrentSessionId =  ((ContactItem)item).getContact().getContactId();
                            mCurrentSessionEum = 0;
                            onTransResult( ((ContactItem)item).getContact().getContactId(), 0,contentTransEntity);
                        }
                    },null);
                } else {
                    P2PMessageActivity.start(this, ((ContactItem) item).getContact().getContactId(), null);
                }
                break;
            case 2:
                // A team id that the provider cannot resolve ends the click with no action.
                Team team = SessionHelper.getTeamProvider().getTeamById(((ContactItem) item).getContact().getContactId());
                if (team != null) {
                    //圈子群
                    String ext = team.getExtServer();
                    // A circle group is parsed as TeamExtEntity. It then either opens
                    // TeamChatActivity with the parsed gid and cid, or, in selection mode,
                    // forwards with session kind 1. Every outcome here, including a parse failure
                    // that is only printed, returns without falling through to the plain-team
                    // handling below.
                    if (ext != null && ext.contains("circle_group")) {
                        try {
                            extEntity = new Gson().fromJson(ext, new TypeToken<TeamExtEntity>() {}.getType());
                            if (extEntity != null) {
                                if (mIsContactSelect) {
                                    if (contentTransEntity == null) return;
                                    contentTransEntity.setUserName(TeamHelper.getTeamName(((ContactItem) item).getContact().getContactId()));
                                    contentTransEntity.setUrlImg(TeamHelper.getTeamIcon(((ContactItem) item).getContact().getContactId()));
                                    ChatNormalDialog.normalTransferCenterDialog(this, contentTransEntity, "转发", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                                        @Override
                                        public void clickConfirm(String edtString) {
                                            contentTransEntity.setEdtContent(edtString);
                                            // onTransResult stores the session id and kind itself,
                                            // so this branch does not set them first.
                                            onTransResult( ((ContactItem)item).getContact().getContactId(), 1,contentTransEntity);
                                        }
                                    },null);

                                } else {
                                    TeamChatActivity.start(this, String.valueOf(extEntity.getGid()), String.valueOf(extEntity.getCid()), ((ContactItem) item).getContact().getContactId(), 1, 4);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // A plain team follows the same pattern as a contact, but uses the team's name
                    // and icon and session kind 1, or opens the team chat outside selection mode.
                    if (mIsContactSelect) {
                        if (contentTransEntity == null) return;
                        ContactItem contactItem = (ContactItem) item;
                        contentTransEntity.setUserName(TeamHelper.getTeamName(contactItem.getContact().getContactId()));
                        contentTransEntity.setUrlImg(TeamHelper.getTeamIcon(contactItem.getContact().getContactId()));
                        ChatNormalDialog.normalTransferCenterDialog(this, contentTransEntity, "转发", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String edtString) {
                                contentTransEntity.setEdtContent(edtString);
                                mCurrentSessionId =  ((ContactItem)item).getContact().getContactId();
                                mCurrentSessionEum = 1;
                                onTransResult( ((ContactItem)item).getContact().getContactId(), 1,contentTransEntity);
                            }
                        },null);
                    } else {
                        TeamMessageActivity.start(this, ((ContactItem) item).getContact().getContactId(), null);
                    }
                }
                break;
            case 4:
                MsgIndexRecord record = ((MsgItem) item).getRecord();
                // A record that matches several messages opens the detail page. For example, a
                // count of 3 goes to GlobalSearchDetailActivity, while a count of 1 shows that
                // single message in DisplayMessageActivity.
                if (record.getCount() > 1) {
                    // 跳转到二级页面
                    GlobalSearchDetailActivity.start(this, record);
                } else {
                    DisplayMessageActivity.start(this, record.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps item types 1, 2 and 4 to the friend, team and message groups, which are ordered by
     * their weights 1 to 3. The "?" group sits at weight 0 with an empty title, and belongs
     * returns null for any other type.
     */
    private static class SearchGroupStrategy extends ContactGroupStrategy {
        private static final String GROUP_FRIEND = "FRIEND";
        private static final String GROUP_TEAM = "TEAM";
        private static final String GROUP_MSG = "MSG";
        SearchGroupStrategy() {
            // 添加组，可以设定组名和组的排序权重
            add("?", 0, "");
            add(GROUP_FRIEND, 1, "好友");
            add(GROUP_TEAM, 2, "群聊");
            add(GROUP_MSG, 3, "聊天记录");
        }

        @Override
        public String belongs(AbsContactItem item) {
            final int type = item.getItemType();
            switch (type) {
                case 1:
                    return GROUP_FRIEND;
                case 2:
                    return GROUP_TEAM;
                case 4:
                    return GROUP_MSG;
            }

            return null;
        }
    }

    /**
     * The same grouping without the message group, matching the two item types that selection mode
     * registers.
     */
    private static class SearchGroupStrategySelect extends ContactGroupStrategy {
        private static final String GROUP_FRIEND = "FRIEND";
        private static final String GROUP_TEAM = "TEAM";
        SearchGroupStrategySelect() {
            // 添加组，可以设定组名和组的排序权重
            add("?", 0, "");
            add(GROUP_FRIEND, 1, "好友");
            add(GROUP_TEAM, 2, "群聊");
        }

        @Override
        public String belongs(AbsContactItem item) {
            final int type = item.getItemType();
            switch (type) {
                case 1:
                    return GROUP_FRIEND;
                case 2:
                    return GROUP_TEAM;
            }
            return null;
        }
    }
    //转发结果
    private void onTransResult(String sessionId, int sessionType,ChatNormalDialog.ContentTransEntity entity) {
        // The target is stored before any request, because showCircleInfo addresses its messages
        // from these fields when the asynchronous reply arrives.
        mCurrentSessionId = sessionId;
        mCurrentSessionEum = sessionType;
        // Types 0, 1 and 3 show a loading dialog and first fetch circle details for the entity's
        // group id. Type 2 hands sessionId, sessionType and the entity back to the caller and
        // closes. Any other type does nothing.
        switch (entity.getType()) {
            case 0:
            case 1:
            case 3:
                // 先获取圈子信息，再发送消息
                showDialogLoading();
                mPresenter.getCircleInfo(this,entity.getGroupId());
                break;
            case 2:
                // 返回给调用方处理
                Intent data = new Intent();
                data.putExtra("sessionId",sessionId);
                data.putExtra("sessionType",sessionType);
                data.putExtra("content",entity);
                setResult(RESULT_OK,data);
                finish();
                break;
        }
    }

    @Override
    public void showCircleInfo(CircleInfoEntity entity) {
        hideDialogLoading();
        // The circle's id, name, cover and join-review flag are copied into the forwarded entity,
        // so for non-image types they end up inside the share JSON built below.
        contentTransEntity.setGroupId(entity.getId());
        contentTransEntity.setGroupName(entity.getCircle_name());
        contentTransEntity.setGroupHead(entity.getCircle_cover());
        contentTransEntity.setGroupType(entity.getIs_examine_join_circle());
        // Type 3 is sent as an image message built from the local file path in getUrl, with the
        // file's name as its display name.
        if (contentTransEntity.getType() == 3){//图片
            File imgFile = new File(contentTransEntity.getUrl());
            IMMessage imgFileMsg = MessageBuilder.createImageMessage(mCurrentSessionId, mCurrentSessionEum == 0?SessionTypeEnum.P2P:SessionTypeEnum.Team,imgFile,imgFile.getName());
            sendMessage(imgFileMsg,true);
        } else {
            //自定义分享消息
            ShareAttachment shareAttachment = new ShareAttachment();
            // The whole entity is serialized, including the circle fields set above and the typed
            // note.
            String content = new Gson().toJson(contentTransEntity);
            shareAttachment.setContent(content);
            IMMessage message = MessageBuilder.createCustomMessage(mCurrentSessionId, mCurrentSessionEum == 0?SessionTypeEnum.P2P:SessionTypeEnum.Team, "[分享信息]", shareAttachment);
            // With a typed note, the share message is sent without a callback and the note follows
            // as a text message with one. A callback is therefore requested only once, for the
            // last message sent.
            if (!TextUtils.isEmpty(contentTransEntity.getEdtContent())){
                sendMessage(message,false);
                IMMessage textMsg = MessageBuilder.createTextMessage(mCurrentSessionId, mCurrentSessionEum == 0?SessionTypeEnum.P2P:SessionTypeEnum.Team,contentTransEntity.getEdtContent());
                sendMessage(textMsg,true);
            } else {
                sendMessage(message,true);
            }
        }
    }

    private void sendMessage(IMMessage message,boolean isNeedCallBack){
        // Push settings must be attached before the message is handed to the session event
        // listener, which receives the callback flag unchanged.
        appendPushConfig(message);
        SessionHelper.getSessionEventListener().onShareMessageSend(this,message,isNeedCallBack);
    }

    private void appendPushConfig(IMMessage message) {
        //设置圈子群成员跳转参数 设置推送参数
        if (extEntity != null){
            Map<String, Object> payload = new HashMap<>();
            payload.put("id",extEntity.getGid());
            payload.put("cid",extEntity.getCid());
            payload.put("status", 1);
            payload.put("role", 4);
            message.setRemoteExtension(payload);
        }

        PushContentProvider pushProvider = SessionHelper.getCustomPushContentProvider();
        // Without a push provider, no push content or payload is set, though the remote extension
        // above has already been applied.
        if (pushProvider == null) {
            return;
        }
        String pushContent = pushProvider.getPushContent(message);
        Map<String, Object> pushPayload = pushProvider.getPushPayload(message);
        // The provider's payload is extended with the session id and a type. For a circle group
        // the type is "circle_chat" and its cid is added; otherwise kind 0 gives "p2p_chat" and
        // any other kind gives "group_chat".
        if (pushPayload != null) {
            pushPayload.put("id",mCurrentSessionId);
            pushPayload.put("nim",true);
            if (extEntity != null){
                pushPayload.put("cid",extEntity.getCid());
                pushPayload.put("type","circle_chat");
            } else
                pushPayload.put("type",mCurrentSessionEum == 0?"p2p_chat":"group_chat");
        }
        // Empty push content from the provider leaves the message's push content untouched.
        if (!TextUtils.isEmpty(pushContent)) {
            message.setPushContent(pushContent);
        }
        if (pushPayload != null) {
            message.setPushPayload(pushPayload);
        }
    }
}
