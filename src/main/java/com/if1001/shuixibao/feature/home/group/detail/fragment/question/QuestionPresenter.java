/*
 * Loads answer entries for a group one page at a time, and likes and collects them, passing the
 * results to a QuestionView. Each request builds a parameter map and adds the token. It then signs
 * the map with the stored uid as key and passes it to QuestionModel; the response handler drives
 * the view. The page field is the only state carried between calls: a refresh resets it to 1, and
 * each successful response sets it to the page after the one the server returned.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.GroupAnswerEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionPresenter extends BasePresenter<QuestionContract.QuestionView, QuestionModel> implements QuestionContract.IQuestionPresenter {

    private int page = 1;//页数
    private int per_page = 20;//每页请求多少条数据
    /**
     * Token and signing key are read once, when the presenter is created, so a value stored later
     * is not picked up by this instance. A missing uid gives the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));


    @Override
    protected QuestionModel getModel() {
        return new QuestionModel();
    }

    @Override
    public void getQuestion(final boolean isRefresh, String keywords, int cid) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("page", page);
        map.put("per_page", per_page);
        map.put("status", 4);
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        map.put("cid",cid);
        map.put("token", token);
        // The sign is computed from the map as it stands, so it is put last; any parameter added
        // after this line would not be covered by it.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getAnswers(map)
                .subscribe(entity -> {
                    try {

                        mView.showTotal(entity.getTotal(), entity.getTotal_post_num(), entity.getTotal_today_post_num());

                        if (entity.getCurrent_page() >= entity.getLast_page()) {
                            //已经全部加载完毕
                            mView.showLoadAllDataFinish(true);
                        } else {
                            mView.showLoadAllDataFinish(false);
                        }

                        List<GroupAnswerEntity> data = entity.getData();
                        // The empty or filled state is only updated on refresh, so an empty
                        // load-more page leaves that state as it is.
                        if(isRefresh){
                            if(CollectionUtils.isEmpty(data)){
                                mView.showNoData();
                            } else {
                                mView.showHasData();
                            }
                        }
                        // The next request asks for the page after the one the server reported.
                        // For example, a response with current_page 3 makes the next load-more
                        // send page 4.
                        this.page = entity.getCurrent_page() + 1;
                        mView.setQuestions(isRefresh, data);

                        mView.showLoadDataComplete();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void like(int id, int cid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("cid", cid);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.like(map).subscribe(entity -> {
                callback.success(entity);
        },  new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void addCollect(int type, int collectId) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("collect_id",collectId);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.addCollect(map)
                .subscribe(entity -> {
                    if(entity.getInfo()){
                        mView.showAddCollect(true, entity.getMessage());
                    } else {
                        mView.showAddCollect(false, entity.getMessage());
                    }
                }, e -> {
                    mView.showAddCollect(false, "网络请求失败");
                }));
    }
}
