/*
 * Builds the signed request for the bank card list, subscribes to the model and routes the outcome
 * to the view. A returned list goes to showData. An absent list or an unsuccessful response only
 * calls showContent to end the loading state, and the unsuccessful case also shows a toast.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class BankCardPresenterImpl extends BasePresenter<BankCardContract.BankCardView,BankCardModel> implements BankCardContract.BankCardPresenter{
    /**
     * Token and uid are read once, when the presenter is created; a missing uid gives the signing
     * key "0" and a missing token gives an empty string.
     */
    private String token = PreferenceUtil.getInstance().getString("token","");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    @Override
    protected BankCardModel getModel() {
        return new BankCardModel();
    }

    @Override
    public void getData() {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        // The sign is computed before it is put, so it covers a map holding only the token.
        map.put("sign",SignUtils.getSign(map,key));
        // The subscription is registered through the base presenter's addSubscription, and any
        // failure goes to a SimpleThrowableConsumer built with the view.
        addSubscription(mModel.getBankCards(map)
                .subscribe(bankCardBaseListEntity -> {
                    if(bankCardBaseListEntity.getInfo()){
                        if(bankCardBaseListEntity.getContent() == null){
                            mView.showContent();
                        }else {
                            mView.showData(bankCardBaseListEntity.getContent());
                        }
                    }else {
                        // On an unsuccessful response the shown list is left as it was, and the
                        // text from getInfoMessage appears as a short toast.
                        mView.showContent();
                        ToastUtils.showShort(bankCardBaseListEntity.getInfoMessage());
                    }
                },new SimpleThrowableConsumer(mView)));
    }
}
