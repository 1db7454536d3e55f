/*
 * An RxJava error handler with the shape onErrorResumeNext takes: for any throwable it emits a
 * one-item Observable of RequestService.fakeData(), so subscribers get a list instead of the
 * error.
 */
package com.if1001.shuixibao.feature.home.model

import com.selririx.myapplication.bean.HomeListInfo

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object RequestServiceFakeDataOnError : Function<Throwable,ObservableSource<out ArrayList<HomeListInfo>>> {
    override fun apply(it: Throwable): Observable<ArrayList<HomeListInfo>> {
        return Observable.just(RequestService.fakeData())
    }

}
