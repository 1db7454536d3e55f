/*
 * Drives the comment-reply screen: it turns view requests into signed parameter maps, sends them
 * through the model M and hands results back to the C.View. Each request puts the token and its
 * type-specific fields into a HashMap, then adds a sign computed by SignUtils over that map with
 * the user's uid as key, so the sign must be the last entry added. The integer type from the view
 * chooses both the list endpoint and the numeric type sent to the server. A single page counter is
 * shared by both list loaders and advanced from each response. Every subscription is registered
 * through addSubscription.
 */
package com.if1001.shuixibao.feature.common.comment.reply;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BaseCommentEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.comment.CommonCommentReplyEntity;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.View, M> implements C.Presenter {
    /**
     * Read once when the presenter is created, so a later login or logout does not change the
     * token this instance sends; an absent value gives an empty string.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * Signing key is the stored uid as decimal text, "0" when none is stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    /**
     * Next page to request, shared by getComment and getCommonComment; a refresh resets it to 1
     * and each response sets it to current_page + 1, so interleaving the two loaders moves the
     * same counter.
     */
    private int page = 1;
    private int per_page = 10;

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getComment(boolean refresh, int position, int id, int type) {
        // The reset happens before the map is built, so a refresh always requests page 1.
        if (refresh) page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        map.put("token", token);
        // Type picks the endpoint: the default goes to punch comments with tid and type 2, the
        // 4099 group to talent comments, the 4100 group to experience comments, and 8201 to forum
        // comments with position sent as cid. For 8208 no request is sent and the view gets no
        // callback.
        switch (type) {
            default:
                map.put("tid", id);
                map.put("type", 2);
                // The sign is computed after every other key is in the map; a key added later
                // would not be covered by it.
                map.put("sign", SignUtils.getSign(map, key));
                addSubscription(mModel.punchComments(map)
                        .subscribe(entity ->
                                loadData(refresh, entity)
                                , new SimpleThrowableConsumer(mView)));
                break;
            case 4099:
            case 4371:
            case 8193:
                map.put("id", id);
                map.put("sign", SignUtils.getSign(map, key));
                addSubscription(mModel.talentComments(map)
                        .subscribe(entity ->
                                        loadData(refresh, entity)
                                , new SimpleThrowableConsumer(mView)));
                break;
            case 4100:
            case 4372:
            case 8194:
                map.put("id", id);
                map.put("sign", SignUtils.getSign(map, key));
                addSubscription(mModel.getExperienceComments(map)
                        .subscribe(entity ->
                                        loadData(refresh, entity)
                                , new SimpleThrowableConsumer(mView)));
                break;
            case 8201:
                map.put("id", id);
                map.put("cid", position);
                map.put("sign", SignUtils.getSign(map, key));
                addSubscription(mModel.getForumReplyComments(map)
                        .subscribe(entity ->
                                        loadData(refresh, entity)
                                , new SimpleThrowableConsumer(mView)));
                break;
            case 8208:
                // nothing is loaded for this type
                break;
        }
    }

    /**
     * Shared success path for the four list types. Example: current_page 2 with last_page 3
     * reports more data and sets page to 3, while current_page 3 with last_page 3 reports that
     * everything is loaded.
     */
    public void loadData(boolean refresh, BasePageListEntity<BaseCommentEntity> entity) {
        if (entity.getCurrent_page() >= entity.getLast_page()) {
            mView.showLoadAllDataFinish(true);
        } else {
            mView.showLoadAllDataFinish(false);
        }

        List<BaseCommentEntity> data = entity.getData();

        // Null and empty lists both count as no data, and data is still passed to showComment in
        // that case.
        if (CollectionUtils.isEmpty(data)) {
            mView.showNoData();
        } else {
            mView.showHasData();
        }
        // A current_page of 0 or less leaves page as it was, so the next load repeats the same
        // page number.
        if (entity.getCurrent_page() > 0) {
            page = entity.getCurrent_page() + 1;
        }
        mView.showComment(refresh, data, entity.getTotal());
        mView.showLoadDataComplete();
    }

    @Override
    public void getCommonComment(boolean refresh, int id, int type) {
        if (refresh) page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        map.put("token", token);
        // Maps the view type to the server's type number: the default gives 1, the 4099 group 3,
        // the 4100 group 4, 8201 gives 2 and 8208 gives 5. commonCommentDel and commonCommentReply
        // use the same mapping, so the three must change together.
        switch (type) {
            default:
                map.put("id", id);
                map.put("type", 1);
                map.put("sign", SignUtils.getSign(map, key));
                break;
            case 4099:
            case 4371:
            case 8193:
                map.put("id", id);
                map.put("type", 3);
                map.put("sign", SignUtils.getSign(map, key));
                break;
            case 4100:
            case 4372:
            case 8194:
                map.put("id", id);
                map.put("type", 4);
                map.put("sign", SignUtils.getSign(map, key));
                break;
            case 8201:
                map.put("id", id);
                map.put("type", 2);
                map.put("sign", SignUtils.getSign(map, key));
                break;
            case 8208:
                map.put("id", id);
                map.put("type", 5);
                map.put("sign", SignUtils.getSign(map, key));
                break;
        }
        // Same paging and empty-data handling as loadData, but the list goes to
        // showGetCommonComment.
        addSubscription(mModel.getCommonCommentList(map)
                .subscribe(entity -> {
                    if (entity.getCurrent_page() >= entity.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }

                    List<CommonCommentReplyEntity> data = entity.getData();

                    if (CollectionUtils.isEmpty(data)) {
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }
                    if (entity.getCurrent_page() > 0) {
                        page = entity.getCurrent_page() + 1;
                    }
                    mView.showGetCommonComment(refresh, data, entity.getTotal());
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commentLike(int relationId, int cid, int type, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", relationId);
        // Like type numbers differ from the other mapping: the default gives 10, the 4099 group 4,
        // the 4100 group 7, 8201 gives 12 and 8208 gives 2. Only the default, 8201 and 8208 send
        // cid.
        switch (type) {
            default:
                map.put("type", 10);
                map.put("cid", cid);
                break;
            case 4099:
            case 4371:
            case 8193:
                map.put("type", 4);
                break;
            case 4100:
            case 4372:
            case 8194:
                map.put("type", 7);
                break;
            case 8201:
                map.put("type", 12);
                map.put("cid", cid);
                break;
            case 8208:
                map.put("type", 2);
                map.put("cid", cid);
                break;
        }
        // Token and sign are added after the switch so the sign covers the type and cid chosen
        // above.
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.setLike(map)
                .subscribe(baseEntity -> {
                    // The raw BaseEntity goes to the caller's callback rather than the view;
                    // errors still reach the view through SimpleThrowableConsumer.
                    callback.success(baseEntity);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commonCommentDel(int id, int cid, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A cid of 0 is treated as absent and left out, so it is not part of the signed map.
        if (cid != 0) {
            map.put("cid", cid);
        }
        switch (type) {
            default:
                map.put("type", 1);
                break;
            case 4099:
            case 4371:
            case 8193:
                map.put("type", 3);
                break;
            case 4100:
            case 4372:
            case 8194:
                map.put("type", 4);
                break;
            case 8201:
                map.put("type", 2);
                break;
            case 8208:
                map.put("type", 5);
                break;
        }
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.delReplyComment(map)
                .subscribe(entity -> {
                    mView.showCommonCommentDel(entity);
                }, new SimpleThrowableConsumer(mView)));


    }

    @Override
    public void commonCommentReply(int pid, int uid, String content, int type, int flog) {
        Map<String, Object> map = new HashMap<>();
        map.put("parent_id", pid);
        map.put("form_uid", uid);
        map.put("content", content);
        switch (type) {
            default:
                map.put("type", 1);
                break;
            case 4099:
            case 4371:
            case 8193:
                map.put("type", 3);
                break;
            case 4100:
            case 4372:
            case 8194:
                map.put("type", 4);
                break;
            case 8201:
                map.put("type", 2);
                break;
            case 8208:
                map.put("type", 5);
                break;
        }
        // flog is sent as given and sits inside the signed fields.
        map.put("flog", flog);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.replyComment(map)
                .subscribe(gift -> {
                    mView.showCommonCommentReply(gift);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void ban(int type, int tid) {
        Map<String, Object> map = new HashMap<>();
        // The argument named type is sent as id and tid as cid; type and is_forbidden are always
        // sent as 1.
        map.put("id", type);
        map.put("cid", tid);
        map.put("type", 1);
        map.put("is_forbidden", 1);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.ban(map)
                .subscribe(entity -> {
                    mView.showBanResult(entity);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGroupData(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        // device_no comes from CommonUtils.getMac for the application context and is part of the
        // signed map.
        map.put("device_no", CommonUtils.getMac(Utils.getApp()));
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getGroupDetail(map)
                .subscribe(bean -> {
                    mView.showGroupData(bean);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // Requests upload settings under the fixed sence value circle_examine.
        map.put("sence", "circle_examine");
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getUploadConf(map)
                .subscribe(entity -> {
                    mView.setUploadData(entity);
                }, e -> {
                    // Errors appear as a short toast rather than going through
                    // SimpleThrowableConsumer; request failures caught by the model's fallback
                    // never reach this handler.
                    ToastUtils.showShort(e.getMessage());
                }));
    }

    @Override
    public void getJoinGroup(int id, String msg, String url, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", id);
        map.put("token", token);
        // The optional review message and file url are sent, and signed, only when they are
        // non-empty.
        if (!TextUtils.isEmpty(msg)) {
            map.put("examine_msg", msg);
        }
        if (!TextUtils.isEmpty(url)) {
            map.put("examine_file_url", url);
        }
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.joinGroup(map)
                .subscribe(entity -> {
                    callback.success(entity);
                }, new SimpleThrowableConsumer(mView)));
    }
}
