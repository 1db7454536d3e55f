/*
 * Builds signed request maps and turns the model's responses into view calls. Each request adds
 * the stored token, then a sign computed by SignUtils over the map with the uid string as key, and
 * puts the sign in last. Subscriptions are registered through addSubscription, and errors go to a
 * SimpleThrowableConsumer holding the view.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageGroupListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageGroupPresenter extends BasePresenter<MessageGroupContract.View, MessageGroupModel> implements MessageGroupContract.Presenter {
    /**
     * Token and uid are read once when the presenter is created, so later changes to the stored
     * values are not seen; a missing uid gives the key "0".
     */
    private String token =PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Next page to request: reset to 1 on refresh and moved forward after each successful load.
     */
    private int page = 1;
    private int per_page = 20;

    @Override
    protected MessageGroupModel getModel() {
        return new MessageGroupModel();
    }

    @Override
    public void getMessageList(boolean isRefresh, int type) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> body = new HashMap<>();
        // Only types 1 to 4 add a "type" entry; any other value sends the request without one.
        switch (type) {
            case 1: //点评
                body.put("type", 1);
                break;
            case 2:  //申请
                body.put("type", 2);
                break;
            case 3: //发帖
                body.put("type", 3);
                break;
            case 4: //问答
                body.put("type", 4);
                break;
        }
        body.put("page", page);
        body.put("per_page", per_page);
        body.put("token", token);
        // The sign is computed before it is added, so it covers only the other entries.
        String sign = SignUtils.getSign(body, key);
        body.put("sign", sign);

        addSubscription(mModel.getUserSystemMessages(body).subscribe(entity -> {
            // For example current_page 3 with last_page 3 ends paging, while 2 of 3 keeps
            // load-more open.
            if (entity.getCurrent_page() >= entity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<MessageGroupListEntity> data = entity.getData();
            // The empty placeholder is decided only for a refresh, so an empty later page keeps
            // the existing list showing.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // Follows the server's page number, so a reply for page 2 makes the next load ask for
            // page 3.
            page = entity.getCurrent_page() + 1;
            mView.showMessage(isRefresh, data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 已读
     */
    @Override
    public void markedRead(int type, Callback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("token", token);
        String sign = SignUtils.getSign(body, key);
        body.put("sign", sign);
        addSubscription(mModel.markRead(body).subscribe(entity -> {
            // The callback is optional; the activity passes null.
            if (callback != null) {
                callback.success(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 获取消息详情
     */
    @Override
    public void getCommentsData(int id) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("token", token);
        String sign = SignUtils.getSign(body, key);
        body.put("sign", sign);
        // The activity then stops its loading dialog and routes using the stored tapped item.
        addSubscription(mModel.getMessageInfo(body).subscribe(entity -> {
            mView.showCommentsData(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

}
