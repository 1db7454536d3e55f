/*
 * Presenter for post creation: it builds signed parameter maps from the stored token and user id,
 * calls the model, and sends results to the view and errors to SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.home.group.forum.create;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * Both values are read once, when the presenter is created, so a later login does not change
     * them; uid, which defaults to 0 and then gives the key "0", is the signing key.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private String token = PreferenceUtil.getInstance().getString("token", "");

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void postForum(int cid,String title, String content, String reason) {
        Map<String,Object> params = new HashMap<>();
        params.put("cid",cid);
        params.put("title",title);
        params.put("content",content);
        params.put("review_reason",reason);
        params.put("token",token);
        // The sign covers the entries already in the map, so it must be added last, and any field
        // put after it is left out of the signature.
        params.put("sign",  SignUtils.getSign(params, key));
        addSubscription(mModel.postForum(params)
                .subscribe(data-> mView.showPostResult(data),new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadConf() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("sence", "forum_comment_file");
        params.put("sign", SignUtils.getSign(params,key));
        addSubscription(mModel.initUpload(params)
                .subscribe(data->{mView.initUpload(data);},new SimpleThrowableConsumer(mView)));
    }
}
