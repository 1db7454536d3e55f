/*
 * Turns review-screen requests into model calls and delivers each successful result to the view.
 * Errors go to a SimpleThrowableConsumer built on the same view. Each subscription is handed to
 * the base presenter's addSubscription.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.review;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;

import java.util.Map;

public class ReviewPresenter extends BasePresenter<ReviewContract.ReviewView, ReviewModel> implements ReviewContract.IReviewPresenter
{
    @Override
    protected ReviewModel getModel()
    {
        return new ReviewModel();
    }

    @Override
    public void getReceive(Map<String, Object> param)
    {
        // The names differ across layers: getReceive calls the model's getReviewResult and reports
        // through setSend.
        addSubscription(mModel.getReviewResult(param).subscribe(gift -> mView.setSend(gift), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadRule(Map<String, Object> param)
    {
        addSubscription(mModel.getUploadRule(param).subscribe(uploadRule -> mView.setUploadRule(uploadRule), new SimpleThrowableConsumer(mView)));
    }
}
