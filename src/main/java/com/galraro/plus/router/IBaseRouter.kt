/*
 * Base router contract, extended by the app, live and login routers.
 */
package com.galraro.plus.router

interface IBaseRouter {
    fun clear()
}
