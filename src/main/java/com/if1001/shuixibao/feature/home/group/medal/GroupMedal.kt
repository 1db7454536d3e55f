/*
 * Holds a day count and its list of medal beans, mapped by Gson from the JSON keys "days" and
 * "medal", and Serializable so it can be passed as a Java serialized object.
 */
package com.if1001.shuixibao.feature.home.group.medal

import com.google.gson.annotations.SerializedName
import com.if1001.shuixibao.entity.MedalBean

import java.io.Serializable

data class GroupMedal (@SerializedName("days") var day: Int,

                       @SerializedName("medal") var medal: MutableList<MedalBean>): Serializable
