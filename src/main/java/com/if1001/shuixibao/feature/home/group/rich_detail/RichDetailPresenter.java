/*
 * Builds signed parameter maps for RichDetailModel and forwards each result to the view. token and
 * uid are read from PreferenceUtil once, when the presenter is constructed, so an existing
 * presenter does not see later changes to them. Every request is passed to addSubscription, and
 * errors go to a SimpleThrowableConsumer holding the view.
 */
package com.if1001.shuixibao.feature.home.group.rich_detail;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class RichDetailPresenter extends BasePresenter<RichDetailContract.RichDetailView, RichDetailModel>
        implements RichDetailContract.IRichDetailPresenter {
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * A missing uid falls back to 0, which gives the signing key "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected RichDetailModel getModel() {
        return new RichDetailModel();
    }


    @Override
    public void setNoticeDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        // The sign is computed over the map as filled so far, so every other parameter must be put
        // before it. For example, token and id go in first, then sign.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getNoticeDetail(map)
                .subscribe(bean -> mView.setNoticeDetail(bean), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getAnnouncement(int cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("cid", cid);
        map.put("token", token);
        // As in setNoticeDetail, sign is added last so that type, cid and token are all covered by
        // it.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getAnnouncement(map)
                .subscribe(bean -> mView.showAnnouncement(bean), new SimpleThrowableConsumer(mView)));
    }
}
