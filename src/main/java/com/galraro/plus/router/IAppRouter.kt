/*
 * Declares navigation calls into the main app's screens, such as group, forum, theme, privacy,
 * comment and zoom pages, plus logout and a sub-group join request. It extends IBaseRouter, so
 * every implementation must also provide clear(). Most methods accept a nullable Context, and
 * loginOut takes none.
 */
package com.galraro.plus.router

import android.content.Context

/**
 * 跳转接口
 */
interface IAppRouter : IBaseRouter {
    /**
     * 主应用 App
     */
    fun startAppActivity(context: Context?)

    /**
     * 关于互助群预览页
     */
    fun startGroupDetail(context: Context?, cid: Int)

    /**
     * 关于帖子预览页
     */
    fun startForumDetailActivity(context: Context?, cid: Int, id: Int)

    /**
     * 关于小组的设置
     */
    fun startSubGroupSettings(context: Context?,role: Int,cid: Int,id: Int,tid: String,groupName: String)

    /**
     * 获取小组资格
     */
    fun applyJoinSubGroup(context: Context,cid: Int,id: Int)

    /**
     * 退出登录
     */
    fun loginOut()

    /**
     * 个人中心
     */
    fun startPersonActivity(context: Context?,uid: Int)

    /**
     * Forgot-password entry point; unlike most methods here, the Context must not be null.
     */
    fun startForgetPasswordActivity(context: Context)

    /**
     * Set-password entry point; the Context and all string arguments are non-null.
     */
    fun startSetPasswordActivity(context: Context,phone: String,code: String,invite_code: String,isReadPrivacy: Boolean)

    /**
     * 主题预览页
     */
    fun startThemeDetailActivity(context: Context?,id: Int,cid: Int,mode: Int)

    /**
     * 隐私设置页
     */
    fun startPrivacyActivity(context: Context?,type: Int)

    /**
     * 问诊与留言详情
     */
    fun  startCommentDetailActivity(context: Context?,cid: Int,id: Int,json: String)

    /**
     * 问诊与留言
     */
    fun starCommonCommentActivity(context: Context?,role: Int,type: Int,json: String)

    /**
     * 缩放
     */
    fun startZoomActivity(context: Context?, path: String)

    /**
     * Overload of startZoomActivity that passes a type string alongside path.
     */
    fun startZoomActivity(context: Context?, path: String,type: String)
}
