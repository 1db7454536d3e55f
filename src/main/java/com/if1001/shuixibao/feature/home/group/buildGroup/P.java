/*
 * Presenter that turns the activity's inputs into signed request maps and forwards the results to
 * the view. token and key are read from preferences once, when the presenter is built. Each
 * request adds token, computes a sign over the map with key, then adds sign. Successful responses
 * go to showGroupData or showConfResult, and errors go to a SimpleThrowableConsumer built with the
 * view.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup;

import android.text.TextUtils;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.CreateGroupView,
        M> implements C.ICreateGroupPresenter {

  private String token = PreferenceUtil.getInstance().getString("token", "");
  /**
   * The uid as text: 42 gives "42", and with no stored uid it is "0".
   */
  private String key = PreferenceUtil.getInstance().getInt("uid", 0) + "";

  @Override
  protected M getModel() {
    return new M();
  }

  @Override
  public void getCreateGroup(int category_id, int child_category_id, String circle_name,
                             int join_status,
                             int circle_type,
                             String examine_msg, String circle_cover,
                             String circle_label) {
    Map<String, Object> param = new HashMap<>();
    param.put("parent_category_id", category_id);
    param.put("child_category_id", child_category_id);
    param.put("circle_name", circle_name);
    param.put("is_examine_join_circle", join_status);
    // examine_msg and circle_label are sent only when non-empty, so a null or "" value leaves the
    // key out of both the map and the signature.
    if (!TextUtils.isEmpty(examine_msg))
      param.put("examine_msg", examine_msg);
    if (!TextUtils.isEmpty(circle_label))
      param.put("circle_label", circle_label);
    param.put("circle_cover", circle_cover);
    param.put("circle_type", circle_type);
    param.put("token", token);
    // The signature covers every key present at this point, so any key added afterwards would not
    // be signed. sign itself is added last.
    String sign = SignUtils.getSign(param, key);
    param.put("sign", sign);
    addSubscription(
            mModel.createGroup(param)
                    .subscribe(bean -> mView.showGroupData(bean), new SimpleThrowableConsumer
                            (mView)));
  }

  @Override
  public void getUploadConf() {
    Map<String, Object> param = new HashMap<>();
    param.put("token", token);
    // The "sence" key names circle_cover as the upload scene the configuration is requested for.
    param.put("sence", "circle_cover");
    String sign = SignUtils.getSign(param, key);
    param.put("sign", sign);
    addSubscription(
            mModel.getConf(param).subscribe(bean -> mView.showConfResult(bean), new SimpleThrowableConsumer(mView)));
  }
}
