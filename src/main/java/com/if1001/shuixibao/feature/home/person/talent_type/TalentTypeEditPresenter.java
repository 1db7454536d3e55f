/*
 * Builds signed request parameters for each category operation, passes them to TalentTypeEditModel
 * and reports the outcome to the view. Every request carries the token and a sign computed over
 * the entries added before it, with the user id as key; only the list request also sends the uid.
 * Write results come down to a success flag and a message: getInfo picks the flag, and a network
 * error becomes false with the throwable's message after a short toast. Each subscription goes
 * through addSubscription.
 */
package com.if1001.shuixibao.feature.home.person.talent_type;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class TalentTypeEditPresenter extends BasePresenter<TalentTypeEditContract.View, TalentTypeEditModel> implements TalentTypeEditContract.Presenter {
    /**
     * Both values are read once, when the presenter is created, so a token or uid stored later is
     * not seen by this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid is stored as an int and sent as its decimal string. The same string is the key
     * passed to SignUtils.getSign.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));


    @Override
    protected TalentTypeEditModel getModel() {
        return new TalentTypeEditModel();
    }

    @Override
    public void getBrillianceCategory() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("uid", key);
        // sign is computed from the entries already in the map, so it must be put last. A
        // parameter added after this line would not be in the map given to getSign.
        params.put("sign", SignUtils.getSign(params, key));

        // The model replaces a failed request with an empty list. A network failure therefore
        // reaches the view through showGetBrillianceCategory with no items, not through
        // SimpleThrowableConsumer.
        addSubscription(mModel.getBrillianceCategory(params).subscribe(bestTalent -> {
            mView.showGetBrillianceCategory(bestTalent);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void createBrillianceCategory(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("token", token);
        // Unlike the list request, uid is not sent here; it serves only as the signing key.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.createBrillianceCategory(params)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        // getInfo decides the flag, and the server's message is passed on either
                        // way.
                        if (baseEntity.getInfo() == true) {
                            mView.showCreateBrillianceCategory(true, baseEntity.getMessage());
                        } else {
                            mView.showCreateBrillianceCategory(false, baseEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error message is toasted here and also passed to the view, which
                        // toasts it again and hides its loading dialog.
                        ToastUtils.showShort(throwable.getMessage());
                        mView.showCreateBrillianceCategory(false, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void updateBrillianceCategory(int id, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("token", token);
        // id and name are both in the map before sign is computed, so both are covered by it.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.updateBrillianceCategory(params)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        if (baseEntity.getInfo() == true) {
                            mView.showUpdateBrillianceCategory(true, baseEntity.getMessage());
                        } else {
                            mView.showUpdateBrillianceCategory(false, baseEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                        mView.showUpdateBrillianceCategory(false, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void delBrillianceCategory(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", token);
        // A delete sends only the category id with the token, and both go into the sign.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.delBrillianceCategory(params)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        if (baseEntity.getInfo() == true) {
                            mView.showDelBrillianceCategory(true, baseEntity.getMessage());
                        } else {
                            mView.showDelBrillianceCategory(false, baseEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                        mView.showDelBrillianceCategory(false, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void setTopping(int id, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        params.put("token", token);
        // type, id and token are all in the map before the sign; type is forwarded as the caller
        // gave it.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.setTopping(params).subscribe(baseEntity -> {
            if (baseEntity.getInfo() == true) {
                mView.showSetTopping(true, baseEntity.getMessage());
            } else {
                mView.showSetTopping(false, baseEntity.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Same failure path as the other writes: toast, then a false result to the view so
                // its loading dialog closes.
                ToastUtils.showShort(throwable.getMessage());
                mView.showSetTopping(false, throwable.getMessage());
            }
        }));
    }

}
