/*
 * Fetches group notice details and forum announcements from GroupApi. Each call replaces any
 * upstream error with a built entity that has code 1, info "Success" and empty content.
 * SchedulersCompat.toEntity() then turns the BaseEntity stream into a stream of its content type.
 * Because of this, an API failure reaches the presenter as an ordinary item with blank fields, not
 * as an error.
 */
package com.if1001.shuixibao.feature.home.group.notice.detail

import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.base.ui.mvp.BaseModel
import com.if1001.sdk.function.net.SchedulersCompat
import com.if1001.shuixibao.api.GroupApi
import com.if1001.shuixibao.entity.ForumAnnouncement
import com.if1001.shuixibao.entity.NoticeBean

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function

class M : BaseModel<GroupApi>() {


    override fun getApiClass(): Class<GroupApi> {
        return GroupApi::class.java

    }

    fun getNoticeDetail(map: Map<String, Any>): Observable<NoticeBean>? {
        return mApi.getNoticeDetail(map)
            .onErrorResumeNext(NoticeDetailErrorFallback)
            .compose(SchedulersCompat.toEntity())
    }

    /**
     * Used as an ObservableSource fallback, so it ignores the error. Each subscription gets one
     * entity whose NoticeBean has three empty strings and two zeros.
     */
    object NoticeDetailErrorFallback : ObservableSource<BaseEntity<NoticeBean>> {

        override fun subscribe(it: Observer<in BaseEntity<NoticeBean>>) {

            val entity =  BaseEntity<NoticeBean>()
            entity.info ="Success"
            entity.code =1
            entity.content  = NoticeBean("","","",0,0)
            Observable.just(entity).subscribe(it)

        }

    }

    fun getAnnouncement(map: Map<String, Any>?): Observable<ForumAnnouncement>? {

        return mApi.getAnnouncementDetail(map).onErrorResumeNext(AnnouncementErrorFallback)
            .compose(SchedulersCompat.toEntity())

    }

    /**
     * Function form of the same fallback: it receives the throwable, discards it, and emits one
     * entity holding a default-constructed ForumAnnouncement.
     */
    object AnnouncementErrorFallback : Function<Throwable, ObservableSource<out BaseEntity<ForumAnnouncement>>> {
        override fun apply(it: Throwable): Observable<BaseEntity<ForumAnnouncement>> {

            val entity =  BaseEntity<ForumAnnouncement>()
            entity.info ="Success"
            entity.code =1
            entity.content  = ForumAnnouncement()
            return Observable.just(entity)
        }

    }
}
