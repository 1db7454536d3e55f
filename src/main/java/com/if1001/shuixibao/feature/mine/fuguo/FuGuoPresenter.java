/*
 * Builds signed request parameters for the 福果 totals and the paged detail list, and passes the
 * results to the view. The token and the uid-based signing key are read once, at construction,
 * from preferences. The page counter is shared state set from each detail response, so a getDetail
 * call with isRefresh false carries on from the last successful page. Every subscription is
 * registered with addSubscription.
 */
package com.if1001.shuixibao.feature.mine.fuguo;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.mine.entity.Foguo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：福果
 * 类名称：com.if1001.shuixibao.feature.mine.fuguo.FuGuoPresenter
 *
 */
public class FuGuoPresenter extends BasePresenter<FuGuoContract.View, FuGuoModel> implements FuGuoContract.Presenter {

    /**
     * Read once in the constructor, so a later change to the stored token or uid is not seen by
     * this presenter.
     */
    private String token;
    private String key;
    private int page;
    private int per_page;

    public FuGuoPresenter(){
        token = PreferenceUtil.getInstance().getString("token", "");
        // With no stored uid the default 0 makes the key "0".
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        page = 1;
        // Ten records are requested per page.
        per_page = 10;
    }

    @Override
    protected FuGuoModel getModel() {
        return new FuGuoModel();
    }

    @Override
    public void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The signature covers only the entries already in the map, so "sign" must be the last
        // entry added; in getDetail it comes after type, page and per_page.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getData(params).subscribe(value -> mView.showData(value), new SimpleThrowableConsumer( mView)));
    }

    @Override
    public void getDetail(boolean isRefresh, int type) {
        //下拉刷新 page 重置
        if(isRefresh){
            // A load more (isRefresh false) keeps the page set by the previous response.
            page = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("page", page);
        params.put("per_page", per_page);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getDetail(params).subscribe(value -> {
            //是否加载完全部
            if(value.getCurrent_page() >= value.getLast_page()){
                mView.showLoadAllDataFinish(true);
            }else {
                mView.showLoadAllDataFinish(false);
            }
            List<Foguo> list = value.getData();

            //数据为空 显示暂无数据
            if(isRefresh){
                if(CollectionUtils.isEmpty(list)){
                    mView.showNoData();
                }else {
                    mView.showHasData();
                }
            }

            //page 增加
            page = value.getCurrent_page() + 1;
            //添加到明细列表
            mView.showDetail(isRefresh, list);
            //加载完成
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer( mView)));
    }

}
