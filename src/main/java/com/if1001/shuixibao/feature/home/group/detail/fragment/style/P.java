/*
 * Builds the signed query for the style tab, asks M for the page and passes the totals to the
 * view. Token and uid are read from preferences only once, when the presenter is created.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IWithPresenter {

    private String token = PreferenceUtil.getInstance().getString("token","");
    /**
     * The signing key is the stored uid as text, or "0" when none is saved.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    private int page = 1;
    private int per_page = 10;

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getData(boolean isRefresh, int id) {
        if(isRefresh) {
            page = 1;
        }

        Map<String,Object> params = new HashMap<>();
        params.put("page",page);
        params.put("per_page",per_page);
        params.put("cid",id);
        params.put("type",3);
        params.put("filter",1);
        params.put("token",token);
        // The sign is computed last, over every parameter already in the map, including token. A
        // parameter added after this line would not be covered by the sign.
        params.put("sign", SignUtils.getSign(params,key));


        addSubscription(mModel.getDataList(params).subscribe(entity -> {
            mView.showData(entity.getTotal(),entity.getVideo_total());
            mView.showLoadDataComplete();
        },new SimpleThrowableConsumer(mView)));
    }
}
