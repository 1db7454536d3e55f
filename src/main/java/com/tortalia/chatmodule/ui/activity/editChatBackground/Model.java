/*
 * A BaseModel with no API: getApiClass returns null.
 */
package com.tortalia.chatmodule.ui.activity.editChatBackground;

import com.if1001.sdk.base.ui.mvp.BaseModel;

public class Model extends BaseModel {

    @Override
    public Class getApiClass() {
        return null;
    }
}
