/*
 * Pairs the review screen's view, which receives the submission result and the upload rule, with
 * its presenter, which submits a review from goods id, rating, text and image url, and fetches
 * that rule.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.edit;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class ShopEvaluationEditContract {

    interface View extends IView {
        public void showEvaluation(BaseEntity info);
        public void showUploadRule(UploadConfEntity uploadEntity);
    }

    interface Presenter extends IPresenter<View> {
        public void getEvaluation(int goods_id,int is_praise,String content,String images);
        public void getUploadRule();
    }
}
