/*
 * Gson-mapped record of one person, read by DoLikePersonAdapter: the JSON keys headimg, uname and
 * self_desc fill avatar, name and desc, and Serializable lets it be passed in an Intent or Bundle.
 */
package com.if1001.shuixibao.feature.common.like

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DoLikePersonBean(@SerializedName("id") var id: Int,
                            @SerializedName("headimg") var avatar: String,
                            @SerializedName("uname") var name: String,
                            @SerializedName("self_desc") var desc: String): Serializable
