/*
 * Wraps GroupApi calls that each take a prepared parameter map and return an Observable.
 * Configuration and group detail pass through SchedulersCompat.toEntity(), while saving and
 * answering return the raw BaseEntity, with network work on the io scheduler and results delivered
 * on the Android main thread.
 */
package com.if1001.shuixibao.feature.home.group.witnessUpload;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WitnessModel extends BaseModel<GroupApi> {


  /**
   * Reports GroupApi as the API type, matching the class's type parameter.
   */
  @Override
  public Class getApiClass() {
    return GroupApi.class;
  }

  public Observable<UploadConfEntity> getUploadConf(Map<String, Object> uploadConf) {
    return mApi.getUploadRule(uploadConf).compose(SchedulersCompat.toEntity());
  }

  public Observable<BaseEntity> saveWitness(Map<String, Object> witness) {
    // unsubscribeOn(io) moves the dispose work, such as cancelling the call, off the thread that
    // disposes.
    return mApi.saveWitness(witness).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
        .observeOn(
            AndroidSchedulers.mainThread());
  }

  public Observable<BaseEntity> answer(Map<String, Object> map) {
    return mApi.answerQuestion(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
        .observeOn(
            AndroidSchedulers.mainThread());
  }

  public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> data) {
    return mApi.getGroupDetail(data).compose(SchedulersCompat.toEntity());
  }
}
