/*
 * Shows the user's bound bank cards in a list and offers a button that opens the bind-card screen.
 * On creation it sets up the list and adapter, shows the loading state and asks the presenter for
 * data. The presenter answers through showData, or through showContent when no list comes back.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.account_safe.bank.bind.BindBankActivity;
import com.if1001.shuixibao.feature.mine.adapter.CardAdapter;
import com.if1001.shuixibao.feature.mine.entity.BankCard;
import com.if1001.shuixibao.utils.RecyclerUtil;

import java.util.List;

public class CardsActivity extends BaseMvpActivity<BankCardPresenterImpl> implements BankCardContract.BankCardView {

    /**
     * Assigned by CardsActivity_ViewBinding, which requires an rv_list view in the layout.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private CardAdapter cardAdapter;

    @Override
    protected BankCardPresenterImpl initPresenter() {
        return new BankCardPresenterImpl();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: it creates cardAdapter, which showCards fills when the data
        // arrives.
        initView();
        initData();
    }

    private void initData() {
        // The loading state set here is ended by showContent, either in showData or directly from
        // the presenter.
        showLoading();
        mPresenter.getData();
    }

    private void initView() {
        RecyclerUtil.initList(this,rv_list);
        cardAdapter = new CardAdapter();
        rv_list.setAdapter(cardAdapter);
    }

    @OnClick(R.id.tv_add_bank_card)
    void addCard(){
        ActivityUtils.startActivity(BindBankActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_bank_card;
    }

    @Override
    public void showData(List<BankCard> bankCards) {
        // showContent leaves the loading state before the cards are handed to the adapter.
        showContent();
        showCards(bankCards);
    }

    private void showCards(List<BankCard> bankCards) {
        cardAdapter.replaceData(bankCards);
    }
}
