/*
 * Presenter for the normal add-talent fragment that loads brilliance categories, checks and
 * uploads a post, and fetches the upload configuration, passing each result to the matching
 * NormalNewTalentContract.View callback. Every request signs a map that starts with the stored
 * token, uses the stored uid string as the key, and registers its subscription with the base
 * presenter.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.normal;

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

public class NormalNewTalentPresenter extends BasePresenter<NormalNewTalentContract.View, NormalNewTalentModel> implements NormalNewTalentContract.Presenter, PostPresenter.WithKinds {
    //token
    private String token = PreferenceUtil.getInstance().getString("token", "");
    //uid
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected NormalNewTalentModel getModel() {
        return new NormalNewTalentModel();
    }

    /*分类数据*/
    @Override
    public void getBrillianceCategory() {
        // This map also carries uid, and no subscribeOn or observeOn is applied here, unlike the
        // other two requests.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", key);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getBrillianceCategory(map)
                .subscribe(list -> mView.showGetBrillianceCategory(list),
                        new SimpleThrowableConsumer(mView)));
    }

    /*接收上传的数据*/
    @Override
    public void getUpload(int categoryId,
                          String content,
                          String contentExtra,
                          String imageUrl,
                          String videoUrl,
                          String audioUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("category_id", categoryId);
        // Example: content empty with videoUrl set passes here and stops at the next check;
        // content empty with nothing else set stops here with a different toast.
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
        // Attachment URLs are added only when non-empty, so missing media leave their keys out of
        // both the request and the signature input.
        if (!TextUtils.isEmpty(audioUrl))
            map.put("audio_file_url", audioUrl);
        if (!TextUtils.isEmpty(videoUrl))
            map.put("video_file_url", videoUrl);
        if (!TextUtils.isEmpty(imageUrl))
            map.put("image_file_url", imageUrl);
        // Signing comes after all other puts; a key added after this line would not be in the
        // signature input.
        map.put("sign", SignUtils.getSign(map, key));
        // The view callback and the error consumer run on the main thread.
        addSubscription(mModel.upload(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.setUpload(list),
                        new SimpleThrowableConsumer(mView)));
    }

    /*上传附件配置*/
    @Override
    public void getUploadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The scene value user_brilliant is fixed, so every call asks for the same configuration.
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
