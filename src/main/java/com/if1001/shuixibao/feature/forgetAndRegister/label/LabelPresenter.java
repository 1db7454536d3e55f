/*
 * Subscribes to the model's tag stream and hands each emitted list to the view's setLabelData.
 * Failures go to a SimpleThrowableConsumer built with the view, and the subscription is registered
 * through addSubscription.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.label;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;

public class LabelPresenter extends BasePresenter<LabelContract.LabelView, LabelModel> implements LabelContract.ILabelPresenter {

    @Override
    protected LabelModel getModel() {
        return new LabelModel();
    }

    @Override
    public void getLabelData() {
        addSubscription(
                mModel.getTags().subscribe(tags -> mView.setLabelData(tags)
                        ,new SimpleThrowableConsumer(mView)));
    }
}
