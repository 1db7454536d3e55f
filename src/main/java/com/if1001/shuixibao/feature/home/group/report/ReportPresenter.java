/*
 * Builds signed parameter maps for the report screen and subscribes to the model's observables.
 * Token and signing key are read from preferences once, in the constructor, so an existing
 * presenter does not see later preference changes. getUploadConf pushes its result to the view,
 * while getReport hands the response to the caller's callback. Errors from both go to a
 * SimpleThrowableConsumer built with the view.
 */
package com.if1001.shuixibao.feature.home.group.report;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ReportPresenter extends BasePresenter<ReportContract.ReportView, ReportModel> implements ReportContract.IReportPresenter {

    private String token;
    private String key;

    public ReportPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // The signing key is the stored uid as text, "0" when none is saved.
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected ReportModel getModel() {
        return new ReportModel();
    }

    @Override
    public void getUploadConf() {
        Map<String,Object> param = new HashMap<>();
        param.put("token",token);
        param.put("sence","accusation_image");
        // The sign is computed before it is put into the map, so it covers token and sence but not
        // itself.
        param.put("sign", SignUtils.getSign(param, key));
        addSubscription(mModel.initUpload(param).subscribe(new Consumer<UploadConfEntity>() {
            @Override
            public void accept(UploadConfEntity uploadConfEntity) throws Exception {
               mView.showUploadConf(uploadConfEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getReport(int uid, String content, String image_url, Callback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("accusation_uid", uid);
        param.put("accusation_content", content);
        param.put("image_url", image_url);
        param.put("token", token);
        // Signed over the four fields already in the map, before sign itself is added.
        param.put("sign", SignUtils.getSign(param, key));
        addSubscription(mModel.report(param).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                callback.success(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }
}
