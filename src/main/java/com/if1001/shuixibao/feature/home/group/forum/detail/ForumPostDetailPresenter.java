/*
 * Sends the forum post detail screen's network requests and passes the results to the view or to a
 * caller-supplied callback. Each public method builds a parameter map, signs it with the stored
 * user id, and subscribes to the matching model call through addSubscription. The only state kept
 * between calls is the comment page counter, which getCommentList reads and advances. Most
 * failures go to SimpleThrowableConsumer with the view. The group detail and upload config
 * requests instead show the error message as a toast.
 */
package com.if1001.shuixibao.feature.home.group.forum.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.ForumCommentBean;
import com.if1001.shuixibao.feature.home.group.forum.CallBack;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumPostDetailPresenter extends BasePresenter<ForumPostDetailContract.View, ForumPostDetailModel> implements ForumPostDetailContract.Presenter {

    /**
     * Read once when the presenter is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The signing key is the stored uid as text, with "0" when no uid is saved. The same string is
     * used for every request from this presenter.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * The next comment page to request. It is reset by a pull-to-refresh and moved forward from
     * each response's current_page.
     */
    private int page = 1;
    private final int per_page = 10;

    @Override
    protected ForumPostDetailModel getModel() {
        return new ForumPostDetailModel();
    }

    @Override
    public void getCardDetail(int cardId, int cid, CallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", cardId);
        params.put("cid", cid);
        params.put("token", token);
        // The sign is computed over every parameter put so far and added last, so it does not
        // cover itself. Any parameter added after this line would not be covered by the sign.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(
                mModel.getCardDetail(params)
                        .subscribe(forumBean -> {
                            // The caller's callback runs before the view receives the post, so it
                            // cannot rely on the view already showing it.
                            callBack.call();
                            mView.showGetCardDetail(forumBean);
                        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 帖子点赞
     */
    @Override
    public void getForumLike(int cardId, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", cardId);
        params.put("cid", cid);
        // Shares the setLike endpoint with commentLike. The two requests differ only in the id
        // passed and in type 11 versus 12.
        params.put("type", 11);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.setLike(params)
                .subscribe(forumLike -> callback.success(forumLike), new SimpleThrowableConsumer(mView)));
    }

    /**
     * 评论点赞
     */
    @Override
    public void commentLike(int commentId, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", commentId);
        params.put("cid", cid);
        params.put("type", 12);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.setLike(params)
                .subscribe(commmentLike -> callback.success(commmentLike), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void setCommentTop(int commentId, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", commentId);
        params.put("cid", cid);
        params.put("type", 10);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.setCommentTop(params)
                .subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteComment(int id, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("type", 3);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.deleteComment(params)
                .subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void focus(int fuid, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fuid", fuid);
        params.put("token", token);
        params.put("cid", cid);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.focus(params)
                .subscribe(followAactionEntity -> callback.success(followAactionEntity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteForum(int id, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("type", 2);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.deleteForum(params)
                .subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void setTopping(int id, int cid, int type, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("type", type);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.setTop(params)
                .subscribe(callback::success, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void setEssence(int id, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.setEssence(params)
                .subscribe(callback::success, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void collect(int collect_id, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 7);
        params.put("collect_id", collect_id);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.collect(params)
                .subscribe(callback::success, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void ban(int isForbidden, int id, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("type", 1);
        params.put("is_forbidden", isForbidden);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.ban(params)
                .subscribe(callback::success, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void joinBlackList(int isForbidden, int id, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("type", 1);
        params.put("is_forbidden", isForbidden);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.ban(params)
                .subscribe(callback::success, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGroupData(int id) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("token", token);
        mapParams.put("id", id);
        // mac地址
        mapParams.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
        String sign = SignUtils.getSign(mapParams, key);
        mapParams.put("sign", sign);
        addSubscription(mModel.getGroupDetail(mapParams)
                .subscribe(bean -> mView.setGroupData(bean), e -> ToastUtils.showShort(e.getMessage()))
        );
    }

    @Override
    public void getUploadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The scene value circle_examine selects which upload configuration the server returns.
        params.put("sence", "circle_examine");
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.getUploadConf(params)
                .subscribe(entity -> mView.setUploadData(entity), e -> ToastUtils.showShort(e.getMessage())));

    }

    @Override
    public void getClockReward(int money, int id, int cid, int uid, int sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("id", id);
        params.put("uid", uid);
        params.put("cid", cid);
        // The caller's sort argument is sent under the key type, not under sort.
        params.put("type", sort);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.getClockReward(params)
                .subscribe(entity -> mView.showClockReward(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.getFoguoCount(params)
                .subscribe(entity -> mView.showGetFoguoCount(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getCommentList(boolean isPullToRefresh, int id, int cid, int type, int sort) {
        // A refresh restarts from page 1. A load-more request sends whatever page the previous
        // response left.
        if (isPullToRefresh) {
            page = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("sort", sort);
        params.put("cid", cid);
        params.put("type", type);
        params.put("token", token);
        params.put("page", page);
        params.put("per_page", per_page);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.getForumCommentList(params)
                .subscribe(bean -> {
                    // The view is told whether this is the last page. For example, current_page 3
                    // with last_page 3 passes true, while 2 of 3 passes false.
                    mView.showLoadAllDataFinish(bean.getCurrent_page() >= bean.getLast_page());
                    List<ForumCommentBean> list = bean.getData();
                    // The empty and non-empty states are only reported on a refresh. An empty
                    // load-more page still goes to showCommentList.
                    if (isPullToRefresh) {
                        if (CollectionUtils.isEmpty(list)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    // The counter only moves when the server reports a page above zero. For
                    // example, current_page 2 sets the next request to page 3, and a response with
                    // 0 leaves the counter unchanged.
                    if (bean.getCurrent_page() > 0) {
                        page = bean.getCurrent_page() + 1;
                    }
                    mView.showCommentList(isPullToRefresh, list);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.shareApp(params)
                .subscribe(gift -> mView.shareResult(gift), new SimpleThrowableConsumer(mView)));
    }
}
