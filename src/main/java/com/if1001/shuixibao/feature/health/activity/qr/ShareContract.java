/*
 * Pairs the share view and presenter roles; both interfaces are package-private, so only classes
 * in this package can implement them.
 */
package com.if1001.shuixibao.feature.health.activity.qr;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Gift;

public class ShareContract {
    interface ShareContractView extends IView{
        void shareResult(Gift gift);
    }

    interface ShareContractPresenter extends IPresenter<ShareContractView>{
        void shareApp();
    }
}
