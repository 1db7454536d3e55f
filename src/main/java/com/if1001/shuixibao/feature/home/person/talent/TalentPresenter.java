/*
 * Builds signed request parameters for the talent screen, runs each request through TalentModel
 * and hands the results either to the view or to a caller's Callback. Every request map gets the
 * stored token and the fields for that call. A sign value is then computed from the map so far
 * with the uid-based key, so sign is always added last. Each subscription goes through
 * addSubscription, and every failure goes to a SimpleThrowableConsumer built on the view. The only
 * field changed after construction is page.
 */
package com.if1001.shuixibao.feature.home.person.talent;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalentPresenter extends BasePresenter<TalentContract.TalentView, TalentModel> implements TalentContract.ITalentPresenter {
    /**
     * Read once when the presenter is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The stored uid as text, or 0 when none is stored; it is the signing key for every request.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Next page to request: reset to 1 on refresh and set to current_page + 1 after each
     * successful load.
     */
    private int page = 1;

    /**
     * 创建需要关联的 Model
     */
    @Override
    protected TalentModel getModel() {
        return new TalentModel();
    }

    /**
     * 获取瞬间列表
     */
    @Override
    public void getTalentList(final boolean isRefresh, int uid, int kindId) {
        // A refresh restarts from page 1. A load-more keeps the page left by the last successful
        // response, and a failed request leaves page unchanged, so the same page is asked for
        // again.
        if (isRefresh) {
            page = 1;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("uid", uid);
        params.put("page", page);
        params.put("per_page", 10);
        // A kindId of 0 sends no category_id, so no category filter is sent.
        if (kindId != 0) {
            params.put("category_id", kindId);
        }
        // Signed before sign is put into the map, so the signature covers token, uid, page,
        // per_page and any category_id, but not itself.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getTalentList(params)
                .subscribe(new Consumer<BasePageListEntity<RecordEntity>>() {
                    @Override
                    public void accept(BasePageListEntity<RecordEntity> listEntity) throws Exception {
                        int currentPage = listEntity.getCurrent_page();
                        int lastPage = listEntity.getLast_page();
                        // For example, current_page 2 of last_page 3 reports that more data can be
                        // loaded, while 3 of 3 reports that all data is loaded.
                        if (currentPage >= lastPage) {
                            mView.showLoadAllDataFinish(true);
                        } else {
                            mView.showLoadAllDataFinish(false);
                        }

                        List<RecordEntity> list = listEntity.getData();
                        // The empty state is decided only on refresh; an empty load-more page
                        // still goes to showTalent.
                        if (isRefresh) {
                            if (CollectionUtils.isEmpty(list)) {
                                mView.showNoData();
                            } else {
                                mView.showHasData();
                            }
                        }
                        // With current_page 2, the next load-more asks for page 3.
                        page = listEntity.getCurrent_page() + 1;

                        mView.showTalent(isRefresh, list);

                        mView.showLoadDataComplete();
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 瞬间点赞
     */
    @Override
    public void getLikeAndQuit(int id, final Callback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("tid", id);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        // The server reply goes to the caller's Callback; on failure the callback is not called
        // and the error goes to the view's consumer instead.
        addSubscription(mModel.like(params)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        callback.success(entity);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 获取分类
     */
    @Override
    public void getKind(int uid) {
        // Signed over token and uid only; the resulting category list goes straight to showKind.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("uid", uid);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getKindList(params)
                .subscribe(new Consumer<List<KindEntity>>() {
                    @Override
                    public void accept(List<KindEntity> kindEntities) throws Exception {
                        mView.showKind(kindEntities);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 分享记录
     */
    @Override
    public void shareApp() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.shareApp(params)
                .subscribe(new Consumer<Gift>() {
                    @Override
                    public void accept(Gift gift) throws Exception {
                        mView.shareResult(gift);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 收藏
     */
    @Override
    public void collect(int id, final Callback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("type", 5);
        params.put("collect_id", id);
        //签名
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.collect(params).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                callback.success(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }


    /**
     * 刷新
     */
    public void refreshData() {
        // Must be called for the presenter to react to DataRefreshEvent posts; events with any
        // code other than 4354 are ignored here.
        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent dataRefreshEvent) throws Exception {
                if (dataRefreshEvent.getCode() == 4354) {
                    mView.refreshData();
                }
            }
        });
    }

    /**
     * 领取福果奖励
     */
    @Override
    public void getClockReward(int reward, int userClockId, int tid, int type, final Callback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        // userClockId is sent as id and tid as uid, alongside money and type.
        params.put("money", reward);
        params.put("id", userClockId);
        params.put("uid", tid);
        params.put("type", type);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getClockReward(params)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        callback.success(entity);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 获取福果数量
     */
    @Override
    public void getFoguoCount() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getFoguoCount(params)
                .subscribe(new Consumer<FoguoDetail>() {
                    @Override
                    public void accept(FoguoDetail foguoDetail) throws Exception {
                        mView.showGetFoguoCount(foguoDetail);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }
}
