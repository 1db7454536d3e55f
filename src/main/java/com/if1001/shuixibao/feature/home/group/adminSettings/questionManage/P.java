/*
 * Presenter for question management. It fetches paged, keyword-filtered question lists, pins and
 * deletes questions, and loads group details, signing each parameter map with the stored uid. Pin
 * and delete failures are turned into a BaseEntity with code 0 and a fixed message. That entity
 * goes to the same view method as a success, so the view handles both through one path.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.entity.QuestionAnswerEntity;
import com.if1001.shuixibao.utils.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M>
        implements C.IP {

    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Next page to request, with number results per page.
     */
    int page = 1;
    int number = 10;

    @Override
    protected M getModel() {
        return new M();
    }

    /**
     * The interface calls this parameter status, and it is sent as "status". Keywords are added
     * only when non-empty, so a blank search sends no keywords key and the sign covers only the
     * keys present.
     */
    @Override
    public void getData(int cid, int type, String keywords, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        map.put("page", page);
        map.put("per_page", number);
        map.put("cid", cid);
        map.put("status", type);
        map.put("token", token);
        // The sign is computed last so it covers every parameter put above.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getData(map)
                .subscribe(entity -> {
                    // Reaching the last page tells the view to stop load-more; current 1 of last 3
                    // gives false.
                    if (entity.getCurrent_page() >= entity.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }
                    List<QuestionAnswerEntity> list = entity.getData();
                    // No-data and has-data are only switched on refresh.
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(list)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    // The next page comes from the server's reply: current_page 2 makes the next
                    // request page 3.
                    page = entity.getCurrent_page() + 1;
                    mView.showList(isRefresh, list);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void setTopping(int id, int cid) {
        Map<String, Object> map = new HashMap<>();
        // Pinning sends type 1 along with the question id and group id.
        map.put("type", 1);
        map.put("id", id);
        map.put("cid", cid);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.setTopping(map)
                .subscribe(entity -> mView.showSetTopping(entity), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request failure is shown as a code 0 result with a fixed message,
                        // instead of reaching an error handler.
                        BaseEntity entity = new BaseEntity();
                        entity.setCode(0);
                        entity.setInfo("您当前无权此操作");
                        mView.showSetTopping(entity);
                    }
                }));
    }

    @Override
    public void deleteQuestion(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.delQuestion(map)
                .subscribe(entity -> mView.showDeleteQuestion(entity), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseEntity entity = new BaseEntity();
                        entity.setCode(0);
                        entity.setInfo("您当前无权此操作");
                        mView.showDeleteQuestion(entity);
                    }
                }));
    }

    @Override
    public void getGroupData(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        // Sends a device number taken from CommonUtils.getMac along with the group id.
        map.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getGroupDetail(map)
                .subscribe(group -> {
                    mView.showGroupData(group);
                }, new SimpleThrowableConsumer(mView)));
    }
}
