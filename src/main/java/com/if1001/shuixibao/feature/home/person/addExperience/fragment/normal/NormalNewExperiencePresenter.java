/*
 * Builds signed request maps for the experience-posting screen, hands them to the model and routes
 * each success to the view, while SimpleThrowableConsumer receives errors. Each map carries the
 * token read at construction and ends with a sign computed over the entries added before it. Each
 * subscription goes through addSubscription. getUpload checks its input first and shows a toast
 * instead of sending when the text is missing.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.home.person.PostPresenter;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NormalNewExperiencePresenter extends BasePresenter<NormalNewExperienceContract.View, NormalNewExperienceModel> implements NormalNewExperienceContract.Presenter, PostPresenter.WithKinds {
    /**
     * The uid is read once at construction, with a default of 0. Its string form goes into maps as
     * uid and also serves as the signing key, so a login after this presenter is created is not
     * seen.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private String token = PreferenceUtil.getInstance().getString("token", "");

    @Override
    protected NormalNewExperienceModel getModel() {
        return new NormalNewExperienceModel();
    }

    @Override // com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal.NormalNewExperienceContract.Presenter
    public void getBrillianceCategory() {
        Map<String,Object> map = new HashMap();
        map.put("token", this.token);
        map.put("uid", this.key);
        // Computed after every other entry, so the sign is taken over the full map; anything put
        // in afterwards would fall outside it.
        map.put("sign", SignUtils.getSign(map, this.key));
        addSubscription(this.mModel.getBrillianceCategory(map).subscribe(list -> this.mView.showGetBrillianceCategory(list), new SimpleThrowableConsumer(this.mView)));
    }


    @Override // com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal.NormalNewExperienceContract.Presenter
    public void getUpload(int type, String content, String extraContent, String image_file_url, String video_file_url, String audio_file_url) {
        Map<String,Object> map = new HashMap();
        map.put("token", this.token);
        map.put("category_id", type);
        // Two-stage check: if content, extraContent, the image URL and the video URL are all
        // empty, the outer toast shows. Otherwise content must still be non-empty, so content ""
        // with an image URL gets only the inner toast. extraContent is never put in the map.
        if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(extraContent) || !TextUtils.isEmpty(image_file_url) || !TextUtils.isEmpty(video_file_url)) {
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
                // Attachments are added before signing so the sign covers them; empty URLs are
                // left out rather than sent blank.
                map.put("sign", SignUtils.getSign(map, this.key));
                addSubscription(this.mModel.upload(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer(){
                    @Override // io.reactivex.functions.Consumer
                    public void accept(Object  baseEntity) throws Exception {
                        NormalNewExperiencePresenter.this.mView.setUpload((BaseEntity) baseEntity);
                    }
                }, new SimpleThrowableConsumer(this.mView)));
            } else {
                ToastUtils.showShort("文字内容不能为空");
            }
        } else {
            ToastUtils.showShort("请上传内容");
        }
    }

    @Override // com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal.NormalNewExperienceContract.Presenter
    public void getUploadData() {
        Map<String,Object> map = new HashMap();
        map.put("token", this.token);
        // Sent with a fixed sence value and, unlike the category request, no uid.
        map.put("sence", "user_undergo");
        map.put("sign", SignUtils.getSign(map, this.key));
        addSubscription(this.mModel.getUploadConf(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer(){
            @Override // io.reactivex.functions.Consumer
            public void accept(Object o) throws Exception {
                NormalNewExperiencePresenter.this.mView.setUploadData((UploadConfEntity) o);
            }
        }, new SimpleThrowableConsumer(this.mView)));
    }
}
