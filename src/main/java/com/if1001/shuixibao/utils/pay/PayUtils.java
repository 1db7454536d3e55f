/*
 * Starts WeChat and Alipay payments for an activity. WeChat requests are built from the
 * server-issued order fields and handed to the SDK on a worker thread, and the outcome is not
 * tracked here. Alipay runs the blocking payV2 call on a worker thread, then posts the result to a
 * Handler bound to the constructing thread, which passes it to the listener set through
 * setResultListener. Call release when the activity goes away to drop undelivered results.
 */
package com.if1001.shuixibao.utils.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.if1001.sdk.base.ui.BaseActivity;
import com.if1001.shuixibao.entity.pay.AlipayEntity;
import com.if1001.shuixibao.entity.pay.PayResultEntity;
import com.if1001.shuixibao.entity.pay.WxPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */
public class PayUtils {

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String PARENT_ID = "*************";
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    private BaseActivity activity;
    private PayResultListener resultListener;

    /**
     * The no-argument Handler binds to the Looper of the thread creating this object, so PayUtils
     * must be built on a Looper thread, normally the main one, for the toast and callbacks to run
     * there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResultEntity payResult = (PayResultEntity) msg.obj;
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" reports success with the raw result text, and "6001" a cancel; both
                    // skip silently when no listener is set.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        if (resultListener!=null) {
                            resultListener.aliPayCallBack(resultInfo);
                        }
                    } else if(TextUtils.equals(resultStatus, "6001")) {
                        // 支付取消
                        if (resultListener!=null) {
                            resultListener.aliPayCancel();
                        }
                    } else {
                        // Any other status only shows a toast, and the listener is not called.
                        Toast.makeText(activity, "支付失败或未安装支付宝", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public PayUtils(IWXAPI api, BaseActivity activity) {
        this.activity = activity;
        this.api = api;
    }

    /**
     * 功能描述: 调用微信支付
     */
    public void payByWechat(final WxPayEntity payRequest) {
        if (payRequest == null) {
            return;
        }
        //判断是否安装微信,判断微信版本是否支持api
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < 570425345) {
            // Shown when WeChat is missing or reports an API level below the required one; no
            // request is sent.
            Toast.makeText(activity, "未安装微信或微信版本过低!", Toast.LENGTH_SHORT).show();
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                // App id and partner id are fixed constants, while the remaining fields come from
                // the server's prepay order and must match what it signed.
                request.appId = WECHAT_APP_ID;
                request.partnerId = PARENT_ID;
                request.prepayId = payRequest.getPrepay_id();
                request.packageValue = payRequest.getPackageName();
                request.nonceStr = payRequest.getNoncestr();
                request.timeStamp = payRequest.getTimestamp();
                request.sign = payRequest.getSign();
                api.sendReq(request);
            }
        };
        // 在子线程中调用客户端支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 功能描述: 调用支付宝支付接口
     */
    public void payByAliPay(final AlipayEntity aliPayEntity) {
        // Without an order id nothing is started; the id is later copied onto the result.
        if (TextUtils.isEmpty(aliPayEntity.getOrderid())) {
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, which is why this runs off the
                // calling thread; true asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(aliPayEntity.getOrderstring(), true);
                PayResultEntity payResult = new PayResultEntity(result);
                payResult.setOrderid(aliPayEntity.getOrderid());
                try {
                    new JSONObject(payResult.getResult());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //异步返回支付结果
                Message msg = new Message();
                // Handing the result to mHandler moves it back to the Handler's thread for the
                // listener and toast.
                msg.what = SDK_PAY_FLAG;
                msg.obj = payResult;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用客户端支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 设置支付结果回调监听
     */
    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void release() {
        // Removes only messages already queued; a payment still running will post its result
        // afterwards.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 支付结果回调接口
     */
    public interface PayResultListener {
        /**
         * Receives the raw result string on success.
         */
        void aliPayCallBack(String text);

        void aliPayCancel();
    }
}
