/*
 * A model with no API class: getApiClass returns null.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.copywriting;

import com.if1001.sdk.base.ui.mvp.BaseModel;

public class M extends BaseModel {
    @Override
    public Class getApiClass() {
        return null;
    }
}
