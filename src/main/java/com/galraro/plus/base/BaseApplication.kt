/*
 * Initializes the Blankj utility library with this application, then runs the subclass's init().
 */
package com.galraro.plus.base

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * 描述 : AppLication 的基础封装
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        init()
    }

    abstract fun init()
}
