/*
 * Model backed by HomeApi. It forwards already-signed parameter maps for group creation and upload
 * configuration, and applies the same SchedulersCompat.toEntity transformer to each response.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<HomeApi> {
  @Override
  public Class getApiClass() {
    return HomeApi.class;
  }

  /**
   * Emits the GroupId that P passes on to showGroupData.
   */
  public Observable<GroupId> createGroup(Map<String, Object> parameter) {
    return mApi.createGroup(parameter)
        .compose(SchedulersCompat.toEntity());
  }

  public Observable<UploadConfEntity> getConf(Map<String, Object> parameter) {
    return mApi.getUploadRule(parameter)
        .compose(SchedulersCompat.toEntity());
  }
}
