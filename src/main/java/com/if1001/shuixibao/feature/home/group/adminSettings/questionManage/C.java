/*
 * Contract between the group question-management screen and its presenter. IV receives question
 * list pages, the outcomes of pinning and deleting a question, and the group details; IP exposes
 * the matching requests.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.QuestionAnswerEntity;

import java.util.List;

public class C {

    public interface IV extends IView {

        void showList(boolean isRefresh, List<QuestionAnswerEntity> list);

        void showSetTopping(BaseEntity entity);

        void showDeleteQuestion(BaseEntity entity);

        void showGroupData(GroupDetailBean group);
    }

    public interface IP extends IPresenter<IV> {

        /**
         * status filters the list; isRefresh restarts paging from the first page.
         */
        void getData(int cid, int status, String keywords, boolean isRefresh);

        void setTopping(int id, int cid);

        void deleteQuestion(int id);

        void getGroupData(int groupId);
    }
}
