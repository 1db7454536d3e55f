package com.galraro.plus.launch;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

/**
 * 闪屏页
 */
public interface FlashContract {

    interface View extends IView {
        /**
         * @param isSuccess false when the day count could not be read
         * @param day days since the user joined
         */
        void showUserLoginDaySuccess(boolean isSuccess, int day);
    }

    interface Presenter extends IPresenter<View> {
        void getUserLoginDay();
    }
}
