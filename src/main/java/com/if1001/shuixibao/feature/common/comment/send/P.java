/*
 * Builds signed request maps for posting a forum comment and for fetching the upload configuration
 * of the comment-image scene. Each request adds the token cached at construction and a sign
 * computed over the other entries. It hands the map to M and forwards the result to the view.
 * Errors go to a SimpleThrowableConsumer built with the view.
 */
package com.if1001.shuixibao.feature.common.comment.send;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    private String token;
    private String key;

    /**
     * Token and uid are read once, so later changes to the stored values are not seen by this
     * presenter; a missing uid becomes the key "0".
     */
    public P() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void comment(int tid, int cid, String content, String ImageUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("tid", tid);
        params.put("cid", cid);
        params.put("content", content);
        params.put("image_file_url", ImageUrl);
        // The sign is computed after every other entry is in the map, so it covers them all but
        // not itself.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.comment(params).subscribe(data -> mView.commentResult(data), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadConf() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The scene value selects the comment-image upload rules and is part of the signed input.
        params.put("sence", "forum_comment_file");
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.initUpload(params).subscribe(data -> mView.initUpload(data), new SimpleThrowableConsumer(mView)));
    }
}
