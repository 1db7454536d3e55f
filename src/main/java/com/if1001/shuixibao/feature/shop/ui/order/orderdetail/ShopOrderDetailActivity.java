/*
 * Shows one shop order and drives the actions the user can take on it. onCreate reads the order id
 * and type from the intent, sets up the two lists, then asks the presenter for the order and for
 * recommended goods. The presenter answers through the show* callbacks, and the first goods item's
 * status decides which action buttons are visible. Paying runs in a chain: the pay-type popup,
 * certificate setup, continueToPay, goPay into SdkManager, onActivityResult, and finally an
 * order-status poll. Cancelling or confirming delivery reloads the order through getOrderDetails
 * when the presenter reports back.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderdetail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BuildCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.shop.adapter.guesslike.ShopGuessLikeAdapter;
import com.if1001.shuixibao.feature.shop.adapter.orderdetail.ShopOrderDetailAdapter;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderDetailEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.if1001.shuixibao.feature.shop.ui.logistics.ShopLogisticsActivity;
import com.if1001.shuixibao.feature.shop.utils.ShopPayUtils;
import com.if1001.shuixibao.feature.shop.view.ShopPayTypePopWindow;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.ToastSingleUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class ShopOrderDetailActivity extends BaseMvpActivity<ShopOrderDetailPresenter> implements ShopOrderDetailContract.View {

    @BindView(R.id.ll_logistic)
    LinearLayout ll_logistic;
    @BindView(R.id.tv_order_cancel)
    TextView tv_order_cancel;
    @BindView(R.id.tv_order_contact)
    TextView tv_order_contact;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Holds the order's goods rows; commitOrderCancel reads its data to build the id list.
     */
    ShopOrderDetailAdapter mShopOrderAllAdapter;
    @BindView(R.id.tv_commit_receive_shop)
    TextView tv_commit_receive_shop;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.iv_shop_image)
    ImageView iv_shop_image;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_logistic_time)
    TextView tv_logistic_time;
    @BindView(R.id.tv_last_logistic)
    TextView tv_last_logistic;
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    @BindView(R.id.tv_update_logistics)
    TextView tv_update_logistics;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_view_logistics)
    TextView tv_view_logistics;
    /**
     * Last order the presenter delivered, which may be null; viewLogistics depends on it for the
     * courier number and phone.
     */
    ShopOrderDetailEntity shopOrderDetailEntity;
    @BindView(R.id.rv_recommend_like_good)
    RecyclerView rv_recommend_like_good;
    private ShopGuessLikeAdapter shopGuessLikeAdapter;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.ll_receiver)
    LinearLayout ll_receiver;
    /**
     * Pay response from continueToPay, or null when the last response was null; onActivityResult
     * only polls order status when this is set.
     */
    ShopPayResultEntity mShopPayResultEntity;
    /**
     * Created in initView and destroyed in onDestroy; it covers the time between leaving for the
     * pay SDK and getting its result.
     */
    protected LoadingProgressDialog mLoadingDialog;
    protected ShopPayTypePopWindow shopPayTypePopwindow;

    /**
     * Both ids default to -1 when the intent lacks the extra, and that value is still sent to the
     * presenter.
     */
    private int mOrderId = -1;
    private int mOrderType = -1;//这个类型主要表示是单个订单还是所有订单

    @Override
    protected ShopOrderDetailPresenter initPresenter() {
        return new ShopOrderDetailPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values must be read before getOrderDetails below, which takes them as arguments.
        mOrderId = getIntent().getIntExtra("orderId", -1);
        mOrderType = getIntent().getIntExtra("mOrderType", -1);
        // The adapters are created before any request, so the show* callbacks always find them in
        // place.
        initRv();
        mPresenter.getOrderDetails(mOrderId,mOrderType);
        mPresenter.getPersonLike();
    }

    @Override
    protected void onDestroy() {
        if(mLoadingDialog!=null){
            mLoadingDialog.destroyDialog();
        }
        super.onDestroy();
    }
    @Override
    protected void initView(View root) {
        super.initView(root);
        // The page stays in its loading state until showOrderDetails calls showContent.
        showLoading();
        mLoadingDialog = new LoadingProgressDialog(this);
        shopPayTypePopwindow = new ShopPayTypePopWindow(this);
        shopPayTypePopwindow.setOnSelectedCallBack(new ShopPayTypePopWindow.SelectedCallBack() {
            @Override
            public void onAliCallBack() {

                // On devices above API 28 the popup just closes and no payment starts.
                shopPayTypePopwindow.dismiss();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || BuildCompat.isAtLeastQ()) {
                    return;
                }
                // An existing certificate is deleted first and then set up again; when none
                // exists, setup runs directly. Both branches end in the same onSuccess path.
                if (SdkManager.isExistCertificate(ShopOrderDetailActivity.this)) { // 证书文件存在，强制删除
                    SdkManager.delAllCertificate(ShopOrderDetailActivity.this, new SdkManager.Callback() {
                        @Override
                        public void onSuccess() {
                            // 支付插件证书初始化
                            initCert(new SdkManager.Callback() {
                                @Override
                                public void onSuccess() {
                                    //跳转到支付

                                    mCurrentGoPayType = 1;
                                    // The pay type is set before continueToPay because goPay reads
                                    // it once the presenter replies to choose which SDK call to
                                    // make.
                                    mPresenter.continueToPay(mOrderId);
                                }

                                @Override
                                public void onFailed(String error) {
                                    // The callback can arrive on the io thread used by initCert,
                                    // so the toast is moved to the main thread.
                                    runOnUiThread(() -> {
                                        ToastSingleUtils.showSingleToast(error);
                                    });
                                }
                            });
                        }

                        @Override
                        public void onFailed(String error) {
                            runOnUiThread(() -> {
                                ToastSingleUtils.showSingleToast(error);
                            });
                        }
                    });
                } else { // 证书文件不存在,直接初始化
                    // 支付插件证书初始化
                    initCert(new SdkManager.Callback() {
                        @Override
                        public void onSuccess() {

                            mCurrentGoPayType = 1;
                            mPresenter.continueToPay(mOrderId);
                        }

                        @Override
                        public void onFailed(String error) {
                            runOnUiThread(() -> {
                                ToastSingleUtils.showSingleToast(error);
                            });
                        }
                    });
                }
            }
            @Override
            public void onWeChatCallBack() {
                // WeChat only shows a notice, so this flow never sets mCurrentGoPayType to 2.
                ToastSingleUtils.showSingleToast("暂不支持微信支付");
            }
        });
    }

    /**
     * Wraps a single item in an Observable so that ShopPayUtils certificate setup runs on an io
     * thread; the callback result comes back from there, not on the main thread. The subscription
     * is registered through addSubscription.
     */
    private void initCert(SdkManager.Callback callback){
        addSubscription(Observable
            .just(1)
            .subscribeOn(Schedulers.io())
            .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    ShopPayUtils.getInstance()
                        .setContext(ShopOrderDetailActivity.this)
                        .initCertUtils(callback);
                }
            }));
    }

    private void initRv() {
        shopGuessLikeAdapter = new ShopGuessLikeAdapter(this, null);
        shopGuessLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by adapter position, and only a click on ll_container opens
                // goods detail with the item's id.
                ShopGuessLikeEntity item = (ShopGuessLikeEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_container:
                        Intent intent=new Intent();
                        intent.setClass(mContext, ShopDetailActivity.class);
                        intent.putExtra("goods_id",item.getId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Both lists have nested scrolling turned off; the recommendations show in a two-column
        // grid.
        rv_recommend_like_good.setNestedScrollingEnabled(false);
        rv_recommend_like_good.setLayoutManager(new GridLayoutManager(this, 2));
        rv_recommend_like_good.setAdapter(shopGuessLikeAdapter);

        // The adapter starts with no data; showOrderDetails fills it.
        mShopOrderAllAdapter = new ShopOrderDetailAdapter(this, null);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mShopOrderAllAdapter);
    }


    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("订单详情");
    }

    @OnClick(R.id.tv_update_logistics)
    void updateLogistics() {
        // Only shows a message; no address change request is made here.
        CommonUtils.showMessage(this, "修改地址");
    }

    @OnClick(R.id.tv_view_logistics)
    void viewLogistics() {//查看物流
        // If the order has not loaded, or loaded as null, the tap does nothing.
        if (shopOrderDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(this, ShopLogisticsActivity.class);
        intent.putExtra("num", shopOrderDetailEntity.getCourier_number());
        intent.putExtra("phone", shopOrderDetailEntity.getReceiver_phone());
        startActivity(intent);
    }

    @OnClick(R.id.tv_commit_receive_shop)
    void commitReceiveShop() {//收货
        CommonDialog.likeIosCenterDialog(this, "确认收货吗?",
            "收货", "取消",
            new CommonDialog.CustomDialogConfirmClickListener() {
                @Override
                public void clickConfirm(String content) {
                    // The loading dialog stays up until showConfirmTakeDelivery hides it and
                    // reloads the order.
                    showDialogLoading();
                    mPresenter.confirmTakeDelivery(mOrderId);
                }
            }, null, false, 0);
    }

    @OnClick(R.id.tv_order_contact)
    void commitOrderContact() {//联系客服
        // Both buttons only dismiss the dialog; no call is placed.
        new AlertDialog.Builder(this)
            .setTitle("咨询客服")
            .setMessage("000-12345678")
            .setNegativeButton("取消",(dialog, which) -> {
                dialog.dismiss();
            })
            .setPositiveButton("确认",(dialog, which) -> {
                dialog.dismiss();
            })
            .create().show();
    }


    @OnClick(R.id.tv_order_cancel)
    void commitOrderCancel() {//取消订单
        CommonDialog.likeIosCenterDialog(this, "确认取消订单吗?",
            "取消订单", "返回",
            new CommonDialog.CustomDialogConfirmClickListener() {
                @Override
                public void clickConfirm(String content) {
                    showDialogLoading();

                    // For type 1 the request carries the goods row ids joined by commas, with the
                    // trailing comma cut off: ids 5 and 9 give "5,9", and an empty list gives an
                    // empty string. Other types send the order id as text.
                    if (mOrderType == 1) {
                        List<ShopOrderDetailEntity.GoodsInfoBean> data = mShopOrderAllAdapter.getData();
                        StringBuilder sb = new StringBuilder();
                        if(!CollectionUtils.isEmpty(data)){
                            for (ShopOrderDetailEntity.GoodsInfoBean detail : data) {
                                sb.append(detail.getId()).append(",");
                            }
                        }
                        mPresenter.cancelOrder(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");

                    } else {
                        mPresenter.cancelOrder(mOrderId + "");
                    }
                }
            }, null, false, 0);
    }

    @OnClick(R.id.tv_go_pay)
    void commitGoPay() {
        // Shows the pay-type popup at the bottom of the window; its callbacks from initView take
        // over from here.
        shopPayTypePopwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showPersonLike(List<ShopGuessLikeEntity> shopGuessLikeEntities) {
        // The list is cleared first, so an empty or null result leaves no old items behind, and
        // the container is hidden.
        shopGuessLikeAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(shopGuessLikeEntities)) {
            fl_container.setVisibility(View.VISIBLE);
            shopGuessLikeAdapter.getData().addAll(shopGuessLikeEntities);
        }else{
            fl_container.setVisibility(View.GONE);
        }
        shopGuessLikeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGetShopLogistics(boolean success, ShopLogisticsEntity shopLogisticsEntity) {
        // Only the first logistics entry is shown. A failed request and an empty result both show
        // the same no-record texts.
        if(success){
            if(!CollectionUtils.isEmpty(shopLogisticsEntity.getData())) {
                ShopLogisticsEntity.DataBean dataBean = shopLogisticsEntity.getData().get(0);
                tv_logistic_time.setText(dataBean.getTime());
                tv_last_logistic.setText(dataBean.getContext());
            }else{
                tv_logistic_time.setText("查无记录");
                tv_last_logistic.setText("请核对订单号");
            }
        }else{
            tv_logistic_time.setText("查无记录");
            tv_last_logistic.setText("请核对订单号");
        }
    }

    @Override
    public void showOrderDetails(ShopOrderDetailEntity shopOrderDetailEntity) {
        // showContent runs before the null check, so a null order still ends the loading state but
        // leaves the fields as they were.
        showContent();
        this.shopOrderDetailEntity = shopOrderDetailEntity;
        if (shopOrderDetailEntity != null) {

            // Empty or null receiver, address and nickname values become empty text.
            tv_user_name.setText(TextUtils.isEmpty(shopOrderDetailEntity.getReceiver_name())?"":shopOrderDetailEntity.getReceiver_name());
            tv_user_address.setText(TextUtils.isEmpty(shopOrderDetailEntity.getReceiving_address())?"":shopOrderDetailEntity.getReceiving_address());
            GlideApp.setImage(this, ApiPath.getBaseImageUrl() + shopOrderDetailEntity.getHeadimg(), iv_shop_image);
            tv_shop_name.setText(TextUtils.isEmpty(shopOrderDetailEntity.getWnickname())?"":shopOrderDetailEntity.getWnickname());

            List<ShopOrderDetailEntity.GoodsInfoBean> goodsInfos = shopOrderDetailEntity.getGoods_info();
            // The goods list is replaced, not appended, so reloads after pay, cancel or delivery
            // show fresh rows.
            mShopOrderAllAdapter.getData().clear();
            if(!CollectionUtils.isEmpty(goodsInfos)){
                mShopOrderAllAdapter.getData().addAll(goodsInfos);
            }
            mShopOrderAllAdapter.notifyDataSetChanged();

            if(!CollectionUtils.isEmpty(goodsInfos)) {
                // 按第一件商品的状态显示订单状态和操作按钮
                switch (goodsInfos.get(0).getStatus()){
                    case  0://待支付
                        tv_order_status.setText("等待买家付款");
                        tv_order_contact.setVisibility(View.VISIBLE);
                        tv_order_cancel.setVisibility(View.VISIBLE);
                        tv_update_logistics.setVisibility(View.GONE);
                        tv_view_logistics.setVisibility(View.GONE);
                        tv_commit_receive_shop.setVisibility(View.GONE);
                        tv_go_pay.setVisibility(View.VISIBLE);

                        break;
                    case  1://待发货
                        tv_order_status.setText("下单成功\n等待商家发货");
                        tv_order_contact.setVisibility(View.VISIBLE);
                        tv_order_cancel.setVisibility(View.GONE);
                        tv_update_logistics.setVisibility(View.VISIBLE);
                        tv_view_logistics.setVisibility(View.GONE);
                        tv_commit_receive_shop.setVisibility(View.GONE);
                        tv_go_pay.setVisibility(View.GONE);
                        break;
                    case  2://待收货
                        tv_order_status.setText("卖家已发货\n还剩2天自动收货");
                        tv_order_contact.setVisibility(View.VISIBLE);
                        tv_order_cancel.setVisibility(View.GONE);
                        tv_update_logistics.setVisibility(View.GONE);
                        tv_view_logistics.setVisibility(View.VISIBLE);
                        tv_commit_receive_shop.setVisibility(View.VISIBLE);
                        tv_go_pay.setVisibility(View.GONE);
                        break;
                    // Statuses 3 and 8 share the completed view, and -1 and 4 below share the
                    // cancelled view.
                    case  3:
                    case  8://交易成功
                        tv_order_status.setText("交易成功");
                        tv_order_contact.setVisibility(View.VISIBLE);
                        tv_order_cancel.setVisibility(View.GONE);
                        tv_update_logistics.setVisibility(View.GONE);
                        tv_view_logistics.setVisibility(View.VISIBLE);
                        tv_commit_receive_shop.setVisibility(View.GONE);
                        tv_go_pay.setVisibility(View.GONE);
                        break;
                    case -1:
                    case  4://订单已取消
                        tv_order_status.setText("订单已取消");
                        tv_order_contact.setVisibility(View.VISIBLE);
                        tv_order_cancel.setVisibility(View.GONE);
                        tv_update_logistics.setVisibility(View.GONE);
                        tv_view_logistics.setVisibility(View.GONE);
                        tv_commit_receive_shop.setVisibility(View.GONE);
                        tv_go_pay.setVisibility(View.GONE);
                        break;
                }
            }
            // Each order load also requests logistics with the courier number, the current time in
            // milliseconds as text, and the phone or an empty string; the answer arrives in
            // showGetShopLogistics.
            mPresenter.getShopLogistics(shopOrderDetailEntity.getCourier_number(),
                Calendar.getInstance().getTimeInMillis()+"",
                TextUtils.isEmpty(shopOrderDetailEntity.getReceiver_phone())?"":shopOrderDetailEntity.getReceiver_phone());
        }
    }

    @Override
    public void showConfirmTakeDelivery() {
        // Hides the dialog from commitReceiveShop, then reloads so the status switch runs again
        // with the new state.
        hideDialogLoading();
        mPresenter.getOrderDetails(mOrderId,mOrderType);
    }

    @Override
    public void showCancelOrder() {
        // Hides the dialog from commitOrderCancel and reloads the order with the same id and type
        // used at start.
        hideDialogLoading();
        mPresenter.getOrderDetails(mOrderId,mOrderType);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_order_detail;
    }

    @Override
    public void showContinueToPay(ShopPayResultEntity shopPayResultEntity) {
        // Cleared first so that a null response cannot leave an older pay result in place.
        mShopPayResultEntity = null;
        if(shopPayResultEntity!=null){
            mShopPayResultEntity = shopPayResultEntity;
            goPay(shopPayResultEntity);
        }
    }

    //1丶支付宝支付 2丶微信支付
    int mCurrentGoPayType = -1;
    /**
     * Shows the paying dialog, copies the pay response into AliWeChatPayInfo's static fields, then
     * calls SdkManager, which receives only the activity. The static fields must therefore be
     * written before the SDK call.
     */
    public void goPay(ShopPayResultEntity shopPayResultEntity){
        this.mLoadingDialog.showLoading(false,"正在支付中");
        AliWeChatPayInfo.MER_CUST_ID = shopPayResultEntity.getMer_cust_id();
        AliWeChatPayInfo.ORDER_ID = shopPayResultEntity.getOrder_id();
        AliWeChatPayInfo.ORDER_DATE = shopPayResultEntity.getOrder_date();
        AliWeChatPayInfo.TRANS_AMT = shopPayResultEntity.getTrans_amt();
        AliWeChatPayInfo.BG_RET_URL = shopPayResultEntity.getBg_ret_url();
        AliWeChatPayInfo.APP_ID = shopPayResultEntity.getApp_id();
        AliWeChatPayInfo.DIV_DETAIL = shopPayResultEntity.getDiv_detail();

        // A type other than 1 or 2 launches nothing, and the loading dialog stays up until
        // onActivityResult dismisses it. SDK parameter errors are printed and dismiss the dialog.
        if(mCurrentGoPayType == 1) {
            try {
                SdkManager.gotoAliPay(this);
            } catch (SdkParaException e) {
                e.printStackTrace();
                this.mLoadingDialog.dismiss();
            }

        }else if(mCurrentGoPayType == 2){
            try {
                SdkManager.gotoWechat(this);
            } catch (SdkParaException e) {
                e.printStackTrace();
                this.mLoadingDialog.dismiss();
            }

        }


    }
    /**
     * Dismisses the loading dialog first for every result. Request 986 with result 191 shows the
     * SDK code and description; result 180 with a stored pay response shows a processing dialog
     * and asks for the order status after 1000 ms. Requests 984 and 987 only show toasts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.mLoadingDialog.dismiss();
        if (requestCode == 986) {
            if (resultCode == 191) {
                Toast.makeText(this,
                    "tips\n code:" + data.getStringExtra("PAY_RESULT_KEY_CODE") + "\n desc:"
                        + data.getStringExtra("PAY_RESULT_KEY_DESC"),
                    Toast.LENGTH_LONG).show();
            } else if (resultCode == 180) {
                Toast.makeText(this, "支付宝已处理", Toast.LENGTH_LONG).show();
                if(mShopPayResultEntity == null)return;
                this.mLoadingDialog.showLoading(false,"正在处理中");
                // The delayed status request is posted on the decor view, and its answer goes to
                // showOrderStatus, which dismisses the processing dialog.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getOrderStatus(mOrderId);
                    }
                },1000);

            }
        }
        if (requestCode == 984) {
            if (resultCode == 192) {
                Toast.makeText(this,
                    "tips\n desc:" + data.getStringExtra("PAY_RESULT_KEY_DESC"),
                    Toast.LENGTH_LONG).show();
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
        this.mLoadingDialog.dismiss();
        // The result object is turned into a fastjson JSONObject and its "type" is read;
        // getIntValue gives 0 when the key is missing, so that case goes to the cancelled branch.
        int type = ((JSONObject) JSON.toJSON(o)).getIntValue("type");
        //4丶支付成功
        if(type == 4){
            ToastUtils.showShort("支付成功");
            // Only a successful payment reloads the order; any other type just shows the cancelled
            // toast.
            mPresenter.getOrderDetails(mOrderId,mOrderType);
        }else{
            ToastUtils.showShort("用户取消了支付");
        }
    }
}
