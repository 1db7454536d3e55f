/*
 * Tracks RxJava Disposables in one CompositeDisposable that is created on the first add. Remove
 * and clear do nothing before then. Clear disposes every held item and leaves the container usable
 * for later adds.
 */
package com.if1001.shuixibao.utils.subscription

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 描述 :  基础封装
 */
abstract class BaseSubscriptionManage : DisposableManage {

    private var compositeDisposable: CompositeDisposable?=null

    override fun addSubscription(disposable: Disposable) {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = CompositeDisposable()
        }
        this.compositeDisposable!!.add(disposable)
    }

    override fun removeSubscription(disposable: Disposable) {
        if (this.compositeDisposable == null) {
            return
        }
        // CompositeDisposable.remove also disposes the item it takes out.
        this.compositeDisposable!!.remove(disposable)
    }

    override fun clearSubscription() {
        if (this.compositeDisposable!= null) {
            this.compositeDisposable!!.clear()
        }
    }
}
