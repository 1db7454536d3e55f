/*
 * Loads the shop home screen by sending two signed requests, one for the category list and one for
 * a first page of recommended goods, and zipping their results into one list for the view. When
 * recommendations exist they become an extra leading category, named by whether the user has a
 * detection report. The report flags are stored in fields that the subscriber then passes to the
 * view. After each result the view gets showNoData or showHasData, then showMainGoodsType and
 * showLoadDataComplete.
 */
package com.if1001.shuixibao.feature.shop.ui.main;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsEntity;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsRecomEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPresenter extends BasePresenter<ShopContract.View, ShopModel> implements ShopContract.Presenter {

    /**
     * Token and uid are read once, when the presenter is built; the uid as a string, "0" when
     * unset, is the signing key for every request.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    private boolean isReport = false;
    private int mReportId = -1;

    @Override
    protected ShopModel getModel() {
        return new ShopModel();
    }

    @Override
    public void getMainGoodsType() {
        Map<String,Object> pMap = new HashMap<>();
        pMap.put("token",token);
        // The sign is computed from the map before it is added, so here it covers only the token.
        pMap.put("sign", SignUtils.getSign(pMap, key));

        Map<String,Object> ppMap = new HashMap<>();
        // Recommendation request: type 1, first page, at most 6 goods; its sign covers these four
        // entries.
        ppMap.put("type",1);
        ppMap.put("page",1);
        ppMap.put("per_page",6);
        ppMap.put("token",token);
        ppMap.put("sign", SignUtils.getSign(ppMap, key));

        Observable<List<ShopGoodsEntity>> observable = mModel.getMainGoodsType(pMap);
        Observable<ShopGoodsRecomEntity> recommendObservable = mModel.getRecommendGoods(ppMap);

        // zip emits once both requests have produced a value, pairing the category list with the
        // recommendation response.
        addSubscription(Observable.zip(observable, recommendObservable, (list, shopGoodsRecomEntity) -> {
            List<ShopGoodsEntity> entities = new ArrayList<>();

            List<ShopGoodsRecomEntity.ContentBean.DataBean> dataBeans;

            // A response without content counts as having no recommendations.
            if (shopGoodsRecomEntity.getContent() == null){
                dataBeans = null;
            }else {
                dataBeans = shopGoodsRecomEntity.getContent().getData();
            }

            isReport = shopGoodsRecomEntity.isIs_detection();
            mReportId = shopGoodsRecomEntity.getReport_id();

            if (!CollectionUtils.isEmpty(dataBeans)){
                // 热销榜/为你推荐
                ShopGoodsEntity recomEntity = new ShopGoodsEntity();
                // With a detection report the section is named "为你推荐", otherwise "热销榜";
                // ShopFragment checks these exact names to treat the section as synthetic.
                if (shopGoodsRecomEntity.isIs_detection()){
                    recomEntity.setCategory_name("为你推荐");
                }else{
                    recomEntity.setCategory_name("热销榜");

                }
                List<ShopGoodsEntity.SonBean> sonBeans = new ArrayList<>();
                for(ShopGoodsRecomEntity.ContentBean.DataBean dataBean : dataBeans){
                    ShopGoodsEntity.SonBean sonBean = new ShopGoodsEntity.SonBean();
                    // Recommended goods become child entries with root_id -1, so 3 recommended
                    // goods give a first section with 3 children ahead of the real categories.
                    sonBean.setRoot_id(-1);
                    sonBean.setId(dataBean.getId());
                    sonBean.setCategory_name(dataBean.getGoods_name());
                    sonBean.setThumb(dataBean.getGoods_list_img());
                    sonBeans.add(sonBean);
                }
                recomEntity.setSon(sonBeans);

                entities.add(recomEntity);
            }

            // Real categories always follow the synthetic section, so a result with
            // recommendations has one more entry than list.
            entities.addAll(list);

            return entities;
        }).subscribe(new Consumer<List<ShopGoodsEntity>>() {
            @Override
            public void accept(List<ShopGoodsEntity> datas) throws Exception {
                // 判断是否有数据
                if (CollectionUtils.isEmpty(datas)){
                    mView.showNoData();
                }else {
                    mView.showHasData();
                }
                // Called even for empty data, so the view clears its lists and resets its header;
                // errors go to SimpleThrowableConsumer instead.
                mView.showMainGoodsType(isReport, mReportId, datas);
                mView.showLoadDataComplete();
            }
        }, new SimpleThrowableConsumer(mView)));

    }


}
