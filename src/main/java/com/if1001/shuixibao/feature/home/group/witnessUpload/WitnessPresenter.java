/*
 * Builds signed parameter maps for the witness-upload screen, hands them to WitnessModel and
 * forwards results or errors to the view. Every request carries the token read at construction and
 * a sign computed over the map, keyed by the user's uid. getSaveWitness checks the text-only case,
 * adds only the media URLs that are present, then picks the answer or save endpoint from the
 * upload type.
 */
package com.if1001.shuixibao.feature.home.group.witnessUpload;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.utils.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class WitnessPresenter extends
    BasePresenter<WitnessContract.PunchView, WitnessModel> implements
    WitnessContract.IPunchPresenter {

  /**
   * Token and key are read once, when the presenter is created, so a later change to the stored
   * login is not seen; key is "0" when no uid is stored.
   */
  private String token = PreferenceUtil.getInstance().getString("token", "");
  private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

  @Override
  protected WitnessModel getModel() {
    return new WitnessModel();
  }

  //获取上传配置
  @Override
  public void getData(String sence, Integer cid) {

    Map<String, Object> map = new HashMap<>();
    map.put("token", token);
    map.put("sence", sence);
    if (cid != null)
      map.put("cid", cid);
    // sign is added last so that every other entry, including cid when present, is in the map when
    // getSign reads it.
    map.put("sign", SignUtils.getSign(map, key));

    addSubscription(
        mModel.getUploadConf(map).subscribe(uploadConf -> mView.initData(uploadConf),
            new SimpleThrowableConsumer(mView)));
  }

  @Override
  public void getGroupData(int group_id) {
    Map<String, Object> map = new HashMap<>();
    map.put("id", group_id);
    map.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
    map.put("token", token);
    map.put("sign", SignUtils.getSign(map, key));

    addSubscription(mModel.getGroupDetail(map).subscribe(new Consumer<GroupDetailBean>() {
      @Override
      public void accept(GroupDetailBean groupDetailBean) throws Exception {
        mView.showGroupData(groupDetailBean);
      }
    }, new SimpleThrowableConsumer(mView)));
  }

  /**
   * 发布见证或提交回答
   */
  @Override
  public void getSaveWitness(int type, int tid, int cid, String content, String image_file_url,
      String audio_file_url, String video_file_url) {
    Map<String, Object> map = new HashMap<>();
    map.put("token", token);
    map.put("cid", cid);

    // With no image, audio or video URL the post is text only, so content is required; content
    // must not be null here, since isEmpty is called on it.
    if (TextUtils.isEmpty(image_file_url)
        && TextUtils.isEmpty(audio_file_url)
        && TextUtils.isEmpty(video_file_url)) {

      if (content.isEmpty()) {
        ToastUtils.showShort("打卡内容不能为空！");
        return;
      }
      map.put("content", content);
      // A tid of 0 means no tid, so the key is left out rather than sent as 0.
      if (tid != 0) {
        map.put("tid", tid);
      }
      map.put("sign", SignUtils.getSign(map, key));
    } else {
      // Only non-empty URLs are sent, while content is sent even when empty. Example: tid 0, cid
      // 5, image "a.jpg" and content "" give token, cid 5, image_file_url, content "" and sign,
      // with no tid.
      if (!TextUtils.isEmpty(image_file_url))
        map.put("image_file_url", image_file_url);
      if (!TextUtils.isEmpty(audio_file_url))
        map.put("audio_file_url", audio_file_url);
      if (!TextUtils.isEmpty(video_file_url))
        map.put("video_file_url", video_file_url);
      map.put("content", content);
      if (tid != 0) {
        map.put("tid", tid);
      }
      map.put("sign", SignUtils.getSign(map, key));
    }

    // Only ANSWER and WITNESS send the map; any other value, including ANSWERANDQUESTION, matches
    // no case, and no request is made.
    switch (type) {
      case UploadType.ANSWER://回答
        addSubscription(
            mModel.answer(map).subscribe((entity) -> mView.setSaveWitness(entity),
                new SimpleThrowableConsumer(mView)));
        break;
      case UploadType.WITNESS://发布见证
        addSubscription(
            mModel.saveWitness(map).subscribe((entity) -> mView.setSaveWitness(entity),
                new SimpleThrowableConsumer(mView)));
        break;
    }

  }
}
