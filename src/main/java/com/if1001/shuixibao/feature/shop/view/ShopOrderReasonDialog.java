/*
 * Shows a bottom dialog that lists reason entries with single selection, and reports the chosen
 * entry's name through SelectedListener when the confirm button is tapped. The constructor
 * inflates the layout, binds views with ButterKnife, and sets up the list and the DialogBuilder,
 * so show and dismiss only delegate. Tapping a row records its position in mCurrentIndex and marks
 * that entry alone as selected. setData replaces the list and clears the index, so confirm needs a
 * fresh tap.
 */
package com.if1001.shuixibao.feature.shop.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.utils.common.dialog.DialogBuilder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ParameterEntity;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.List;

public class ShopOrderReasonDialog {

    private Context mContext;
    private ShopOrderReasonAdapter shopOrderReasonAdapter;
    private DialogBuilder mDialogBuilder;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * -1 means no row is chosen; confirmClick ignores any index outside the current list.
     */
    private int mCurrentIndex = -1;

    private SelectedListener mSelectedListener;

    @OnClick(R.id.btn_confirm)
    public void confirmClick(View v) {
        // Fires only for an index inside the current list, e.g. with three reasons and index 2 it
        // passes the third name; the dialog is not dismissed here.
        if (!CollectionUtils.isEmpty(shopOrderReasonAdapter.getData())
                && mCurrentIndex >= 0 && mCurrentIndex < shopOrderReasonAdapter.getData().size()) {
            mSelectedListener.onConfirm(shopOrderReasonAdapter.getData().get(mCurrentIndex).name);
        }
    }

    public ShopOrderReasonDialog(Context context) {
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_shop_order_reason, null, false);
        // Binding must come before mRecyclerView is used below, since it fills that field.
        ButterKnife.bind(this, view);

        shopOrderReasonAdapter = new ShopOrderReasonAdapter(null);
        shopOrderReasonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<ParameterEntity> datas = adapter.getData();

                switch (view.getId()) {
                    case R.id.ll_container: {
                        // Clearing every flag before setting the tapped one keeps at most one box
                        // checked; notifyDataSetChanged rebinds every row so the old check
                        // disappears.
                        mCurrentIndex = position;
                        for (ParameterEntity data : datas) {
                            data.selected = false;
                        }
                        ((ParameterEntity) adapter.getItem(position)).selected = true;
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        });

        //设置分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(shopOrderReasonAdapter);

        // The dialog is full width, 350dp tall and sits at the bottom with the bottom animation
        // style.
        mDialogBuilder = new DialogBuilder(context, R.style.if_dialog);
        mDialogBuilder.setDialogView(view)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.if_bottom_dialog_anim)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(350f));

        mDialogBuilder.getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        mDialogBuilder.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    public void setData(List<ParameterEntity> datas) {
        mCurrentIndex = -1;
        // Fills the adapter's own list in place rather than handing it a new one; incoming
        // selected flags show as given, but the index is reset, so confirm needs a tap first.
        shopOrderReasonAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(datas)) {
            shopOrderReasonAdapter.getData().addAll(datas);
        }
        shopOrderReasonAdapter.notifyDataSetChanged();
    }

    public void show() {
        mDialogBuilder.show();
    }

    public void dismiss() {
        mDialogBuilder.dismiss();
    }

    /**
     * Each row's checkbox mirrors the entry's selected flag and its text shows name; clicks on
     * ll_container go to the child-click listener set in init.
     */
    public class ShopOrderReasonAdapter extends BaseQuickAdapter<ParameterEntity, BaseViewHolder> {

        public ShopOrderReasonAdapter(@Nullable List<ParameterEntity> data) {
            super(R.layout.if_item_shop_order_reason, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParameterEntity item) {
            CheckBox mCheckBox = helper.getView(R.id.mCheckBox);
            mCheckBox.setChecked(item.selected);

            helper.setText(R.id.tv_content, item.name);

            helper.addOnClickListener(R.id.ll_container);
        }
    }

    public void setmSelectedListener(SelectedListener mSelectedListener) {
        this.mSelectedListener = mSelectedListener;
    }

    /**
     * Receives the name of the confirmed reason.
     */
    public interface SelectedListener {

        void onConfirm(String str);
    }

}
