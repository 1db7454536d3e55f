/*
 * Contract for adding, removing and clearing tracked RxJava Disposables, implemented by
 * BaseSubscriptionManage.
 */
package com.if1001.shuixibao.utils.subscription

import io.reactivex.disposables.Disposable

interface DisposableManage {
    fun addSubscription(disposable: Disposable)

    fun removeSubscription(disposable: Disposable)

    fun clearSubscription()
}
