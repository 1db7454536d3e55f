/*
 * Declares the two sides of the collected-questions screen: a presenter call that fetches either
 * the first page or the next page of collected items for a given type, and a view callback that
 * receives those items with the total count.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.question;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;

import java.util.List;

public class MineCollectionQuestionContract {
    interface Presenter extends IPresenter<View> {
        void getCollectionQuestion(boolean isRefersh,int type);
    }

    interface View extends IView {
        void showGetCollectionQuestion(boolean isRefresh,List<MineCollectionEntity> list,int total);
    }
}
