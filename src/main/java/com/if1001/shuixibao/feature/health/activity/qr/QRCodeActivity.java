/*
 * Shows a QR code bitmap built from the "qrCode" intent extra and lets the user save it to the
 * gallery once. A share reward goes through ShareActivityPresenter: a RESULT_OK result for the
 * SHARE request code calls shareApp, and the presenter answers through shareResult, which shows a
 * gift toast.
 */
package com.if1001.shuixibao.feature.health.activity.qr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.QRCodeUtil;

public class QRCodeActivity extends BaseMvpActivity<ShareActivityPresenter> implements ShareContract.ShareContractView {

    @BindView(R.id.iv_qrCode)
    ImageView iv_qrCode;
    /**
     * Request code matched in onActivityResult to trigger the share reward request.
     */
    private static final int SHARE = 101;
    private String qrCode;
    private Bitmap bitmap = null;
    /**
     * Blocks repeat saves for the life of this activity instance; it is set right after
     * saveImageToGallery is called, without checking any result from it.
     */
    private boolean isSucess = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_invited;
    }

    @Override
    protected ShareActivityPresenter initPresenter() {
        return new ShareActivityPresenter();
    }

    @OnClick(R.id.tv_share)
    void share(){

    }

    @OnClick(R.id.tv_save)
    void save(){
        // A null bitmap gives the failure message; otherwise the first tap saves and later taps
        // only show the "already saved" message.
        if (bitmap != null) {
            if (!isSucess) {
                ImageUtils.saveImageToGallery(this, bitmap);
                isSucess = true;
                CommonUtils.showMessage(this, "保存二维码成功");
            } else {
                CommonUtils.showMessage(this, "二维码已保存，勿重复操作");
            }
        } else {
            CommonUtils.showMessage(this, "保存二维码失败");
        }
    }

    private void init() {
        qrCode = getIntent().getStringExtra("qrCode");
        // Built once when the screen is created with size argument 100, and kept in the field so
        // that save() can reuse it.
        bitmap = QRCodeUtil.createQRCodeBitmap(qrCode, 100);
        iv_qrCode.setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode){
            switch (requestCode){
                case SHARE:
                    mPresenter.shareApp();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void shareResult(Gift gift) {
        // A positive count shows the gift toast with that number; zero or less shows the no-gift
        // toast. runOnUiThread makes sure the toasts run on the main thread.
        if (gift.getNum() > 0){
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, gift.getNum()));
        }else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));
        }
    }
}
