/*
 * Drives the message group list screen by building request maps, sending them through
 * MessageGroupListModel and pushing the results to the View. Every map carries the token plus a
 * sign that SignUtils computes over the entries already in the map, keyed by the user id.
 * getMessageList keeps its paging position in page across calls, resetting it on refresh and
 * advancing it from the server's reply. Each subscription goes through addSubscription, and errors
 * go to a SimpleThrowableConsumer bound to the View.
 */
package com.if1001.shuixibao.feature.mine.message.activity.list;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageListEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageGroupListPresenter extends BasePresenter<MessageGroupListContract.View, MessageGroupListModel>
        implements MessageGroupListContract.Presenter {
    /**
     * Read once when the presenter is built, with an empty string as the default when no token is
     * stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The signing key is the stored uid as text, or "0" when none is stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int page = 1;
    private int per_page = 20;

    @Override
    protected MessageGroupListModel getModel() {
        return new MessageGroupListModel();
    }

    @Override
    public void getMessageList(final boolean isRefresh, int msgType) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        map.put("token", token);
        // The sign is computed after page, per_page and token are put, so it covers exactly those
        // three entries.
        map.put("sign", SignUtils.getSign(map, key));
        Observable<BasePageListEntity<MessageListEntity>> observable;
        // A value of 1 loads like messages and 2 loads comment messages; any other value throws
        // before a request is made.
        switch (msgType) {
            case 1:
                observable = mModel.getUserLikeMessages(map);
                break;
            case 2:
                observable = mModel.getUserCommentMessages(map);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + msgType);
        }
        addSubscription(observable.subscribe(new Consumer<BasePageListEntity<MessageListEntity>>() {
                    @Override
                    public void accept(BasePageListEntity<MessageListEntity> entity) throws Exception {
                        // For example, current_page 3 with last_page 3 tells the View that nothing
                        // more is left to load.
                        if (entity.getCurrent_page() >= entity.getLast_page()) {
                            mView.showLoadAllDataFinish(true);
                        } else {
                            mView.showLoadAllDataFinish(false);
                        }
                        List<MessageListEntity> mData = entity.getData();
                        // The empty or has-data state is decided only on a refresh; a later page
                        // that comes back empty leaves it unchanged.
                        if (isRefresh) {
                            if (CollectionUtils.isEmpty(mData)) {
                                mView.showNoData();
                            } else {
                                mView.showHasData();
                            }
                        }
                        // Taken from the server's page number rather than counted locally, so a
                        // reply for page 2 makes the next load ask for page 3.
                        page = entity.getCurrent_page() + 1;
                        mView.showMessage(isRefresh, mData);
                        mView.showLoadDataComplete();
                    }
                }, new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void getCommentsData(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getMessageInfo(map).subscribe(entity -> mView.showCommentsData(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void markedRead(int type, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.markRead(map).subscribe(entity -> {
            // The callback is optional and hears only about success; failures go to the View's
            // error handler.
            if (callback != null) {
                callback.success(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }
}
