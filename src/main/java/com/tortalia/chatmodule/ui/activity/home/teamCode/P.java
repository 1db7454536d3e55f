package com.tortalia.chatmodule.ui.activity.home.teamCode;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the team code screen: it builds a signed form for the request, subscribes to the
 * model, and passes the result to the view or shows the error message as a toast.
 */
public class P extends BasePresenter<C.IV, Model> implements C.IP {

    /**
     * Both values are read once when the presenter is built, so a later change in preferences is
     * not seen by this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void generateCode(String tid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("yx_tid", tid);
        // getSign is evaluated before put, so the signature covers only token and yx_tid, never
        // the sign entry itself.
        map.put("sign", SignUtils.getSign(map, key));
        // The subscription is handed to the base presenter through addSubscription rather than
        // kept in a field here.
        addSubscription(mModel.getCode(map)
                .subscribe(codeBean -> mView.showCodeContent(codeBean), throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

}
