/*
 * Declares the view callbacks and presenter requests that QuestionFragment and its presenter
 * exchange for the answer list, collecting, liking and the tab counts.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.GroupAnswerEntity;

import java.util.List;

public class QuestionContract {

    interface QuestionView extends IView {

        /**
         * isRefresh true means the entities replace the current list; false means they are
         * appended as the next page.
         */
        void setQuestions(boolean isRefresh, List<GroupAnswerEntity> entities);

        void showAddCollect(boolean success, String msg);

        void showLike(BaseEntity baseEntity);

        //问答的总数
        void showTotal(int aidCount, int forumCount,int fidCount);

    }

    interface IQuestionPresenter extends IPresenter<QuestionView> {

        /**
         * 获取当前的问答
         *
         * @param refresh
         * @param words
         */
        void getQuestion(boolean refresh, String words,int id);

        void addCollect(int cid, int id);

        /**
         * The presenter calls the callback with the like result. QuestionFragment uses it to flip
         * the item's like state locally.
         */
        void like(int aid, int cid,Callback callback);
    }
}
