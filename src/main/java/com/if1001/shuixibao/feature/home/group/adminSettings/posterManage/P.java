/*
 * Loads poster data for a circle. getData builds a map of cid and the stored token, then signs it
 * with the stored uid. It subscribes to M.getPunchSuccess and forwards the entity to the view's
 * showData, with errors going to a SimpleThrowableConsumer built on the view.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.PunchSuccessEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    @Override
    protected M getModel() {
        return new M();
    }


    /**
     * token and key are read once when the presenter is constructed; key is "0" when no uid is
     * stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");

    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));


    @Override
    public void getData(int cid) {

        Map<String, Object> map = new HashMap<>();
        map.put("cid",cid);
        map.put("token", token);
        // Put last so getSign receives the map with cid and token already in it.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getPunchSuccess(map).subscribe(new Consumer<PunchSuccessEntity>() {
            @Override
            public void accept(PunchSuccessEntity data) {
                mView.showData(data);
            }
        }, new SimpleThrowableConsumer(mView)));

    }
}
