/*
 * Wraps GroupApi calls for the calendar screen in Observables: the month's clocked days, patching
 * one day, and a zipped request for circle details plus calendar statistics. The patch and
 * combined requests subscribe on the io scheduler and deliver on the Android main thread, so
 * subscribers can update views directly.
 */
package com.if1001.shuixibao.feature.home.group.calendar;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.DevelopRecordDetail;
import com.if1001.shuixibao.feature.home.group.calendar.bean.CombinData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 打卡日历（圈子）
 */
public class PunchCalendarModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<DevelopRecordDetail> getPunchCalendarDate(Map<String, Object> params) {
        // Threading and unwrapping are not set here but come from SchedulersCompat.toEntity.
        return mApi.getDevelopDetail(params).compose(SchedulersCompat.toEntity());
    }

    /**
     * 补卡
     */
    public Observable<BaseEntity> patchCircleClock(Map<String, Object> params) {
        // The raw BaseEntity is passed on unchecked; the activity shows its message and reloads
        // the data only when getInfo is true.
        return mApi.supplyClock(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 接口调用
     *
     * @param groupParams    圈子
     * @param calendarParams 打卡
     * @return 组合实体数据
     */
    public Observable<CombinData> getData(Map<String, Object> groupParams, Map<String, Object> calendarParams) {
        // zip waits for both responses and combines them into one item; an error in either request
        // ends the stream with that error.
        return Observable.zip(mApi.getGroupDetail(groupParams), mApi.getPunchCalendar(calendarParams), (groupEntity, calendarEntity) -> {
            CombinData combinData = new CombinData();

            // Both codes must be 1; otherwise a CombinData with no parts set is emitted, which the
            // activity's null checks then ignore.
            if (groupEntity.getCode() == 1 && calendarEntity.getCode() == 1) {

                combinData.setCalendarData(calendarEntity.getContent());
                combinData.setGroupData(groupEntity.getContent());
            } else {
                combinData = new CombinData();
            }

            return combinData;
        }).subscribeOn(Schedulers.io())//网络请求在 io线程中进行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());//主线程处理返回的结果
    }
}
