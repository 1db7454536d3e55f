/*
 * Builds the request maps for the punch screen, calls the Model and routes each result to a view
 * callback. Every request except writeLog carries the stored token and a sign that SignUtils
 * computes from the finished map, keyed by the user id. Each subscription is registered through
 * addSubscription. Errors mostly go to SimpleThrowableConsumer, but getOrderStatus hands the error
 * message to the view itself. getPunch also checks the text before sending, and when the check
 * fails it shows a toast instead of calling the server.
 */
package com.if1001.shuixibao.feature.home.group.post_punch;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.utils.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class Presenter extends BasePresenter<C.IV,Model> implements C.IP {
    /**
     * Read once at construction and empty when no token is stored, so a token saved after this
     * presenter exists is not used.
     */
    private String token;
    /**
     * The uid as text, "0" when none is stored; used only as the signing key.
     */
    private String key;

    public Presenter() {
        token = PreferenceUtil.getInstance().getString("token","");
        key = PreferenceUtil.getInstance().getInt("uid", 0) + "";
    }

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getUploadConf(int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("sence", "circle_clock");
        params.put("cid", cid);

        // Must stay after every other put, because the sign covers only the entries present when
        // it is computed; the same order holds in each method below.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.initUpload(params).subscribe(uploadConfEntity -> mView.initUpload(uploadConfEntity),new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getPunch(int cid, int tid, int parent_category_id, int child_category_id, String content, String image, String audio, String video) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        // A tid of 0 means no theme, so the key is left out rather than sent as 0.
        if (tid != 0) {
            params.put("tid", tid);
        }
        params.put("parent_category_id", parent_category_id);
        params.put("child_category_id", child_category_id);

        // With any image, audio or video attached the text is optional; without media it is
        // required.
        if (!TextUtils.isEmpty(image) || !TextUtils.isEmpty(audio) || !TextUtils.isEmpty(video)) {
            if (!TextUtils.isEmpty(image)) {
                params.put("image_file_url", image);
            }
            if (!TextUtils.isEmpty(audio)) {
                params.put("audio_file_url", audio);
            }
            if (!TextUtils.isEmpty(video)) {
                params.put("video_file_url", video);
            }
            // The limit is 255 characters: 255 passes, while 256 shows the toast and sends
            // nothing. A null content is sent as an empty string.
            if (content == null || content.length() < 256) {
                params.put("content", content == null ? "" : content);

                params.put("sign", SignUtils.getSign(params, key));

                addSubscription(mModel.punch(params).subscribe(themeDetailBeanBaseEntity -> mView.setPunch(themeDetailBeanBaseEntity), new SimpleThrowableConsumer(mView)));
            } else {
                ToastUtils.showShort("长度超出限制，最多上传255个字符");
            }
        } else {
            // Covers both null and "" content when no media is attached; nothing is sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("打卡内容不能为空！");
            } else {
                if (content.length() < 256) {
                    params.put("content", content);

                    params.put("sign", SignUtils.getSign(params, key));

                    addSubscription(mModel.punch(params).subscribe(themeDetailBeanBaseEntity -> mView.setPunch(themeDetailBeanBaseEntity), new SimpleThrowableConsumer(mView)));
                } else {
                    ToastUtils.showShort("长度超出限制，最多上传255个字符");
                }
            }
        }
    }

    @Override
    public void getThemeDefault(int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("token", token);

        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getDefaultTheme(params).subscribe(themeDetailBean -> mView.showDefaultTheme(themeDetailBean), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void writeLog(String keyWord, String messageInfo) {
        addSubscription(mModel.writeLog(keyWord,messageInfo).subscribe(baseEntity -> mView.writeResult(baseEntity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void goToPayOrder(int spec_id, int pay_type) {
        Map<String, Object> params = new HashMap<>();
        params.put("spec_id", spec_id);
        params.put("pay_type", pay_type);
        params.put("token", token);

        params.put("sign", SignUtils.getSign(params, key));

        // The loading dialog is hidden before the payment result is handed to the view.
        addSubscription(mModel.goToPayOrder(params).subscribe(shopPayResultEntity -> {
            mView.hideDialogLoading();
            mView.showGoToPayOrder(shopPayResultEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getOrderStatus(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        // Uses its own error handler so the view gets the failure message through
        // showOrderStatusError.
        addSubscription(mModel.queryOrderStatus(params).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object integer) throws Exception {
                mView.showOrderStatus(integer);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showOrderStatusError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void getGroupData(int i) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", i);
        // The group id goes under "id" and the value from CommonUtils.getMac under "device_no".
        params.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
        params.put("token", token);

        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getGroupDetail(params).subscribe(groupDetailBean -> mView.showGroupData(groupDetailBean), new SimpleThrowableConsumer(mView)));
    }
}
