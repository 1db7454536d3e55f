/*
 * Switches the activity's header between the tab strip and the non-VIP panel, using the VIP state
 * that the records fragment broadcasts on RxBus.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.activity;

import android.view.View;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;

import io.reactivex.functions.Consumer;

public class HealthRecordsPresenter extends BasePresenter<HealthRecordsContract.View,HealthRecordsModel> implements HealthRecordsContract.Presenter {

    @Override
    protected HealthRecordsModel getModel() {
        return new HealthRecordsModel();
    }

    /**
     * Both views are captured by the listener, so they must be the instances on screen for as long
     * as it stays registered.
     */
    public void controlShow(View vipHeader,View notVipHeader) {
        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent dataRefreshEvent) throws Exception {
                // 4097: VIP state event posted by the comprehensive records fragment
                if (dataRefreshEvent.getCode()== 4097){
                    // The payload must be a non-null Boolean; any other object fails the cast, and
                    // null fails unboxing.
                    boolean isVip = (Boolean) dataRefreshEvent.getObject();
                    // Each event leaves exactly one of the two views visible: the tab strip for
                    // VIP and the panel otherwise.
                    if (isVip){
                        vipHeader.setVisibility(View.VISIBLE);
                        notVipHeader.setVisibility(View.GONE);
                    }else {
                        vipHeader.setVisibility(View.GONE);
                        notVipHeader.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
