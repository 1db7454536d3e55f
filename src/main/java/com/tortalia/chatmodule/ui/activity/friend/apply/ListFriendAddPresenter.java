/*
 * Drives paging and request decisions for the friend-request list. getFriendApplyData sends page
 * and per_page with a token and signature. It then tells the view whether more pages remain and
 * whether a refresh came back empty, and passes the rows on. The page field holds the next page to
 * request across calls. postFriendApplyData signs and sends one decision and reports either the
 * reply or a failure.
 */
package com.tortalia.chatmodule.ui.activity.friend.apply;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendApplyEntity;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListFriendAddPresenter extends BasePresenter<ListFriendAddContract.View, ListFriendAddModel>
        implements ListFriendAddContract.Presenter {
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * Read once when the presenter is created, like the token above.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ListFriendAddModel getModel() {
        return new ListFriendAddModel();
    }

    int page = 1;
    int number = 10;

    @Override
    public void getFriendApplyData(boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh resets paging; a load-more keeps the page set by the last reply.
            page = 1;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("per_page", number);

        paramMap.put("token", token);
        paramMap.put("sign", SignUtils.getSign(paramMap, key));

        addSubscription(mModel.getFriendData(paramMap).subscribe(pageEntity -> {
            // With current_page 2 and last_page 3, more loading is allowed. With current_page 3
            // and last_page 3, loading ends.
            if (pageEntity.getCurrent_page() >= pageEntity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            final List<ChatFriendApplyEntity> data = pageEntity.getData();
            // The empty state only changes on refresh, so an empty load-more page keeps the rows
            // already shown.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // The next page follows the server's current_page, not the requested one. With
            // current_page 2, the next load-more asks for page 3.
            page = pageEntity.getCurrent_page() + 1;
            mView.showGetFriendApplyData(isRefresh, data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void postFriendApplyData(int id, int type) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("type", type);

        paramMap.put("token", token);
        paramMap.put("sign", SignUtils.getSign(paramMap, key));

        addSubscription(mModel.createFriend(paramMap).subscribe(friendEntity -> {
            mView.showPostFriendApplyData(friendEntity);
        }, throwable -> {
            // The view's queue is popped before the error goes to SimpleThrowableConsumer, so a
            // failed request never stays matched to a later reply.
            mView.showPostFriendApplyFailed();
            new SimpleThrowableConsumer(mView).accept(throwable);
        }));
    }
}
