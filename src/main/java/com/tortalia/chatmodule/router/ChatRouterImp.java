/*
 * Connects the app's chat router interface to the NIM SDK and the chat screens. Both login
 * overloads start an SDK login through SessionHelper and keep the returned future in loginRequest.
 * On success they apply notification settings, then save the account and token, then clear that
 * future, and the three-argument form finally reports to its callback. Logout reverses the saved
 * state. The remaining methods set the JPush alias or open chat activities.
 */
package com.tortalia.chatmodule.router;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.if1001.sdk.router.IChatRouter;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.config.preference.Preferences;
import com.tortalia.chatmodule.chat.config.preference.UserPreferences;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.activity.chooseMember.ChooseGroupMemberActivity;
import com.tortalia.chatmodule.ui.activity.group.chat.P2PMessageActivity;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;
import com.tortalia.chatmodule.ui.activity.home.singleMore.ChatSingleMoreActivity;
import com.tortalia.chatmodule.ui.activity.home.teamMore.ChatTeamMoreActivity;

public class ChatRouterImp implements IChatRouter {

    /**
     * Pending login future shared by both login overloads. It is cleared by onLoginDone once any
     * outcome arrives.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    //登录网易云
    @Override
    public void login(String account, String token) {
        // This form tells the caller nothing. Each of the three outcomes still ends in onLoginDone
        // so the finished future is dropped.
        loginRequest = SessionHelper.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // 初始化消息提醒
                initNotificationConfig();

                // Saves the account and token carried back in the SDK's LoginInfo, not the method
                // arguments.
                loginSuccess(param.getAccount(), param.getToken());
                onLoginDone();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
            }
        });
    }


    //登录网易云
    @Override
    public void login(String account, String token, YxLoginCallback callback) {
        // The callback must be non-null, since every outcome calls it without a check.
        loginRequest = SessionHelper.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // 初始化消息提醒
                initNotificationConfig();

                loginSuccess(param.getAccount(), param.getToken());
                onLoginDone();
                // Runs only after local state is saved and loginRequest is cleared, so the
                // callback already sees the stored account.
                callback.loginSuccess();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                callback.loginFail(code);
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                // Exceptions are folded into ResponseCode.RES_EXCEPTION, so the callback only ever
                // receives an int code.
                callback.loginFail(ResponseCode.RES_EXCEPTION);
            }
        });
    }

    @Override
    public void loginSuccess(String account, String token) {
        // The account goes to both the in-memory cache and preferences, while the token is kept
        // only in preferences.
        CustomCache.setAccount(account);
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    @Override
    public void clear() {

    }

    //退出登陆
    @Override
    public void loginOut() {
        // Ends the SDK session first, then wipes local state. Preferences are overwritten with
        // empty strings rather than removed.
        SessionHelper.logout();

        CustomCache.clear();
        Preferences.saveUserAccount("");
        Preferences.saveUserToken("");
    }

    @Override
    public void startConversionActivity(Context context) {

    }

    @Override
    public void setJPushAlias(Context context, int userId) {
        // The alias is the decimal text of userId, so 42 becomes "42", and the same int is passed
        // as the sequence argument.
        JPushInterface.setAlias(context, userId, userId+"");
    }

    @Override
    public void startChatSingleActivity(Context context, String ees) {
        // No extra argument is passed beyond the context and account.
        P2PMessageActivity.start(context, ees, null);
    }

    @Override
    public void startChatTeamActivity(Context context, String teamId) {
        TeamMessageActivity.start(context, teamId, null);
    }

    /**
     * Does nothing when no request is pending. Otherwise it aborts the future and drops the
     * reference so a later login starts fresh.
     */
    private void onLoginDone() {
        if (loginRequest != null) {
            loginRequest.abort();
            loginRequest = null;
        }
    }

    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // A saved status-bar config wins. When none is saved, the CustomCache default is copied
        // into preferences so later logins read it from there.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = CustomCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @Override
    public void startChooseMemberActivity(Activity mActivity, int commonProjectId, int userId) {
        // Launched for a result, so the outcome returns to mActivity's onActivityResult.
        ChooseGroupMemberActivity.startChooseGroupMemberActivityForResult(mActivity,
                0, 0, commonProjectId, userId);
    }

    @Override
    public void startChatSingleMoreActivity(@NonNull Context context, String eesAccid, String challengeDocId) {
        ChatSingleMoreActivity.start(context, eesAccid, challengeDocId);
    }


    @Override
    public void startChatTeamMoreActivity(@NonNull Context context, String teamId) {
        ChatTeamMoreActivity.start(context, teamId);
    }
}
