/*
 * Requests a group's punch calendar, submits a make-up punch for a missed date, and loads group
 * details together with calendar data, passing each reply to the view. Each request builds a
 * parameter map and signs it with SignUtils, using the stored uid as key. It then hands the map to
 * PunchCalendarModel and registers the subscription through addSubscription, with failures going
 * to SimpleThrowableConsumer built on the view.
 */
package com.if1001.shuixibao.feature.home.group.calendar;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class PunchCalendarPresenter extends BasePresenter<PunchCalendarContract.PunchCalendarView, PunchCalendarModel> implements PunchCalendarContract.IPunchCalendarPresenter {
    @Override
    protected PunchCalendarModel getModel() {
        return new PunchCalendarModel();
    }

    /**
     * Token and signing key are read once, when the presenter is constructed, so a token or uid
     * saved later is not seen by this instance; the key is the uid as text, "0" when none is
     * stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    public void getData(int cid, int uid, String month) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("uid", uid);
        params.put("month", month);
        // The sign is put last so it is computed over every other entry; a parameter added after
        // this line would be sent but not covered by the sign.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getPunchCalendarDate(params).subscribe(responsePunchCalendar -> {
            mView.showData(responsePunchCalendar);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void patchCircleClock(int cid, String actualDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid" , cid);
        // The date string goes out as "supply_at" exactly as the caller passed it; no formatting
        // happens here.
        params.put("supply_at" , actualDate);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.patchCircleClock(params).subscribe(baseEntity -> {
            mView.showPatchCircleClock(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGroupData(int cid ,  int uid) {
        // Two separately signed maps feed one combined call. The same cid goes in as "id" here and
        // as "cid" in calendarParams.
        Map<String, Object> groupParams = new HashMap<>();
        groupParams.put("token", token);
        groupParams.put("id", cid);
        groupParams.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
        groupParams.put("sign", SignUtils.getSign(groupParams, key));

        Map<String, Object> calendarParams = new HashMap<>();
        calendarParams.put("token", token);
        calendarParams.put("cid", cid);
        calendarParams.put("uid", uid);
        calendarParams.put("sign", SignUtils.getSign(calendarParams, key));


        // Both signed maps go to one model call, and the combined result reaches showGroupData as
        // a single object.
        addSubscription(mModel.getData(groupParams,calendarParams).subscribe(combinData -> {
            mView.showGroupData(combinData);
        } , new SimpleThrowableConsumer(mView)));
    }
}
