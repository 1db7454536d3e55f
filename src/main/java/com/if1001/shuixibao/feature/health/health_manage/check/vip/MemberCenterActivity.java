/*
 * Sells a membership. The user picks one of three price tiers and opens a pay-type popup; the Ali
 * choice prepares the pay SDK certificate and then asks the presenter to create an order. The
 * order arrives in showRechargeVip, and goPay copies it into the SDK's static order fields and
 * opens the SDK's pay screen. onActivityResult then schedules an order status query, and its
 * answer in showOrderStatus marks the user as VIP and closes the screen. mCurrentSelectedIndex,
 * mCurrentGoPayType and mShopPayResultEntity carry the tier, the pay type and the current order
 * between these steps.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.os.BuildCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import chinapnr.android.paysdk.SdkManager;
import chinapnr.android.paysdk.SdkParaException;
import chinapnr.android.paysdk.bean.AliWeChatPayInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.shop.utils.ShopPayUtils;
import com.if1001.shuixibao.feature.shop.view.ShopPayTypePopWindow;
import com.if1001.shuixibao.utils.ToastSingleUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//健康管家->检测->会员中心
public class MemberCenterActivity extends BaseMvpActivity<MemberCenterPresenter> implements MemberCenterContract.View {

    @BindView(R.id.ll_quarter)  LinearLayout ll_quarter;
    @BindView(R.id.ll_year) LinearLayout ll_year;
    @BindView(R.id.ll_year_five) LinearLayout ll_year_five;
    /**
     * Prices in the order quarter, year, five-year; resetTextViewColor relies on this order
     * matching tier numbers 1 to 3.
     */
    @BindViews({R.id.tv_season_price, R.id.tv_year_price, R.id.tv_five_year_price}) List<TextView> tvPrices;
    /**
     * Tier 1, 2 or 3, sent as the second argument of rechargeVip; it starts at 1 to match the
     * price colour set in onCreate.
     */
    private int mCurrentSelectedIndex = 1;
    protected LoadingProgressDialog mLoadingDialog;
    protected ShopPayTypePopWindow shopPayTypePopwindow;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_member_center;
    }

    @Override
    protected MemberCenterPresenter initPresenter() {
        return new MemberCenterPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("会员中心");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetTextViewColor(1);
        mLoadingDialog = new LoadingProgressDialog(this);
        shopPayTypePopwindow = new ShopPayTypePopWindow(this);
        shopPayTypePopwindow.setOnSelectedCallBack(new ShopPayTypePopWindow.SelectedCallBack() {
            @Override
            public void onAliCallBack() {
                shopPayTypePopwindow.dismiss();
                // The certificate and order steps run only up to Android P; on Q and later this
                // callback only closes the popup.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !BuildCompat.isAtLeastQ()) {
                    if (SdkManager.isExistCertificate(MemberCenterActivity.this)) {
                        // An existing certificate is deleted first and a new one is made in the
                        // success callback, so both branches end in the same initCert success
                        // path.
                        SdkManager.delAllCertificate(MemberCenterActivity.this, new SdkManager.Callback() {

                            @Override
                            public void onFailed(String s) {
                                // initCert calls the SDK from an IO thread, so these callbacks
                                // post their toasts to the UI thread.
                                runOnUiThread(() -> ToastSingleUtils.showSingleToast(s));
                            }

                            @Override
                            public void onSuccess() {
                                initCert(new SdkManager.Callback() {
                                    @Override
                                    public void onFailed(String s) {
                                        runOnUiThread(() -> ToastSingleUtils.showSingleToast(s));
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Setting type 1 before the order request makes goPay take
                                        // the gotoAliPay branch once the order comes back.
                                        mCurrentGoPayType = 1;
                                        //生成订单
                                        mPresenter.rechargeVip("05", mCurrentSelectedIndex, 2);
                                    }
                                });
                            }
                        });
                    } else {
                        initCert(new SdkManager.Callback() {
                            @Override
                            public void onFailed(String s) {
                                runOnUiThread(() -> ToastSingleUtils.showSingleToast(s));
                            }

                            @Override
                            public void onSuccess() {
                                mCurrentGoPayType = 1;
                                //生成订单
                                mPresenter.rechargeVip("05", mCurrentSelectedIndex, 2);
                            }
                        });
                    }
                }
            }

            @Override
            public void onWeChatCallBack() {
                //暂时不支持微信支付
                ToastSingleUtils.showSingleToast("暂不支持微信支付");
            }
        });
    }

    /**
     * Runs the certificate setup on an RxJava IO thread and registers the subscription through
     * addSubscription; the callback reports success or failure.
     */
    private void initCert(SdkManager.Callback callback) {
        addSubscription(
                Observable.just(1).subscribeOn(Schedulers.io()).subscribe(
                        (next -> ShopPayUtils.getInstance().setContext(MemberCenterActivity.this).initCertUtils(callback))
                )
        );
    }

    @OnClick(R.id.ll_quarter)
    public void onClickQuarter(View v) {
        switchOneType(1);
    }

    @OnClick(R.id.ll_year)
    public void onClickYear(View v) {
        switchOneType(2);
    }

    @OnClick(R.id.ll_year_five)
    public void onClickYearFive(View v) {
        switchOneType(3);
    }

    @OnClick(R.id.tv_start_test)
    public void onClickCharge(View v) {
        //开启支付选择弹窗
        shopPayTypePopwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }

    /**
     * 切换购买等级
     */
    public void switchOneType(int index) {
        resetTextViewColor(index);
        // Values outside 1 to 3 leave the backgrounds and mCurrentSelectedIndex unchanged, though
        // resetTextViewColor still sets every price to the plain colour.
        switch (index){
            case 1:
                ll_quarter.setBackgroundResource(R.mipmap.if_shape_member_center_bloack_bg_checked);
                ll_year.setBackgroundResource(R.mipmap.if_shape_member_center_bloack_bg);
                ll_year_five.setBackgroundResource(R.mipmap.if_shape_member_center_bloack_bg);
                mCurrentSelectedIndex = 1;
                break;
            case 2:
                ll_quarter.setBackgroundResource(R.mipmap.if_shape_member_center_bloack_bg);
                ll_year.setBackgroundResource(R.mipmap.if_shape_member_center_bloack_bg_checked);
                ll_year_five.setBackgroundResource(R.mipmap.if_shape_member_center_bloack_bg);
                mCurrentSelectedIndex = 2;
                break;
            case 3:
                ll_quarter.setBackgroundResource(R.mipmap.if_shape_member_center_bloack_bg);
                ll_year.setBackgroundResource(R.mipmap.if_shape_member_center_bloack_bg);
                ll_year_five.setBackgroundResource(R.mipmap.if_shape_member_center_bloack_bg_checked);
                mCurrentSelectedIndex = 3;
                break;
        }
    }

    /**
     * 重置textView
     */
    private void resetTextViewColor(int index) {
        // Tier numbers start at 1 and list positions at 0: tier 2 becomes position 1, so only the
        // year price gets the theme colour.
        index -= 1;
        for (int i = 0;i < tvPrices.size();i++){
            TextView tv = tvPrices.get(i);
            if (index == i){
                tv.setTextColor(getResources().getColor(R.color.if_app_theme_color));
            } else {
                tv.setTextColor(Color.parseColor("#ff0d0e10"));
            }
        }
    }

    //支付
    int mCurrentGoPayType = -1;
    public void goPay(ShopPayResultEntity shopPayResultEntity) {
        // The loading dialog stays up until onActivityResult dismisses it, or until the launch fails.
        mLoadingDialog.showLoading(false,"正在支付中");
        // gotoAliPay and gotoWechat take only the activity, so the order is passed through these
        // static fields, which must be set before the goto call.
        AliWeChatPayInfo.MER_CUST_ID = shopPayResultEntity.getMer_cust_id();
        AliWeChatPayInfo.ORDER_ID = shopPayResultEntity.getOrder_id();
        AliWeChatPayInfo.ORDER_DATE = shopPayResultEntity.getOrder_date();
        AliWeChatPayInfo.TRANS_AMT = shopPayResultEntity.getTrans_amt();
        AliWeChatPayInfo.BG_RET_URL = shopPayResultEntity.getBg_ret_url();
        AliWeChatPayInfo.APP_ID = shopPayResultEntity.getApp_id();
        AliWeChatPayInfo.DIV_DETAIL = shopPayResultEntity.getDiv_detail();
        if (mCurrentGoPayType == 1) {
            try {
                SdkManager.gotoAliPay(MemberCenterActivity.this);
            } catch (SdkParaException e) {
                e.printStackTrace();
                mLoadingDialog.dismiss();
                ToastSingleUtils.showSingleToast("支付失败");
            }
        } else if (mCurrentGoPayType == 2){
            try {
                SdkManager.gotoWechat(MemberCenterActivity.this);
            } catch (SdkParaException e) {
                e.printStackTrace();
                mLoadingDialog.dismiss();
                ToastSingleUtils.showSingleToast("支付失败");
            }
        }
    }

    /**
     * Order from the latest successful recharge response; onActivityResult needs its order id for
     * the status query and skips the query when it is null.
     */
    ShopPayResultEntity mShopPayResultEntity;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning activity result closes the payment dialog, whatever its request code.
        mLoadingDialog.dismiss();
        if (requestCode == 986) {//从 PaySDK获取查询结果
            // Result 191 shows the SDK's result code and description extras; result 180 goes on to
            // the order status query.
            if (resultCode == 191) {
                Toast.makeText(MemberCenterActivity.this, "tips\n code:" + data.getStringExtra("PAY_RESULT_KEY_CODE")
                        + "\n desc:" + data.getStringExtra("PAY_RESULT_KEY_DESC"), Toast.LENGTH_LONG).show();
            } else if (resultCode == 180) {//支付宝支付
                Toast.makeText(MemberCenterActivity.this, "支付宝已处理", Toast.LENGTH_LONG).show();//支付宝特殊处理
                //延迟1s查询订单状态
                if (mShopPayResultEntity == null){
                    return;
                }
                mLoadingDialog.showLoading(false,"正在处理中");
                // Waits 1000 ms before asking the presenter for the order status; showOrderStatus
                // dismisses the loading dialog shown just before.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getOrderStatus(mShopPayResultEntity.getOrder_id());
                    }
                },1000);
            }
        }
    }

    //充值会员返回提示
    @Override
    public void showRechargeVip(BaseEntity<ShopPayResultEntity> rechargeVip) {
        ToastSingleUtils.showSingleToast(rechargeVip.getMessage());
        // The message is toasted in every case; only an info-true response with content stores a
        // new order and starts payment, while info true without content just clears the old order.
        if (rechargeVip.getInfo()){
            mShopPayResultEntity = null;
            if (rechargeVip.getContent() != null){
                mShopPayResultEntity = rechargeVip.getContent();
                //调用支付
                goPay(mShopPayResultEntity);
            }
        }
    }

    @Override
    public void showOrderStatus(Object result) {
        mLoadingDialog.dismiss();
        // fastjson turns the result object into a JSONObject; getIntValue gives 0 when status is
        // missing, which takes the cancelled branch.
        JSONObject jsonObject = (JSONObject) JSON.toJSON(result);
        int status = jsonObject.getIntValue("status");
        if (status == 1){
            // Status 1 stores is_vip as true in preferences before the screen closes.
            PreferenceUtil.getInstance().put("is_vip", true);
            ToastUtils.showShort("支付成功");
            finish();
        } else {
            ToastUtils.showShort("用户取消了支付");
        }
    }
}
