/*
 * Declares the three requests the calendar screen makes through its presenter, and the three
 * callbacks the screen implements to receive their results.
 */
package com.if1001.shuixibao.feature.home.group.calendar;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.DevelopRecordDetail;
import com.if1001.shuixibao.feature.home.group.calendar.bean.CombinData;

/**
 * 打卡日历（圈子）
 */
public class PunchCalendarContract {

    interface IPunchCalendarPresenter extends IPresenter<PunchCalendarView> {
        /**
         * date is a first-of-month value: day "01" appended to the year and month.
         */
        void getData(int cid, int uid, String date);

        void getGroupData(int cid, int uid);

        /**
         * clockedAt is built as the year, month and day without zero padding, joined by "-".
         */
        void patchCircleClock(int cid, String clockedAt);
    }

    interface PunchCalendarView extends IView {


        void showPatchCircleClock(BaseEntity patchCircleClockResponse);

        void showData(DevelopRecordDetail developRecordDetail);

        void showGroupData(CombinData combinData);

    }


}
