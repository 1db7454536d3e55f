/*
 * Holds one post parsed by Gson, with its view and comment counts and its group's id and name.
 */
package com.if1001.shuixibao.feature.home.custom.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * SerializedName maps JSON keys such as title and cid onto differently named properties.
 */
data class ForumItemBean(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var name: String = "",  //帖子名称
    @SerializedName("content")
    var content: String = "", //简介
    @SerializedName("circle_name")
    var groupName: String = "", //圈子名称
    @SerializedName("cid")
    var groupId: Int = 0, //圈子id
    @SerializedName("view_num")
    var viewNum: Int = 0,  //浏览量
    @SerializedName("comment_num")
    var commentNum: Int = 0 //评论数量
): Serializable
