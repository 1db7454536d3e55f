/*
 * Declares the knowledge screen's MVP contract: the presenter takes request maps for two lists,
 * and the view receives each reply as a paged list of CompleteLevelEntity items.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.knowledge;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CompleteLevelEntity;

import java.util.Map;

public class Contract {
    interface IKnowledgePresenter extends IPresenter<KnowledgeView>{

        void getKnowledgeData(Map<String,Object> map);

        void getCompleteData(Map<String,Object> map);

    }

    interface KnowledgeView extends IView{

        /**
         * Receives the reply to getKnowledgeData; setCompleteData gets getCompleteData's reply in
         * the same shape.
         */
        void setKnowledgeData(BaseEntity<BasePageListEntity<CompleteLevelEntity>> data);

        void setCompleteData(BaseEntity<BasePageListEntity<CompleteLevelEntity>> data);
    }
}
