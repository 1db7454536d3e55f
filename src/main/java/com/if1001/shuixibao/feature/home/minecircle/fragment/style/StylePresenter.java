package com.if1001.shuixibao.feature.home.minecircle.fragment.style;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StylePresenter extends BasePresenter<StyleContract.StyleView, StyleModel> implements StyleContract.IWithPresenter {

    private String token= PreferenceUtil.getInstance().getString("token","");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    private int page=1;
    private int per_page=10;

    public int getPage(){
        return page;
    }

    @Override
    protected StyleModel getModel() {
        return new StyleModel();
    }

    @Override
    public void getData(boolean isRefresh, boolean isSaveMsg){
        if (isRefresh){
            page=1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("type",3);
        map.put("page",page);
        map.put("per_page",per_page);
        map.put("sign", SignUtils.getSign(map,key));

        addSubscription(mModel.getStyleList(map)
                .subscribe(basePageListEntity -> {
                    if (basePageListEntity.getCurrent_page()>=basePageListEntity.getLast_page()){
                        mView.showLoadAllDataFinish(true);
                    }else {
                        mView.showLoadAllDataFinish(false);
                    }

                    if (isSaveMsg) {
                        saveMsg(basePageListEntity.getTotal());
                    }

                    List<StyleItemBean> list = basePageListEntity.getData();
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(list)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    page=basePageListEntity.getCurrent_page()+1;
                    mView.setData(isRefresh, list);
                    mView.showLoadDataComplete();
                },new SimpleThrowableConsumer(mView)));
    }

    private void saveMsg(int total) {
        if (total > PreferenceUtil.getInstance("my_circle_message_not_read").getInt(key + "my_circle_style_message_not_read", 0)) {
            mView.showUnreadMsg();
        }
        PreferenceUtil.getInstance("my_circle_message_not_read").put(key + "my_circle_style_message_not_read", total);
    }


}
