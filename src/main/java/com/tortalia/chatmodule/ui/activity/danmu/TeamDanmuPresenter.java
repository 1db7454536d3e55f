/*
 * Builds signed page requests for a group's danmu list and feeds the results to the view. Token
 * and uid are read from preferences once, when the presenter is created. The page counter lives
 * here: a refresh resets it to 1, and each response sets it from the server's current page.
 */
package com.tortalia.chatmodule.ui.activity.danmu;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.tortalia.chatmodule.ui.entity.MessageDanmuResultEntity;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamDanmuPresenter extends BasePresenter<TeamDanmuContract.View, TeamDanmuModel> implements TeamDanmuContract.Presenter {
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid is used as the signing key; it becomes "0" when no uid is stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    int page = 1;
    int number = 10;

    @Override
    protected TeamDanmuModel getModel() {
        return new TeamDanmuModel();
    }

    @Override
    public void getBarrageList(boolean isRefresh, String gid) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("per_page", number);
        params.put("gid", gid);
        params.put("token", token);
        // The sign is computed over the map as filled so far, so it covers page, per_page, gid and
        // token; any parameter added after this line is left out of the signature.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getBarrageList(params)
                .subscribe(resultPageDataBeanBasePageListEntity -> {
                    // Once current_page is at or past total, true is passed to mark that there is
                    // nothing more to load.
                    if (resultPageDataBeanBasePageListEntity.getCurrent_page() >= resultPageDataBeanBasePageListEntity.getTotal()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }

                    List<MessageDanmuResultEntity.DataBean> rows = resultPageDataBeanBasePageListEntity.getData();
                    // Only a refresh toggles the empty placeholder; an empty load-more page leaves
                    // the existing rows and the placeholder as they are.
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(rows))
                            mView.showNoData();
                        else
                            mView.showHasData();
                    }
                    // The next page follows from the server's answer rather than the request: a
                    // response with current_page 2 makes the next load-more ask for page 3.
                    page = resultPageDataBeanBasePageListEntity.getCurrent_page() + 1;
                    mView.showBarrageList(isRefresh, rows);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }
}
