/*
 * Builds signed request maps for categories, entry submission and upload settings. It sends each
 * through the model and passes results to the view, wrapping errors with SimpleThrowableConsumer.
 * The model is NormalNewTalentModel. Token and uid are read once when the presenter is created,
 * and every subscription is registered with addSubscription.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.theme;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.home.person.addExperience.fragment.theme.ThemePostPresenter;
import com.if1001.shuixibao.feature.home.person.addTalent.fragment.normal.NormalNewTalentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ThemeNewTalentPresenter extends BasePresenter<ThemeNewTalentContract.View, NormalNewTalentModel> implements ThemeNewTalentContract.Presenter, ThemePostPresenter {
    private String key;
    private String token;

    public ThemeNewTalentPresenter(){
        // Read only here, so a token or uid saved after construction is not seen.
        this.token = PreferenceUtil.getInstance().getString("token", "");
        // The stored uid is turned into a string and used both as the uid parameter and as the
        // signing key; a missing uid gives "0".
        this.key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }
    @Override
    protected NormalNewTalentModel getModel() {
        return new NormalNewTalentModel();
    }

    @Override
    public void getBrillianceCategory() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("uid", key);
        // The sign is computed over the map before sign itself is added, so every signed field
        // must be put before this line.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.getBrillianceCategory(params)
                .subscribe(
                        kindEntityList -> mView.showGetBrillianceCategory(kindEntityList),
                        new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUpload(int kindId, String mContent, String mTitle, String mImageListStr, int isTheme) {
        // Null or empty content shows a toast and returns with no request and no view callback.
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils.showShort("请上传内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("category_id",kindId);
        params.put("content",mContent);
        // type is always 0 here.
        params.put("type",0);
        params.put("title",mTitle);
        params.put("master_img",mImageListStr);
        params.put("is_theme",isTheme);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        // Subscribes on I/O and observes on the main thread, so setUpload runs on the UI thread.
        addSubscription(mModel.upload(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        baseEntity -> mView.setUpload(baseEntity),
                        new SimpleThrowableConsumer(mView)));
    }
    @Override
    public void getUploadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Only token and a fixed sence value are signed; unlike getBrillianceCategory, no uid is
        // sent.
        params.put("sence", "user_brilliant");
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getUploadConf(params)
                .subscribe(
                        uploadConfEntity -> mView.setUploadData(uploadConfEntity),
                        new SimpleThrowableConsumer(mView)));
    }
}
