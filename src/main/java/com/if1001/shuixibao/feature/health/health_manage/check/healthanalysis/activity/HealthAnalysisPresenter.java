/*
 * Presenter for the analysis activity; its one task is to swap the tab strip and the non-VIP panel
 * when the VIP flag arrives on the event bus.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.activity;

import android.view.View;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;

import io.reactivex.functions.Consumer;

public class HealthAnalysisPresenter extends BasePresenter<HealthAnalysisContract.View, HealthAnalysisModel> implements HealthAnalysisContract.Presenter {

    @Override
    protected HealthAnalysisModel getModel() {
        return new HealthAnalysisModel();
    }


    /**
     * With code 4098, true shows the tab strip and hides the non-VIP panel, and false does the
     * reverse; events with any other code are ignored.
     */
    public void controlShow(View tl_isVip, View ll_noVip) {
        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent dataRefreshEvent) throws Exception {
                // 4098: VIP state reported by the comprehensive analysis page
                if (dataRefreshEvent.getCode() == 4098) {
                    // The unboxing cast throws if the event carries null or an object that is not
                    // a Boolean.
                    boolean isVip = (Boolean) dataRefreshEvent.getObject();
                    if (isVip) {
                        tl_isVip.setVisibility(View.VISIBLE);
                        ll_noVip.setVisibility(View.GONE);
                    } else {
                        tl_isVip.setVisibility(View.GONE);
                        ll_noVip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
