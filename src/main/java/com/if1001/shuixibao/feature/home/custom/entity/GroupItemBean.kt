package com.if1001.shuixibao.feature.home.custom.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用户圈子类型 或 当下热门圈子类型
 */
data class GroupItemBean(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("circle_cover")
    var cover: String = "",
    @SerializedName("circle_name")
    var name: String = "",
    @SerializedName("urole")
    var role: Int = 3,
    @SerializedName("partake_num")
    var hotValue: Int = 0
) : Serializable
