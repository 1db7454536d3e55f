/*
 * Loads the collected-theme list a page at a time and drives the view. It keeps the next page
 * number between calls: a refresh resets it to 1, and each successful reply sets it to the
 * returned page plus one. The reply decides the no-more-data flag, the empty layout on refresh,
 * the rows and the end of the spinners.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.theme;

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

public class MineCollectionThemePresenter extends BasePresenter<MineCollectionThemeContract.View, MineCollectionThemeModel> implements MineCollectionThemeContract.Presenter {
    @Override
    protected MineCollectionThemeModel getModel() {
        return new MineCollectionThemeModel();
    }

    /**
     * Token and uid are read once when the presenter is built; the uid defaults to 0 when none is
     * stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int page = 1;
    private int number = 10;
    /*
     * 获取收藏的主题列表
     * */
    @Override
    public void getCollectionTheme(final boolean isRefresh, int type) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("per_page", number);
        params.put("token", token);
        // The sign is computed after token is added but before sign itself, so it covers type,
        // page, per_page and token.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getCollectList(params)
                .subscribe(new Consumer<BasePageListEntity<MineCollectionEntity>>() {
                    @Override
                    public void accept(BasePageListEntity<MineCollectionEntity> entity) throws Exception {
                        //判断加载完毕状态
                        if (entity.getCurrent_page() * number >= entity.getTotal()) {
                            //已全部加载完成
                            mView.showLoadAllDataFinish(true);
                        } else {
                            //没有全部加载完毕
                            mView.showLoadAllDataFinish(false);
                        }

                        List<MineCollectionEntity> data = entity.getData();
                        //先判断空界面
                        if (isRefresh) {
                            if (CollectionUtils.isEmpty(data)) {
                                mView.showNoData();
                            } else {
                                mView.showHasData();
                            }
                        }

                        // Taken from the reply rather than incremented, so the next load-more asks
                        // for the page after the one returned.
                        page = entity.getCurrent_page() + 1;
                        mView.showGetCollectionTheme(isRefresh, data, entity.getTotal());
                        //数据加载完毕
                        mView.showLoadDataComplete();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        // A failed refresh empties the list and shows 0 in the header; a failed
                        // load-more leaves rows and page as they were, so retrying asks for the
                        // same page.
                        if (isRefresh) {
                            mView.showGetCollectionTheme(isRefresh, null, 0);
                        }
                        //数据加载完毕
                        mView.showLoadDataComplete();

                    }
                }));

    }
}
