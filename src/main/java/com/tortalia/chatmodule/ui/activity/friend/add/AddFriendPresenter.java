package com.tortalia.chatmodule.ui.activity.friend.add;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the signed search request and sends the resulting list to the view. Errors from the
 * subscription go to SimpleThrowableConsumer, which is given the view.
 */
public class AddFriendPresenter extends BasePresenter<AddFriendContract.View, AddFriendModel> implements AddFriendContract.Presenter {
    /**
     * Token and uid are read once, when the presenter is created; uid becomes "0" if absent.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));


    @Override
    protected AddFriendModel getModel() {
        return new AddFriendModel();
    }

    @Override
    public void getSearchFriendData(String keywords) {
        Map<String, Object> data = new HashMap<>();
        data.put("keywords", keywords);
        data.put("token", token);
        // The sign is computed over only keywords and token, signed with the uid string, and is
        // added to the map afterwards.
        data.put("sign", SignUtils.getSign(data, key));

        addSubscription(mModel.searchFriend(data)
                .subscribe(list -> {
                    mView.showSearchFriendData(list);
                }, new SimpleThrowableConsumer(mView)));

    }
}
