/*
 * Presenter for the add-talent screen that checks a post's fields, signs the request parameters
 * and sends them through the M model, then passes results to the C.IV view on the main thread.
 * Both requests sign a map holding the stored token, use the stored uid string as the key, and
 * register their subscription with the base presenter.
 */
package com.if1001.shuixibao.feature.home.person.addTalent;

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

public class P extends BasePresenter<C.IV, M> implements C.IP, PostPresenter {

    //token
    private String token = PreferenceUtil.getInstance().getString("token", "");
    //uid
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }


    /**
     * 文本以及附件上传接口
     */
    @Override
    public void getUpload(int categoryId,
                          String content,
                          String contentExtra,
                          String imageUrl,
                          String videoUrl,
                          String audioUrl) {

        // token and key were read once when this presenter was built, so later changes to the
        // stored values are not seen here.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("category_id", categoryId);
        // Example: empty content with imageUrl set passes this check but stops at the next one, so
        // text is always required; contentExtra takes part only in this check.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(contentExtra) && TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort("请上传内容");
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        } else {
            ToastUtils.showShort("文字内容不能为空");
            return;
        }
        if (!TextUtils.isEmpty(audioUrl))
            map.put("audio_file_url", audioUrl);
        if (!TextUtils.isEmpty(videoUrl))
            map.put("video_file_url", videoUrl);
        if (!TextUtils.isEmpty(imageUrl))
            map.put("image_file_url", imageUrl);
        // The signature is computed after every other key is in the map, so all of them are part
        // of its input.
        map.put("sign", SignUtils.getSign(map, key));
        // Runs the request on the io scheduler and delivers setUpload or the error consumer on the
        // main thread.
        addSubscription(mModel.upload(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.setUpload(list),
                        new SimpleThrowableConsumer(mView)));
    }


    /**
     * 上传附件配置
     */
    @Override
    public void getUploadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sence", "user_brilliant");
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getUploadConf(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.setUploadData(list),
                        new SimpleThrowableConsumer(mView)));
    }
}
