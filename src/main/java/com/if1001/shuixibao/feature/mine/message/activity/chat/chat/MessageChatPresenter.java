/*
 * Drives the private chat screen. It builds signed request maps to fetch conversation details and
 * to send a message, and it reads or deletes the locally stored messages of one conversation in
 * Realm. Network results and failures go straight to the view. The Realm reads take only the first
 * loaded result and give the view detached copies. The token and signing key are read from
 * preferences once, when the presenter is created, and every request shares them.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.chat;

import android.util.Log;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.feature.mine.entity.message.chat.MessageChatEntity;
import com.tortalia.chatmodule.ui.entity.MessageChatChildEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;

public class MessageChatPresenter extends
    BasePresenter<MessageChatContract.View, MessageChatModel> implements
    MessageChatContract.Presenter {

  /**
   * Read once at construction; a token stored later is not seen by this instance.
   */
  private String token = PreferenceUtil.getInstance().getString("token", "");
  /**
   * The signing key is the stored uid as text, e.g. uid 42 gives "42"; with no stored uid it
   * becomes "0".
   */
  private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
  private Realm realm = IfApp.getMessageRealmInstance();


  @Override
  protected MessageChatModel getModel() {
    return new MessageChatModel();
  }

  /**
   * description 获取私信详情
   */
  @Override
  public void getChatMsgDetail(int cid, int uid) {
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("cid", cid);
    paramMap.put("uid", uid);
    paramMap.put("token", token);
    // The sign is computed over cid, uid and token and then added last, so it is not part of its
    // own input.
    paramMap.put("sign", SignUtils.getSign(paramMap, key));
    addSubscription(mModel.pullDetailPrivateChat(paramMap)
        .subscribe(
            result ->
                mView.showChatMsgDetail(result)
            , new SimpleThrowableConsumer(mView)
        ));
  }

  public void getChatMsgFromDB(int tuid) {
    // The conditions pair tuid and fuid with the current uid in both directions, covering messages
    // sent and received. The uid is reread from preferences here rather than taken from key.
    addSubscription(realm.where(MessageChatChildEntity.class)
        .equalTo("tuid", tuid)
        .equalTo("fuid", PreferenceUtil.getInstance().getInt("uid", 0))
        .or()
        .equalTo("tuid", PreferenceUtil.getInstance().getInt("uid", 0))
        .equalTo("fuid", tuid)
        .sort("create_at", Sort.ASCENDING)
        .findAll()
        .asFlowable()
        .filter(RealmResults::isLoaded)
        .firstElement()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(messageChatChildEntities -> {
          // asFlowable emits again on every later change; filtering for loaded results and taking
          // the first element renders one snapshot. copyFromRealm gives the view unmanaged objects
          // it can keep after the realm changes.
          mView.showChatMsgList(realm.copyFromRealm(messageChatChildEntities));
          mView.showLoadDataComplete();
        }, throwable -> Log.i("MessageChatPresenter", "MessageChatPresenter"))
    );
  }

  public void getDeleteFromDB(int tuid) {
    // Matches the same conversation as getChatMsgFromDB, without sorting, and deletes the first
    // loaded result inside a transaction on the main thread.
    addSubscription(realm.where(MessageChatChildEntity.class)
        .equalTo("tuid", tuid)
        .equalTo("fuid", PreferenceUtil.getInstance().getInt("uid", 0))
        .or()
        .equalTo("tuid", PreferenceUtil.getInstance().getInt("uid", 0))
        .equalTo("fuid", tuid)
        .findAll()
        .asFlowable()
        .filter(RealmResults::isLoaded)
        .firstElement()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(messageChatChildEntities -> realm
                .executeTransaction(new Realm.Transaction() {
                  @Override
                  public void execute(Realm realm) {
                    messageChatChildEntities.deleteAllFromRealm();
                  }
                }), throwable -> Log.i("MessageChatPresenter", "MessageChatPresenter")
        ));
  }

  @Override
  public void sendMsg(int cid, int tuid, String content) {
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("cid", cid);
    paramMap.put("tuid", tuid);
    paramMap.put("content", content);
    paramMap.put("token", token);
    // Here the sign covers cid, tuid, content and token, again added after all other entries.
    paramMap.put("sign", SignUtils.getSign(paramMap, key));
    addSubscription(mModel.sendPrivateChat(paramMap)
        .subscribe(
            baseEntity ->
                mView.showSendResult(baseEntity)
            , new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // A failure is reported through the same showSendResult callback, with the
                // exception message as info, so the view handles success and error in one place.
                BaseEntity baseEntity = new BaseEntity();
                baseEntity.setInfo(throwable.getMessage());
                mView.showSendResult(baseEntity);
              }
            }
        ));
  }
}
