/*
 * Carries out every request of the comment screen for one post's comments: paged loading, liking,
 * banning, pinning, collecting, deleting, commenting, replying, upload settings, joining a group
 * and sharing. Each method builds a parameter map, adds the token and then a sign computed from
 * that map with the stored uid as key. It sends the map through CommentModel and hands the result
 * to the view or to a caller's Callback. The page counter is the only state shared between calls.
 * Failures go to SimpleThrowableConsumer with the view, except in addCollect and getUploadData,
 * which handle errors themselves.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CommentPresenter extends BasePresenter<CommentContract.ICommentView, CommentModel> implements CommentContract.ICommentPresenter {
    private int page = 1;//页数
    /**
     * Page size sent with every getComment request.
     */
    private int per_page = 10;//每页请求多少条数据
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * Token and key come from preferences once, at construction; a uid of 0 is used when none is
     * stored, giving the key "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    @Override
    protected CommentModel getModel() {
        return new CommentModel();
    }

    @Override
    public void getComment(boolean isRefresh, int id) {
        // A refresh starts over at page 1, while a load-more keeps the page set by the previous
        // response.
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", 5);
        map.put("token", token);
        map.put("page", page);
        map.put("per_page", per_page);
        // Sign goes in last because it is derived from the entries already in the map.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getComment(map)
                .subscribe(entity -> {
                    if (entity.getCurrent_page() >= entity.getLast_page()) {
                        //已经全部加载完毕
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }

                    List<CommonCommentEntity> data = entity.getData();
                    if(isRefresh){
                        // Because the model turns request errors into an empty page, a failed
                        // refresh arrives here as an empty list and shows the no-data state rather
                        // than an error.
                        if(CollectionUtils.isEmpty(data)){
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }

                    // After a response for page 2 the next load-more requests page 3, until a
                    // refresh sets it back to 1.
                    this.page = entity.getCurrent_page() + 1;
                    mView.showComment(isRefresh, data, entity.getTotal());
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void like(int id, int cid, Callback callback) {
        Map<String, Object> map = wrapLikeParams(id, cid);
        addSubscription(mModel.like(map)
                .subscribe(entity -> {
                    callback.success(entity);
                }, new SimpleThrowableConsumer(mView)));
    }

    @NotNull
    private Map<String, Object> wrapLikeParams(int id, int cid) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("cid",cid);
        map.put("sign", SignUtils.getSign(map,key));
        return map;
    }

    @Override
    public void questionLike(int id, int cid, Callback callback) {
        Map<String, Object> map = wrapLikeParams(id, cid);
        addSubscription(mModel.questionAnswerLike(map)
                .subscribe(entity -> {
                    callback.success(entity);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void ban(int id, int cid) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("cid",cid);
        map.put("type",1);
        map.put("is_forbidden",1);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.ban(map)
                .subscribe(entity -> {
                   mView.showBanResult(entity);
                },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGroupData(int id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("token",token);
        // The device identifier from CommonUtils.getMac is part of the signed parameters.
        map.put("device_no",CommonUtils.getMac(IfApp.getInstance()));
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.getGroupDetail(map).subscribe(entity -> {
           mView.showGroupData(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void setTop(int id, int cid, Callback callback) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("cid",cid);
        map.put("type",1);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        // The raw response goes to the caller's Callback rather than the view, so the caller
        // decides how to update its item.
        addSubscription(mModel.setTop(map).subscribe(entity -> {
            callback.success(entity);
        },new SimpleThrowableConsumer(mView)));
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
                    // getInfo is read as a boolean success flag; either way the server's message
                    // is passed to the view.
                    if(entity.getInfo()){
                        mView.showAddCollect(true, entity.getMessage());
                    } else {
                        mView.showAddCollect(false, entity.getMessage());
                    }
                }, e -> {
                    mView.showAddCollect(false, "网络请求失败");
                }));
    }

    @Override
    public void delete(int id, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Uses type 5, the same value getComment and comment send.
        map.put("type", 5);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.delete(map).
                subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commentReply(int parentId, int formUid, String content, int type, int flog) {
        // All five values are sent even when content is empty; the presenter itself adds only the
        // token and sign.
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("parent_id", parentId);
        parmMap.put("form_uid", formUid);
        parmMap.put("content", content);
        parmMap.put("type", type);
        parmMap.put("flog", flog);
        parmMap.put("token", token);
        parmMap.put("sign", SignUtils.getSign(parmMap, key));
        addSubscription(mModel.
                replyComment(parmMap).subscribe(gift -> {
            mView.showCommentReply(gift);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void comment(int tid, int cid, String content) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("token", token);
        parmMap.put("tid", tid);
        parmMap.put("cid", cid);
        parmMap.put("type", 5);
        parmMap.put("content", content);
        parmMap.put("sign", SignUtils.getSign(parmMap, key));
        addSubscription(mModel.comment(parmMap).subscribe(gift -> {
            mView.showResult(gift);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadData() {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("token", token);
        parmMap.put("sence", "circle_examine");
        parmMap.put("sign", SignUtils.getSign(parmMap, key));
        addSubscription(mModel.getUploadConf(parmMap)
                .subscribe(uploadConfEntity -> {
                    mView.setUploadData(uploadConfEntity);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }

    @Override
    public void getJoinGroup(int cid, String messge, String fiilePath, Callback callback) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("cid", cid);
        parmMap.put("token", token);
        // An empty message or file path is left out entirely, so the sign covers only the fields
        // actually sent.
        if (!TextUtils.isEmpty(messge)) {
            parmMap.put("examine_msg", messge);
        }
        if (!TextUtils.isEmpty(fiilePath)) {
            parmMap.put("examine_file_url", fiilePath);
        }
        parmMap.put("sign", SignUtils.getSign(parmMap, key));
        addSubscription(mModel.joinGroup(parmMap)
                .subscribe(entity -> {
                    callback.success(entity);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> param = new HashMap<>();
        // Only the token is signed here, and the resulting Gift is passed to shareResult.
        param.put("token", token);
        param.put("sign", SignUtils.getSign(param, key));
        addSubscription(mModel.shareApp(param)
                .subscribe(gift -> {
                    mView.shareResult(gift);
                }, new SimpleThrowableConsumer(mView)));
    }
}
