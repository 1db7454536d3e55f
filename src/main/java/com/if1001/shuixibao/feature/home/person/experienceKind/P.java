/*
 * Builds signed parameter maps for listing, creating, renaming, deleting and topping categories,
 * passes each map to the matching mModel call, and reports the outcome to mView. The token and uid
 * are read from preferences once, when the presenter is constructed, and every request reuses
 * them. The uid string also serves as the signing key. Each method puts its own fields first and
 * the sign last, then registers the subscription through addSubscription.
 */
package com.if1001.shuixibao.feature.home.person.experienceKind;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * Read once per presenter; if no token is stored, the empty default is sent.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * Both the uid field and the signing key come from this value; with no stored uid it is "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getBrillianceCategory() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("uid", key);
        // The sign must be added last: getSign sees only the entries already in the map, here
        // token and uid.
        params.put("sign", SignUtils.getSign(params, key));
        // Listing is the one call whose errors go to SimpleThrowableConsumer rather than to a
        // fixed failure message.
        addSubscription(mModel.getBrillianceCategory(params)
                .subscribe(brillanceEntities -> mView.showGetBrillianceCategory(brillanceEntities),
                        new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void createBrillianceCategory(String name) {
        Map<String, Object> params = new HashMap<>();
        // Unlike listing, no uid field is sent, though key still signs the map of name and token.
        params.put("name", name);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.createBrillianceCategory(params)
                .subscribe(entity -> {
                    // Both branches forward the server's message; only the success flag sent to
                    // the view differs.
                    if(entity.getInfo()){
                        mView.showCreateBrillianceCategory(true,entity.getMessage());
                    }else {
                        mView.showCreateBrillianceCategory(false,entity.getMessage());
                    }
                }, throwable -> mView.showCreateBrillianceCategory(false,"网络请求失败")));
    }

    @Override
    public void updateBrillianceCategory(int id,String name) {
        Map<String, Object> params = new HashMap<>();
        // The id is boxed as an Integer, so getSign receives a mix of numbers and strings.
        params.put("id",id);
        params.put("name", name);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.updateBrillianceCategory(params)
                .subscribe(entity -> {
                    if(entity.getInfo()){
                        mView.showUpdateBrillianceCategory(true,entity.getMessage());
                    }else {
                        mView.showUpdateBrillianceCategory(false,entity.getMessage());
                    }
                }, throwable -> mView.showUpdateBrillianceCategory(false,"网络请求失败")));
    }

    @Override
    public void delBrillianceCategory(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.delBrillianceCategory(params)
                .subscribe(entity -> {
                    if(entity.getInfo()){
                        mView.showDelBrillianceCategory(true,entity.getMessage());
                    }else {
                        mView.showDelBrillianceCategory(false,entity.getMessage());
                    }
                }, throwable -> mView.showDelBrillianceCategory(false,"网络请求失败")));
    }

    @Override
    public void setTopping(int id, int type) {
        Map<String, Object> params = new HashMap<>();
        // The type value is sent unchecked; its allowed values are left to the server.
        params.put("type", type);
        params.put("id", id);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.setTopping(params)
                        .subscribe(entity -> {
                                    if(entity.getInfo()){
                                        mView.showSetTopping(true,entity.getMessage());
                                    }else {
                                        mView.showSetTopping(false,entity.getMessage());
                                    }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showSetTopping(false,"网络请求失败");
                            }
                        }
                ));
    }
}
