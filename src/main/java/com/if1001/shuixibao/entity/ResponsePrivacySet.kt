/*
 * Holds privacy and membership settings as mutable integer flags plus the string examine_msg;
 * because it is Serializable, an instance can be passed in an Intent or Bundle.
 */
package com.if1001.shuixibao.entity

import java.io.Serializable

data class ResponsePrivacySet(

    /**
     *加入圈子是否需要审核1无需审核2需要审核
     */
    var is_examine_join_circle: Int,

    /**
     *隐私类型 1所有人可见 2好友可见 3仅自己可见
     */
    var privacy_type: Int,

    /**
     *是否禁言1解除禁言2禁言
     */
    var is_forbidden: Int,

    /**
     *审核消息
     */
    var examine_msg: String,

    /**
     *是否显示最高荣誉称号1显示2不显示
     */
    var member_privacy: Int

) : Serializable
