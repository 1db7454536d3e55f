/*
 * Turns screen requests for a group into signed API calls and routes the results back. Each
 * request method builds a HashMap holding the stored token and its own parameters. It then adds a
 * sign computed from that map and the user id, calls the matching GroupDetailModel method and
 * registers the subscription with addSubscription. Results go to the view or to the caller's
 * Callback, and errors go to a SimpleThrowableConsumer built on the view.
 */
package com.if1001.shuixibao.feature.home.group.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class GroupDetailPresenter extends BasePresenter<GroupDetailContract.GroupDetailView, GroupDetailModel> implements GroupDetailContract.IGroupDetailPresenter
{
    /**
     * Both values are read once in the constructor, so a token or uid stored later is not seen by
     * this presenter. key is the uid as text, "0" when none is stored.
     */
    private String token,key;

    public GroupDetailPresenter()
    {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    }

    @Override
    protected GroupDetailModel getModel()
    {
        return new GroupDetailModel();
    }

    @Override
    public void getUploadData()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sence", "circle_examine");
        // The sign is computed from the map as it stands, so every parameter has to be put before
        // this call.
        map.put("sign", SignUtils.getSign(map, key));
        // Errors here are forwarded to the view through a SimpleThrowableConsumer.
        addSubscription(mModel.getUploadConf(map).subscribe(entity -> mView.setUploadData(entity), e -> {
            new SimpleThrowableConsumer(mView).accept(e);
        }));
    }

    @Override
    public void getGroupData(int id)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        // The device identifier comes from CommonUtils.getMac, with the application instance as
        // context.
        map.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
        map.put("sign", SignUtils.getSign(map, key));
        // On error the message is shown and GroupDetailActivity is finished. The model already
        // replaces API errors with an empty bean, so only failures after that fallback reach this
        // branch.
        addSubscription(mModel.getGroupDetail(map).subscribe(groupDetailBean -> mView.setGroupData(groupDetailBean), e -> {
            new SimpleThrowableConsumer(mView).accept(e);
            ActivityUtils.finishActivity(GroupDetailActivity.class);
        }));
    }

    @Override
    public void getJoinGroup(int cid, String examineMsg, String examineFileUrl, Callback callback)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("token", token);
        // Empty or null optional fields are left out of the map entirely, so they are neither sent
        // nor signed.
        if (!TextUtils.isEmpty(examineMsg))
        {
            map.put("examine_msg", examineMsg);
        }
        if (!TextUtils.isEmpty(examineFileUrl))
        {
            map.put("examine_file_url", examineFileUrl);
        }
        map.put("sign", SignUtils.getSign(map, key));
        // The callback gets the raw BaseEntity, so checking its code is up to the caller.
        addSubscription(mModel.joinGroup(map).subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getPunchSuccess(int cid)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getPunchSuccess(map).subscribe(entity -> mView.setPunchSuccess(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.shareApp(map).subscribe(gift -> mView.shareResult(gift), new SimpleThrowableConsumer(mView)));
    }

    /**
     * This method is not part of the contract and must be called to take effect. Only a
     * DataRefreshEvent with code 0x1101 triggers refreshData; every other code is ignored.
     */
    public void addRefreshListener()
    {
        addRxbusObserver(DataRefreshEvent.class, dataRefreshEvent -> {
            if (dataRefreshEvent.getCode() == 0x1101)
            {
                mView.refreshData();
            }
        });
    }

    @Override
    public void postQuestion(int cid, String content, Callback callback)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("question", content);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.askQuestion(map).subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteGroup(int id, Callback callback)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The group id goes under the key cid here and in getQuit, while getGroupData sends it as
        // id.
        map.put("cid", id);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.deleteGroup(map).subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void getQuit(int id, Callback callback)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", id);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.quit(map).subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGroupSystemMsg(int cid, int type)
    {
        Map<String,Object> map=new HashMap<>();
        map.put("token", token);
        map.put("cid",cid);
        map.put("type",type);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.getGroupSystemMsg(map).subscribe(entity->{
            // A null entity or null content skips the update without any message, leaving the
            // view's count as it was.
            if (entity!=null&&entity.getContent()!=null)
            {
                mView.setGroupSystemMsg(entity.getContent().getNum());
            }
        },new SimpleThrowableConsumer(mView)));
    }



}
