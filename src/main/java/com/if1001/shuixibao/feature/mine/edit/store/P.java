/*
 * Builds a signed update request for one store field and passes the server reply to the bound
 * view. The constructor caches the token and uid from preferences. getUpdateStore then adds the
 * token, the chosen field and a sign, and subscribes to M.updateStore.
 */
package com.if1001.shuixibao.feature.mine.edit.store;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.mine.entity.UpdateType;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M>
    implements C.IP{

    private String token;
    private String key;

    public P(){

        // These values are read once at construction. key is the stored uid as text, or "0" when
        // none is saved, and token is empty when absent.
        token = PreferenceUtil.getInstance().getString("token","");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getUpdateStore(int type, String image) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        // A type other than AVATAR, NAME or DESC adds no field, so the map sent holds only token
        // and sign.
        switch (type){
            case UpdateType.AVATAR://修改店铺的头像
                map.put("store_img",image);
                break;
            case UpdateType.NAME://修改店铺的名称
                map.put("store_name",image);
                break;
            case UpdateType.DESC://修改店铺的介绍
                map.put("store_desc",image);
                break;
        }
        // This runs after the other keys are put, so getSign sees token and the edited field but
        // not sign itself.
        map.put("sign", SignUtils.getSign(map,key));

        addSubscription(mModel.updateStore(map).subscribe(entity->{
            mView.showResult(entity);
        },new SimpleThrowableConsumer(mView)));


    }

}
