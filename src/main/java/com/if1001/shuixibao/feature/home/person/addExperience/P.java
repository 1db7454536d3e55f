/*
 * Presenter for the experience editor. It builds a parameter map with the stored token, signs it
 * with the user id, sends it through M, and passes the result to the view. getUpload checks the
 * input first and reports missing content with a toast instead of sending a request. getUploadData
 * asks for the upload settings of the "user_undergo" scene.
 */
package com.if1001.shuixibao.feature.home.person.addExperience;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.home.person.PostPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.NewTalentView, M>
        implements C.INewTalentPresenter, PostPresenter {


    /**
     * Read once when the presenter is built, so a later login change is not picked up by this
     * instance; the value is empty when no token is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The signing key is the user id as text, "0" when none is stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getUpload(int category_id,String content, String subtitle,String image_file_url,String video_file_url,String audio_file_url) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("category_id", category_id);
        // Nothing is sent when content, subtitle, image and video are all empty; audio alone does
        // not count. For example, a post with only audio shows "Please upload content".
        if (TextUtils.isEmpty(content)&&TextUtils.isEmpty(subtitle)&&TextUtils.isEmpty(image_file_url)&&TextUtils.isEmpty(video_file_url)){
            ToastUtils.showShort("请上传内容");
            return;
        }
        // Content text is required even when media is attached. For example, a subtitle and an
        // image with no content shows "Text content cannot be empty".
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
            if (!TextUtils.isEmpty(audio_file_url)) {
                map.put("audio_file_url", audio_file_url);
            }
            if (!TextUtils.isEmpty(video_file_url)) {
                map.put("video_file_url", video_file_url);
            }
            if (!TextUtils.isEmpty(image_file_url)) {
                map.put("image_file_url", image_file_url);
            }
            // The sign is computed over the map as it stands at this point, so it has to be added
            // after every other entry.
            map.put("sign", SignUtils.getSign(map, key));
            // The request is subscribed on the io scheduler and observed on the main thread, so
            // setUpload can touch views; errors go to SimpleThrowableConsumer.
            addSubscription(mModel.upload(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        mView.setUpload(entity);
                    }, new SimpleThrowableConsumer(mView)));
        }else {
            ToastUtils.showShort("文字内容不能为空");
            return;
        }

    }

    @Override
    public void getUploadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sence", "user_undergo");
        // The sign covers only token and sence.
        map.put("sign", SignUtils.getSign(map, key));
        // Unlike getUpload, this chain sets no schedulers; it relies on the transform applied in
        // M.
        addSubscription(mModel.getUploadConf(map).subscribe(uploadConfEntity -> {
            mView.setUploadData(uploadConfEntity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
