/*
 * Scans QR codes with the camera and routes each decoded text by its URI: an authority of ScanCard
 * opens a person's profile through the app router, and any other URI opens the group join result
 * screen with its group id and token. onCreate sets the capture helper to QR formats only, with
 * vibration, vertical codes and automatic front light by light level, and makes the back button
 * finish the screen.
 */
package com.tortalia.chatmodule.ui.activity.qr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.camera.FrontLightMode;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.qr.result.QrResultActivity;

import java.util.Objects;

public class QrCodeActivity extends CaptureActivity {

    /**
     * Read once in onCreate to set the helper's continuous scan mode, and again for each result to
     * decide whether the raw text is toasted; it defaults to false.
     */
    private boolean isContinuousScan;
    ImageView img_back;

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity_qr_scan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCaptureHelper()
                //播放音效
                .playBeep(false)
                //震动
                .vibrate(true)
                //支持竖向码
                .supportVerticalCode(true)
                //设置支持的码格式
                .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
                //前置灯模式
                .frontLightMode(FrontLightMode.AUTO)
                //自动曝光阈值
                .tooDarkLux(45f)
                .brightEnoughLux(100f)
                //设置是否支持连扫
                .continuousScan(isContinuousScan);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onResultCallback(String result) {
        // An empty or null result stops here with a toast and returns true, without routing and
        // without calling the superclass handler.
        if (TextUtils.isEmpty(result)){
            ToastUtils.showShort("请扫描有效的二维码");
            return true;
        }

        if (isContinuousScan) {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        }

        handleScanResult(result);

        return super.onResultCallback(result);
    }

    private void handleScanResult(String qr){
        Uri uri;
        try {
            uri = Uri.parse(qr);
        } catch (Exception e) {
            ToastUtils.showShort("请扫描有效的群聊二维码");
            return;
        }

        String authority = uri.getAuthority();
        if (authority != null && authority.equalsIgnoreCase("ScanCard")) {
            //扫码跳转个人资料页
            Integer uid;
            try {
                // A missing uid makes requireNonNull throw NullPointerException, and a value like
                // uid=abc throws NumberFormatException; both end in a toast with no navigation.
                uid = Integer.valueOf(Objects.requireNonNull(uri.getQueryParameter("uid")));
            } catch (NullPointerException | NumberFormatException e) {
                ToastUtils.showShort("请扫描有效的二维码");
                return;
            }
            RouterService.service(IAppRouter.class).startPersonActivity(this, uid);

        } else {
            //扫码进入群聊
            String tid = uri.getQueryParameter("yx_tid");
            String token = uri.getQueryParameter("token");

            QrResultActivity.start(this, tid, token);
        }

    }

    public static void start(Context context){
        Intent intent = new Intent(context, QrCodeActivity.class);
        context.startActivity(intent);
    }
}
