/*
 * Builds signed request maps for listing and deleting collection items and passes the results to
 * the view. The token and uid are read once, when the presenter is created. page holds the next
 * page to request: a refresh resets it to 1, and each response sets it to the server's
 * current_page plus 1.
 */
package com.tortalia.chatmodule.ui.activity.collection;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCollectionPresenter extends BasePresenter<MessageCollectionContract.View, MessageCollectionModel>
        implements MessageCollectionContract.Presenter {

    /**
     * Read only at construction, so a token stored later is not seen by this presenter.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid becomes the signing key, and is "0" when no uid is stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    int page = 1;
    /**
     * The page size, sent as per_page.
     */
    int number = 10;

    @Override
    protected MessageCollectionModel getModel() {
        return new MessageCollectionModel();
    }

    @Override
    public void getCollectionList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("per_page", number);
        maps.put("token", token);
        // The sign is put in last, so it is computed over page, per_page and token and does not
        // include itself.
        maps.put("sign", SignUtils.getSign(maps, key));
        addSubscription(mModel.getMyCollection(maps).
                subscribe(baseListViewModel -> {
                    // For example, current_page 3 with last_page 3 ends load-more, while
                    // current_page 2 with last_page 5 keeps it enabled.
                    if (baseListViewModel.getCurrent_page() >=
                            baseListViewModel.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }
                    List<MessageCollectionListEntity> data =
                            baseListViewModel.getData();
                    // The empty state changes only on a refresh. An empty load-more page leaves it
                    // as it is.
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(data)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    // The next page comes from the response rather than a local count; a response
                    // for page 2 makes the next request ask for page 3.
                    page = baseListViewModel.getCurrent_page() + 1;
                    mView.showGetCollection(isRefresh, data);
                    // The loading animations stop only after the list has been updated.
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteCollection(int id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("token", token);
        // Signed in the same way as the list request, over id and token.
        maps.put("sign", com.if1001.sdk.utils.SignUtils.getSign(maps, key));
        addSubscription(mModel.deleteCollection(maps).subscribe(baseEntity -> {
            mView.showDeleteCollection(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
