/*
 * Builds signed request maps for the follow list and for unfollowing, sends them through
 * MineFollowModel, and passes results to the view. Each map carries the stored token and then a
 * sign computed from the finished map with the user id as the key. A page cursor kept between
 * calls lets load-more continue after the last page received, while a refresh starts again at page
 * 1.
 */
package com.if1001.shuixibao.feature.mine.follow;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.follow.MineFollowEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFollowPresenter extends BasePresenter<MineFollowContract.View, MineFollowModel> implements MineFollowContract.Presenter {
    /**
     * Read once when the presenter is created; later changes to the stored token or uid are not
     * seen here.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int page = 1;
    private int per_page = 10;

    @Override
    protected MineFollowModel getModel() {
        return new MineFollowModel();
    }

    @Override
    public void quitFocus(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        // The sign is taken before the sign entry is added, so it covers only id and token.
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.quitFocus(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                mView.showQuitFocus(baseEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getData(boolean isRefresh, int type, String keywords) {
        // Load-more keeps the cursor, which only a successful response moves.
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        map.put("page", page);
        map.put("per_page", per_page);
        // Unlike the fans list, an empty or null search leaves keywords out of the request, and of
        // the sign.
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getData(map).subscribe(new Consumer<BasePageListEntity<MineFollowEntity>>() {
            @Override
            public void accept(BasePageListEntity<MineFollowEntity> entity) throws Exception {
                // For example, current_page 1 with last_page 4 keeps load-more enabled.
                if (entity.getCurrent_page() >= entity.getLast_page()) {
                    mView.showLoadAllDataFinish(true);
                } else {
                    mView.showLoadAllDataFinish(false);
                }
                List<MineFollowEntity> data = entity.getData();
                // The empty state changes only on refresh, so an empty later page does not hide
                // rows already shown.
                if (isRefresh) {
                    if (CollectionUtils.isEmpty(data)) {
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }
                }
                // The cursor follows the server's page number, so after page 2 the next load-more
                // asks for page 3.
                page = entity.getCurrent_page() + 1;
                mView.showData(isRefresh, data);
                mView.showLoadDataComplete();
            }
        }, new SimpleThrowableConsumer(mView)));

    }
}
