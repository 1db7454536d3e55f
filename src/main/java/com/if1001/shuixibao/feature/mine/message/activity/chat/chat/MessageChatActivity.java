/*
 * Runs one private chat with one partner, identified by the cid and uid passed in the intent. On
 * creation it asks the presenter for messages cached in the local Realm store and for the server's
 * chat detail. The cached messages replace the list, while the server detail is appended to it and
 * written back to Realm. Sending builds a JSON text or image payload and starts the request. It
 * then keeps a local copy in chatListBean until showSendResult reports the outcome, and only one
 * send may be pending at a time. Results from the image picker, the camera and the chat-settings
 * screen arrive in onActivityResult.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.message.chat.MessageChatEntity;
import com.if1001.shuixibao.feature.mine.entity.message.chat.MessageSendEntity;
import com.if1001.shuixibao.feature.mine.message.activity.chat.set.MessageChatSettingActivity;
import com.if1001.shuixibao.feature.mine.message.adapter.MessageChatAdapter;
import com.if1001.shuixibao.feature.mine.message.helper.MessageChatUiHelper;
import com.if1001.shuixibao.utils.BitmapToBase64Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.chat.session.helper.SendImageHelper;
import com.tortalia.chatmodule.ui.entity.MessageChatChildEntity;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 私信聊天页面
 */
public class MessageChatActivity extends BaseMvpActivity<MessageChatPresenter>
    implements MessageChatContract.View, OnRefreshLoadMoreListener {

    /**
     * Request codes that onActivityResult switches on. REQUEST_CODE_CLEAR_RECORD is handed to the
     * settings screen, and an OK result for it clears the conversation.
     */
    public static final int REQUEST_CODE_IMAGE_TAKE = 0; // 图片拍摄
    public static final int REQUEST_CODE_IMAGE_OPEN = 1111; // 图片选择打开
    public static final int REQUEST_CODE_CLEAR_RECORD = 2222; // 清空聊天记录

    /**
     * Both ids come from the intent and default to -1. They are passed to every presenter call and
     * are stamped onto outgoing messages as cid and tuid.
     */
    private int cid;
    private int uid;

    MessageChatAdapter messageChatAdapter;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;

    /**
     * Kept so showChatMsgDetail can set the partner's name as the title. That method does nothing
     * while this is still null.
     */
    NavigationBar navigationBar;

    @Override
    protected MessageChatPresenter initPresenter() {
        return new MessageChatPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        navigationBar.setRightOneImage(R.mipmap.ic_more_h, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageChatSettingActivity.startChatSetting(MessageChatActivity.this,
                    cid, uid, REQUEST_CODE_CLEAR_RECORD);
            }
        });
    }

    public static void startMessageChatActivity(Context context,int cid,int uid){
        Intent intent = new Intent(context,MessageChatActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_message_chat;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        initChatUi();
        initRv();
        // getChatMsgFromDB answers through showChatMsgList, which replaces the adapter contents.
        // getChatMsgDetail answers through showChatMsgDetail, which appends to them.
        mPresenter.getChatMsgFromDB(uid);
        //获取聊天信息
        mPresenter.getChatMsgDetail(cid, uid);
    }

    private void parseIntent(){
        cid = getIntent().getIntExtra("cid",-1);
        uid = getIntent().getIntExtra("uid",-1);

    }

    /**
     * Both callbacks are empty. initRv switches off refresh and load-more on the layout.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    private void initChatUi(){
        MessageChatUiHelper mUiHelper = MessageChatUiHelper.with(this);
        mUiHelper.bindContentLayout(ll_container)
                 .bindBottomLayout(mRlBottomLayout)
                 .bindToEmojiButton(mIvEmoji)
                 .bindEditText(mEtContent)
                 .bindIvImg(mIvPic)
                 .bindEmojiData();
        // Touching the list closes the emoji panel and the keyboard, drops input focus and resets
        // the emoji button icon. It returns false so the list still handles the touch and scrolls.
        rvMessageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIvEmoji.setImageResource(R.mipmap.ic_chat_message_temper);
                return false;
            }
        });

    }

    private void initRv(){
        messageChatAdapter = new MessageChatAdapter(this,null);
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        rvMessageList.setAdapter(messageChatAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Paging is off, so the whole conversation arrives through showChatMsgList and
        // showChatMsgDetail.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showChatMsgList(List<MessageChatChildEntity> list) {
        // The list object is cleared and refilled in place rather than replaced, so the adapter
        // keeps the same reference.
        messageChatAdapter.getData().clear();
        messageChatAdapter.getData().addAll(list);
        messageChatAdapter.notifyDataSetChanged();

        scrollToBottom();
    }

    private void scrollToBottom(){
        rvMessageList.scrollToPosition(messageChatAdapter.getData().size() - 1);
    }

    @Override
    public void showChatMsgDetail(MessageChatEntity message) {
        if(navigationBar != null && message != null){
            navigationBar.setMainTitle(message.getTo_name());
            tv_circle_name.setText(message.getCircle_name());
            // The range is counted from the old size. For example, with 3 cached rows and 5 new
            // ones, lastIndex is 3 and items 3 to 7 are announced as inserted.
            int lastIndex = messageChatAdapter.getData().size();
            messageChatAdapter.getData().addAll(message.getChat_list());
            messageChatAdapter.notifyItemRangeInserted(lastIndex,messageChatAdapter.getData().size() - lastIndex);
            scrollToBottom();

            if(!CollectionUtils.isEmpty(message.getChat_list())){
                // copyToRealmOrUpdate inserts new rows and overwrites rows that share a primary
                // key, so refetched messages do not pile up in the store.
                IfApp.getMessageRealmInstance().executeTransaction(realm -> IfApp.getMessageRealmInstance().copyToRealmOrUpdate(message.getChat_list()));
            }
        }
    }

    @Override
    public void showSendResult(BaseEntity entity) {
        // On success the pending local copy is shown and stored; otherwise the server's message is
        // toasted. Either way the pending copy is dropped, which unblocks the next send.
        if(entity.getInfo()){
            if(chatListBean != null){
                onInsertToDataBase(chatListBean);
            }
        } else {
            ToastUtils.showShort(entity.getMessage());
        }
        chatListBean = null;
    }

    @BindView(R.id.ivPic)
    ImageView mIvPic;
    @BindView(R.id.btn_send)
    TextView mBtnSend;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ivEmo)
    ImageView mIvEmoji;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    /**
     * The outgoing message waiting for its send result. While it is non-null, onClickSend refuses
     * a new text.
     */
    MessageChatChildEntity chatListBean;
    /**
     * 文本消息发送
     */
    @OnClick(R.id.btn_send)
    public void onClickSend(View view){
        if(chatListBean != null){
            ToastUtils.showShort("请等待上条消息发送成功...");
            return;
        }
        // Input that is blank after trimming is ignored, but the untrimmed text is what gets sent.
        if(TextUtils.isEmpty(mEtContent.getText().toString().trim())){
            return;
        }
        onTextMessageSend(mEtContent.getText().toString());
        mEtContent.setText("");
    }

    /**
     * True only when the list holds at least 5 messages and the last five all have the same fuid,
     * equal to the stored uid. For example, five trailing messages from uid 7 when the stored uid
     * is 7 give true, and any other sender among them gives false.
     */
    private boolean isSendMore(){
        int size = messageChatAdapter.getData().size();
        boolean result = false;
        if(size >= 5){
            if(messageChatAdapter.getData().get(size - 1).getFuid() == messageChatAdapter.getData().get(size - 2).getFuid() &&
                messageChatAdapter.getData().get(size - 2).getFuid() == messageChatAdapter.getData().get(size - 3).getFuid() &&
                messageChatAdapter.getData().get(size - 3).getFuid() == messageChatAdapter.getData().get(size - 4).getFuid()){
                if(messageChatAdapter.getData().get(size - 4).getFuid() == messageChatAdapter.getData().get(size - 5).getFuid() &&
                    messageChatAdapter.getData().get(size - 4).getFuid() == PreferenceUtil.getInstance().getInt("uid",0)){
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_IMAGE_OPEN://这里是因为我设置如果我选择了图片，就发送出去
                    // Each picked path goes through SendImageHelper, and every file it calls back
                    // with is sent as a separate image message.
                    List<String> list = Matisse.obtainPathResult(data);
                    SendImageHelper.sendImageAfterSelfImagePicker(MessageChatActivity.this, list, new SendImageHelper.Callback() {
                        @Override
                        public void sendImage(File file, boolean isOrig) {
                            onImageMessageSend(file);
                        }
                    });
                    break;
                case REQUEST_CODE_CLEAR_RECORD :
                    //清除聊天记录并重新获取
                    messageChatAdapter.getData().clear();
                    messageChatAdapter.notifyDataSetChanged();

                    mPresenter.getDeleteFromDB(uid);
                    break;
                case REQUEST_CODE_IMAGE_TAKE:
                    // The capture screen returns a single path in the "url" extra. It is wrapped
                    // in a one-element list so it follows the same sending path as picked images.
                    String url = data.getStringExtra("url");
                    List<String> temp = new ArrayList<>();
                    temp.add(url);
                    SendImageHelper.sendImageAfterSelfImagePicker(MessageChatActivity.this, temp, new SendImageHelper.Callback() {
                        @Override
                        public void sendImage(File file, boolean isOrig) {
                            onImageMessageSend(file);
                        }
                    });
                    break;
            }
        }

    }

    private void onTextMessageSend(String message){//这个是文本消息发送
        MessageSendEntity messageSendEntity = new MessageSendEntity();
        messageSendEntity.setType("text");
        messageSendEntity.setContent(message);

        // The request starts before the local copy exists; the copy is completed below and shown
        // only once showSendResult confirms success.
        mPresenter.sendMsg(cid,uid, JSON.toJSONString(messageSendEntity));

        String nickName = PreferenceUtil.getInstance().getString("nickname","");
        String headImg = PreferenceUtil.getInstance().getString("headimg","");
        int myUid = PreferenceUtil.getInstance().getInt("uid",0);

        chatListBean = new MessageChatChildEntity();
        chatListBean.setCid(cid);
        chatListBean.setTuid(uid);
        chatListBean.setFuid(myUid);
        chatListBean.setUheadimg(headImg);
        chatListBean.setUname(nickName);
        chatListBean.setContent(JSON.toJSONString(messageSendEntity));
        // Seconds since the epoch, for example 1234567 ms becomes 1234. fuid is our own uid and
        // setRight(true) marks the message as our own.
        chatListBean.setCreate_at(System.currentTimeMillis() / 1000);
        chatListBean.setRight(true);
    }

    /**
     * Same steps as onTextMessageSend, except the payload type is image and its content is the
     * file encoded as Base64 text.
     */
    private void onImageMessageSend(File file) {//图片消息发送，图片转成Base64后传递过去

        MessageSendEntity messageSendEntity = new MessageSendEntity();
        messageSendEntity.setType("image");
        messageSendEntity.setContent(BitmapToBase64Util.bitmapToBase64(file));

        mPresenter.sendMsg(cid,uid, JSON.toJSONString(messageSendEntity));

        String nickName = PreferenceUtil.getInstance().getString("nickname","");
        String headImg = PreferenceUtil.getInstance().getString("headimg","");
        int myUid = PreferenceUtil.getInstance().getInt("uid",0);

        chatListBean = new MessageChatChildEntity();
        chatListBean.setCid(cid);
        chatListBean.setTuid(uid);
        chatListBean.setFuid(myUid);
        chatListBean.setUheadimg(headImg);
        chatListBean.setUname(nickName);
        chatListBean.setContent(JSON.toJSONString(messageSendEntity));
        chatListBean.setCreate_at(System.currentTimeMillis() / 1000);
        chatListBean.setRight(true);
    }

    /**
     * Appends the confirmed message at the end, announces one insert at the new last index,
     * scrolls to it and then stores it in Realm.
     */
    private void onInsertToDataBase(MessageChatChildEntity chatListBean){
        if(chatListBean != null){
            messageChatAdapter.getData().add(chatListBean);
            messageChatAdapter.notifyItemRangeInserted(messageChatAdapter.getData().size() - 1,1);
            scrollToBottom();
            IfApp.getMessageRealmInstance()
                .executeTransaction(realm ->
                    IfApp.getMessageRealmInstance()
                        .copyToRealmOrUpdate(chatListBean));
        }
    }

}
