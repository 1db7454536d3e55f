/*
 * Builds signed request parameters for loading and deleting labels and hands each result to the
 * view. Every subscription is registered through addSubscription, and errors go to
 * SimpleThrowableConsumer with the view.
 */
package com.tortalia.chatmodule.ui.activity.friend.label;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.tortalia.chatmodule.ui.entity.friend.label.ChatFriendLabelEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:好友标签列表
 */
public class FriendLabelListPresenter extends BasePresenter<FriendLabelListContract.View,
        FriendLabelListModel>implements FriendLabelListContract.Presenter {

    /**
     * The token and key are read once, when the presenter is created. A missing token gives "",
     * and a missing uid gives the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token","");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    @Override
    protected FriendLabelListModel getModel() {
        return new FriendLabelListModel();
    }

    @Override
    public void getAllLabel() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        // The sign is computed from the map as it stands, so it covers only the token; the "sign"
        // entry itself is added afterwards.
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.getAllLabel(paramsMap).subscribe(new Consumer<List<ChatFriendLabelEntity>>() {
            @Override
            public void accept(List<ChatFriendLabelEntity> chatFriendLabelEntities) throws Exception {
                // A null or empty list picks the no-data state, and it is still passed on so
                // showGetAllLabel clears the adapter.
                if (!CollectionUtils.isEmpty(chatFriendLabelEntities))
                    mView.showHasData();
                else
                    mView.showNoData();
                mView.showLoadDataComplete();
                mView.showGetAllLabel(chatFriendLabelEntities);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteOneTag(int id) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("token", token);
        // Here the sign covers both id and token, since both are put before it.
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.deleteChatTag(paramsMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                // Success and failure responses both reach the view, which decides by getInfo()
                // whether to remove the row.
                mView.showDeleteOneTag(baseEntity);
            }
        },new SimpleThrowableConsumer(mView)));
    }
}
