/*
 * Pairs the view and presenter interfaces of the completion-level list. The fragment calls
 * getInitData with a page number and page size, and the presenter answers by calling setInitData
 * with the paged response.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.complete;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CompleteLevelEntity;

public class Contract {

    //列表数据
    interface CompleteLevelView extends IView {
        void setInitData(BaseEntity<BasePageListEntity<CompleteLevelEntity>> entity);
    }

    //列表处理类
    interface ICompletePresenter extends IPresenter<CompleteLevelView> {
        void getInitData(int page, int per_page);
    }
}
