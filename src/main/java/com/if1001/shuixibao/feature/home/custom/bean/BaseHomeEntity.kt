package com.if1001.shuixibao.feature.home.custom.bean

import com.google.gson.annotations.SerializedName

/**
 * 功能：卖弄的首页board类型
 *
 */
data class BaseHomeEntity<T>(@SerializedName("list") var data: List<T>)
