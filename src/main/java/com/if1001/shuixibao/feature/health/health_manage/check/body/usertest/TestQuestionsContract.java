/*
 * Defines the view callbacks for a loaded questionnaire and a finished submission, plus the
 * presenter calls that load the questions and post answer parameters.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.usertest;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.healthy.question.QuestionEntity;

import java.util.Map;

public class TestQuestionsContract {

    public interface View extends IView {
        void showGetCheckQuestion(QuestionEntity questionEntity);
        void showPostCheckQuestion(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void getCheckQuestion();
        void postCheckQuestion(Map<String, Object> params);
    }
}
