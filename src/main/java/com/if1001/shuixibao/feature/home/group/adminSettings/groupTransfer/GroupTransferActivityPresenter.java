/*
 * Builds signed request maps for the transfer screen and turns the responses into view calls.
 * Paging state lives in page: getMemberList resets it to 1 when showLoad is true and sets it to
 * current_page + 1 after each response, so load-more follows the server's numbering. token and key
 * are read from preferences once, when the presenter is created.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupTransfer;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class GroupTransferActivityPresenter extends BasePresenter<GroupTransferActivityContract.View, GroupTransferActivityModel> implements GroupTransferActivityContract.Presenter {


    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The stored uid as text, "0" when none is stored; it is passed to SignUtils as the key.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * One-based page to request next, with number rows per page.
     */
    int page = 1;
    int number = 10;

    @Override
    protected GroupTransferActivityModel getModel() {
        return new GroupTransferActivityModel();
    }

    @Override
    public void transferCircle(int cid, int uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("uid", uid);
        params.put("token", token);
        // The sign is computed over the map as filled so far and only then added, so every other
        // parameter has to be put before this line.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.transferCircle(params)
                .subscribe(data -> {
                    // No success check here; showTransferCircle decides by getInfo().
                    mView.showTransferCircle(data);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getMemberList(int cid, String keywords, boolean showLoad) {
        // showLoad marks a reload, so the request starts again at page 1.
        if (showLoad) {
            page = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("page", page);
        params.put("per_page", number);
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getMemberList(params)
                .subscribe(data -> {
                    //判断是否加载完成
                    if (data.getCurrent_page() >= data.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }
                    List<MemberEntity> items = data.getData();
                    if (showLoad) {
                        // The empty state is decided only on a reload; load-more pages never
                        // toggle it.
                        if (CollectionUtils.isEmpty(items)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    // E.g. a response for page 1 sets page to 2 for the next load-more; on error
                    // this line is skipped and page is unchanged, so a retry asks for the same
                    // page.
                    page = data.getCurrent_page() + 1;
                    mView.setMemberList(showLoad, items);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }


}
