/*
 * Wraps two private-chat calls on MineApi as observables for the presenter. Sending sets its
 * threads explicitly, doing network work on the io scheduler and delivering on the Android main
 * thread. The detail call instead goes through the shared SchedulersCompat.toEntity transformer.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.chat;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.feature.mine.entity.message.chat.MessageChatEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MessageChatModel extends BaseModel<MineApi> {
  @Override
  public Class<MineApi> getApiClass() {
    return MineApi.class;
  }

  public Observable<BaseEntity> sendPrivateChat(Map<String, Object> map) {
    // Results arrive on the main thread, so subscribers can update views directly; unsubscribing
    // also runs on io.
    return mApi.sendPrivateChat(map)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * description 获取私信详情
   */
  public Observable<MessageChatEntity> pullDetailPrivateChat(Map<String, Object> paramMap) {
    return mApi.pullDetailPrivateChat(paramMap)
        .compose(SchedulersCompat.toEntity());
  }

}
