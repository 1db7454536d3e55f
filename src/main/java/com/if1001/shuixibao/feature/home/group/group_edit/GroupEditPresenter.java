/*
 * Builds signed request maps for the group edit screen and passes the model's results to the view.
 * Token and key are read once from preferences when the presenter is created, so a later change in
 * preferences is not seen by this instance. Every map gets its sign last, computed over the
 * entries already in it with the user id as key.
 */
package com.if1001.shuixibao.feature.home.group.group_edit;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GroupEditPresenter extends BasePresenter<GroupEditContract.GroupEditView, GroupEditModel> implements GroupEditContract.IGroupEditPresenter {
    private String token;
    private String key;

    public GroupEditPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // The key is the stored user id as text, and with no stored id it is "0".
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected GroupEditModel getModel() {
        return new GroupEditModel();
    }

    @Override
    public void getGroupData(int groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("id", groupId);
        params.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
        // The sign must be computed after every other entry is in the map, because it covers only
        // what is present at that moment.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getGroupDetail(params)
                .subscribe(result -> {
                    mView.setGroupData(result);
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    @Override
    public void getUploadConf(int cid) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("token", token);
        requestParams.put("sence", "circle_cover");
        requestParams.put("cid", cid);
        requestParams.put("sign", SignUtils.getSign(requestParams, key));
        addSubscription(mModel.getConf(requestParams)
                .subscribe(result -> {
                    mView.showConfResult(result);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getEditGroupInfo(String circleName, int parentCategoryId, int childCategoryId, int cid, String contractFee, String circleCover, String slogan, String tagName, String keyword) {
        // the cover request is only filled when a new cover is given
        Map<String, Object> params1 = new HashMap<>();
        // An empty params1 tells the model to skip the cover request and send only the info
        // update.
        if (!TextUtils.isEmpty(circleCover)) {
            params1.put("token", token);
            params1.put("circle_cover", circleCover);
            params1.put("cid", cid);
            params1.put("sign", SignUtils.getSign(params1, key));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("circle_name", circleName);
        params.put("parent_category_id", parentCategoryId);
        params.put("child_category_id", childCategoryId);
        params.put("cid", cid);
        // Optional fields are left out entirely when empty rather than sent blank. For example,
        // keyword "" adds no circle_label entry, so that field is not part of the sign either.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("circle_label", keyword);
        }
        if (!TextUtils.isEmpty(contractFee)) {
            params.put("contract_fee", contractFee);
        }

        if (!TextUtils.isEmpty(tagName)) {
            params.put("circle_tag", tagName);
        }
        params.put("sign", SignUtils.getSign(params, key));

        // Unlike the other two calls here, this chain sets its own threads: the requests run and
        // are disposed on io, and the result comes back on the main thread, where the view is
        // touched.
        addSubscription(mModel.editGroup(params1, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mView.showResult(result);
                }, new SimpleThrowableConsumer(mView)));
    }
}
