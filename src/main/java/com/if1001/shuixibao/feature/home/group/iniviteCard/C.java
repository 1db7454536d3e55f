/*
 * Pairs the invite card view, which shows the gift outcome of a share, with a presenter that
 * reports the share.
 */
package com.if1001.shuixibao.feature.home.group.iniviteCard;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Gift;

public class C {

    interface IV extends IView {
        void shareResult(Gift gift);
    }

    interface IP extends IPresenter<IV> {
        void shareApp();
    }
}
