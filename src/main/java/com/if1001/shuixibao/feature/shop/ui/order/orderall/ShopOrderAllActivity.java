/*
 * Lists shop orders in a tabbed, pull-to-refresh, paged list and lets the user act on each order.
 * The selected tab sets mCurrentStatus, and every list request sent to the presenter carries it.
 * The presenter answers through the View callbacks, where showGetOrderList either replaces or
 * extends the adapter's data. Buttons inside a row either open the detail, logistics or evaluation
 * screen, or, after a confirm dialog, ask the presenter to cancel, delete or confirm receipt. The
 * matching callback then hides the loading dialog and reloads the first page.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.shop.adapter.order.ShopOrderAllAdapter;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderListEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.evaluation.edit.ShopEvaluationEditActivity;
import com.if1001.shuixibao.feature.shop.ui.logistics.ShopLogisticsActivity;
import com.if1001.shuixibao.feature.shop.ui.order.orderdetail.ShopOrderDetailActivity;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopOrderAllActivity extends BaseMvpActivity<ShopOrderAllPresenter> implements ShopOrderAllContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView     mRecyclerView;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout  mCommonTabLayout;

    /**
     * Created in initRv with no data; showGetOrderList edits its getData() list directly and then
     * notifies it.
     */
    ShopOrderAllAdapter mShopOrderAllAdapter;

    //订单的状态，随选中的标签切换
    private int mCurrentStatus = -1;

    //订单的类型  1：按订单id查看  2：按首个子订单id查看
    private int mOrderType = -1;

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("全部订单");
    }

    @Override
    protected ShopOrderAllPresenter initPresenter() {
        return new ShopOrderAllPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_order_all;
    }

    /**
     * initRv must run before the first load so the adapter exists. initTabLayout sets
     * mCurrentStatus to 10, so the first request uses 10 rather than the initial -1.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRv();
        initTabLayout();
        mPresenter.getOrderList(true, mCurrentStatus);
    }


    /**
     * Runs when this stopped activity comes back to the front, for example after a detail or
     * logistics screen opened from here. It reloads the first page for the current tab so changes
     * made there show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getOrderList(true, mCurrentStatus);
    }

    private void initRv() {

        // The activity itself receives pull-to-refresh and load-more events, handled by onRefresh
        // and onLoadMore at the end of the class.
        refresh_layout.setOnRefreshLoadMoreListener(this);

        mShopOrderAllAdapter = new ShopOrderAllAdapter(null);
        mShopOrderAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopOrderListEntity.DataBean item = (ShopOrderListEntity.DataBean) adapter.getItem(position);
                List<ShopOrderListEntity.DataBean.OrderInfoBean> order_info = item.getOrder_info();
                // A row with no sub-orders ignores every click. That keeps order_info.get(0) below
                // in range, and the id string built for cancel and delete non-empty.
                if (CollectionUtils.isEmpty(order_info)) {
                    return;
                }

                // mOrderType is a field that each click overwrites. Status 1 opens the detail by
                // the order's own id; any other status opens it by the first sub-order's id.
                // Example: status 2 with sub-orders 31 and 32 sends orderId 31 with mOrderType 2.
                if (item.getStatus() != 1) {
                    mOrderType = 2;
                }else{
                    mOrderType = 1;
                }

                switch (view.getId()) {
                    // The pay button and the row body (ll_container) start the same detail screen
                    // with the same extras.
                    case R.id.tv_fukuan:  //立即付款
                        intent = new Intent(ShopOrderAllActivity.this, ShopOrderDetailActivity.class);
                        if (mOrderType == 1) {
                            intent.putExtra("orderId", item.getId());
                        } else {
                            intent.putExtra("orderId", order_info.get(0).getId());
                        }
                        intent.putExtra("mOrderType", mOrderType);
                        startActivity(intent);
                        break;
                    case R.id.ll_container:  //跳转去详情页面
                        intent = new Intent(ShopOrderAllActivity.this, ShopOrderDetailActivity.class);
                        if (mOrderType == 1) {
                            intent.putExtra("orderId", item.getId());
                        } else {
                            intent.putExtra("orderId", order_info.get(0).getId());
                        }
                        intent.putExtra("mOrderType", mOrderType);
                        startActivity(intent);
                        break;
                    case R.id.tv_lianximaijia:
                        new AlertDialog.Builder(ShopOrderAllActivity.this)
                                .setTitle("咨询客服")
                                .setMessage("000-12345678")
                                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                .setPositiveButton("确认", (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                        break;
                    case R.id.tv_pingjia:  //评价订单
                        // Only the first sub-order's goods id is passed, so evaluation is opened
                        // for that item alone.
                        intent = new Intent(ShopOrderAllActivity.this, ShopEvaluationEditActivity.class);
                        intent.putExtra("goods_id", order_info.get(0).getGoods_id());
                        startActivity(intent);
                        break;
                    case R.id.tv_quxiao: //取消订单
                        CommonDialog.likeIosCenterDialog(ShopOrderAllActivity.this, "确认取消订单吗?", "取消订单", "返回", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String s) {
                                showDialogLoading();
                                // The loading dialog stays up until showCancelOrder hides it.
                                StringBuilder orderIds = new StringBuilder();
                                if (!CollectionUtils.isEmpty(order_info)) {
                                    for (ShopOrderListEntity.DataBean.OrderInfoBean bean : order_info) {
                                        orderIds.append(bean.getId());
                                        orderIds.append(",");
                                    }
                                }
                                // Joins all sub-order ids with commas and drops the trailing
                                // comma. Example: ids 12 and 15 build "12,15," and send "12,15".
                                mPresenter.cancelOrder(orderIds.toString().substring(0, orderIds.toString().length() - 1));
                            }
                        }, null, false, 0);
                        break;
                    case R.id.tv_shanchu:  //删除按钮
                        CommonDialog.likeIosCenterDialog(ShopOrderAllActivity.this, "确认删除订单吗?", "删除", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String s) {
                                showDialogLoading();
                                StringBuilder orderIds = new StringBuilder();
                                if (!CollectionUtils.isEmpty(order_info)) {
                                    for (ShopOrderListEntity.DataBean.OrderInfoBean bean : order_info) {
                                        orderIds.append(bean.getId());
                                        orderIds.append(",");
                                    }
                                }
                                // Same joining as cancel: ids 7 and 9 become "7,9".
                                // showDeleteOrder hides the loading dialog.
                                mPresenter.deleteOrder(orderIds.toString().substring(0, orderIds.toString().length() - 1));
                            }
                        }, null, false, 0);
                        break;
                    case R.id.tv_shouhuo:  //收货按钮
                        CommonDialog.likeIosCenterDialog(ShopOrderAllActivity.this, "确认收货吗?", "收货", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String s) {
                                showDialogLoading();
                                // Confirms receipt for the first sub-order's id only;
                                // showConfirmTakeDelivery ends the loading dialog.
                                mPresenter.confirmTakeDelivery(order_info.get(0).getId());
                            }
                        }, null, false, 0);
                        break;
                    case R.id.tv_wuliu: //物流按钮
                        // The list is non-empty here, but its first element can still be null, so
                        // that case opens nothing.
                        if (order_info.get(0) == null) {
                            return;
                        }
                        intent = new Intent(ShopOrderAllActivity.this, ShopLogisticsActivity.class);
                        intent.putExtra("num", order_info.get(0).getCourier_number());
                        // The logistics screen gets the courier number and an empty phone extra.
                        intent.putExtra("phone", "");
                        startActivity(intent);
                        break;
                }
            }
        });

        // The divider is vertical, matching the layout manager.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mShopOrderAllAdapter);
    }


    /**
     * Filled from the string array by the view binding before initTabLayout runs. The number of
     * tabs equals the array's length.
     */
    @BindArray(R.array.if_order_main_titles)
    String[] titles;
    private void initTabLayout() {
        List<String> tlist = Arrays.asList(titles);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps the tab index to the status code sent with list requests: 0→10, 1→0, 2→1,
                // 3→2, 4→8. An index above 4 keeps the previous status but still reloads.
                switch (position) {
                    case 0:
                        mCurrentStatus = 10;
                        break;
                    case 1:
                        mCurrentStatus = 0;
                        break;
                    case 2:
                        mCurrentStatus = 1;
                        break;
                    case 3:
                        mCurrentStatus = 2;
                        break;
                    case 4:
                        mCurrentStatus = 8;
                        break;
                    default:
                        break;
                }
                // Each tab switch reloads from the first page.
                mPresenter.getOrderList(true, mCurrentStatus);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tlist.size(); i++) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setName(tlist.get(i));
            tabEntities.add(tabEntity);
        }
        mCommonTabLayout.setTabData(tabEntities);
        // Set explicitly so the first load in onCreate matches tab 0, whether or not setCurrentTab
        // fires the select listener.
        mCurrentStatus = 10;
        mCommonTabLayout.setCurrentTab(0);
    }


    /**
     * Shared by the row click handlers. Each case that uses it assigns a new Intent first.
     */
    Intent intent;

    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        // Only the first text line of the placeholder is changed; the image and second line keep
        // their layout values.
        tvDefaultText1.setText("暂无相关订单~");
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadDataComplete() {
        // Both finish calls are made because this one callback ends either a refresh or a
        // load-more, whichever is running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean noMoreData) {
        // true disables further load-more until the refresh layout is told otherwise.
        refresh_layout.setNoMoreData(noMoreData);
    }


    @Override
    public void showOrderStatus(Object entity) {

    }

    @Override
    public void showGetOrderList(boolean isRefresh, List<ShopOrderListEntity.DataBean> data) {
        // A refresh replaces the rows and a load-more appends. A refresh that returns null or
        // empty data leaves the list empty.
        if (isRefresh) {
            mShopOrderAllAdapter.getData().clear();
        }

        if (!CollectionUtils.isEmpty(data)) {
            mShopOrderAllAdapter.getData().addAll(data);
        }
        // Always notifies, so a cleared list is redrawn even when no data came back.
        mShopOrderAllAdapter.notifyDataSetChanged();
    }


    @Override
    public void showConfirmTakeDelivery() {
        hideDialogLoading();
        mPresenter.getOrderList(true, mCurrentStatus);
    }

    @Override
    public void showCancelOrder(BaseEntity entity) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(entity.getMessage());
        // The server message is always toasted; the list is reloaded only when getInfo() is true.
        if (entity.getInfo()) {
            mPresenter.getOrderList(true, mCurrentStatus);
        }
    }

    @Override
    public void showDeleteOrder(BaseEntity entity) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(entity.getMessage());
        // As with cancel: toast first, then reload only on a true getInfo().
        if (entity.getInfo()) {
            mPresenter.getOrderList(true, mCurrentStatus);
        }
    }

    @Override
    public void showContinueToPay(ShopPayResultEntity mShopPayResultEntity) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the next page under the same status.
        mPresenter.getOrderList(false, mCurrentStatus);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from the first page for the current tab.
        mPresenter.getOrderList(true, mCurrentStatus);
    }


}
