/*
 * Builds the signed parameter map for each kind of comment request, sends it through the model and
 * hands the Gift result to the matching view callback. Every map holds the saved token and the
 * request fields. It ends with a sign entry that SignUtils computes from the map so far and a key
 * taken from the stored uid. Errors go to a SimpleThrowableConsumer on the view, and each
 * subscription is registered through addSubscription.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.sendComment;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class SendCommentPresenter extends BasePresenter<SendCommentContract.SendCommentView, SendCommentModel> implements SendCommentContract.ISendPresenter
{
    /**
     * Read once when the presenter is created; an empty string is used when no token is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The stored uid as decimal text, for example uid 42 gives "42"; read once at construction.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected SendCommentModel getModel()
    {
        return new SendCommentModel();
    }

    @Override
    public void getComment(int tid, String comment, int cid)
    {
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("tid", tid);
        map.put("content", comment);
        map.put("cid", cid);
        // sign is put last so the signature covers every other entry and not itself; a field added
        // after this line would be left out of the signature.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.comment(map).subscribe(gift -> mView.setComment(gift), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getReplyComment(int parent_id, int form_uid, String comment, int cid)
    {
        // The plain reply includes cid, built by replyCommentParam.
        Map<String, Object> map = replyCommentParam(parent_id, form_uid, comment, cid);
        addSubscription(mModel.replyComment(map).subscribe(gift -> mView.setReplyComment(gift), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getTalentComment(int tid, String comment)
    {
        Map<String, Object> map = commentParam(tid, comment);
        addSubscription(mModel.talentComment(map).subscribe(gift -> mView.setTalentComment(gift), new SimpleThrowableConsumer(mView)));
    }

    /**
     * Shared by talent and experience comments; it has the same fields as getComment without cid.
     */
    private Map commentParam(int tid, String comment)
    {
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("tid", tid);
        map.put("content", comment);
        map.put("sign", SignUtils.getSign(map, key));
        return map;
    }

    /**
     * Used only by getReplyComment; the talent and experience replies build the same fields inline
     * without cid.
     */
    private Map replyCommentParam(int parent_id, int form_uid, String comment, int cid)
    {
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("parent_id", parent_id);
        map.put("form_uid", form_uid);
        map.put("content", comment);
        map.put("cid", cid);
        map.put("sign", SignUtils.getSign(map, key));
        return map;
    }

    @Override
    public void getExperienceComment(int tid, String comment)
    {
        Map<String, Object> map = commentParam(tid, comment);
        addSubscription(mModel.experienceComment(map).subscribe(gift -> mView.setExperienceComment(gift), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getTalentReplyComment(int parent_id, int form_uid, String comment)
    {
        // Same fields and order as replyCommentParam minus cid, and again sign goes last.
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("parent_id", parent_id);
        map.put("form_uid", form_uid);
        map.put("content", comment);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.replyTalentComment(map).subscribe(gift -> mView.setTalentReplyComment(gift), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getExperienceReplyComment(int parent_id, int form_uid, String comment)
    {
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("parent_id", parent_id);
        map.put("form_uid", form_uid);
        map.put("content", comment);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.replyExperienceComment(map).subscribe(gift -> mView.setExperienceReplyComment(gift), new SimpleThrowableConsumer(mView)));
    }
}
