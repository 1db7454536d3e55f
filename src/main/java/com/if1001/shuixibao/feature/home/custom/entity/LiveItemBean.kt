package com.if1001.shuixibao.feature.home.custom.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 类描述：热点内容实体
 */
data class LiveItemBean(
        @SerializedName("id")
        var id: Int = 0,
        var cover: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("circle_name")
        var groupName: String = "",
        @SerializedName("cid")
        var groupId: Int = 0,
        var viewNum: Int = 0,
        var loveNum: Int = 0
) : Serializable
