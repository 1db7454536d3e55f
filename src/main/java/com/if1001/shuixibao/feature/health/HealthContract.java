/*
 * Defines the health screen's MVP contract: the view shows a category list and reloads on request,
 * while the presenter fetches categories and checks group-build status.
 */
package com.if1001.shuixibao.feature.health;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.CategoryEntity;

import java.util.List;

public class HealthContract {
    interface HealthView extends IView {
        void showData(List<CategoryEntity> list);

        void refreshData(boolean reset);
    }

    interface IHealthPresenter extends IPresenter<HealthView> {
        void getData();
        /**
         * The callback is invoked only when the status check succeeds; the presenter sends errors
         * to the view's error handler.
         */
        void checkBuildGroupStatus(Callback callback);
    }
}
