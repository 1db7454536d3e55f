/*
 * Presenter that builds a signed request for a person's details and sends the created and joined
 * group lists from the reply to the view. Subscriptions go through addSubscription, and errors go
 * to SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.health.myGroup

import com.if1001.sdk.base.ui.mvp.BasePresenter
import com.if1001.sdk.function.net.SimpleThrowableConsumer
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.sdk.utils.SignUtils

import io.reactivex.functions.Consumer

import java.util.HashMap

class P: BasePresenter<C.IV, M>(),C.IP {

  /**
   * Both values are read once, when the presenter is constructed; key is the stored uid as a
   * string.
   */
  private val token = PreferenceUtil.getInstance().getString("token", "")
  private val key = PreferenceUtil.getInstance().getInt("uid",0).toString()

  override fun getModel(): M {
    return M()
  }

  override fun getData(uid:Int) {
    val map = HashMap<String, Any>()
    map.put("token", token)
    // uid 0 falls back to the stored uid, sent as a string, for example "42"; any other uid is
    // sent as an Int.
    if (uid==0){
      map.put("uid", key)
    }else{
      map.put("uid", uid)
    }
    // The sign is computed while the map holds only token and uid, so sign is not part of its own
    // input.
    val sign = SignUtils.getSign(map, key)
    map.put("sign", sign)
    val personInfo = getModel().getPersonInfo(map)
    addSubscription(personInfo!!.subscribe (
            Consumer { data ->
      mView.showData(data.create_circle, data.join_circle)
    }, SimpleThrowableConsumer(mView)
    ))
  }
}
