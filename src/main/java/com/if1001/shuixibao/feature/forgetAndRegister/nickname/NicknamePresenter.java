/*
 * Forwards each nickname-screen request to the model and sends the result to the matching view
 * callback, with failures going to SimpleThrowableConsumer. Nickname checks keep only the latest
 * request live through detectDisposable. Registration and login requests are each added with
 * addSubscription and run independently.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.nickname;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.shuixibao.entity.BodyRegister;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NicknamePresenter extends BasePresenter<NicknameContract.NicknameView,NicknameModel> implements NicknameContract.INicknamePresenter{
    /**
     * The nickname check currently in flight, or the last one started; it is null until the first
     * check.
     */
    private Disposable detectDisposable;

    @Override
    protected NicknameModel getModel() {
        return new NicknameModel();
    }

    @Override
    public void getNickname(Map<String, Object> requestBody) {
        // Only the newest check may answer, so an older nickname's result never lands.
        if (detectDisposable != null) {
            clearSubscription(detectDisposable);
        }
        detectDisposable = mModel.detectNickName(requestBody)
                .subscribe(baseEntity -> mView.setNickname(baseEntity)
                    ,new SimpleThrowableConsumer(mView));
        // Registered like every other request, so the clearSubscription call on the next check can
        // remove it.
        addSubscription(detectDisposable);
    }

    @Override
    public void getRegister(BodyRegister bodyRegister) {
        addSubscription(mModel.register(bodyRegister)
                .subscribe(s -> mView.setRegister(s)
                    ,new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLogin(Map<String, Object> requestBody) {
        addSubscription(mModel.login(requestBody)
                .subscribe(responseRegisterBaseEntity -> mView.setLogin(responseRegisterBaseEntity)
                ,new SimpleThrowableConsumer(mView)));
    }
}
