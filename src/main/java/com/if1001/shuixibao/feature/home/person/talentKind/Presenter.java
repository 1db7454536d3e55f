/*
 * Builds a signed parameter map for each category request, hands it to the Model, and passes the
 * result back to the view. Every request carries the stored token and a sign computed with the
 * user id as key; only the fetch also sends the uid. Each subscription goes through
 * addSubscription so the base presenter tracks it. Change requests report the response's info flag
 * and message, or false with a fixed network-failure text when the request errors.
 */
package com.if1001.shuixibao.feature.home.person.talentKind;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class Presenter extends BasePresenter<Contract.View, Model> implements Contract.Presenter{

    private String token;
    private String key;

    /**
     * The token and uid are read from preferences once, when the presenter is built; a missing uid
     * gives the key "0". Later changes to the stored values are not seen by this instance.
     */
    public Presenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getBrillianceCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", key);
        // The sign is computed over every entry already in the map. It must therefore come after
        // all other parameters and before "sign" is added; a parameter put in later would not be
        // covered.
        String sing = SignUtils.getSign(map, key);
        map.put("sign", sing);
        // The Model already turns request errors into an empty list, so a failed fetch normally
        // reaches the view as an empty result.
        addSubscription(mModel.getBrillianceCategory(map).subscribe(response -> {
            mView.showGetBrillianceCategory(response);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void createBrillianceCategory(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", title);
        map.put("token", token);
        String sing = SignUtils.getSign(map, key);
        map.put("sign", sing);
        addSubscription(mModel.createBrillianceCategory(map)
                .subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity registerEntity) throws Exception {
                // getInfo() acts as the success flag. getMessage() is passed on in both branches,
                // so the server's text is shown either way.
                if (registerEntity.getInfo() == true) {
                    mView.showCreateBrillianceCategory(true, registerEntity.getMessage());
                } else {
                    mView.showCreateBrillianceCategory(false, registerEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A transport failure still produces a callback, with false, so the view can hide
                // its loading dialog and toast a fixed message.
                mView.showCreateBrillianceCategory(false, "网络请求失败");
            }
        }));
    }
    @Override
    public void updateBrillianceCategory(int id, String title) {
        Map<String, Object> map = new HashMap<>();
        // A rename sends the category id together with the new name, and the sign covers both.
        map.put("id", id);
        map.put("name", title);
        map.put("token", token);
        String sing = SignUtils.getSign(map, key);
        map.put("sign", sing);
        addSubscription(mModel.updateBrillianceCategory(map)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity registerEntity) throws Exception {
                        if (registerEntity.getInfo() == true) {
                            mView.showUpdateBrillianceCategory(true, registerEntity.getMessage());
                        } else {
                            mView.showUpdateBrillianceCategory(false, registerEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showUpdateBrillianceCategory(false, "网络请求失败");
                    }
                }));
    }

    @Override
    public void delBrillianceCategory(int id) {
        Map<String, Object> map = new HashMap<>();
        // A delete needs only the category id and the token before signing.
        map.put("id", id);
        map.put("token", token);
        String sing = SignUtils.getSign(map, key);
        map.put("sign", sing);
        addSubscription(mModel.delBrillianceCategory(map)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity registerEntity) throws Exception {
                        if (registerEntity.getInfo() == true) {
                            mView.showDelBrillianceCategory(true, registerEntity.getMessage());
                        } else {
                            mView.showDelBrillianceCategory(false, registerEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDelBrillianceCategory(false, "网络请求失败");
                    }
                }));
    }

    @Override
    public void setTopping(int id, int pid) {
        Map<String, Object> map = new HashMap<>();
        // pid is sent under the key "type" alongside the category id; the activity passes 4 here.
        map.put("type", pid);
        map.put("id", id);
        map.put("token", token);
        String sing = SignUtils.getSign(map, key);
        map.put("sign", sing);
        addSubscription(mModel.setTopping(map).subscribe(res -> {
            if(res.getInfo() == true) {
                mView.showSetTopping(true, res.getMessage());
            } else {
                mView.showSetTopping(false, res.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showSetTopping(false, "网络请求失败");
            }
        }));
    }
}
