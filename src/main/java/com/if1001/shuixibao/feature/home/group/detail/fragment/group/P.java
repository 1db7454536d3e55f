/*
 * Presenter for the nested-group screen. Each public method builds a parameter map, adds the
 * cached token, signs the map with the stored uid as key and subscribes to the matching call on M,
 * forwarding the result to the view. The list call keeps a page counter across calls. Every
 * subscription is registered through addSubscription, and errors go to SimpleThrowableConsumer
 * with the view.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.group;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.galraro.plus.login.model.bean.LoginChatEntity;
import com.tortalia.chatmodule.ui.entity.CircleInCircleDetailEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IMemberPresenter {
    /**
     * Token and uid are read once, when the presenter is created, so a later login change is not
     * seen here. With no stored uid the signing key is "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    /**
     * Page of the latest list request; it starts at 1 and getList changes it before each request.
     */
    private int currentPage = 1;
    private int per_page = 10;

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getList(boolean isRefresh, int cid) {
        // A refresh restarts at page 1, and any other call asks for the next page. For example,
        // after a refresh at page 1 a load-more requests page 2.
        if(isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("cid",cid);
        params.put("page",currentPage);
        params.put("per_page",per_page);
        params.put("token",token);
        // The sign is added last so it is computed over every other parameter, the token included.
        params.put("sign", SignUtils.getSign(params,key));
        addSubscription(mModel.getGroupInGroup(params).subscribe(entity -> {
            if (CollectionUtils.isEmpty(entity)) {
                mView.showGroupInGroupNum(0);
            } else {
                // The count shown is the number of items in this response, not a total across
                // pages.
                mView.showGroupInGroupNum(entity.size());
            }
            mView.showLoadDataComplete();
            mView.showList(isRefresh, entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getCircleInCircleDetail(String id, String cid, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("cid", cid);
        map.put("type", type);
        map.put("token", token);
        map.put("sign", com.if1001.sdk.utils.SignUtils.getSign(map, key));
        addSubscription(mModel.getCircleInCircleDetail(map).subscribe(new Consumer<CircleInCircleDetailEntity>() {
            @Override
            public void accept(CircleInCircleDetailEntity circleInCircleDetailEntity) throws Exception {
                mView.showCircleInCircleDetail(circleInCircleDetailEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getVisitorAuthorization(String gid, String cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("gid", gid);
        map.put("cid", cid);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getVisitorAuthorization(map).subscribe(new Consumer<LoginChatEntity>() {
            @Override
            public void accept(LoginChatEntity loginChatEntity) throws Exception {
                mView.showGetVisitorAuthorization(loginChatEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getCircleMember(String gid) {
        // An empty gid returns at once, with no request and no view callback.
        if (TextUtils.isEmpty(gid))
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("gid", gid);
        params.put("sign", com.if1001.sdk.utils.SignUtils.getSign(params, key));
        addSubscription(mModel.getSubMembers(params).subscribe(beans -> mView.showCircleMember(beans), new SimpleThrowableConsumer(mView)));
    }
}
