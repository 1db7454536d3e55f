package com.if1001.sdk.router;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.galraro.plus.router.IBaseRouter;

/**
 * desc: 通讯模块路由
 */
public interface IChatRouter extends IBaseRouter {
    /*****************************
     * Api
     ********************/
    void login(String account, String token);

    /**
     * Variant of login that reports the outcome through callback.
     */
    void login(String account, String token, YxLoginCallback callback);

    /**
     * ErrorFactory logs out through IAppRouter, not through this method.
     */
    void loginOut();


    /**
     * 选择联系人
     *
     * @param activity
     * @param requestCode
     * @param isGroup
     */
    void startChooseMemberActivity(Activity activity, int requestCode, int isGroup);

    /**
     * 会话列表
     *
     * @param context
     */
    void startConversionActivity(Context context);

    /**
     * 回话
     *
     * @param context   上下文
     * @param accountId 对方账号
     */
    void startChatSingleActivity(Context context, String accountId);

    /**
     * 回话-单聊
     *
     * @param context
     * @param oppositeId  对方的账号
     * @param oppositeName 对方的名称
     */
    void startChatSingleMoreActivity(@NonNull Context context, String oppositeId, String oppositeName);

    /**
     * 回话
     *
     * @param context   上下文
     * @param accountId 关联账号信息
     */
    void startChatTeamActivity(Context context, String accountId);

    /**
     * 回话-群聊
     *
     * @param context
     * @param accountId 关联账号信息
     */
    void startChatTeamMoreActivity(@NonNull Context context, String accountId);

    /**
     * 登录成功
     *
     * @param account
     * @param token
     */
    void loginSuccess(String account, String token);

    void setJPushAlias(Context context, int sequence);

    /**********************
     * 回调
     *******************************/
    interface YxLoginCallback {
        /**
         * Invoked when login with a callback succeeds.
         */
        void loginSuccess();

        /**
         * state carries the failure status of that login.
         */
        void loginFail(int state);
    }
}
