/*
 * Wraps three GroupApi calls as Observables for the presenter, each differing in how errors and
 * threading are handled.
 */
package com.if1001.shuixibao.feature.home.group.transmit;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupInformationTransmitModel extends BaseModel<GroupApi> {
  @Override
  public Class<GroupApi> getApiClass() {
    return GroupApi.class;
  }


  public Observable<List<KindEntity>> getKindList(Map<String, Object> map) {
    return mApi.getKindList(map)
        .onErrorResumeNext( throwable -> {
          BaseListEntity listEntity = new BaseListEntity();
          listEntity.setInfo("Success");
          listEntity.setCode(1);
          listEntity.setContent(new ArrayList<KindEntity>());
          return Observable.just(listEntity);
        })
        .compose(SchedulersCompat.toListEntity());
  }

  public Observable<BaseEntity> createBrilliance(Map<String, Object> map) {
    // Uses explicit io and main-thread schedulers instead of a transformer, so the raw BaseEntity,
    // including any server failure code, reaches the subscriber.
    return mApi.addNewTalent(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        ;
  }


  public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
    // Has no error fallback, unlike getKindList, so network failures reach the subscriber's error
    // handler.
    return mApi.getUploadRule(map)
        .compose(SchedulersCompat.toEntity());
  }

}
