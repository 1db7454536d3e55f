/*
 * Builds a parameter map for each screen action from the stored login token and the target ids,
 * signs it with SignUtils keyed by the stored uid, and calls PersonModel. Each subscription goes
 * through addSubscription. Profile loading reports to the view itself: on error it shows a toast
 * and passes null. Other failures go to SimpleThrowableConsumer, and successes either go to the
 * view or are handed unchecked to the caller's Callback.
 */
package com.if1001.shuixibao.feature.home.person;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.MedalBean;
import com.if1001.shuixibao.entity.PersonAndCate;
import com.if1001.shuixibao.entity.RequestEditTag;
import com.if1001.shuixibao.entity.Tag;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonPresenter extends BasePresenter<PersonContract.PersonView,PersonModel> implements PersonContract.IPersonPresenter {
    /**
     * Both values are read once in the constructor, so a later login change is not seen by this
     * instance. A missing token gives "", and a missing uid gives the key "0".
     */
    private String token;
    private String key;

    public PersonPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected PersonModel getModel() {
        return new PersonModel();
    }

    @Override
    public void getPersonData(int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        // The sign is computed last, over the entries already in the map, so any parameter added
        // after this line would be sent unsigned.
        map.put("sign", SignUtils.getSign(map, key));
        // Schedulers are set here because PersonModel.getPersonInfo applies none.
        addSubscription(mModel.getPersonInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonAndCate>() {
                    @Override
                    public void accept(PersonAndCate cate) throws Exception {
                        mView.setPersonData(cate);
                        // Loading is marked complete on both paths, after the data or the null has
                        // been delivered.
                        mView.showLoadDataComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Because the model swallows request errors, this path is reached mainly
                        // by failures outside those two requests. The view must accept a null
                        // PersonAndCate here.
                        ToastUtils.showShort(throwable.getMessage());
                        mView.setPersonData(null);
                        mView.showLoadDataComplete();
                    }
                }));
    }

    @Override
    public void getEditTag(String tagName, ArrayList<Tag> tags) {
        RequestEditTag requestEditTag = new RequestEditTag();
        Map<String, Object> map = new HashMap<>();
        // Only tagName and token are signed, while the body carries the tags list itself, so the
        // server checks the sign against tagName rather than against the list.
        map.put("tag_name_arr", tagName);
        map.put("token", token);
        requestEditTag.setToken(token);
        requestEditTag.setSign(SignUtils.getSign(map, key));
        requestEditTag.setTag_name_arr(tags);
        addSubscription(mModel.editTag(requestEditTag)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.setEditTag(entity);

                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getMarkLike(int fuid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fuid", fuid);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.markLike(map).
                subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        // The response goes to the callback whatever its code, so the callback
                        // must check for success itself.
                        callback.success(entity);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteFriend(int uid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.deleteFriend(map).
                subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        callback.success(entity);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }


    @Override
    public void blacklisted(int type,int uid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("type", type);
        // Signed over token, uid and type. For example, uid 5 with type 1 means the sign covers
        // those three entries and nothing else.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.blacklisted(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                callback.success(baseEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }


    @Override
    public void setViewStatus(int type,int uid, int status, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("status", status);
        map.put("uid", uid);
        map.put("type", type);
        // Signed over token, status, uid and type, put in that order before signing.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.setViewStatus(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                callback.success(baseEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }


    @Override
    public void getMedal() {
        addSubscription(mModel.getMedalJson()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // A TypeToken keeps the generic List<MedalBean> type for Gson. If the JSON
                        // is malformed, the exception thrown here is passed by RxJava to the
                        // SimpleThrowableConsumer.
                        List<MedalBean> medals= GsonUtils.fromJson(s,new TypeToken<List<MedalBean>>(){}.getType());
                        mView.showMedal(medals);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

}
