/*
 * Builds signed request maps for the question screen and passes each reply or error back to the
 * view. Every request adds the stored token, then signs the map with the stored user id as key,
 * and adds "sign" last so it is not part of its own input. Each subscription is registered with
 * addSubscription, so the base presenter can track it. Errors in any request go to a
 * SimpleThrowableConsumer bound to the view.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.activity;

import android.text.TextUtils;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class QuestionSelfPresenter extends BasePresenter<QuestionSelfContract.View, QuestionSelfModel> implements QuestionSelfContract.Presenter {
    /**
     * Read once when the presenter is created, so a token saved later is not picked up by this
     * instance; it is "" if none is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The signing key is the stored user id as text, for example uid 42 gives key "42", or "0" if
     * no uid is stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected QuestionSelfModel getModel() {
        return new QuestionSelfModel();
    }

    @Override
    public void getData(String sence, Integer cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sence", sence);
        if (cid != null) {
            map.put("cid", cid);
        }
        // The signature covers every field put so far, so any field added after this line would go
        // unsigned.
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getUploadConf(map)
                .subscribe(new Consumer<UploadConfEntity>() {
                    @Override
                    public void accept(@NonNull UploadConfEntity entity) throws Exception {
                        mView.initData(entity);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    //提交答案
    @Override
    public void getSaveQuestion(int cid, String question, int access, String imgString, String url, String audioString, String videoString) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("question", question);
        // The third argument is sent under the key "type".
        map.put("type", access);
        map.put("content", imgString);
        // Empty or null media links are left out of the map, so a question with no image carries
        // no "image_file_url" key.
        if (!TextUtils.isEmpty(url)) {
            map.put("image_file_url", url);
        }

        if (!TextUtils.isEmpty(audioString)) {
            map.put("audio_file_url", audioString);
        }
        if (!TextUtils.isEmpty(videoString)) {
            map.put("video_file_url", videoString);
        }

        // The token is added before signing so that it is covered by the signature.
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);

        addSubscription(mModel.answer(map)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.setSaveQuestion(entity);
                    }
                }, new SimpleThrowableConsumer(mView))
        );
    }

    //修改答案
    @Override
    public void update(int id, String content, String imgString, String videoString, String audioString) {
        Map<String, Object> map = new HashMap<>();
        // Unlike creation, the token goes in first here; order does not matter as long as it
        // precedes signing.
        map.put("token", token);
        map.put("id", id);
        map.put("content", content);
        if (!TextUtils.isEmpty(imgString)) {
            map.put("image_file_url", imgString);
        } else {
            // An empty media link is still sent, as "", so all three media keys are always present
            // and signed on update.
            map.put("image_file_url", "");
        }

        if (!TextUtils.isEmpty(videoString)) {
            map.put("video_file_url", videoString);
        } else {
            map.put("video_file_url", "");
        }

        if (!TextUtils.isEmpty(audioString)) {
            map.put("audio_file_url", audioString);
        } else {
            map.put("audio_file_url", "");
        }

        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);

        addSubscription(mModel.update(map)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.showUpdateResult(entity);
                    }
                }, new SimpleThrowableConsumer(mView))
        );
    }
}
