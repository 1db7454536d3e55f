/*
 * Presenter for a detail screen that turns user actions into signed request maps, passes them to
 * mModel, and sends each reply either to mView or to a Callback supplied by the caller. Every
 * method builds a fresh HashMap and adds the session token. It then adds a sign that SignUtils
 * computes over the entries present at that moment, keyed by the stored uid. Several methods pick
 * one of two model calls from the type-code groups 4099/4371/8193 and 4100/4372/8194, and any
 * other code sends nothing. The only state kept between calls is the comment page cursor.
 */
package com.if1001.shuixibao.feature.home.person.talent.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * token and key are read from PreferenceUtil once, when the presenter is created, so a change
     * to the stored values later is not seen by this instance. key is the stored uid as a string,
     * "0" when none is stored, and it signs every request.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * page is the next page to request and persists across calls: getComment resets it to 1 on
     * refresh and sets it to current_page + 1 after each successful load. per_page fixes the page
     * size at 10.
     */
    private int page = 1;
    private int per_page = 10;

    @Override
    protected M getModel() {
        return new M();
    }

    /**
     * 分页获取评论
     *
     * @param refresh 是否从第一页重新加载
     * @param tid   id
     * @param type  4099/4371/8193 使用 type 3 的评论接口，4100/4372/8194 使用 type 4 的评论接口
     */
    @Override
    public void getComment(boolean refresh,int tid, int type) {
        // Without refresh, the request continues from the page left by the last reply, so a
        // load-more before any reply has arrived asks for page 1.
        if (refresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", tid);
        params.put("page", page);
        params.put("per_page", per_page);

        // The type code selects both the endpoint and the type value sent; a code outside both
        // groups returns without a request or any view callback.
        switch (type) {
            case 4099:
            case 4371:
            case 8193:
                params.put("type", 3);
                params.put("token", token);
                // The sign is computed last so that it covers id, page, per_page, type and token;
                // a parameter put after this line would be left out of the signature.
                params.put("sign", SignUtils.getSign(params, key));
                addSubscription(mModel.getTalentComments(params).subscribe(listEntity -> {
                    // Example: current_page 2 with last_page 3 reports that more data remains and
                    // moves page to 3, while current_page 3 of 3 reports that everything is
                    // loaded. An empty list still reaches showComment after showNoData.
                    if (listEntity.getCurrent_page() >= listEntity.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }
                    List<CommonCommentEntity> commonCommentEntity = listEntity.getData();
                    if (CollectionUtils.isEmpty(commonCommentEntity)) {
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }
                    // page follows the server's current_page rather than a local increment, so the
                    // cursor matches the page actually returned.
                    page = listEntity.getCurrent_page() + 1;
                    mView.showComment(refresh, commonCommentEntity,listEntity.getTotal());
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
                break;
            case 4100:
            case 4372:
            case 8194:
                params.put("type", 4);
                params.put("token", token);
                params.put("sign", SignUtils.getSign(params, key));
                // Same handling as the branch above, but through getExperienceComments and with
                // type 4 in the signed parameters.
                addSubscription(mModel.getExperienceComments(params).subscribe(listEntity -> {
                    if (listEntity.getCurrent_page() >= listEntity.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }
                    List<CommonCommentEntity> commonCommentEntity = listEntity.getData();
                    if (CollectionUtils.isEmpty(commonCommentEntity)) {
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }
                    page = listEntity.getCurrent_page() + 1;
                    mView.showComment(refresh, commonCommentEntity,listEntity.getTotal());
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
                break;
            default:
                break;
        }
    }

    /**
     * 回复评论
     * */
    @Override
    public void commentReply(int pid, int to_uid, String content, int type, int cid) {
        // Values go out under the server's key names: to_uid is sent as form_uid and cid as flog.
        // type is sent as given rather than mapped from the code groups.
        Map<String, Object> params = new HashMap<>();
        params.put("parent_id", pid);
        params.put("form_uid", to_uid);
        params.put("content", content);
        params.put("type", type);
        params.put("flog", cid);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.replyComment(params)
                .subscribe(msg -> mView.showCommentReply(msg), new SimpleThrowableConsumer(mView)));
    }

    /**
     * 点赞
     *
     * @param tid id
     * @param type  4099/4371/8193 或 4100/4372/8194，决定调用的点赞接口
     */
    @Override
    public void getLike(int tid, int type, Callback callback) {

        // The map is signed once before the switch, over token and tid only, because no type field
        // is sent; both branches send the same map. Failures go to the view, so callback only
        // receives successes.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("tid", tid);
        params.put("sign", SignUtils.getSign(params, key));

        switch (type) {
            case 4099:
            case 4371:
            case 8193:

                addSubscription(mModel.talentLike(params)
                        .subscribe(msg -> callback.success(msg), new SimpleThrowableConsumer(mView)));
                break;

            case 4100:
            case 4372:
            case 8194:

                addSubscription(mModel.experienceLike(params)
                        .subscribe(msg -> callback.success(msg), new SimpleThrowableConsumer(mView)));
                break;
            default:
                break;
        }
    }

    /**
     * 提交评论
     *
     * @param type  4099/4371/8193 或 4100/4372/8194，决定调用的评论接口
     */
    @Override
    public void sendComment(int tid, String content, int type) {


        // token is added before the switch and type inside each branch, so each branch's sign
        // covers tid, content, token and that branch's type.
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        params.put("content", content);
        params.put("token", token);
        switch (type) {
            case 4099:
            case 4371:
            case 8193:

                params.put("type", 3);
                params.put("sign", SignUtils.getSign(params, key));
                addSubscription(mModel.talentComment(params)
                        .subscribe(msg -> mView.showCommentResult(msg), new SimpleThrowableConsumer(mView)));
                break;

            case 4100:
            case 4372:
            case 8194:

                params.put("type", 4);
                params.put("sign", SignUtils.getSign(params, key));
                addSubscription(mModel.experienceComment(params)
                        .subscribe(msg -> mView.showCommentResult(msg), new SimpleThrowableConsumer(mView)));

                break;
            default:
                break;
        }
    }



    /**
     * 删除
     *
     * @param id  要删除的条目id
     * @param type  仅 8193 和 8194 会发起删除
     */
    @Override
    public void delete(int id, int type) {
        // Only 8193 and 8194 reach a model call; the other codes accepted elsewhere, such as 4099,
        // do nothing here.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("id",id);
        params.put("sign", SignUtils.getSign(params, key));
        switch (type){

            case 8193:
                addSubscription(mModel.delete(params)
                        .subscribe(msg -> mView.showDelResult(msg), new SimpleThrowableConsumer(mView)));

                break;

            case 8194:
                addSubscription(mModel.experienceDelete(params).
                        subscribe(baseListEntity -> mView.showDelResult(baseListEntity),
                                new SimpleThrowableConsumer(mView)));
                break;
            default:
                break;

        }

    }



    /**
     * 收藏
     *
     * @param type  收藏类型
     * @param cid  收藏对象id
     */
    @Override
    public void addCollect(int type, int cid) {
        // The reply's info flag is passed through as the success flag, along with its message.
        // Failures show a toast with the throwable's message instead of going to
        // SimpleThrowableConsumer, so the view is not told of them.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("collect_id", cid);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.addCollect(params)
                .subscribe(msg -> {
                    if(msg.getInfo()){
                        mView.showAddCollect(true , msg.getMessage());
                    }else{
                        mView.showAddCollect(false, msg.getMessage());
                    }
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * 留言点赞
     *
     * @param id  留言id msgId
     * @param type  类型
     */
    @Override
    public void talentReplyLike(int id, int type, Callback callback) {
        // type is sent unchanged and setLike is used for every type, unlike getLike, which chooses
        // an endpoint by code group.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));


        addSubscription(mModel.setLike(params)
                .subscribe(msg -> callback.success(msg), new SimpleThrowableConsumer(mView)));

    }



    /**
     * 删除评论
     *
     * @param id  评论id
     * @param type  类型
     */
    @Override
    public void deleteComment(int id, int type ) {
        // Unlike delete, no type code is filtered and type is sent to the server, so every call
        // issues a request.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.deleteComment(params)
                .subscribe(msg -> mView.showDeleteComment(msg), new SimpleThrowableConsumer(mView)));


    }

    /**
     * 获取Foguo统计
     * */
    @Override
    public void getFoguoCount() {
        // Signed over the token alone; the reply goes straight to the view.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getFoguoCount(params).subscribe(foguoDetail -> {
            mView.showGetFoguoCount(foguoDetail);
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 打赏
     * */
    @Override
    public void getClockReward(int money, int id, int cid, int uid, int type, Callback callback) {
        // All five inputs are signed together with the token. The reply goes to callback, while
        // failures go to the view through SimpleThrowableConsumer.
        Map<String, Object> params = new HashMap<>();

        params.put("money", money);
        params.put("id", id);
        params.put("cid", cid);
        params.put("uid", uid);
        params.put("type", type);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getClockReward(params).subscribe(gift -> {
            callback.success(gift);
        }, new SimpleThrowableConsumer(mView)));
    }
}
