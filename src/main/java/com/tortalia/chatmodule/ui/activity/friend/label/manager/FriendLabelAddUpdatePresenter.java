/*
 * Builds the request map for each of the detail, add and update operations, adds the token, then
 * signs the map with the user's uid as key. Each request is subscribed through the model with
 * addSubscription. Results go to the matching view callback, and errors go to
 * SimpleThrowableConsumer.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.manager;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class FriendLabelAddUpdatePresenter extends BasePresenter<FriendLabelAddUpdateContract.View, FriendLabelAddUpdateModel> implements FriendLabelAddUpdateContract.Presenter {
    /**
     * Both values are read once, when the presenter is created, so a token stored later is not
     * seen by this instance; a missing uid gives the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected FriendLabelAddUpdateModel getModel() {
        return new FriendLabelAddUpdateModel();
    }

    @Override
    public void getLabelDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        // The sign is computed over the entries already in the map, so it must be the last put;
        // any field added after it would not be covered.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getLabelDetail(map).subscribe(r -> mView.showGetLabelDetail(r), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void addLabel(String ids, String tag_name) {
        Map<String, Object> map = new HashMap<>();
        map.put("uids", ids);
        map.put("tag_name", tag_name);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.addChatTag(map).subscribe(r -> mView.showAddLabel(r), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void updateLabel(int id, String ids, String tag_name) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uids", ids);
        map.put("tag_name", tag_name);
        map.put("token", token);
        // For an update, the signed map holds id, uids, tag_name and token; add sends the same
        // fields without id.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.updateChatTag(map).subscribe(r -> mView.showUpdateLabel(r), new SimpleThrowableConsumer(mView)));
    }
}
