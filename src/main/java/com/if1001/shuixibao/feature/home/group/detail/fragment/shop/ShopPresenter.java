/*
 * Loads circle goods page by page. Each call builds a signed query for the current page. On
 * success it tells the view whether more pages remain, whether a refreshed list is empty, and then
 * hands over the records. The page counter is shared between calls: a refresh resets it to 1, and
 * each response moves it past the page the server reports.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.RecordEntity;

import java.util.HashMap;
import java.util.List;

public class ShopPresenter extends BasePresenter<ShopContract.View, ShopModel> implements ShopContract.Presenter {

    /**
     * Both values are read from preferences once, in the constructor. The key is the stored uid as
     * text and is used only to sign requests.
     */
    private String token;
    private String key;
    private int per_page;
    private int page;

    public ShopPresenter() {
        this.token = PreferenceUtil.getInstance().getString("token", "");
        this.key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        this.page = 1;
        this.per_page = 10;
    }

    @Override
    protected ShopModel getModel() {
        return new ShopModel();
    }

    @Override
    public void getGoodsList(boolean isRefresh, int cid) {

        // Only a refresh rewinds the counter; load-more requests whatever page the last response
        // left behind.
        if (isRefresh) {
            page = 1;
        }

        HashMap<String, Object> listMap = new HashMap<>();
        listMap.put("page", page);
        listMap.put("per_page", per_page);
        listMap.put("cid", cid);
        listMap.put("type", 5);
        listMap.put("token", token);
        // The sign is computed before it is added to the map, so it covers page, per_page, cid,
        // type and token but not itself.
        listMap.put("sign", SignUtils.getSign(listMap, key));
        addSubscription(
                mModel.getCircleGoodsList(listMap)
                        .subscribe(entity -> {
                            try {
                                // For example, page 3 of 3 turns load-more off, while page 2 of 3
                                // keeps it on.
                                if (entity.getCurrent_page() >= entity.getLast_page()) {
                                    mView.showLoadAllDataFinish(true);
                                } else {
                                    mView.showLoadAllDataFinish(false);
                                }
                                List<RecordEntity> returnList = entity.getData();

                                // The empty layout is only toggled on a refresh; an empty later
                                // page leaves it unchanged.
                                if (isRefresh) {
                                    if (CollectionUtils.isEmpty(returnList)) {
                                        mView.showNoData();
                                    } else {
                                        mView.showHasData();
                                    }
                                }

                                // The next request asks for the page after the one returned, e.g.
                                // page 2 after page 1.
                                page = (entity.getCurrent_page() + 1);

                                mView.showGetGoodsList(isRefresh, returnList);
                                mView.showLoadDataComplete();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }

                        }, new SimpleThrowableConsumer(mView))
        );
    }

}
