/*
 * Presenter for a comment screen that turns each request from the view into a signed parameter
 * map, sends it through the matching mModel method and routes the reply to mView or to a callback
 * supplied by the caller. Every method follows the same steps: build a HashMap, add the stored
 * token, compute a sign over the map with the key derived from the uid, then add that sign last.
 * getComment also keeps the paging cursor page between calls, so refresh and load-more calls share
 * that state. Most failures go to SimpleThrowableConsumer with the view, but getUploadData shows a
 * toast instead.
 */
package com.if1001.shuixibao.feature.common.comment;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * Both values are read from preferences once, when the presenter is constructed, so a token or
     * uid saved later is not picked up by this instance. The key is the stored uid turned into
     * text, and it is the second argument to every getSign call.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Next page number that getComment will request. It starts at 1, is reset to 1 on refresh and
     * advances only after a successful response, so a failed request leaves it unchanged and the
     * same page is asked for again. per_page is 20 for every request.
     */
    private int page = 1;
    private int per_page = 20;

    @Override
    protected M getModel() {
        return new M();
    }

    /**
     * Loads one page of comments for the given id, with type fixed to 1. Call it with isRefresh
     * true for the first page; later calls with false continue from page.
     */
    @Override
    public void getComment(final boolean isRefresh, int id) {
        if (isRefresh) {
            page = 1;
        }

        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("type", 1);
        mHashMap.put("page", page);
        mHashMap.put("per_page", per_page);
        mHashMap.put("token", token);
        // The sign is computed from the map before the sign entry itself is added, so it covers
        // only id, type, page, per_page and token; any parameter put after this line would not be
        // part of the signed map.
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.getComment(mHashMap)
                .subscribe(new Consumer<BasePageListEntity<CommonCommentEntity>>() {
                    @Override
                    public void accept(BasePageListEntity<CommonCommentEntity> entity) throws Exception {
                        // Example: current_page 3 with last_page 5 reports that more data remains
                        // (false); current_page 5 with last_page 5 reports that everything is
                        // loaded (true).
                        if (entity.getCurrent_page() >= entity.getLast_page()) {
                            mView.showLoadAllDataFinish(true);
                        } else {
                            mView.showLoadAllDataFinish(false);
                        }
                        List<CommonCommentEntity> data = entity.getData();
                        // The empty or filled state is decided only on refresh, so a load-more
                        // response with no items does not replace a list that is already shown.
                        if (isRefresh) {
                            if (CollectionUtils.isEmpty(data)) {
                                mView.showNoData();
                            } else {
                                mView.showHasData();
                            }
                        }

                        // Example: a response with current_page 3 sets page to 4 for the next
                        // load-more. A current_page of 0 or less leaves page as it was.
                        if (entity.getCurrent_page() > 0) {
                            page = entity.getCurrent_page() + 1;
                        }
                        // isRefresh is passed on so the view can tell a fresh list from an
                        // appended one; the total comes straight from the response.
                        mView.showGetComment(isRefresh, data, entity.getTotal());
                        mView.showLoadDataComplete();
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGroupData(int id) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("token", token);
        // device_no is one of the signed parameters here, unlike in the other requests of this
        // presenter.
        mHashMap.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.getGroupDetail(mHashMap).subscribe(new Consumer<GroupDetailBean>() {
            @Override
            public void accept(GroupDetailBean bean) throws Exception {
                mView.showGroupData(bean);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadData() {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("token", token);
        // The sence key and its fixed value are sent exactly as written and are included in the
        // sign.
        mHashMap.put("sence", "circle_examine");
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);
        addSubscription(mModel.getUploadConf(mHashMap).subscribe(new Consumer<UploadConfEntity>() {
            @Override
            public void accept(UploadConfEntity entity) throws Exception {
                mView.setUploadData(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }

    /**
     * The successful result goes to the passed callback rather than the view, while errors still
     * go to the view's handler.
     */
    @Override
    public void getJoinGroup(int cid, String examineMsg, String examineFileUrl, final Callback callback) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("cid", cid);
        mHashMap.put("token", token);
        // The examine fields are sent, and signed, only when they are non-empty; a null or empty
        // message or file URL is left out of the request.
        if (!TextUtils.isEmpty(examineMsg)) {
            mHashMap.put("examine_msg", examineMsg);
        }

        if (!TextUtils.isEmpty(examineFileUrl)) {
            mHashMap.put("examine_file_url", examineFileUrl);
        }
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);
        addSubscription(mModel.joinGroup(mHashMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                callback.success(baseEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * type and flog are forwarded unchanged, and the resulting Gift is handed to showCommentReply.
     */
    @Override
    public void commentReply(int parentId, int formUid, String content, int type, int flog) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("parent_id", parentId);
        mHashMap.put("form_uid", formUid);
        mHashMap.put("content", content);
        mHashMap.put("type", type);
        mHashMap.put("flog", flog);
        mHashMap.put("token", token);
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.replyComment(mHashMap).subscribe(new Consumer<Gift>() {
            @Override
            public void accept(Gift gift) throws Exception {
                mView.showCommentReply(gift);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * The request is sent for any type, but the callback runs only when type is 9 or 10; for other
     * types a successful response produces no callback at all.
     */
    @Override
    public void getLike(int id, int cid, int type, final CallBack back) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("token", token);
        mHashMap.put("id", id);
        mHashMap.put("type", type);
        mHashMap.put("cid", cid);
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.like(mHashMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                switch (type) {
                    case 9:
                    case 10:
                        back.call(entity);
                        break;
                }

            }
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * Uses tid and cid in place of id and type, and passes every successful response to back.
     */
    @Override
    public void punchLike(int tid, int cid, final CallBack back) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("token", token);
        mHashMap.put("tid", tid);
        mHashMap.put("cid", cid);
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.punchLike(mHashMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                back.call(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("token", token);
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.shareApp(mHashMap).subscribe(new Consumer<Gift>() {
            @Override
            public void accept(Gift gift) throws Exception {
                mView.shareResult(gift);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("token", token);
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.getFoguoCount(mHashMap).subscribe(new Consumer<FoguoDetail>() {
            @Override
            public void accept(FoguoDetail detail) throws Exception {
                mView.showGetFoguoCount(detail);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * All five arguments are sent as given, with no range checks here; the response goes to
     * showClockReward.
     */
    @Override
    public void getClockReward(int money, int id, int cid, int uid, int type) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("money", money);
        mHashMap.put("id", id);
        mHashMap.put("cid", cid);
        mHashMap.put("uid", uid);
        mHashMap.put("type", type);
        mHashMap.put("token", token);
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.getClockReward(mHashMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                mView.showClockReward(entity);
            }
        }, new SimpleThrowableConsumer(mView)));

    }

    /**
     * Posts a new comment with type fixed to 1, the same value that getComment sends; the
     * resulting Gift is reported through getCommentResult.
     */
    @Override
    public void comment(int tid, int cid, String content) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("tid", tid);
        mHashMap.put("cid", cid);
        mHashMap.put("content", content);
        mHashMap.put("type", 1);
        mHashMap.put("token", token);
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.comment(mHashMap).subscribe(new Consumer<Gift>() {
            @Override
            public void accept(Gift gift) throws Exception {
                mView.getCommentResult(gift);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * delete and ban send the same id, cid and type 1. ban differs only by adding is_forbidden 1
     * and calling mModel.ban, and both hand the response to back.
     */
    @Override
    public void delete(int id, int cid, final CallBack back) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("cid", cid);
        mHashMap.put("type", 1);
        mHashMap.put("token", token);
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.delete(mHashMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                back.call(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void ban(int id, int cid, final CallBack back) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("cid", cid);
        mHashMap.put("type", 1);
        mHashMap.put("is_forbidden", 1);
        mHashMap.put("token", token);
        String sign = SignUtils.getSign(mHashMap, key);
        mHashMap.put("sign", sign);

        addSubscription(mModel.ban(mHashMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                back.call(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }
}
