/*
 * Loads and caches the private chat list for the message screen. Server calls build a parameter
 * map, sign it with the stored uid as key, and pass the model's Observable to addSubscription,
 * with replies going to the view. The Realm methods read, mark, upsert or delete local
 * MessageChatListEntity rows keyed by the pair of cid and uid. The page counter is shared state: a
 * refresh resets it to 1, and each successful reply moves it past the page just received, so calls
 * without refresh walk forward one page at a time.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.list;

import android.util.Log;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.entity.Callback;
import com.tortalia.chatmodule.ui.entity.MessageChatListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.Sort;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageChatListPresenter extends BasePresenter<MessageChatListContract.View, MessageChatListModel> implements MessageChatListContract.Presenter {

    private String token;
    private String key;
    /**
     * Next page to request; it starts at 1 and is rewritten from each reply's current_page.
     */
    private int page;
    /**
     * Fixed page size sent with every list request.
     */
    private int per_page;
    private Realm realm;

    public MessageChatListPresenter(){
        // Token and key are read once at construction, and none of the methods below reads them
        // again.
        token = PreferenceUtil.getInstance().getString("token","");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
        page = 1;
        per_page = 20;
        realm = IfApp.getMessageListRealmInstance();
    }

    @Override
    protected MessageChatListModel getModel() {
        return new MessageChatListModel();
    }

    @Override
    public void getChatMsgList(boolean isRefresh) {
        // Refresh restarts at page 1; otherwise the page left by the last reply is reused.
        if(isRefresh){
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("per_page", per_page);
        params.put("token", token);
        // The signature covers every entry put so far, so a parameter added after this line is not
        // signed; "sign" itself is left out because it is added afterwards.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(pullPrivateChatList(isRefresh, params));
    }

    private Disposable pullPrivateChatList(boolean isRefresh, Map<String, Object> params) {
        return mModel.pullPrivateChatList(params)
                .subscribe(baseEntity -> {
                    // Example: current_page 2 with last_page 5 reports more to load and sets page
                    // to 3, while current_page 5 with last_page 5 reports that all data is loaded.
                    if (baseEntity.getCurrent_page()>=baseEntity.getLast_page()){
                        mView.showLoadAllDataFinish(true);
                    }else {
                        mView.showLoadAllDataFinish(false);
                    }

                    List<MessageChatListEntity> records = baseEntity.getData();
                    // Taken from the server's page rather than incrementing the local counter, so
                    // the next request follows the page the server actually returned.
                    page = baseEntity.getCurrent_page() + 1;
                    mView.showChatMsgList(isRefresh, records);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView));
    }

    @Override
    public void markedRead(int type, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(markedReadSubscription(callback, params));
    }

    /**
     * Passes the raw reply to callbak.success; on error SimpleThrowableConsumer handles it and the
     * callback is not called.
     */
    private Disposable markedReadSubscription(Callback callbak, Map<String, Object> params) {
        return mModel.markRead(params)
                .subscribe(baseEntity -> callbak.success(baseEntity), new SimpleThrowableConsumer(mView));
    }


    /**
     * Reads every cached row, newest create_at first. The filter and firstElement take only the
     * first loaded result set, so the view gets one snapshot and later database changes do not
     * emit again. An empty result shows the empty state, but the list is still passed to the view,
     * copied out of Realm first.
     */
    void getChatMsgListFromDB() {

        addSubscription(realm.where(MessageChatListEntity.class)
                .sort("create_at", Sort.DESCENDING)
                .findAll()
                .asFlowable()
                .filter(messageListModels -> messageListModels.isLoaded())
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageListModels -> {
                    if (CollectionUtils.isEmpty(realm.copyFromRealm(messageListModels))){
                        mView.showNoData();
                    }else {
                        mView.showHasData();
                    }
                    mView.showChatMsgList(realm.copyFromRealm(messageListModels));
                }, throwable -> {
                    Log.i("MessageChatPresenter", "MessageChatPresenter");
                }));

    }

    /**
     * Clears the unread count of the newest cached row for this cid and uid once the query has
     * loaded; if no row matches, first(null) yields null and nothing is written. Errors are only
     * logged.
     */
    void markMsgListFromDB(int cid, int uid) {
        addSubscription(realm.where(MessageChatListEntity.class)
                .equalTo("cid", cid)
                .equalTo("uid", uid)
                .sort("create_at", Sort.DESCENDING)
                .findAll()
                .asFlowable()
                .filter(messageListModels -> messageListModels.isLoaded())
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageListModels -> {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            MessageChatListEntity messageListModel = messageListModels.first(null);
                            if (messageListModel != null){
                                messageListModel.setNum(0);
                            }
                        }
                    });
                }, throwable -> {
                    Log.i("MessageChatPresenter", "MessageChatPresenter");
                }));
    }

    /**
     * Upserts each record by its cid and uid pair, synchronously on the calling thread, with one
     * transaction per record; an empty list writes nothing.
     */
    void updateMsgListFromDB(List<MessageChatListEntity> records){

        for (MessageChatListEntity record : records) {
            MessageChatListEntity messageListModel = realm.where(MessageChatListEntity.class)
                    .equalTo("cid", record.getCid())
                    .equalTo("uid", record.getUid())
                    .findFirst();
            // An existing row has its fields overwritten in place; a missing one is inserted as a
            // managed copy of the record.
            realm.beginTransaction();
            if (messageListModel != null) {
                messageListModel.setCid(record.getCid());
                messageListModel.setCircle_name(record.getCircle_name());
                messageListModel.setContent(record.getContent());
                messageListModel.setCreate_at(record.getCreate_at());
                messageListModel.setNum(record.getNum());
                messageListModel.setUheadimg(record.getUheadimg());
                messageListModel.setUid(record.getUid());
                messageListModel.setUname(record.getUname());
            }else {
                realm.copyToRealm(record);
            }
            realm.commitTransaction();
        }
    }

    /**
     * Deletes every cached row for this cid and uid in one transaction, using the first loaded
     * query result; with no match there is nothing to remove.
     */
    void deleteMsgListFromDB(int cid, int uid) {

        addSubscription(realm.where(MessageChatListEntity.class)
                .equalTo("cid", cid)
                .equalTo("uid", uid)
                .sort("create_at", Sort.DESCENDING)
                .findAll()
                .asFlowable()
                .filter(messageListModels -> messageListModels.isLoaded())
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageListModels -> {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            messageListModels.deleteAllFromRealm();
                        }
                    });
                }, throwable -> {
                    Log.i("MessageChatPresenter", "MessageChatPresenter");
                }));
    }
}
