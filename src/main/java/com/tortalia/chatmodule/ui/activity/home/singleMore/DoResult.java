/*
 * Callback for one server action: success with the response, or failed with the error.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore;

import com.if1001.sdk.base.entity.BaseEntity;

public interface DoResult {
    
    void success(BaseEntity baseEntity);
    
    void failed(Throwable throwable);
}
