/*
 * Builds signed request maps and hands them to the model, passing each result or error to the
 * view. Both methods put the stored token into a map, sign the map with the user id as key, then
 * subscribe through addSubscription. getData signs two separate maps for one model call and
 * switches threads, while getEditInfo subscribes to the model's stream as returned. The token and
 * key are read once, when the presenter is constructed.
 */
package com.if1001.shuixibao.feature.mine.edit.editstore;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.VM, M> implements C.IP {


    /**
     * Read once at construction, so a token or uid saved later is not seen by this instance. The
     * key is the int uid as text, "0" when no uid is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getEditInfo(String storeName, String storeDesc, String storeImag) {
        Map<String, Object> map = new HashMap<>();
        map.put("store_img", storeImag);
        map.put("store_name", storeName);
        map.put("store_desc", storeDesc);
        map.put("token", token);
        // The sign is computed after the three store fields and the token are in the map, so it
        // covers all four; "sign" itself is added last and is not part of its own input.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.updateStoreInfo(map)
                .subscribe(entity -> mView.showResult(entity),
                        new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        // The second map is signed on its own entries, token plus the scene field, independently
        // of the first map's sign.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("token", token);
        map2.put("sence", "user_head_img");
        map2.put("sign", SignUtils.getSign(map2, key));


        // The work runs on the IO scheduler and results arrive on the main thread, so showData can
        // touch views. Errors go to SimpleThrowableConsumer with the view.
        addSubscription(mModel.getUserInfo(map, map2)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> mView.showData(entity),
                        new SimpleThrowableConsumer(mView)
                )
        );
    }
}
