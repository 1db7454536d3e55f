/*
 * Presenter for the category screen: getCategory subscribes to the model's stream and hands each
 * emitted list to the view's setCategory. It sends errors to SimpleThrowableConsumer and registers
 * the subscription with addSubscription.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;

public class P extends BasePresenter<C.ChooseGroupKindView,M>
        implements C.IChooseGroupPresenter {

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getCategory() {
        addSubscription(mModel.getCategory().subscribe(
                list->{
                    mView.setCategory(list);
                },
                new SimpleThrowableConsumer(mView)));
    }
}
