/*
 * Presenter for the edit-user screen. Each public method builds a HashMap of request fields, adds
 * the stored token, signs the map using the user id as key, and subscribes to the matching M call.
 * Success goes to the matching show method on the view, and failures go to a
 * SimpleThrowableConsumer built with the view. Every subscription is registered through
 * addSubscription from the base presenter.
 */
package com.if1001.shuixibao.feature.mine.edit.edituser;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * Token and signing key are read from preferences once, when the presenter is constructed, so
     * a later change to either stored value is not seen by this instance. The uid is stored as an
     * int and converted to its decimal string.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The sign must be computed after every other field, token included, is in the map and
        // before sign itself is added, because getSign sees only what the map holds at that
        // moment.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getPersonInfoData(params).subscribe(
                data -> mView.showUserInfo(data),
                new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void postUserInfo(String bg_image,
                             String headimg,
                             String nickname,
                             int gender,
                             String birthday,
                             String school,
                             String address,
                             String occupation,
                             String hobby,
                             String self_desc,
                             String videoPresentation) {
        Map<String, Object> params = new HashMap<>();
        // Gender is boxed to an Integer; String arguments go in as given, including null, since
        // HashMap accepts null values.
        params.put("bg_image", bg_image);
        params.put("headimg", headimg);
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("birthday", birthday);
        params.put("school", school);
        params.put("address", address);
        params.put("occupation", occupation);
        params.put("hobby", hobby);
        params.put("self_desc", self_desc);
        params.put("video_presentation", videoPresentation);
        params.put("token", token);
        // Sign is added last so the signature covers all eleven profile fields plus the token.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.editUserInfoNew(params).subscribe(
                data -> mView.showPostUserInfo(data),
                new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadConf() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The scene key is spelled "sence" and selects the head-image upload rule; the request is
        // sent with exactly that spelling.
        params.put("sence", "user_head_img");
        params.put("sign", SignUtils.getSign(params, key));

        // Uses an anonymous Consumer where the other methods use a lambda; the behaviour is the
        // same, forwarding the parsed UploadConfEntity to showUploadConf.
        addSubscription(mModel.getUploadConf(params).subscribe(new Consumer<UploadConfEntity>() {
            @Override
            public void accept(UploadConfEntity data) throws Exception {

                mView.showUploadConf(data);

            }
        }, new SimpleThrowableConsumer(mView)));
    }
}
