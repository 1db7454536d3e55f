/*
 * Holds the group details and the punch calendar reply side by side, so one combined request can
 * deliver both to the view at once. Both fields stay null until their setters run.
 */
package com.if1001.shuixibao.feature.home.group.calendar.bean;

import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.ResponsePunchCalendar;

public class CombinData{
    private GroupDetailBean groupData;
    private ResponsePunchCalendar calendarData;


    public GroupDetailBean getGroupData() {
        return groupData;
    }

    public void setGroupData(GroupDetailBean groupData) {
        this.groupData = groupData;
    }

    public ResponsePunchCalendar getCalendarData() {
        return calendarData;
    }

    public void setCalendarData(ResponsePunchCalendar calendarData) {
        this.calendarData = calendarData;
    }
}
