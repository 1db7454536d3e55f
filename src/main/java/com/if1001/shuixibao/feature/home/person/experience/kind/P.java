/*
 * Builds signed request maps from the stored login values, sends them through M and forwards each
 * outcome to the view. Every method fills a HashMap, adds a sign computed over the entries already
 * in it with the uid string as key, and registers the resulting subscription with addSubscription.
 * The write calls report to the view as a success flag plus the server message. On a thrown error
 * they toast the throwable's message and report failure with that same text. The category fetch
 * hands its list straight to showGetBrillianceCategory.
 */
package com.if1001.shuixibao.feature.home.person.experience.kind;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.KindEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M>
        implements C.IP {
    /**
     * Read once when the presenter is constructed, so a token saved later is not seen by this
     * instance; an absent token is sent as an empty string.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The stored uid as text, for example 42 becomes "42", and "0" when none is stored; it is the
     * signing key everywhere and is also sent as the uid parameter, but only by the fetch.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    /*
     * 获取分类
     */
    @Override
    public void getBrillianceCategory() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("uid", key);
        // The sign is computed from the map as filled so far, so a new parameter must be put
        // before this line to be passed into SignUtils.getSign; the sign entry itself is added
        // afterwards.
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        // M already turns request errors into an empty list, so SimpleThrowableConsumer only
        // handles failures raised after that substitution.
        addSubscription(mModel.getBrillianceCategory(paramsMap).subscribe(new Consumer<List<KindEntity>>() {
            @Override
            public void accept(List<KindEntity> content) {
                mView.showGetBrillianceCategory(content);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    /*
     * 创建分类
     */
    @Override
    public void createBrillianceCategory(String name) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("name", name);
        paramsMap.put("token", token);
        // Here the uid is used only as the signing key; unlike the fetch, it is not added to the
        // map.
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.createBrillianceCategory(paramsMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) {
                // getInfo() is the success flag; both branches pass the server message so the view
                // can show it either way.
                if (baseEntity.getInfo()) {
                    mView.showCreateBrillianceCategory(true, baseEntity.getMessage());
                } else {
                    mView.showCreateBrillianceCategory(false, baseEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The failure is toasted here, and the same text is also passed to the view, which
                // shows it again.
                ToastUtils.showShort(throwable.getMessage());
                mView.showCreateBrillianceCategory(false, throwable.getMessage());
            }
        }));
    }

    /*
     * 修改分类
     */
    @Override
    public void updateBrillianceCategory(int id, String name) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("name", name);
        paramsMap.put("token", token);
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.updateBrillianceCategory(paramsMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) {
                if (baseEntity.getInfo()) {
                    mView.showUpdateBrillianceCategory(true, baseEntity.getMessage());
                } else {
                    mView.showUpdateBrillianceCategory(false, baseEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
                mView.showUpdateBrillianceCategory(false, throwable.getMessage());
            }
        }));
    }

    /*
     * 删除分类
     */
    @Override
    public void delBrillianceCategory(int id) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("token", token);
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.delBrillianceCategory(paramsMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.getInfo()) {
                    mView.showDelBrillianceCategory(true, baseEntity.getMessage());
                } else {
                    mView.showDelBrillianceCategory(false, baseEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
                mView.showDelBrillianceCategory(false, throwable.getMessage());
            }
        }));
    }

    /*
     * 置顶
     */
    @Override
    public void setTopping(int id, int type) {
        Map<String, Object> paramsMap = new HashMap<>();
        // type is forwarded unchanged from the caller; the activity passes 5.
        paramsMap.put("type", type);
        paramsMap.put("id", id);
        paramsMap.put("token", token);
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.setTopping(paramsMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity result) {
                if (result.getInfo()) {
                    mView.showSetTopping(true, result.getMessage());
                } else {
                    mView.showSetTopping(false, result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
                mView.showSetTopping(false, throwable.getMessage());
            }
        }));
    }
}
