/*
 * Declares the two-step exchange between the collection detail screen and its presenter. The
 * presenter fetches circle info or share info, and the view receives each result through the
 * matching show method.
 */
package com.tortalia.chatmodule.ui.activity.collection.detail;

import android.content.Context;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

public class MessageCollectionDetailContract {
    interface View extends IView {
        void showCircleInfo(CircleInfoEntity object);
        void showShareInfo(CircleInfoDetailEntity entity);
    }

    interface Presenter extends IPresenter<View> {
        void getCircleInfo(Context context, int groupId);
        /**
         * The activity passes type 1 or 2 here, depending on the share's transmit type.
         */
        void getShareInfo(Context context, int adId, int type);
    }
}
