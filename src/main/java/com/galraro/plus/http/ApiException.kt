/*
 * Unchecked exception carrying an error code, with msg also used as its message.
 */
package com.galraro.plus.http

data class ApiException(val code : Int, val msg : String?) :RuntimeException(msg)
