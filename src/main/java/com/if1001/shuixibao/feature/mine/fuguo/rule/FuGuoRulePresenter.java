/*
 * Sends a single signed request for the rule figures and hands the result to the view; errors go
 * to a SimpleThrowableConsumer built with the view.
 */
package com.if1001.shuixibao.feature.mine.fuguo.rule;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class FuGuoRulePresenter extends BasePresenter<FuGuoRuleContract.View, FuGuoRuleModel> implements FuGuoRuleContract.Presenter {
    /**
     * Both values are read once, when the presenter is created.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected FuGuoRuleModel getModel() {
        return new FuGuoRuleModel();
    }

    @Override
    public void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // sign is added last, so only token is in params when getSign runs.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getData(params)
                .subscribe(foguoDetail -> (mView).showData(foguoDetail), new SimpleThrowableConsumer(mView))
        );
    }
}
