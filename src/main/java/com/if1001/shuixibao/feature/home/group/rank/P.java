/*
 * Builds signed request maps, calls the model, and passes results to the view. Token and uid are
 * read from preferences once, when the presenter is created, and uid as a string is the signing
 * key for both requests. A rank result whose total is zero ends in a toast and never reaches the
 * view.
 */
package com.if1001.shuixibao.feature.home.group.rank;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BasePageListEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.ClockEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RankEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IRankPresenter {
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Page size sent with every rank request.
     */
    private int per_page = 7;
    private int current_page = 1;

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getRank(boolean isRefresh, int cid, int type, int status) {
        if (isRefresh) {
            // A refresh restarts paging at the first page.
            current_page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("page", current_page);
        map.put("per_page", per_page);
        map.put("type", type);
        map.put("status", status);
        // The sign is computed only after every other entry is in the map, so SignUtils receives
        // all of them, and is then stored under sign.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getRank(map)
            .subscribe(new Consumer<RankEntity>() {
                @Override
                public void accept(RankEntity entity) throws Exception {

                    BasePageListEntity<ClockEntity> other = entity.getOther();
                    // With no entries the view is not called, so no poster dialog opens.
                    if (other.getTotal() == 0) {
                        ToastUtils.showShort("暂时没有数据，无法生成海报");
                        return;
                    }
                    List<ClockEntity> list = other.getData();
                    mView.setRank(isRefresh, list);
                    mView.showLoadDataComplete();

                }
            }, new SimpleThrowableConsumer(mView))
        );

    }

    @Override
    public void shareApp() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The share request signs only the token.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.shareApp(map)
            .subscribe(new Consumer<Gift>() {
                @Override
                public void accept(Gift gift) throws Exception {
                    mView.shareResult(gift);
                }
            }, new SimpleThrowableConsumer(mView))
        );
    }

}
