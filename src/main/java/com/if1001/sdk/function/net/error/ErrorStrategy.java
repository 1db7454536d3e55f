/*
 * Contract for turning a request failure into user feedback for a view.
 */
package com.if1001.sdk.function.net.error;

import com.if1001.sdk.base.ui.mvp.IView;

/**
 * 描述：错误处理策略接口
 */
public interface ErrorStrategy {
    void handleError(Throwable e,IView view);
}
