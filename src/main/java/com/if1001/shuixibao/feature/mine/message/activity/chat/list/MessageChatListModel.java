/*
 * Exposes the private-chat list fetch and the mark-read call on MineApi as observables. The list
 * call goes through the shared SchedulersCompat.toEntity transformer. Mark-read does its network
 * work on the io scheduler and delivers on the Android main thread.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.list;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.MessageChatListEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MessageChatListModel extends BaseModel<MineApi> {
  @Override
  public Class<MineApi> getApiClass() {
    return MineApi.class;
  }

  /**
   * description 获取私信列表
   */
  public Observable<BasePageListEntity<MessageChatListEntity>> pullPrivateChatList(
      Map<String, Object> paramMap) {
    return mApi.pullPrivateChatList(paramMap)
        .compose(SchedulersCompat.toEntity());
  }

  /**
   * 标记已读
   */
  public Observable<BaseEntity> markRead(Map<String, Object> paramMap) {
    // Unsubscribing also happens on io, so cancelling the request does not run its teardown on the
    // main thread.
    return mApi.markRead(paramMap)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
