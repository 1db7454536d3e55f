/*
 * Serves the health view: requests are signed with a stored token and user id, results go back to
 * the view or a callback, and each subscription is registered through addSubscription. It also
 * listens on the event bus for refresh events and asks the view to reload.
 */
package com.if1001.shuixibao.feature.health;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;

import java.util.HashMap;
import java.util.Map;

public class HealthPresenter extends BasePresenter<HealthContract.HealthView, HealthModel> implements HealthContract.IHealthPresenter {

    private String token;
    private String key;
    public HealthPresenter() {
        // Token and uid are read once at construction, defaulting to "" and 0, so later changes to
        // them are not seen by this instance.
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected HealthModel getModel() {
        return new HealthModel();
    }

    @Override
    public void getData() {
        Map<String,Object> option = new HashMap<>();
        option.put("token",token);
        // The sign is computed while the map holds only the token; key is the uid as text, e.g.
        // uid 42 gives "42".
        option.put("sign",SignUtils.getSign(option,key));
        addSubscription(mModel.getInitData()
        .subscribe(v->mView.showData(v),new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void checkBuildGroupStatus( Callback callback) {
        Map<String,Object> option = new HashMap<>();
        option.put("token",token);
        option.put("sign",SignUtils.getSign(option,key));
        // Success hands the whole response to the callback; errors go to SimpleThrowableConsumer
        // with the view.
        addSubscription(mModel.checkBuildGroupStatus(option)
        .subscribe(callback::success,new SimpleThrowableConsumer(mView))
        );
    }

    public void initRefreshListener() {
        addRxbusObserver(DataRefreshEvent.class, event -> {
            // Only events carrying code 4352 trigger a reload; other codes are ignored.
            if (event.getCode() == 4352) {
                //刷新
                mView.refreshData(true);
            }
        });
    }
}
