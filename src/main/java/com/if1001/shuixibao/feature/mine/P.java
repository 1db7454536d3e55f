/*
 * Presenter for the mine screen: it builds request parameters, calls M, and passes each result or
 * failure to the view, registering every subscription through addSubscription. Every request
 * except getMedal sends the stored token plus a signature from SignUtils keyed by the stored uid.
 * Scheduling comes from M, except for getPersonData, which adds it here.
 */
package com.if1001.shuixibao.feature.mine;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.MedalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M>
        implements C.IP {


    /**
     * token and key are read once, when the presenter is built, so later preference changes do not
     * reach this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getPersonData(int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        // The signature is computed after every other entry is in the map, so any parameter added
        // after this line would not be covered by it.
        map.put("sign", SignUtils.getSign(map, key));
        // M.getPersonInfo sets no schedulers, so the io and main-thread switches are applied here.
        addSubscription(mModel.getPersonInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            mView.setPersonData(data);
                            mView.showLoadDataComplete();
                        },
                        throwable -> {
                            ToastUtils.showShort(throwable.getMessage());
                            // The view receives null here, so setPersonData must accept it.
                            // showLoadDataComplete runs on both paths to end the loading state.
                            mView.setPersonData(null);
                            mView.showLoadDataComplete();
                        }
                )
        );

    }

    @Override
    public void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getUserInfo(map)
                .subscribe(data -> mView.setUserInfo(data), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getMineMessage() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getMineMessage(map)
                .subscribe(result -> {
                            // A missing unread_message_sum entry counts as 0.
                            int count = result.get("unread_message_sum") == null ? 0 : result.get("unread_message_sum");
                            // A count of zero or less hides the unread indicator. For example, 3
                            // shows it with 3 and -1 hides it with 0.
                            if (count <= 0) {
                                mView.showMineMessage(false, 0);
                            } else {
                                mView.showMineMessage(true, count);
                            }
                        }, throwable -> mView.showMineMessage(false, 0)
                ));
    }

    @Override
    public void applyVip(String phone, String idCord, Callback callback) {
        Map<String, Object>map=new HashMap<>();
        map.put("token",token);
        map.put("phone",phone);
        // The idCord argument is sent under the key ID_card.
        map.put("ID_card",idCord);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.applyVip(map)
                .subscribe(e -> callback.success(e), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getMedal() {
        addSubscription(mModel.getMedalJson().subscribe(s -> {
            // The TypeToken keeps the List<MedalBean> generic type, which Gson needs to build
            // MedalBean elements.
            List<MedalBean> data = GsonUtils.fromJson(s, new TypeToken<List<MedalBean>>() {
            }.getType());
            mView.showMedal(data);
        }, new SimpleThrowableConsumer(mView)));
    }
}
