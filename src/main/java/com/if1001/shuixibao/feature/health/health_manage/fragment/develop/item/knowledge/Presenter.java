/*
 * Connects the knowledge view to the model. Each contract method passes its request map to the
 * matching model call and sends the reply to the view. Errors go to a SimpleThrowableConsumer
 * built with the view, and every subscription is handed to addSubscription.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.knowledge;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;

import java.util.Map;

public class Presenter extends BasePresenter<Contract.KnowledgeView, Model> implements Contract.IKnowledgePresenter {
    @Override
    protected Model getModel() {
        return new Model();
    }


    @Override
    public void getKnowledgeData(Map<String, Object> map) {
        // getKnowledgeData is served by the model's getTargets.
        addSubscription(
                mModel.getTargets(map).subscribe(entity -> {
                    mView.setKnowledgeData(entity);
                }, new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void getCompleteData(Map<String, Object> map) {
        // Replies reach setCompleteData on the main thread, as the model's observeOn sets.
        addSubscription(
                mModel.getCompleteData(map).subscribe(entity -> {
                    mView.setCompleteData(entity);
                }, new SimpleThrowableConsumer(mView))
        );
    }
}
