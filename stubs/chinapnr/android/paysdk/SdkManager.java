// Stand-in for the chinapnr pay SDK (proprietary, not served). Billing answers unpaid: gotoAliPay and
// gotoWechat hand the calling Activity the result its pay screen gives for an unpaid order
// (request 986, result 191 with PAY_RESULT_KEY_CODE/DESC) on the main thread. Only a test's call to
// setPaidForTests(true) makes it answer 180 (processed); the app then asks its backend for the order.
package chinapnr.android.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import chinapnr.android.paysdk.bean.AliWeChatPayInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SdkManager {
    private static final int REQUEST_PAY = 986, RESULT_PROCESSED = 180, RESULT_NOT_PAID = 191;
    private static volatile boolean certificate;
    private static volatile boolean paidForTests;

    public interface Callback {
        void onSuccess();

        void onFailed(String message);
    }

    /** For tests only. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public static void initApp(Context context, String appKey, String merCustId, String merId, int mode, Callback callback) {
        certificate = true;
        callback.onSuccess();
    }

    public static boolean isExistCertificate(Context context) {
        return certificate;
    }

    public static void delAllCertificate(Context context, Callback callback) {
        certificate = false;
        callback.onSuccess();
    }

    public static void gotoAliPay(Activity activity) throws SdkParaException {
        pay(activity, "支付宝");
    }

    public static void gotoWechat(Activity activity) throws SdkParaException {
        pay(activity, "微信");
    }

    private static void pay(Activity activity, String channel) throws SdkParaException {
        if (TextUtils.isEmpty(AliWeChatPayInfo.MER_CUST_ID) || TextUtils.isEmpty(AliWeChatPayInfo.ORDER_ID)
                || TextUtils.isEmpty(AliWeChatPayInfo.TRANS_AMT)) {
            throw new SdkParaException("MER_CUST_ID, ORDER_ID and TRANS_AMT are required");
        }
        Intent data = new Intent();
        int resultCode = paidForTests ? RESULT_PROCESSED : RESULT_NOT_PAID;
        if (!paidForTests) {
            data.putExtra("PAY_RESULT_KEY_CODE", "6001").putExtra("PAY_RESULT_KEY_DESC", channel + "支付未完成");
        }
        new Handler(Looper.getMainLooper()).post(() -> deliverResult(activity, resultCode, data));
    }

    private static void deliverResult(Activity activity, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_PAY, resultCode, data);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
