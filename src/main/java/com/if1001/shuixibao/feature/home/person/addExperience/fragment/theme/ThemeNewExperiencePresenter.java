/*
 * Presenter for the theme experience screen. For each action it builds a signed request map, hands
 * it to ThemeNewExperienceModel and forwards the result to the view, with failures going to
 * SimpleThrowableConsumer. Every subscription is registered through addSubscription.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.theme;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ThemeNewExperiencePresenter extends BasePresenter<ThemeNewExperienceContract.View, ThemeNewExperienceModel>
        implements ThemeNewExperienceContract.Presenter, ThemePostPresenter {
    /**
     * Read once at construction, so a later login change is not seen by this instance. key holds
     * the uid as text, "0" when none is stored, and serves both as the signing key and as the uid
     * value.
     */
    private String token;
    private String key;

    public ThemeNewExperiencePresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected ThemeNewExperienceModel getModel() {
        return new ThemeNewExperienceModel();
    }

    @Override
    public void getBrillianceCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", key);
        // sign is put last so that every other entry is already in the map when getSign runs over
        // it.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getBrillianceCategory(map)
                .subscribe(tagEntities -> {
                            mView.showGetBrillianceCategory(tagEntities);
                        },
                        new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUpload(int categoryId, String content, String title, String masterImg, int isTheme) {
        // TextUtils.isEmpty treats null and "" alike: both show a short toast asking for content
        // and send no request.
        if(TextUtils.isEmpty(content)){
            ToastUtils.showShort("请上传内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("category_id", categoryId);
        map.put("content", content);
        map.put("type", 0);
        map.put("title", title);
        map.put("master_img", masterImg);
        map.put("is_theme",isTheme);

        map.put("sign", SignUtils.getSign(map, key));
        // The model returns upload without threading, so here the request is moved to the io
        // scheduler and the result is delivered on the main thread for the view.
        addSubscription(mModel.upload(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> mView.setUpload(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // Requests the upload rules for the user_undergo scene; the key is sent as written,
        // "sence".
        map.put("sence", "user_undergo");
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getUploadConf(map)
                .subscribe(entity -> mView.setUploadData(entity),
                        new SimpleThrowableConsumer(mView)));
    }
}
