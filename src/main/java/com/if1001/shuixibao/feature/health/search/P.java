/*
 * Presenter of circle search. It asks for page 1 on refresh or the next page otherwise, and passes
 * each page to the view.
 */
package com.if1001.shuixibao.feature.health.search;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * The last page that arrived; it moves only on success.
     */
    private int page = 1;

    @Override
    protected M getModel() {
        return new M();
    }

    /**
     * refresh starts again from page 1; otherwise the next page of the same keywords is asked.
     */
    @Override
    public void search(boolean refresh, String keywords) {
        // With page at 3, a load-more asks for 4. If that request fails page stays 3, so the next
        // try asks for 4 again.
        int requestPage = refresh ? 1 : page + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("page", requestPage);
        map.put("per_page", 20);
        map.put("token", PreferenceUtil.getInstance().getString("token", ""));
        // The sign is computed last, over every other parameter already in the map.
        map.put("sign", SignUtils.getSign(map, String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0))));
        addSubscription(mModel.searchGroup(map).subscribe(data -> {
            page = requestPage;
            mView.showResult(refresh, data);
        }, new SimpleThrowableConsumer(mView)));
    }
}
