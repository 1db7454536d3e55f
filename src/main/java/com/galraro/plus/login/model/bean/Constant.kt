/*
 * Holds shared login constants: a six-digit code length and two mode labels.
 */
package com.galraro.plus.login.model.bean

class Constant {
    companion object {
        val CODE_LENGTH = 6
        val PASSWORD_LOGIN = "密码登录"
        val CODE_LOGIN = "验证码登录"
    }
}
