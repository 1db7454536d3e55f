/*
 * An RxJava error consumer that shows the throwable's message as a short toast.
 */
package com.if1001.shuixibao.feature.home.model

import com.blankj.utilcode.util.ToastUtils

import io.reactivex.functions.Consumer

object RequestServiceErrorToast : Consumer<Throwable>{
    override fun accept(e: Throwable) {
           ToastUtils.showShort(e.message)
    }

}
