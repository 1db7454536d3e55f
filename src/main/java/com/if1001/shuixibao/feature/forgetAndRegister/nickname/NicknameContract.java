/*
 * Declares the calls between the nickname screen and its presenter. There are three requests: a
 * nickname check, registration and login. Each has a matching view callback that receives its
 * result. The registration result arrives as a raw String, while the check and login results
 * arrive as BaseEntity.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.nickname;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.sdk.entity.ResponseRegister;
import com.if1001.shuixibao.entity.BodyRegister;

import java.util.Map;

public class NicknameContract {

    interface NicknameView extends IView{

        void setNickname(BaseEntity baseEntity);
        void setRegister(String string);
        void setLogin(BaseEntity<ResponseRegister> responseRegisterBaseEntity);

    }

    interface INicknamePresenter extends IPresenter<NicknameView>{

        void getNickname(Map<String,Object> requestBody);

        void getRegister(BodyRegister bodyRegister);

        void getLogin(Map<String,Object> requestBody);

    }


}
