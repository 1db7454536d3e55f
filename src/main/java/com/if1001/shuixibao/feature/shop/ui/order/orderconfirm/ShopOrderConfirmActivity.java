/*
 * Shows a shop order-confirmation screen and takes the order through payment with a pay SDK.
 * initData reads the ShopOrderConfirmEntity that initView takes from the "order" extra, and it
 * fills the adapter that initRv must already have made. The presenter sends the receiver address
 * to refreshSelectReceiver or showGetReceiverList. The calc button opens a pay-type popup.
 * Choosing Alipay installs SDK certificates and then asks the presenter to place the order, and
 * showGoToPayOrder launches Alipay with the reply. onActivityResult gets the SDK result and polls
 * the order status, and showOrderStatus then opens a result screen or the order list.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderconfirm;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.os.BuildCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chinapnr.android.paysdk.SdkManager;
import chinapnr.android.paysdk.SdkParaException;
import chinapnr.android.paysdk.bean.AliWeChatPayInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.shop.adapter.orderconfirm.OrderPurchaseAdapter;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;
import com.if1001.shuixibao.feature.shop.ui.address.manager.ShopAddressManageActivity;
import com.if1001.shuixibao.feature.shop.ui.order.orderall.ShopOrderAllActivity;
import com.if1001.shuixibao.feature.shop.ui.order.orderpayresult.ShopPayResultActivity;
import com.if1001.shuixibao.feature.shop.utils.ShopPayUtils;
import com.if1001.shuixibao.feature.shop.view.ShopPayTypePopWindow;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.pay.PayUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class ShopOrderConfirmActivity extends BaseMvpActivity<ShopOrderConfirmPresenter> implements ShopOrderConfirmContract.View, PayUtils.PayResultListener {
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_price_final)
    TextView tv_goods_price_final;
    @BindView(R.id.tv_goods_logistics)
    TextView tv_goods_logistics;
    @BindView(R.id.tv_logistic_price)
    TextView tv_logistic_price;
    @BindView(R.id.et_goods_remark)
    EditText et_goods_remark;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    /**
     * Created with no data in initRv. isSelectFirst clears and refills its list in place.
     */
    private OrderPurchaseAdapter adapter;
    private int mTotalCount;
    /**
     * mTotalPrice is total_toll. mSomePrice is total_toll minus all_freight, which is the goods
     * subtotal without freight.
     */
    private Double mTotalPrice;
    private Double mSomePrice;
    private ShopOrderConfirmEntity mShopOrderConfirmEntity;
    /**
     * Holds the last address delivered by either presenter callback and is passed to goToPayOrder.
     * It stays null if neither callback supplies one.
     */
    ShopReceiverEntity mCurrentReceiverAddress;
    /**
     * Stays -1 until the Alipay path sets it to 1, and goPay branches on it. Nothing in this class
     * sets 2, the value for the WeChat branch.
     */
    int mCurrentGoPayType = -1;
    /**
     * Reset to null by each showGoToPayOrder call. onActivityResult needs it to get the order id
     * to poll.
     */
    ShopPayResultEntity mShopPayResultEntity;
    protected LoadingProgressDialog mLoadingDialog;
    protected ShopPayTypePopWindow shopPayTypePopwindow;

    @Override
    protected ShopOrderConfirmPresenter initPresenter() {
        return new ShopOrderConfirmPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_order;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRv must come first because initData fills the adapter through isSelectFirst.
        initRv();
        initData();
        // Both replies write mCurrentReceiverAddress, so whichever reply arrives last sets the
        // address used for the order.
        mPresenter.refreshReceiverSelect();
        mPresenter.getReceiverList();
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) mLoadingDialog.destroyDialog();
        super.onDestroy();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Cleared by showContent in isSelectFirst or showGetReceiverList.
        showLoading();
        // Callers must put a ShopOrderConfirmEntity under "order". initData dereferences it with
        // no null check.
        mShopOrderConfirmEntity = getIntent().getParcelableExtra("order");
        mLoadingDialog = new LoadingProgressDialog(this);
        shopPayTypePopwindow = new ShopPayTypePopWindow(this);
        shopPayTypePopwindow.setOnSelectedCallBack(new ShopPayTypePopWindow.SelectedCallBack() {
            @Override
            public void onAliCallBack() {
                shopPayTypePopwindow.dismiss();
                // The certificate-and-order flow runs only when SDK_INT is 28 or lower and the
                // device is not Q. Otherwise this callback only dismisses the popup and no order
                // is placed.
                if (Build.VERSION.SDK_INT <= 28 && !BuildCompat.isAtLeastQ()) {
                        // Certificates are reinstalled before every payment
                        if (SdkManager.isExistCertificate(ShopOrderConfirmActivity.this)) {
                            // Existing certificates are deleted first and fresh ones installed in
                            // onSuccess. The order is placed only if both steps succeed.
                            SdkManager.delAllCertificate(ShopOrderConfirmActivity.this, new SdkManager.Callback() {
                                @Override
                                public void onFailed(String s) {
                                    // SDK callbacks can arrive off the main thread (initCert runs
                                    // on an io thread), so toasts are posted back with
                                    // runOnUiThread.
                                    runOnUiThread(() -> {
                                        ToastSingleUtils.showSingleToast(s);
                                    });
                                }

                                @Override
                                public void onSuccess() {
                                    initCert(new SdkManager.Callback() {
                                        @Override
                                        public void onFailed(String s) {
                                            runOnUiThread(() -> {
                                                ToastSingleUtils.showSingleToast(s);
                                            });

                                        }

                                        @Override
                                        public void onSuccess() {
                                            // Set before goToPayOrder so that goPay, which runs
                                            // later from showGoToPayOrder, takes the Alipay
                                            // branch.
                                            mCurrentGoPayType = 1;
                                            mPresenter.goToPayOrder(mCurrentReceiverAddress, et_goods_remark.getText().toString(), mCurrentGoPayType, mShopOrderConfirmEntity);

                                        }
                                    });
                                }
                            });
                        } else {
                            // No certificate is present, so the install runs directly with the
                            // same success path.
                            initCert(new SdkManager.Callback() {
                                @Override
                                public void onFailed(String s) {
                                    runOnUiThread(() -> {
                                        ToastSingleUtils.showSingleToast(s);
                                    });
                                }

                                @Override
                                public void onSuccess() {
                                    mCurrentGoPayType = 1;
                                    mPresenter.goToPayOrder(mCurrentReceiverAddress, et_goods_remark.getText().toString(), mCurrentGoPayType, mShopOrderConfirmEntity);

                                }
                            });
                        }

                }
            }
                @Override
            public void onWeChatCallBack() {
                ToastSingleUtils.showSingleToast("暂不支持微信支付");
            }
        });
    }
    /**
     * Runs ShopPayUtils.initCertUtils on an RxJava io thread, so the callback may fire off the
     * main thread. Observable.just(1) only triggers the work and its value is ignored. Registering
     * through addSubscription ties the task to the activity's subscriptions.
     */
    private void initCert(SdkManager.Callback callback) {
        addSubscription(Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(final Integer integer) throws Exception {
                        ShopPayUtils.getInstance().setContext(ShopOrderConfirmActivity.this)
                                .initCertUtils(callback);
                    }
                }));
    }

    private void initRv() {
        adapter = new OrderPurchaseAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_shop.setLayoutManager(layoutManager);
        rv_shop.setAdapter(adapter);
    }

    /**
     * The subtraction uses BigDecimal before converting back to double. For example, total_toll
     * 105.5 and all_freight 5.5 give a subtotal of ¥ 100.0, a final price of ¥ 105.5 and freight
     * of ¥ 5.5. If any getter or conversion throws, all four labels show 0 instead.
     */
    private void initData() {
        isSelectFirst(mShopOrderConfirmEntity.getGoods_info_list());
        try {
            mTotalCount = mShopOrderConfirmEntity.getAll_num();
            tv_goods_count.setText("共计 " + mTotalCount + " 件商品");
            mSomePrice = new BigDecimal(mShopOrderConfirmEntity.getTotal_toll()).subtract(new BigDecimal(mShopOrderConfirmEntity.getAll_freight())).doubleValue();
            tv_goods_price.setText("¥ " + mSomePrice);
            mTotalPrice = Double.valueOf(mShopOrderConfirmEntity.getTotal_toll());
            tv_goods_price_final.setText("¥ " + mTotalPrice);
            tv_logistic_price.setText("¥ " + mShopOrderConfirmEntity.getAll_freight());
        } catch (Exception e) {
            tv_goods_count.setText("共计 " + 0 + " 件商品");
            tv_goods_price.setText("¥ " + 0);
            tv_goods_price_final.setText("¥ " + 0);
            tv_logistic_price.setText("¥ " + 0);
        }

    }

    /**
     * Marks each row with isFirst 1 when it starts a run of equal ids and 2 when it continues the
     * previous row's id. Ids [7,7,9] give 1,2,1. Only adjacent rows are grouped, so [7,9,7] gives
     * 1,1,1. The list objects are changed in place. An empty or null list leaves the adapter
     * empty, but notifyDataSetChanged and showContent still run.
     */
    private void isSelectFirst(List<ShopOrderConfirmEntity.GoodsInfoListBean> goodsInfoList) {
        adapter.getData().clear();
        if (!CollectionUtils.isEmpty(goodsInfoList)) {
            goodsInfoList.get(0).setIsFirst(1);
            for (int i = 1; i < goodsInfoList.size(); i++) {
                if (goodsInfoList.get(i).getId() == goodsInfoList.get(i-1).getId()) {
                    goodsInfoList.get(i).setIsFirst(2);
                } else {
                    goodsInfoList.get(i).setIsFirst(1);
                }
            }
            adapter.getData().addAll(goodsInfoList);
        }
        adapter.notifyDataSetChanged();
        showContent();
    }


    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("订单确认");
    }

    @OnClick(R.id.tv_goods_logistics)
    void setTv_goods_logistics(View view) {

    }

    @OnClick(R.id.ll_address)
    void UpdateAddress(View view) {
        // Started without a request for a result, so no address comes back through this activity's
        // onActivityResult.
        Intent intent = new Intent(this, ShopAddressManageActivity.class);
        startActivity(intent);
    }

    @Override
    public void refreshSelectReceiver(ShopReceiverEntity receiverEntity) {
        mCurrentReceiverAddress = receiverEntity;
        tv_user_name.setText(TextUtils.isEmpty(receiverEntity.getReceiver_name()) ? "" : receiverEntity.getReceiver_name());
        tv_user_address.setText((TextUtils.isEmpty(receiverEntity.getP_name()) ? "" : receiverEntity.getP_name())
                + (TextUtils.isEmpty(receiverEntity.getS_name()) ? "" : receiverEntity.getS_name()) +
                (TextUtils.isEmpty(receiverEntity.getQ_name()) ? "" : receiverEntity.getQ_name()) + (
                TextUtils.isEmpty(receiverEntity.getReceiving_address()) ? "" : receiverEntity.getReceiving_address()
        ));
    }

    @Override
    public void showGetReceiverList(List<ShopReceiverEntity> list) {
        showContent();
        // The labels are blanked first. If no entry has is_default 1 they stay blank, but
        // mCurrentReceiverAddress keeps its previous value.
        tv_user_name.setText("");
        tv_user_address.setText("");
        if (!CollectionUtils.isEmpty(list)) {
            for (ShopReceiverEntity e : list) {
                // Only the first default entry is used. The break stops at it even if others are
                // marked default.
                if (e.getIs_default() == 1) {
                    mCurrentReceiverAddress = e;
                    tv_user_name.setText(TextUtils.isEmpty(e.getReceiver_name()) ? "" : e.getReceiver_name());
                    tv_user_address.setText((TextUtils.isEmpty(e.getP_name()) ? "" : e.getP_name())
                            + (TextUtils.isEmpty(e.getS_name()) ? "" : e.getS_name())
                            + (TextUtils.isEmpty(e.getQ_name()) ? "" : e.getQ_name())
                            + (TextUtils.isEmpty(e.getReceiving_address()) ? "" : e.getReceiving_address()));
                    break;
                }
            }
        }
    }

    @Override
    public void showGoToPayOrder(BaseEntity entity) {
        mShopPayResultEntity = null;
        if (entity != null) {
            if (entity.getInfo()) {
                try {
                    // Turns whatever getContent returns into a typed ShopPayResultEntity by
                    // serializing it to JSON and parsing it back.
                    mShopPayResultEntity = JSON.parseObject(JSON.toJSONString(entity.getContent()), ShopPayResultEntity.class);
                    goPay(mShopPayResultEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("数据解析失败,支付失败");
                }
            } else
                if (entity.getCode() == 1003) {
                    // Empty input is ignored. A successful modifyInviteCode reply reaches
                    // showModifyInviteCode, which reopens the pay popup so the user starts payment
                    // again.
                    CommonDialog.normalCenterEditDialog(this, "请填写邀请码", "", "邀请码", "确认", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                        @Override
                        public void clickConfirm(String s) {
                            if (TextUtils.isEmpty(s)) return;
                            mPresenter.modifyInviteCode(s);
                        }
                    }, null);
                } else {
                    ToastUtils.showShort(entity.getMessage());
                }
        }
    }

    public void goPay(ShopPayResultEntity shopPayResultEntity) {
        // Dismissed in onActivityResult, or below if the SDK rejects the Alipay parameters.
        mLoadingDialog.showLoading(false, "正在支付中");
        // These static SDK fields are filled before gotoAliPay or gotoWechat so the launched
        // payment carries this order's values.
        AliWeChatPayInfo.MER_CUST_ID = shopPayResultEntity.getMer_cust_id();
        AliWeChatPayInfo.ORDER_ID = shopPayResultEntity.getOrder_id();
        AliWeChatPayInfo.ORDER_DATE = shopPayResultEntity.getOrder_date();
        AliWeChatPayInfo.TRANS_AMT = shopPayResultEntity.getTrans_amt();
        AliWeChatPayInfo.BG_RET_URL = shopPayResultEntity.getBg_ret_url();
        AliWeChatPayInfo.APP_ID = shopPayResultEntity.getApp_id();
        AliWeChatPayInfo.DIV_DETAIL = shopPayResultEntity.getDiv_detail();
        if (mCurrentGoPayType == 1) {
            try {
                SdkManager.gotoAliPay(this);
            } catch (SdkParaException e) {
                e.printStackTrace();
                mLoadingDialog.dismiss();
                ToastUtils.showShort("支付失败");
            }
        } else if (mCurrentGoPayType == 2) {
            try {
                SdkManager.gotoWechat(this);
            } catch (SdkParaException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void aliPayCallBack(String resultStatus) {
    }

    @Override
    public void aliPayCancel() {
    }

    public void wxPaySuccess(PayResp resp) {

    }

    public void wxPayCancle() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLoadingDialog.dismiss();
        // Request and result codes returned by the pay SDK
        if (requestCode == 986) {
            if (resultCode == 191) {
                Toast.makeText(this, "tips\n code:" + data.getStringExtra("PAY_RESULT_KEY_CODE") + "\n desc:" + data.getStringExtra("PAY_RESULT_KEY_DESC"), Toast.LENGTH_LONG).show();
            } else if (resultCode == 180) {
                Toast.makeText(this, "支付宝已处理", Toast.LENGTH_LONG).show();
                // Without a parsed pay result there is no order id to query.
                if (mShopPayResultEntity == null) return;
                mLoadingDialog.showLoading(false, "正在处理中");
                // The status query is posted to run 1000 ms later on the decor view. The "正在处理中"
                // dialog stays up until showOrderStatus or showOrderStatusError dismisses it.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getOrderStatus(mShopPayResultEntity.getOrder_id());
                    }
                },1000);
            }
        }
        if (requestCode == 984) {
            if (resultCode == 192) {
                Toast.makeText(this, "tips\n desc:" + data.getStringExtra("PAY_RESULT_KEY_DESC"), Toast.LENGTH_LONG).show();
            } else if (resultCode == 182) {
                Toast.makeText(this, "快捷支付已处理", Toast.LENGTH_LONG).show();

            }
        }
        if (requestCode == 987) {
            if (resultCode == 180) {
                Toast.makeText(this, "支付宝已处理", Toast.LENGTH_LONG).show();

            } else if (resultCode == 182) {
                Toast.makeText(this, "快捷支付已处理", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void showOrderStatus(Object o) {
        mLoadingDialog.dismiss();
        JSONObject jsonObject = (JSONObject) JSON.toJSON(o);
        if (jsonObject.getIntValue("type") == 4) {
            startActivity(new Intent(this, ShopPayResultActivity.class));
        } else {
            ToastUtils.showShort("用户取消了支付");
            startActivity(new Intent(this, ShopOrderAllActivity.class));
        }
    }

    @Override
    public void showOrderStatusError(String s) {
        mLoadingDialog.dismiss();
        ToastUtils.showShort(s);
    }

    @Override
    public void showModifyInviteCode(BaseEntity entity) {
        if (entity.getInfo()) {
            if (shopPayTypePopwindow!=null) {
                shopPayTypePopwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        } else {
            ToastUtils.showShort(entity.getMessage());
        }
    }

    @OnClick(R.id.tv_calc)
    void calcPrice() {
        if (shopPayTypePopwindow!=null) {
            shopPayTypePopwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

}
