package com.galraro.plus.router

import android.content.Context
import android.os.Bundle

/**
 * 跳转接口
 */
interface ILoginRouter : IBaseRouter {
    /**
     * 登录页
     */
    fun startLoginActivity(context: Context,bundle: Bundle?)
}
