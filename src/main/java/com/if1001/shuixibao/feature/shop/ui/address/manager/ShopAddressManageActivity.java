/*
 * Shows the user's shop receiver addresses in a list and lets them pick, delete, edit, set as
 * default, or add one. The presenter fetches data and calls back into the show methods, which
 * refill the adapter. Delete and set-default open a loading dialog that their callbacks close, and
 * a code of 1 in the reply makes them ask the presenter to reload the list. Picking an address
 * posts it on RxBus and closes the screen.
 */
package com.if1001.shuixibao.feature.shop.ui.address.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.shop.adapter.address.ShopAddressAdapter;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;
import com.if1001.shuixibao.feature.shop.ui.address.add.ShopAddressAddActivity;

import java.util.List;

public class ShopAddressManageActivity extends BaseMvpActivity<ShopAddressManagePresenter> implements ShopAddressManageContract.View {

    @BindView(R.id.rv_address_list)
    RecyclerView rv_address_list;

    /**
     * Created in initRv with no initial data; showGetReceiverList replaces its contents in place.
     */
    private ShopAddressAdapter adapter;

    @Override
    protected ShopAddressManagePresenter initPresenter() {
        return new ShopAddressManagePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before the presenter is asked for data, because
        // showGetReceiverList writes straight into it.
        initRv();
        mPresenter.refreshReceiverList();
        mPresenter.getReceiverList();
    }

    private void initRv() {
        adapter = new ShopAddressAdapter(this,null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is looked up once, before the switch, and every branch below acts on
                // that same row.
                ShopReceiverEntity entity = ((ShopAddressAdapter) adapter).getItem(position);
                switch (view.getId()) {
                    case R.id.ll_container: //点击选中地址
                        // Sends the tapped entity to listeners of event 8192 on RxBus, then closes
                        // this screen.
                        DataRefreshEvent event = new DataRefreshEvent(8192);
                        event.setObject(entity);
                        RxBus.INSTANCE.post(event);
                        finish();
                        break;
                    case R.id.tv_delete: //删除地址
                        // Only the confirm button starts the loading dialog and the delete
                        // request; no cancel action is passed, so cancelling sends nothing.
                        CommonDialog.likeIosCenterDialog(ShopAddressManageActivity.this, "删除该地址？", "删除", "取消", s -> {
                            showDialogLoading();
                            mPresenter.getDelReceiver(entity.getId());
                        }, null, false, 0);
                        break;
                    case R.id.tv_edit: //编辑地址
                        Intent intent = new Intent(ShopAddressManageActivity.this,ShopAddressAddActivity.class);
                        // Editing reuses the add screen and passes the id with isUpdate true,
                        // while the navigation bar's add button passes isUpdate false and no id.
                        intent.putExtra("id", entity.getId());
                        intent.putExtra("isUpdate",true);
                        startActivity(intent);
                        break;
                    case R.id.tv_default: //设置默认地址
                        // An address already marked default (is_default 1) sends no request, so no
                        // loading dialog is left open without a callback to close it.
                        if (entity.getIs_default() == 1)
                            return;
                        showDialogLoading();
                        mPresenter.setReceiverDefault(entity);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_address_list.setAdapter(adapter);
        rv_address_list.setLayoutManager(layoutManager);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar naBar) {
        super.setNavigationBarLisener(naBar);
        naBar.setMainTitle("地址管理");
        naBar.setRightText("新增地址");
        // Opens the same add screen with isUpdate false and no id.
        naBar.setRightTextOnclickListener(v -> {
            Intent intent = new Intent(this, ShopAddressAddActivity.class);
            intent.putExtra("isUpdate", false);
            startActivity(intent);
        });
    }

    @Override
    public void refreshReceiverList() {
        mPresenter.getReceiverList();
    }

    @Override
    public void showGetReceiverList(List<ShopReceiverEntity> list) {
        // Clears and refills the adapter's own backing list rather than swapping in a new one. A
        // null or empty reply leaves the list empty. For example, if three addresses are shown and
        // the reply has two, two rows remain after notifyDataSetChanged.
        adapter.getData().clear();
        if (!CollectionUtils.isEmpty(list))
            adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSetReceiverDefault(BaseEntity entity) {
        // Hides the loading dialog opened before the request, whatever the outcome. Only code 1
        // reloads the list, and the server message is toasted either way.
        hideDialogLoading();
        if (entity.getCode() == 1)
            mPresenter.getReceiverList();
        ToastUtils.showShort(entity.getMessage());
    }

    @Override
    public void showGetDelReceiver(BaseEntity entity) {
        // Handled like set-default: close the dialog, reload only on code 1, always toast the
        // message.
        hideDialogLoading();
        if (entity.getCode() == 1)
            mPresenter.getReceiverList();
        ToastUtils.showShort(entity.getMessage());
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_address_manage;
    }
}
