/*
 * Builds the page request for the recommended-people list and sends the result to the view. The
 * page counter lives in this presenter and persists across calls. A refresh moves it forward, and
 * a reply at or past the last page makes it wrap around. The request error path goes to
 * SimpleThrowableConsumer with the view.
 */
package com.if1001.shuixibao.feature.common.recommend.people;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.shuixibao.entity.TalentPersonEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV,M> implements C.IP {

    private int page = 1;

    private int per_page = 2;


    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getPeopleList(boolean refresh, int category_id) {
        // A refresh moves to the next page before the request is made, while a plain load asks for
        // the current page again. For example, with page 1, a refresh requests page 2.
        if (refresh){
            page += 1;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("cate_id",category_id);
        map.put("page",page);
        map.put("per_page",per_page);
        addSubscription(mModel.getPopularPeople(map)
                .subscribe(discoverPeopleEntity -> {
                    // A zero total does not return early, so the empty list still reaches
                    // showPeopleList and showLoadDataComplete.
                    if(discoverPeopleEntity.getTotal() == 0){
                        mView.showNoData();
                    }
                    if(refresh){
                        // wrap around to the first page after the last one
                        if(discoverPeopleEntity.getCurrent_page()>= discoverPeopleEntity.getLast_page()){
                            // This is 0 rather than 1 because the next refresh increments before
                            // requesting, so it asks for page 1 again. For example, with last_page
                            // 3, refreshes request 2, then 3, then 1.
                            page = 0;
                        }
                    }
                    List<TalentPersonEntity> list = discoverPeopleEntity.getData();
                    mView.showPeopleList(refresh,list);
                    mView.showLoadDataComplete();
                },new SimpleThrowableConsumer(mView)));


    }
}
