/*
 * Signs and sends the group-description request and passes the result or the error to the view.
 */
package com.if1001.shuixibao.feature.home.group.describedetail;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M>
        implements C.IP {
    private String token;
    private String key;

    public P() {
        super();
        // Token and uid are read once, when the presenter is built, so later changes to the stored
        // values are not picked up by this instance.
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getDescContent(int cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        // The sign is computed over the map while it holds only token and cid, and is added
        // afterwards, so the signature never covers itself.
        map.put("sign", SignUtils.getSign(map, key));
        // The subscription is registered with the base presenter; errors go to the shared consumer
        // bound to the view instead of reaching showDescContent.
        addSubscription(mModel.getGroupDesc(map).subscribe(entity -> mView.showDescContent(entity),
                new SimpleThrowableConsumer(mView)));
    }

}
