/*
 * Defines the contract between the like-list screen and its presenter: the presenter loads people
 * by refresh flag, type and id, and the view shows them.
 */
package com.if1001.shuixibao.feature.common.like;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

import java.util.List;

public class C
{
    interface IP extends IPresenter< IV > {

         void getDoLikePersons( boolean isRefresh, int type, int id );
    }

    interface IV extends IView
    {

        void showDoLikePersons( boolean isRefresh, List< DoLikePersonBean > list );
    }
}
