/*
 * Defines the contract between the review screen and its presenter: the presenter takes request
 * parameters as a map, and it reports results back by calling the view's setSend or setUploadRule.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.review;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.UploadConfEntity;

import java.util.Map;

public class ReviewContract
{
    interface ReviewView extends IView
    {
        void setSend(Gift gift);

        void setUploadRule(UploadConfEntity uploadRule);
    }

    interface IReviewPresenter extends IPresenter<ReviewView>
    {
        void getReceive(Map<String, Object> param);

        void getUploadRule(Map<String, Object> param);
    }
}
