/*
 * Holds the logged-in user's ResponseRegister in one process-wide instance and mirrors it as JSON
 * in preferences under the UserInfo key. getLoginUserInfo loads that JSON lazily into memory,
 * while setLoginUserInfo and each change method update the cached object and rewrite the whole
 * JSON. The checks and getters read only the memory copy, so after a restart initLoginInfo or
 * getLoginUserInfo must run first, or they report no user. loginOut clears both copies.
 */
package com.if1001.sdk.utils.common.usermanager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.if1001.sdk.entity.ResponseRegister;
import com.if1001.sdk.utils.PreferenceUtil;

//管理登录用户信息
class UserInfoManager {
    private static UserInfoManager loginUserInfoManager;

    private static final String USER_INFO = "UserInfo";

    private ResponseRegister responseRegister;

    private UserInfoManager(){}

    public static UserInfoManager getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still missing.
        if (loginUserInfoManager == null) {
            synchronized (UserInfoManager.class) {
                if (loginUserInfoManager == null) {
                    loginUserInfoManager = new UserInfoManager();
                }
            }
        }
        return loginUserInfoManager;
    }

    /**
     * 初始化本地用户缓存
     */
    public void initLoginInfo() {
       getLoginUserInfo();
    }

    public ResponseRegister getLoginUserInfo(){
        // Reads preferences only while nothing is cached; if the stored JSON yields no object, the
        // field stays null and the next call reads again.
        if (responseRegister == null){
            String loginInfo = PreferenceUtil.getInstance().getString(USER_INFO, "");
            Gson gson = new Gson();
            responseRegister = gson.fromJson(loginInfo, ResponseRegister.class);
        }
        return responseRegister;
    }

    /**
     * 保存用户信息到本地
     */
    public void setLoginUserInfo(ResponseRegister responseRegister){
        this.responseRegister = responseRegister;
        Gson gson = new Gson();
        String userInfo = gson.toJson(responseRegister);
        PreferenceUtil.getInstance().put(USER_INFO, userInfo);
    }

    /**
     * 判断当前用户是否登陆
     */
    public boolean isLogin(){
        // A cached user without a token counts as logged out, for example one parsed from JSON
        // that lacks the token field.
        if (responseRegister == null){
             return false;
        }else if (TextUtils.isEmpty(responseRegister.getToken())){
            return false;
        }else{
            return true;
        }
    }

    /**
     * 用户注销
     */
    public void loginOut(){
        responseRegister = null;
        // Overwrites the stored JSON with an empty value instead of removing the key.
        PreferenceUtil.getInstance().put(USER_INFO, "");
    }

    /**
     * 获取当前用户的Token
     */
    public String getUserToken(){
        if(responseRegister==null){
            return "";
        }
        // A null token and an empty token both come back as "", so callers never get null.
        return TextUtils.isEmpty(responseRegister.getToken()) ? "" : responseRegister.getToken();
    }

    /**
     * 刷新Token
     */
    public void changeUserToken(String token){
        // Needs a cached user; it changes the shared object in place and then saves all of it, as
        // the other change methods do.
        responseRegister.setToken(token);
        setLoginUserInfo(responseRegister);
    }

    /**
     * 获取当前用户的UserId
     */
    public String getUserId(){
        if(responseRegister==null){
            return "";
        }
        return TextUtils.isEmpty(responseRegister.getAuth_id())?"":responseRegister.getAuth_id();
    }

    /**
     * 更新当前用户的ID
     */
    public void changeUserId(String UserId){
        responseRegister.setAuth_id(UserId);
        setLoginUserInfo(responseRegister);
    }

    /**
     * 获取当前用户的昵称
     */
    public String getUserName(){
        if(responseRegister==null){
            return "";
        }
        return TextUtils.isEmpty(responseRegister.getNickname())?"":responseRegister.getNickname();
    }

    /**
     * 更新当前用户的昵称
     */
    public void changeUserName(String UserName){
        responseRegister.setNickname(UserName);
        setLoginUserInfo(responseRegister);
    }

    /**
     * 获取当前用户的头像
     */
    public String getUserImg(){
        if(responseRegister==null){
            return "";
        }
        return TextUtils.isEmpty(responseRegister.getHeadimgs())?"":responseRegister.getHeadimgs();
    }

    /**
     * 更新当前用户的头像
     */
    public void changeUserImg(String UserImg){
        responseRegister.setHeadimgs(UserImg);
        setLoginUserInfo(responseRegister);
    }

    /**
     * 用户是否收费会员
     */
    public boolean getUserVip(){
        // With no cached user this returns false, the same as for a non-member.
        if(responseRegister==null){
            return false;
        }else{
            return responseRegister.isIs_vip();
        }
    }

    /**
     * 更新当前用户收费会员
     */
    public void changeUserVip(boolean vip){
        responseRegister.setIs_vip(vip);
        setLoginUserInfo(responseRegister);
    }
}
