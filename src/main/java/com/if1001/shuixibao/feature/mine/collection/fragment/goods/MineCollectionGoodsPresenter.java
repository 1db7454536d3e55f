/*
 * Presenter for the collected-goods list that builds a signed, paged request and sends the result
 * to the view. The page field carries state between calls. A refresh sets it to 1, and each
 * success sets it from the server's current page. A load-more therefore asks for the page after
 * the last one that loaded.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.goods;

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

public class MineCollectionGoodsPresenter extends BasePresenter<MineCollectionGoodsContract.View, MineCollectionGoodsModel> implements MineCollectionGoodsContract.Presenter {
    private String token;
    private String key;
    /**
     * The page to request on the next load-more. It is set from the response, not from the number
     * of rows shown.
     */
    private int page = 1;
    private int number = 10;

    /**
     * The token and uid are read once here. A stored value that changes later is not picked up by
     * this instance, and a missing uid gives the key "0".
     */
    public MineCollectionGoodsPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected MineCollectionGoodsModel getModel() {
        return new MineCollectionGoodsModel();
    }

    @Override
    public void getCollectionGoods(boolean isRefresh, int type) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", number);
        map.put("type", type);
        map.put("token", token);
        // The sign is computed before "sign" is put into the map, so it covers only page,
        // per_page, type and token.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getCollectList(map).subscribe(new Consumer<BasePageListEntity<MineCollectionEntity>>() {
            @Override
            public void accept(BasePageListEntity<MineCollectionEntity> entity) throws Exception {
                // For example, with number 10, current_page 3 and total 30, 30 >= 30 ends paging.
                // With a total of 31, 30 < 31 keeps load-more enabled.
                if (entity.getCurrent_page() * number >= entity.getTotal()) {
                    mView.showLoadAllDataFinish(true);
                } else {
                    mView.showLoadAllDataFinish(false);
                }
                List<MineCollectionEntity> mineCollectionEntities = entity.getData();
                // The empty view is toggled only on refresh, because an empty load-more page still
                // leaves earlier rows visible.
                if (isRefresh) {
                    if (CollectionUtils.isEmpty(mineCollectionEntities)) {
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }
                }
                // The next page is one past what the server reports. If the server reports 2, the
                // next load-more sends page 3.
                page = entity.getCurrent_page() + 1;
                mView.showGetCollectionGoods(isRefresh, mineCollectionEntities, entity.getTotal());
                mView.showLoadDataComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure page is left as is, so the next load-more retries it; on a refresh a
                // null list with total 0 sets the header count to 0.
                if (isRefresh) {
                    mView.showGetCollectionGoods(isRefresh, null, 0);
                }
                mView.showLoadDataComplete();

            }
        }));
    }
}
