/*
 * Loads a group's notice history page by page and deletes single notices, sending each request
 * signed by SignUtils with the stored user id as key. getNoticeHistory keeps the next page to ask
 * for in current_page: a fresh load resets it to 1, and every response moves it one past the page
 * the server reports, so later non-fresh calls continue the list. The view learns whether the last
 * page has been reached and, on fresh loads only, whether anything came back.
 */
package com.if1001.shuixibao.feature.home.group.notice;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.NoticeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeHistoryPresenter extends BasePresenter<NoticeHistoryContract.NoticeHistoryView, NoticeHistoryModel>
        implements NoticeHistoryContract.INoticeHistoryPresenter {

    /**
     * Both are read once, when the presenter is built; a uid missing from preferences gives key
     * "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    private int current_page = 1;
    private int per_page = 10;

    @Override
    protected NoticeHistoryModel getModel() {
        return new NoticeHistoryModel();
    }

    @Override
    public void getNoticeHistory(boolean fresh, int id) {
        if (fresh)
            current_page=1;
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", id);
        params.put("page", current_page);
        params.put("per_page", per_page);
        // The sign is computed after every other parameter is in the map, so it covers token, cid,
        // page and per_page.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getNoticeHistory(params).subscribe(entity -> {
            // For example, current_page 3 with last_page 3 reports all data loaded, while 2 of 3
            // leaves loading open.
            if (entity.getCurrent_page() >= entity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<NoticeBean> datas = entity.getData();
            // 没有通知时
            if (fresh) {
                if (CollectionUtils.isEmpty(datas)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // Taken from the response rather than incremented locally, so a reply for page 2 makes
            // the next request ask for page 3.
            current_page = entity.getCurrent_page()+1;
            mView.setNoticeHistory(fresh, datas);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }


    @Override
    public void getDeleteNotice(String id) {
        mView.showDialogLoading("正在删除");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.deletePost(params).subscribe(entity ->{
            mView.hideDialogLoading();
            mView.setDeleteNotice(entity);
            }, new SimpleThrowableConsumer(mView)));
    }
}
