/*
 * Handles chat-window events. Plain avatar clicks open the person page through the router. Group
 * avatar clicks first fetch the group's details over the network and then decide whether to open
 * the page. A share sends the message and, on success, can close activities. getGroupDetailData
 * builds a signed request from stored credentials and fetches in the background. The result comes
 * back on the main thread through the Callback interface, and the subscription is registered with
 * the activity when it is a BaseMvpActivity.
 */
package com.tortalia.chatmodule.chat.imp.event;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.base.ui.BaseFragmentActivity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.RetrofitManager;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.chat.listener.SessionEventListener;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SessionEventListenerIpl implements SessionEventListener {


    /**
     * ------------ 会话窗口消息列表的事件响应 -----------
     */
    @Override
    public void onAvatarClicked(Context context, int uId) {

        // Opens the person page at once, with no group privacy check.
        RouterService.service(IAppRouter.class).startPersonActivity(context, uId);
    }

    @Override
    public void onAvatarClicked(Context context, int uId, int groupId) {


        // The page opens only inside this callback, so a failed group request shows just an error
        // toast and no page opens.
        getGroupDetailData(context, groupId, new Callback() {
            @Override
            public void call(CircleInfoEntity detailEntity) {
                // The jump is blocked only when the privacy flag is set and the role value is 3.
                // For example, privacy on with role 1 still opens the page.
                if (detailEntity.isMember_privacy() && detailEntity.getMyRole() == 3) {
                    ToastUtils.showShort("圈主已设置成员隐私");
                    return;
                }
                RouterService.service(IAppRouter.class).startPersonActivity(context, uId);
            }
        });
    }

    @Override
    public void onAvatarLongClicked(Context context, IMMessage message) {

    }

    @Override
    public void onShareMessageSend(Context context, IMMessage message, boolean isFinish) {

        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Finishing casts the context to Activity, so a non-Activity context throws and is
                // caught here. The success toast is still shown after the catch.
                if (isFinish) {
                    try {
                        ((Activity) context).finish();
                        // Closes a second screen too, but only when the activity now reported as
                        // top is a BaseFragmentActivity.
                        if (ActivityUtils.getTopActivity() instanceof BaseFragmentActivity) {
                            ActivityUtils.getTopActivity().finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onFailed(int i) {
                // A failure code and an exception give the same toast, and neither carries detail.
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onException(Throwable throwable) {
                ToastUtils.showShort("分享失败");
            }
        });
    }


    private void getGroupDetailData(Context context, int groupId, Callback callback) {

        // Token and uid fall back to defaults when nothing is stored.
        String token = PreferenceUtil.getInstance().getString("token", "");
        String uid = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("id", groupId);
        paramMap.put("device_no", CommonUtils.getMac(Utils.getApp()));
        // The sign is computed over the map as it stands here, after token, id and device_no are
        // added. Any parameter put in after this line would not be covered by it.
        paramMap.put("sign", SignUtils.getSign(paramMap, uid));
        // The request runs on the io scheduler and results are delivered on the main looper, so
        // callback.call and the toasts run on the UI thread.
        Disposable disposable = RetrofitManager.INSTANCE.getDefaultRetrofit().create(ChatApi.class).getGroupDetail(paramMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper(), true)).subscribe(
                        result -> {
                            // Hands the content straight on; a null content is not checked here
                            // and would fail in onAvatarClicked.
                            callback.call(result.getContent());
                        }, throwable -> {
                            ToastUtils.showShort(throwable.getMessage());
                        });
        // Only a BaseMvpActivity gets the disposable tracked; for any other context the
        // subscription runs until it completes.
        if (context instanceof BaseMvpActivity) {
            ((BaseMvpActivity) context).addSubscription(disposable);
        }
    }

    /**
     * One-method hook that carries the fetched group detail back to the caller.
     */
    public interface Callback {
        void call(CircleInfoEntity entity);
    }
}
