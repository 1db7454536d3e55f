package com.if1001.shuixibao.feature.home.minecircle.fragment.notice;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.home.minecircle.bean.NoticeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticePresenter extends BasePresenter<NoticeContract.INoticeView, NoticeModel> implements NoticeContract.INoticePresenter {

    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    private int page = 1;
    private int per_page = 10;

    @Override
    protected NoticeModel getModel() {
        return new NoticeModel();
    }

    @Override
    public void getData(boolean isRefresh, boolean needSave) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> options = new HashMap<>();
        options.put("token", token);
        options.put("type", 6);
        options.put("page", page);
        options.put("per_page", per_page);
        options.put("sign", SignUtils.getSign(options, key));
        addSubscription(mModel.getNoticeList(options)
                .subscribe(response -> {
                    mView.showLoadAllDataFinish(response.getCurrent_page() >= response.getLast_page());
                    if (needSave) {
                        saveMsg(response.getTotal());
                    }
                    List<NoticeBean> lists = response.getData();
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(lists)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    page = response.getCurrent_page() + 1;
                    mView.setData(isRefresh, lists);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    private void saveMsg(int size) {
        int local = PreferenceUtil.getInstance("my_circle_message_not_read").getInt(key + "my_circle_notice_message_not_read", 0);
        if (size > local) {
            mView.showUnreadMsg();
        }
        PreferenceUtil.getInstance("my_circle_message_not_read").put(key + "my_circle_notice_message_not_read", size);
    }
}
