/*
 * Drives the chat-collection screen: it builds signed request maps, asks the model for a page or a
 * delete, and passes results to the view. Paging state lives in page, which a refresh resets to 1
 * and each response moves to the page after the one returned. For list loads the view receives, in
 * order, the no-more-data flag, the empty state on refresh, the rows, then the end of loading.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.chat;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.tortalia.chatmodule.ui.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectionChatPresenter extends BasePresenter<MineCollectionChatContract.View, MineCollectionChatModel> implements MineCollectionChatContract.Presenter {
    private String token;
    private String key;
    int page = 1;
    int number = 10;

    /**
     * token and uid are read once here, so values stored after construction are not seen by this
     * instance; key is the uid as text and is used only for signing.
     */
    public MineCollectionChatPresenter(){
        token =  PreferenceUtil.getInstance().getString("token", "");
        key =  String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    }
    @Override
    protected MineCollectionChatModel getModel() {
        return new MineCollectionChatModel();
    }


    @Override
    public void getCollectionList(boolean isRefresh) {
        if (isRefresh) page = 1;

        Map<String,Object> params = new HashMap<>();
        params.put("page",page);
        params.put("per_page",number);
        params.put("token",token);
        // The sign covers the map as it stands, so it must be added after every other parameter.
        params.put("sign", SignUtils.getSign(params,key));
        addSubscription(mModel.getMyCollection(params).subscribe(new Consumer<BasePageListEntity<MessageCollectionListEntity>>() {
            @Override
            public void accept(BasePageListEntity<MessageCollectionListEntity> entity) throws Exception {
                // Example: current_page 3 with last_page 3 stops further load-more.
                if (entity.getCurrent_page() >= entity.getLast_page()){
                    mView.showLoadAllDataFinish(true);
                }else{
                    mView.showLoadAllDataFinish(false);
                }
                List<MessageCollectionListEntity> list = entity.getData();

                // The empty state is decided only on refresh, so an empty later page leaves
                // existing rows shown.
                if(isRefresh){
                    if(CollectionUtils.isEmpty(list)){
                        mView.showNoData();
                    }else{
                        mView.showHasData();
                    }
                }

                // The page number comes from the response rather than a local increment, so
                // current_page 2 makes the next request ask for page 3.
                page = entity.getCurrent_page()+1;
                mView.showGetCollection(isRefresh,list,entity.getTotal());
                mView.showLoadDataComplete();
            }
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteCollection(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("token",token);
        // Same signing rule as the list request: the sign goes in last.
        params.put("sign",com.if1001.sdk.utils.SignUtils.getSign(params,key));
        addSubscription(mModel.deleteCollection(params).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                mView.showDeleteCollection(entity);
            }
        },new SimpleThrowableConsumer(mView)));
    }

}
