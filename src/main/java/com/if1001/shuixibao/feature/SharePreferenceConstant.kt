/*
 * Holds the string keys under which user profile values are saved. Changing a key's value means
 * entries already stored under the old key are no longer found.
 */
package com.if1001.shuixibao.feature

object SharePreferenceConstant {

    /**
     * 用户图片地址
     */
    const val USER_BASE_IMAGE = "image_url"

    /**
     *  昵称
     */
    const val USER_NICKNAME = "nickname"

    /**
     *  头像
     */
    const val USER_AVATAR = "headimg"

    /**
     *  身份
     */
    const val USER_ROLE = "role"

    /**
     *  用户天数
     */
    const val USER_DAYS = "userDays"
    /**
     *  推荐码
     */
    const val USER_CODE = "invite_code"

}
