/*
 * Builds signed request maps from stored credentials, calls the model, and hands results to the
 * view. Each request goes through addSubscription, and failures go to a SimpleThrowableConsumer
 * built with the view.
 */
package com.if1001.shuixibao.feature.home.group.transmit;

import android.text.TextUtils;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;

import java.util.HashMap;
import java.util.Map;

public class GroupInformationTransmitPresenter extends
    BasePresenter<GroupInformationTransmitContract.View, GroupInformationTransmitModel> implements
    GroupInformationTransmitContract.Presenter{

  /**
   * Read once when the presenter is constructed, so later changes to the stored token or uid are
   * not seen by this instance.
   */
  private String token =  PreferenceUtil.getInstance().getString("token", "");
  /**
   * Stored uid as text, "0" when none is saved; it is both the uid parameter and the signing key
   * for every request.
   */
  private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
  @Override
  protected GroupInformationTransmitModel getModel() {
    return new GroupInformationTransmitModel();
  }

  @Override
  public void getKind() {
    Map<String, Object> map = new HashMap<>();
    map.put("token", token);
    map.put("uid", key);
    // Sign is computed after the other entries are in the map so it covers them, and is itself
    // excluded.
    map.put("sign", SignUtils.getSign(map, key));
    addSubscription(mModel.getKindList(map)
        .subscribe(kindEntities -> {
          mView.showKind(kindEntities);
        }, new SimpleThrowableConsumer(mView))
    );
  }

  @Override
  public void transmitData(int categoryId, String content, String resFileUrl, int transmit_id, int typeId) {
    // Content is checked before category; either failure shows a toast and returns without any
    // request.
    if (TextUtils.isEmpty(content)) {
      ToastSingleUtils.showSingleToast("请填写内容");
      return;
    }
    if (categoryId == -1) {
      ToastSingleUtils.showSingleToast("请选择分类");
      return;
    }
    Map<String, Object> params = new HashMap();
    params.put("category_id", categoryId);
    params.put("content", content);
    // The image URL is added only when non-empty, so a text-only post has no image_file_url key in
    // either the request or the sign.
    if (!TextUtils.isEmpty(resFileUrl)) {
      params.put("image_file_url", resFileUrl);
    }
    params.put("transmit_id", transmit_id);
    params.put("type", typeId);
    params.put("token", token);
    // These params carry token but no uid entry; uid still enters only as the signing key.
    params.put("sign", SignUtils.getSign(params, key));
    addSubscription(mModel.createBrilliance(params)
        .subscribe(baseEntity -> {
          mView.showTransmitData(baseEntity);
        }, new SimpleThrowableConsumer(mView))
    );

  }

  @Override
  public void getUploadData() {
    Map<String, Object> map = new HashMap<>();
    map.put("token", token);
    // Fixed scene value selecting which upload rules the server returns.
    map.put("sence", "user_brilliant");
    map.put("sign", SignUtils.getSign(map, key));
    addSubscription(mModel.getUploadConf(map)
        .subscribe(uploadConfEntity -> {
          mView.showUploadData(uploadConfEntity);
        }, new SimpleThrowableConsumer(mView))
    );
  }
}
