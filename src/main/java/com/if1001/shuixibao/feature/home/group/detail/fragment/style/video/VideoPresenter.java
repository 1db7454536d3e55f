/*
 * Sends the video feed's network requests and routes each reply to the view or to a caller's
 * Callback. Each request method builds a parameter map, adds the token, signs the map with
 * SignUtils using the uid string as key, and registers the model's stream with addSubscription.
 * Failures of every request go to a SimpleThrowableConsumer bound to the view. The token and key
 * are read from PreferenceUtil once, when the presenter is created. The one exception is
 * getMarkLike, which reads the token again on each call. Two page counters persist between calls,
 * one for the video list and one for comments; a refresh resets each, and each moves forward from
 * the page the server reports.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.video;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.RecordEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPresenter extends BasePresenter<VideoContract.VideoView, VideoModel> implements VideoContract.IVideoPresenter {

    /**
     * Read once at construction, so a token stored later is not seen by methods that use this
     * field.
     */
    private String token = PreferenceUtil.getInstance().getString("token",""); // token
    /**
     * Signing key: the stored uid as a decimal string, or "0" when none is stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    /**
     * Next video page to request: 1 after a refresh, otherwise one past the page the server last
     * returned.
     */
    private int page = 1; //当前页
    private int per_page = 10; //每页条数

    /**
     * Same scheme as page, but kept separate so comment paging never moves the video list's
     * position.
     */
    private int comment_page = 1; //当前页
    private int comment_per_page = 10; //每页条数

    /**
     * Sets the page that the next non-refresh getData call will request; a refresh ignores it and
     * starts from 1.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * cid selects which list to load; type 3 and filter 2 are sent unchanged on every page.
     */
    @Override
    public void getData(final boolean refresh, int cid) {

        if (refresh) {
            page = 1; //刷新重置页数
        }

        Map<String, Object> map = new HashMap();
        map.put("page",page);
        map.put("per_page",per_page);
        map.put("cid",cid);
        map.put("type",3);
        map.put("filter",2);
        map.put("token",token);
        // The sign is computed over the map as it stands, so it is added last; any entry put after
        // this line would not be part of what getSign saw.
        map.put("sign",SignUtils.getSign(map,key));

        addSubscription(mModel.getWitnessVideo(map).subscribe(entity -> {

            // A NullPointerException thrown anywhere in this handler is printed and dropped, so
            // the view calls after it are skipped for this reply.
            try {

                //加载全部完成
                if (entity.getCurrent_page() >= entity.getLast_page()) {
                    // The end is reached when current_page >= last_page. For example, page 5 of 5
                    // reports true, so the view stops asking for more, while page 4 of 5 reports
                    // false.
                    mView.showLoadAllDataFinish(true);
                } else {
                    mView.showLoadAllDataFinish(false);
                }

                List<RecordEntity> data = entity.getData();

                //刷新情况
                if (refresh) {
                    //无数据
                    if (CollectionUtils.isEmpty(data)) {
                        // The empty state is decided only on a refresh; an empty later page is
                        // passed to setData without it.
                        mView.showNoData();
                    } else { //有数据
                        mView.showHasData();
                    }
                }
                // The next page comes from the server's current_page rather than the local
                // counter: a reply with current_page 3 sets page to 4.
                page = entity.getCurrent_page() + 1;
                mView.setData(refresh,data);

                //加载数据完成
                mView.showLoadDataComplete();

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLike(int tid, int cid, Callback callback) {

        Map<String, Object> map = new HashMap();
        map.put("token",token);
        map.put("tid",tid);
        map.put("cid",cid);
        map.put("sign",SignUtils.getSign(map,key));
        // The result goes straight to the caller's Callback rather than to the view; only errors
        // reach the view.
        addSubscription(mModel.like(map).subscribe(callback::success,new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void punchCommentLike(int id, int cid, int type, Callback callback) {

        Map<String, Object> map = new HashMap();
        map.put("id",id);
        map.put("cid",cid);
        map.put("type",type);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.setLike(map).subscribe(callback::success,new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {

        Map<String, Object> map = new HashMap();
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        // Has no Callback; the reply is handed to the view through shareResult.
        addSubscription(mModel.shareApp(map).subscribe(entity -> {
            mView.shareResult(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getMarkLike(int fuid, int cid, Callback callback) {

        Map<String, Object> map = new HashMap();
        // Unlike the other requests, this one reads the token from preferences at call time
        // instead of using the cached field.
        map.put("token",PreferenceUtil.getInstance().getString("token","")); // token
        map.put("fuid",fuid);
        map.put("cid",cid);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.focus(map).subscribe(callback::success,new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getClockReward(int money, int id, int cid, int uid, int type, Callback callback) {

        Map<String, Object> map = new HashMap();
        map.put("money",money);
        map.put("id",id);
        map.put("uid",uid);
        map.put("cid",cid);
        map.put("type",type);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.getClockReward(map).subscribe(callback::success,new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {

        Map<String, Object> map = new HashMap();
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.getFoguoCount(map).subscribe(entity -> {
            mView.showGetFoguoCount(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void punchTopping(int id, int cid) {

        Map<String, Object> map = new HashMap();
        map.put("type",11);
        map.put("id",id);
        map.put("cid",cid);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.setPunchTopping(map).subscribe(entity -> {
            mView.showPunchToppingResult(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void punchDelete(int id, int cid) {

        Map<String, Object> map = new HashMap();
        map.put("id",id);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.punchDelete(map).subscribe(entity -> {
            mView.showPunchDeleteResult(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    /**
     * Unlike getData, this has no end-of-list or empty check; the whole reply goes to setComments
     * along with the refresh flag.
     */
    @Override
    public void getComments(boolean refresh, int id) {

        if (refresh) {
            comment_page = 1; //刷新重置页数
        }

        Map<String, Object> map = new HashMap();
        map.put("id",id);
        map.put("type",1);
        map.put("page",comment_page);
        map.put("per_page",comment_per_page);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.getComments(map).subscribe(entity -> {
            // Advances the same way as the video list: a reply with current_page 2 makes the next
            // non-refresh call ask for page 3.
            comment_page = entity.getCurrent_page() + 1;
            mView.setComments(refresh,entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commentPunch(int tid, String content, int cid) {

        Map<String, Object> map = new HashMap();
        map.put("token",token);
        map.put("tid",tid);
        map.put("content",content);
        map.put("type",1);
        map.put("cid",cid);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.comment(map).subscribe(gift -> {
            mView.setCommentPunch(gift);
        },new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void commentReply(int parent_id, int form_uid, String content, int type, int flog) {

        Map<String, Object> map = new HashMap();
        map.put("parent_id",parent_id);
        map.put("form_uid",form_uid);
        map.put("content",content);
        map.put("type",type);
        map.put("flog",flog);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.replyComment(map).subscribe(gift -> {
            mView.showCommentReply(gift);
        },new SimpleThrowableConsumer(mView)));

    }

    /**
     * isForbidden is sent as given, with type fixed at 1, and the reply goes to the caller's
     * Callback.
     */
    @Override
    public void ban(int isForbidden, int id, int cid, Callback callback) {

        Map<String, Object> map = new HashMap();
        map.put("id",id);
        map.put("cid",cid);
        map.put("type",1);
        map.put("is_forbidden",isForbidden);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.ban(map).subscribe(callback::success,new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commentTopping(int id, int cid) {

        Map<String, Object> map = new HashMap();
        map.put("type",8);
        map.put("id",id);
        map.put("cid",cid);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.setTop(map).subscribe(entity -> {
            mView.showToppingResult(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deletePunchRecord(int id, int cid) {

        Map<String, Object> map = new HashMap();
        map.put("id",id);
        map.put("type",1);
        map.put("cid",cid);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.delete(map).subscribe(entity -> {
            mView.showDeleteResult(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commentBan(int id, int cid) {

        Map<String, Object> map = new HashMap();
        map.put("id",id);
        map.put("cid",cid);
        map.put("type",1);
        map.put("is_forbidden",1);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        // Uses the same model call as ban, with is_forbidden fixed at 1, but the reply goes to the
        // view's showBan instead of a Callback.
        addSubscription(mModel.ban(map).subscribe(entity -> {
            mView.showBan(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void playCountAdd(int cid, int id, int type) {

        Map<String, Object> map = new HashMap();
        map.put("cid",cid);
        map.put("id",id);
        map.put("type",2);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.shareClock(map).subscribe(entity -> {
            // The view may be null by the time the reply arrives; in that case the play-count
            // update is dropped.
            if (mView != null)
                mView.showPlayCountAdd(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    protected VideoModel getModel() {
        return new VideoModel();
    }
}
