/*
 * Loads collected items page by page. Each call builds page, per_page, type and token, signs them,
 * and subscribes to the model. On success it updates the load-more state, sets the empty state on
 * refreshes, stores the next page number, and hands the rows and total to the view. page is the
 * only state shared between calls: a refresh resets it to 1, and each success advances it.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.question;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectionQuestionPresenter extends BasePresenter<MineCollectionQuestionContract.View, MineCollectionQuestionModel> implements MineCollectionQuestionContract.Presenter {
    /**
     * Token and signing key are read once, when the presenter is created; a later change in
     * preferences is not seen.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * The next page to request. A failed request leaves it unchanged, so retrying asks for the
     * same page.
     */
    private int page=1;
    private int number=10;

    @Override
    protected MineCollectionQuestionModel getModel() {
        return new MineCollectionQuestionModel();
    }

    @Override
    public void getCollectionQuestion(boolean isRefresh,int type) {
        if (isRefresh){
            page=1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", number);
        map.put("type", type);
        map.put("token", token);
        // The sign covers only the four entries already in the map, because it is computed before
        // it is added; a parameter put after this line would not be signed.
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.getCollectList(map)
                .subscribe(new Consumer<BasePageListEntity<MineCollectionEntity>>() {
                    @Override
                    public void accept(BasePageListEntity<MineCollectionEntity> mineCollectionEntityBasePageListEntity) throws Exception {
                        // Load-more is switched off once current_page times per_page reaches total. For example,
                        // current_page 3 with total 25 ends paging.
                        if (mineCollectionEntityBasePageListEntity.getCurrent_page()*number>=mineCollectionEntityBasePageListEntity.getTotal()){
                            mView.showLoadAllDataFinish(true);
                        }else {
                            mView.showLoadAllDataFinish(false);
                        }
                        List<MineCollectionEntity> data = mineCollectionEntityBasePageListEntity.getData();
                        // The empty state changes only on refresh, so an empty load-more page
                        // never hides rows already shown.
                        if (isRefresh) {
                            if (CollectionUtils.isEmpty(data)) {
                                mView.showNoData();
                            } else {
                                mView.showHasData();
                            }
                        }
                        // Taken from the response rather than counted up locally: a reply with
                        // current_page 2 sets the next request to page 3.
                        page=mineCollectionEntityBasePageListEntity.getCurrent_page()+1;
                        mView.showGetCollectionQuestion(isRefresh, data,mineCollectionEntityBasePageListEntity.getTotal());
                        // Called after the rows are handed over, so the refresh animation ends
                        // once the list is updated.
                        mView.showLoadDataComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a refresh error the header shows 0 and the list is cleared, while a
                        // failed load-more keeps the header and the rows already shown.
                        if (isRefresh) {
                            mView.showGetCollectionQuestion(isRefresh, null, 0);
                        }
                        mView.showLoadDataComplete();
                    }
                }));
    }
}
