/*
 * Loads and saves a group's poster text for the admin settings screen through the content model M.
 * Both requests carry the stored token and a sign computed with the stored uid as key.
 * getPosterContent pushes the returned lines, slogan list and custom-slogan flag into data-binding
 * fields and a one-shot event; a failed load shows the error and closes the screen. updatePoster
 * builds the save request and adds slogans only when isDefineSlogan is on. It calls the callback
 * on success.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.event.SingleLiveEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewModel extends BaseViewModel {
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    public ObservableBoolean isDefineSlogan = new ObservableBoolean(false); //是否自定义标语 默认关闭

    public ObservableField<String> observableText1 = new ObservableField<>("");
    public ObservableField<String> observableText2 = new ObservableField<>("");

    public ObservableField<List<String>> observableText3 = new ObservableField<>(new ArrayList<>());
    public SingleLiveEvent<List<String>> observableTextEvent = new SingleLiveEvent<>();

    private M model = new M();


    public ViewModel(@NonNull Application application) {
        super(application);
    }

    public void getPosterContent(int cid) {
        Map<String, Object> map = new HashMap<>(6);
        map.put("token", token);
        map.put("cid", cid);
        map.put("type", 1);
        // The sign is computed over everything already in the map, so any entry added after this
        // line would not be covered by it.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscribe(model.getPosterContent(map).subscribe(entity -> {
            //基本信息回显
            observableText1.set(entity.getPoster_first_param());
            observableText2.set(entity.getPoster_second_param());
            //标语回显
            observableTextEvent.setValue(entity.getFamous());
            observableText3.set(entity.getFamous());
            // A non-zero famous_type from the server switches the custom-slogan toggle on.
            isDefineSlogan.set(entity.isSayingDefine());
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
            finish();
        }));
    }


    /**
     * 更新海报内容基础信息以及文案信息
     *
     * @param famousType 标语类型
     * @param cid        圈子id
     * @param text1      海报第一行文字
     * @param text2      海报第二行文字
     * @param texts      自定义标语列表
     * @param callback   成功回调
     */
    public void updatePoster(int famousType, int cid, String text1, String text2, @Nullable List<String> texts, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("set_type", "poster_set");
        map.put("cid", cid);
        map.put("famous_type", famousType);
        map.put("poster_first_param", text1);
        map.put("poster_second_param", text2);
        // With the toggle on, a null or empty slogan list stops the save with a toast and no
        // request is sent.
        if (isDefineSlogan.get()) {
            if (CollectionUtils.isEmpty(texts)) {
                ToastUtils.showShort("标语不能为空！");
                return;
            }
            // 签名使用 JSON 形式的标语，请求体中再换回列表
            map.put("famous", GsonUtils.toJson(texts));
        }
        map.put("sign", SignUtils.getSign(map, key));
        // After signing, the JSON string is swapped back for the list itself; with the toggle off,
        // famous is absent from both the sign and the body.
        if (isDefineSlogan.get()) {
            map.put("famous", texts);
        }
        // Success passes the raw response to the callback. A failure only shows a toast and leaves
        // the screen open, unlike a failed load.
        addSubscribe(model.updatePosterContent(map)
                .subscribe(baseEntity -> callback.success(baseEntity), throwable -> ToastUtils.showShort(throwable.getMessage())));

    }


}
