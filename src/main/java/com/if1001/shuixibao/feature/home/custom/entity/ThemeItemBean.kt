/*
 * Holds one theme record parsed by Gson, where @SerializedName binds each property to a JSON key
 * whose name differs from the Kotlin one.
 */
package com.if1001.shuixibao.feature.home.custom.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so the class gets a no-argument constructor and keys missing from
 * the JSON keep 0 or an empty string.
 */
data class ThemeItemBean(
        // 专题的ID
        @SerializedName("id")
        var id: Int = 0,
        // 专题的图片地址
        @SerializedName("master_img")
        var cover:String = "",
        // 专题名称
        @SerializedName("title")
        var name:String = "",
        // 专题类别
        @SerializedName("theme_type")
        var type:Int = 0,
        // 所在的圈子名称
        @SerializedName("circle_name")
        var groupName:String = "",
        // 所在的圈子id
        @SerializedName("cid")
        var groupId:Int = 0

) : Serializable
