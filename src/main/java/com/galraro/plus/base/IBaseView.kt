package com.galraro.plus.base

import android.content.Intent

/**
 * 描述 : 基础的View 的 初始化方法
 */
interface IBaseView {
    /**
     * 初始化界面
     */
    fun initView()

    /**
     * 初始化数据
     */
    fun initData()


    /**
     * 初始化意图
     */
    fun initIntent(intent: Intent?)
}
