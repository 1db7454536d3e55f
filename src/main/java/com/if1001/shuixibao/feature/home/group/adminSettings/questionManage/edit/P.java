/*
 * Presenter for the question edit screen. Each call builds a parameter map that starts with the
 * stored token and signs it with SignUtils, using the user's uid as the key. It then registers the
 * model's stream with addSubscription, sending results to the view and errors to
 * SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.edit;

import android.text.TextUtils;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * Both values are read once, when the presenter is created; a missing uid yields the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }


    @Override
    public void getData(String sence, Integer cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sence", sence);
        // When cid is null the key is left out of the map, not sent empty.
        if (cid != null) {
            map.put("cid", cid);
        }
        // The sign is computed after all other entries, so it covers them, and is added last.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getUploadConf(map)
                .subscribe(entity -> mView.initData(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void update(int id, String content, String image, String video, String audio) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("content", content);
        // Null or empty media URLs are left out, so only the supplied media is sent; content is
        // always sent, even when empty.
        if (!TextUtils.isEmpty(image)) {
            map.put("image_file_url", image);
        }
        if (!TextUtils.isEmpty(video)) {
            map.put("video_file_url", video);
        }
        if (!TextUtils.isEmpty(audio)) {
            map.put("audio_file_url", audio);
        }

        // As in getData, signing comes after every other entry has been added.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.update(map)
                .subscribe(entity -> mView.showUpdateResult(entity), new SimpleThrowableConsumer(mView)));

    }
}
