/*
 * Drives the notice editing screen. Each method builds a parameter map with the stored token,
 * signs it with SignUtils using the stored uid as key, passes it to NoticeEditModel and routes the
 * result to the view or to the caller's Callback. Subscriptions are registered through
 * addSubscription, and failures go to a SimpleThrowableConsumer built on the view. Most methods
 * check connectivity first and, when offline, show an empty state whose tap repeats the same call
 * with the same arguments; getPostNotice, getAnnouncement and getUploadConf send at once. The
 * forum post methods finish NoticeEditActivity themselves after a successful reply.
 */
package com.if1001.shuixibao.feature.home.group.notice.edit;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class NoticeEditPresenter extends BasePresenter<NoticeEditContract.INoticeEditView, NoticeEditModel>
        implements NoticeEditContract.INoticeEditPresenter {

    /**
     * Read once at construction; a uid missing from preferences gives key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected NoticeEditModel getModel() {
        return new NoticeEditModel();
    }

    @Override
    public void getUpdateGroupDesc(int id, String desc, Callback callback) {
        // NetworkUtils.isConnected is checked on each call, so a retry after reconnecting goes
        // straight to the request.
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("cid", id);
            params.put("circle_desc", desc);
            // The sign is computed last so it covers token, cid and circle_desc; a parameter added
            // after this line would not be signed.
            params.put("sign", SignUtils.getSign(params, key));
            addSubscription(mModel.updateGroupDesc(params).subscribe(entity -> {
                callback.success(entity);
            }, new SimpleThrowableConsumer(mView)));
        } else {
            // The retry listener captures id, desc and callback, so a tap re-runs the whole check;
            // if still offline, the empty state is shown again.
            mView.showEmpty(R.string.if_no_network, R.mipmap.if_bg_no_data, view ->
                    getUpdateGroupDesc(id, desc, callback));
        }
    }

    @Override
    public void getPostNotice(int id, String title, String content, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", id);
        params.put("title", title);
        params.put("content", content);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.postNotice(params).subscribe(entity -> {
            // The callback receives the BaseEntity as returned, without its info flag being
            // checked.
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getNoticeDetail(int id) {
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("id", id);
            params.put("sign", SignUtils.getSign(params, key));
            addSubscription(mModel.getNoticeDetail(params).subscribe(data -> {
                // Request failures arrive here as an empty NoticeBean, because the model
                // substitutes one, so the view must handle a bean with no content.
                mView.setNoticeDetail(data);
            }, new SimpleThrowableConsumer(mView)));
        } else {
            mView.showEmpty(R.string.if_no_network, R.mipmap.if_bg_no_data, view -> getNoticeDetail(id));
        }
    }

    @Override
    public void getUpdateNotice(int id, String title, String content, Callback callback) {
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            // The update addresses the notice by id, whereas getPostNotice sends its id as cid.
            params.put("id", id);
            params.put("title", title);
            params.put("content", content);
            params.put("sign", SignUtils.getSign(params, key));
            addSubscription(mModel.NoticeUpdate(params).subscribe(entity -> {
                callback.success(entity);
            }, new SimpleThrowableConsumer(mView)));
        } else {
            // This anonymous listener does the same as the lambdas elsewhere: it repeats the call
            // with the captured arguments.
            mView.showEmpty(R.string.if_no_network, R.mipmap.if_bg_no_data, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getUpdateNotice(id, title, content, callback);
                }
            });
        }
    }

    @Override
    public void getGroupData(int id) {
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("id", id);
            // device_no is whatever CommonUtils.getMac returns for the application instance, and
            // it is added before signing.
            params.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
            params.put("sign", SignUtils.getSign(params, key));
            addSubscription(mModel.getGroupDetail(params)
                    .subscribe(data -> {
                        mView.setGroupData(data);
                    }, new SimpleThrowableConsumer(mView)));
        } else {
            mView.showEmpty(R.string.if_no_network, R.mipmap.if_bg_no_data, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getGroupData(id);
                }
            });
        }
    }

    @Override
    public void getAnnouncement(int id) {
        Map<String, Object> params = new HashMap<>();
        // type is fixed at 3 and the id is sent as cid; this request runs without a connectivity
        // check.
        params.put("type", 3);
        params.put("cid", id);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getAnnouncement(params).subscribe(data -> {
            mView.showAnnouncement(data);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadConf(String sence) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The parameter key is spelled sence, matching the method argument.
        params.put("sence", sence);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.initUpload(params).subscribe(entity -> {
            mView.initUpload(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void updateForumPost(int id, int cid, String title, String content, Callback callback) {
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("id", id);
            params.put("cid", cid);
            params.put("title", title);
            params.put("content", content);
            params.put("sign", SignUtils.getSign(params, key));
            addSubscription(mModel.updateForumPost(params).subscribe(entity -> {
                // When getInfo is true, the server message is shown as a toast and
                // NoticeEditActivity is closed through ActivityUtils.
                if (entity.getInfo()) {
                    ToastUtils.showShort(entity.getMessage());
                    ActivityUtils.finishActivity(NoticeEditActivity.class);
                }
            }, new SimpleThrowableConsumer(mView)));
        } else {
            mView.showEmpty(R.string.if_no_network, R.mipmap.if_bg_no_data, view ->
                    updateForumPost(id, cid, title, content, callback));
        }
    }

    @Override
    public void buildForumPost(int id, int cid, String title, String content, Callback callback) {
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("cid", cid);
            params.put("title", title);
            params.put("content", content);
            params.put("sign", SignUtils.getSign(params, key));
            addSubscription(mModel.buildForumPost(params).subscribe(entity -> {
                if (entity.getInfo()) {
                    ToastUtils.showShort(entity.getMessage());
                    ActivityUtils.finishActivity(NoticeEditActivity.class);
                }
            }, new SimpleThrowableConsumer(mView)));
        } else {
            mView.showEmpty(R.string.if_no_network, R.mipmap.if_bg_no_data, view ->
                    buildForumPost(id, cid, title, content, callback));
        }
    }
}
