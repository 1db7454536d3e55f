/*
 * Shows the withdrawable balance and the bound cards, lets the user pick a card and an amount, and
 * submits a withdrawal. onResume asks the presenter for both each time the screen comes back, so
 * returning from the bind-card screen refreshes them. showBalance and showCards store what arrives
 * in balance, cards and card; chooseCard and submit then read those fields. showWithdrawResult
 * closes the screen on success.
 */
package com.if1001.shuixibao.feature.mine.account_safe.withdraw;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.account_safe.bank.bind.BindBankActivity;
import com.if1001.shuixibao.feature.mine.entity.BankCard;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请提现：选择已绑定的银行卡，输入不超过余额的金额后提交
 */
public class WithdrawActivity extends BaseMvpActivity<P> implements C.IV {
    private TextView tv_balance, tv_bank_card;
    private EditText et_money;
    /**
     * Starts at "0" so the amount check can parse it before the first balance arrives.
     */
    private String balance = "0";
    private List<BankCard> cards = new ArrayList<>();
    /**
     * Holds the card chosen for the withdrawal. While it is null, submit stops with a prompt.
     */
    private BankCard card;

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_withdraw;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        super.setNavigationBarLisener(mNavigationBar);
        mNavigationBar.setMainTitle("申请提现");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_balance = findViewById(R.id.tv_balance);
        tv_bank_card = findViewById(R.id.tv_bank_card);
        et_money = findViewById(R.id.et_money);
        tv_bank_card.setOnClickListener(v -> chooseCard());
        // Copies the balance text unchanged into the amount field.
        findViewById(R.id.tv_withdraw_all).setOnClickListener(v -> et_money.setText(balance));
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> submit());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getBalance();
        mPresenter.getCards();
    }

    private void chooseCard() {
        // With no cards, a tap opens the bind-card screen instead of an empty dialog.
        if (cards.isEmpty()) {
            ActivityUtils.startActivity(BindBankActivity.class);
            return;
        }
        String[] items = new String[cards.size()];
        for (int i = 0; i < items.length; i++) items[i] = cardText(cards.get(i));
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            // which is the tapped row, and the rows were built in list order, so it indexes cards
            // directly.
            card = cards.get(which);
            tv_bank_card.setText(items[which]);
        }).show();
    }

    private String cardText(BankCard bankCard) {
        // A null number is treated as empty so the label can still be built.
        String no = bankCard.getCard_no() == null ? "" : bankCard.getCard_no();
        // Shows the bank name with the last four digits, e.g. "6222020000001234" gives "（1234）".
        // Numbers of four characters or fewer are shown whole.
        return bankCard.getBank_name() + "（" + (no.length() > 4 ? no.substring(no.length() - 4) : no) + "）";
    }

    private void submit() {
        String money = et_money.getText().toString().trim();
        if (card == null) {
            ToastUtils.showShort("请选择提现银行卡");
            return;
        }
        BigDecimal amount;
        try {
            // BigDecimal throws NumberFormatException for empty or non-numeric text, and that is
            // reported as a missing amount.
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }
        // compareTo ignores scale. With a balance of "100.00", an amount of "100" passes, "0"
        // fails the sign test and "100.01" fails the limit.
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(balance)) > 0) {
            ToastUtils.showShort("提现金额需大于0且不超过可提现余额");
            return;
        }
        // Sends the trimmed text the user typed, not the parsed BigDecimal.
        mPresenter.withdraw(money, card.getCard_no());
    }

    @Override
    public void showBalance(String balance) {
        // A null or empty balance falls back to "0" so later parsing still works.
        this.balance = TextUtils.isEmpty(balance) ? "0" : balance;
        tv_balance.setText("可提现余额 ¥" + this.balance);
    }

    @Override
    public void showCards(List<BankCard> cards) {
        this.cards = cards == null ? new ArrayList<>() : cards;
        // contains uses BankCard's equals, which BankCard does not override. The current card is
        // kept only if that same object is in the new list; otherwise the first card is selected.
        if (!this.cards.isEmpty() && (card == null || !this.cards.contains(card))) {
            card = this.cards.get(0);
            tv_bank_card.setText(cardText(card));
        } else if (this.cards.isEmpty()) {
            card = null;
            tv_bank_card.setText("添加银行卡");
        }
    }

    @Override
    public void showWithdrawResult(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        // The message is shown in every case, and the screen closes only when getInfo is true.
        if (baseEntity.getInfo()) finish();
    }
}
