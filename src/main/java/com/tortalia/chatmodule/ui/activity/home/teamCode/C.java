/*
 * Contract in which the presenter requests code data for a team id and the view receives the
 * resulting CodeBean to display.
 */
package com.tortalia.chatmodule.ui.activity.home.teamCode;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

/**
 * 群二维码生成契约类
 */
public class C {

    public interface IP extends IPresenter<IV> {
        //生成二维码参数
        void generateCode(String teamId);
    }

    public interface IV extends IView {
        void showCodeContent(CodeBean codeBean);
    }
}
