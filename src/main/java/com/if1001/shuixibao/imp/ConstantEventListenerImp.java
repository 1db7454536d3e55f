/*
 * Turns avatar clicks into navigation to a person page, with a group privacy check when a group id
 * is supplied. For the group case, getGroupDetailData builds a request signed from the stored
 * token and uid, fetches the group's details on an io thread and hands the content back through
 * Callback on the main looper. The privacy rule then decides whether to open the profile or show a
 * toast.
 */
package com.if1001.shuixibao.imp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.function.net.RetrofitManager;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ConstantEventListenerImp implements ConstantEventListener {

    @Override
    public void onAvatarClicked(Context context, int uid) {
        RouterService.service(IAppRouter.class).startPersonActivity(context, uid);
    }

    @Override
    public void onAvatarClicked(Context context, int uid, int gid) {
        // Navigation is asynchronous and happens only after the group request succeeds; on failure
        // the error toast shows and no page opens.
        getGroupDetailData(gid, entity -> {
            //群组隐私
            if (entity.isMember_privacy() && entity.getMyRole() == 3) {
                ToastUtils.showShort("圈主已设置成员隐私");
                return;
            }
            RouterService.service(IAppRouter.class).startPersonActivity(context, uid);
        });
    }

    @SuppressLint("CheckResult")
    private void getGroupDetailData(int id, Callback callback) {
        String newToken = PreferenceUtil.getInstance().getString("token", "");
        // Defaults to 0 when no uid is stored; it feeds only the signature, not the request
        // parameters.
        String uid = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

        Map<String, Object> params = new HashMap<>();
        params.put("token", newToken);
        params.put("id", id);
        params.put("device_no", CommonUtils.getMac(Utils.getApp()));
        // The argument is evaluated before put runs, so the signature covers just token, id and
        // device_no; any parameter added later would not be signed.
        params.put("sign", SignUtils.getSign(params, uid));

        ChatApi chatApi = RetrofitManager.INSTANCE.getDefaultRetrofit().create(ChatApi.class);
        // Results are delivered on the main looper so the callback can show toasts and start
        // activities.
        chatApi.getGroupDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
                .subscribe(circleDetailEntityCommonEntity ->
                                callback.call(circleDetailEntityCommonEntity.getContent()),
                        throwable -> ToastUtils.showShort(throwable.getMessage()));
    }

    @Override
    public void onAvatarClicked(Context context, int type, String fid, int uid) {

    }

    /**
     * Invoked once with the group content when the detail request succeeds.
     */
    public interface Callback {
        void call(CircleInfoEntity entity);
    }
}
