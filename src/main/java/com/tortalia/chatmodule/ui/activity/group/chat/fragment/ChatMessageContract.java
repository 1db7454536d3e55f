/*
 * Declares the two halves of the chat panel's server work: Presenter asks to collect a message and
 * to fetch circle or share details, and View receives the results. ChatMessageFragment shows a
 * loading dialog before each fetch and hides it in showCircleInfo or showShareInfo.
 */
package com.tortalia.chatmodule.ui.activity.group.chat.fragment;

import android.content.Context;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

/**
 * Chat screen contract: collect messages, and fetch the circle or shared content a card opens.
 */
public class ChatMessageContract {

    public interface View extends IView {

        void showCollection(BaseEntity baseEntity);

        void showCircleInfo(CircleInfoEntity circleInfoEntity);

        void showShareInfo(CircleInfoDetailEntity circleInfoDetailEntity);
    }

    public interface Presenter extends IPresenter<View> {

        void addCollectionList(String title, String content);

        void getCircleInfo(Context context, int id);

        void getShareInfo(Context context, int info, int position);
    }
}
