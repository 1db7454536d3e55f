/*
 * Lets the user pick from their bound bank cards, loading them through the same presenter as the
 * card list screen. The adapter is created lazily: the first non-empty result creates it. An empty
 * result before that shows an empty state whose click opens the bind-card screen. Once the adapter
 * exists, every later result simply replaces its data.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.account_safe.bank.bind.BindBankActivity;
import com.if1001.shuixibao.feature.mine.adapter.BankAdapter;
import com.if1001.shuixibao.feature.mine.entity.BankCard;
import com.if1001.shuixibao.utils.RecyclerUtil;

import java.util.List;

/**
 *  选择银行卡
 */

public class HaveBindBankActivity extends BaseMvpActivity<BankCardPresenterImpl> implements BankCardContract.BankCardView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private BankAdapter bankAdapter;

    @Override
    protected BankCardPresenterImpl initPresenter() {
        return new BankCardPresenterImpl();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // No adapter is set here; showCards sets one when the first non-empty list arrives.
        RecyclerUtil.initList(this,rv_list);
    }

    private void initData() {
        showLoading();
        mPresenter.getData();
    }


    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }


    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // Replaces the navigation bar title after the base setup.
        navigationBar.setMainTitle("选择银行");
    }

    @Override
    public void showData(List<BankCard> bankCards) {
        // showContent runs first, so showEmpty in showCards can still replace it when the first
        // result is empty.
        showContent();
        showCards(bankCards);
    }

    private void showCards(List<BankCard> bankCards) {
        // Example: a first result of [] shows the empty state and leaves bankAdapter null, so a
        // later result with two cards creates the adapter. After that, an empty result only clears
        // the list, and no empty state appears.
        if(bankAdapter == null){
            if(CollectionUtils.isEmpty(bankCards)){
                showEmpty(R.string.if_no_data_bind_bank, R.mipmap.if_bg_no_data, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(BindBankActivity.class);
                    }
                });
            }else {
                bankAdapter = new BankAdapter(bankCards);
                rv_list.setAdapter(bankAdapter);
            }
        }else {
            bankAdapter.replaceData(bankCards);
        }

    }
}
