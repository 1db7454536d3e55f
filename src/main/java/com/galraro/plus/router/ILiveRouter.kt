/*
 * Declares live-feature navigation calls, each taking a non-null Context, plus clear() inherited
 * from IBaseRouter.
 */
package com.galraro.plus.router

import android.content.Context

/**
 * 跳转接口
 */
interface ILiveRouter: IBaseRouter {
    fun startIdentityActivity(context: Context)
    fun startLiveMainActivity(context: Context,identityType: Int)
    fun startPLMediaPlayerActivity(context: Context,identityType: Int,url: String)
    fun startLivePlaybackActivity(context: Context,cid: Int,role: Int)
}
