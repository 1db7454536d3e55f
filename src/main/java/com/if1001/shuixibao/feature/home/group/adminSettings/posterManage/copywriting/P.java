/*
 * A presenter with no model behind it, since getModel returns null.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.copywriting;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BasePresenter;

public class P extends BasePresenter {
    @Override
    protected BaseModel getModel() {
        return null;
    }

}
