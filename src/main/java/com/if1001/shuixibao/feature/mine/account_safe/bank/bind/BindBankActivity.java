/*
 * Lets the user pick a bank on a list screen and type a card number, keeps a flag saying whether
 * both are acceptable, and sends them through the presenter to bind the card. The flag is
 * recomputed on each edit of the card-number field and again when the bank list returns, so the
 * two inputs can be given in either order. The submit button's background follows the flag, and
 * submitting while it is false only shows a toast. The reply arrives in showBindResult, which
 * closes the screen when the code is 1.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.account_safe.bank.bankList.BankListActivity;
import com.if1001.shuixibao.utils.RepeatClickUtils;

public class BindBankActivity extends BaseMvpActivity<P> implements C.IV{
    @BindView(R.id.et_bank_address)
    EditText et_bank_address;
    @BindView(R.id.et_bank_no)
    EditText et_bank_no;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bind_bank)TextView tv_bind_bank;
    /**
     * Request code for the bank list screen; onActivityResult only reads the returned extras when
     * this code comes back.
     */
    private static final int CHOOSE_BANK = 100;
    private String bankName,bankAddress,cardNo;
    /**
     * Bank id returned by the bank list, sent to the presenter as the bank id.
     */
    private String bank_no;
    /**
     * 用来判断是否可以提交
     */
    private boolean isValid = false;

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvent();
    }

    private void initEvent() {
        et_bank_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardNo = s.toString();
                // A first digit of 1-9 followed by 14 or 18 digits gives 15 or 19 digits in all: a
                // 19-digit number starting with 6 passes, a 16-digit one fails. The bank name must
                // also be set, so typing before choosing a bank keeps the flag false.
                if (cardNo.matches("^([1-9]{1})(\\d{14}|\\d{18})$") && !TextUtils.isEmpty(bankName)){
                    isValid = true;
                    tv_bind_bank.setBackgroundResource(R.drawable.login_shape_button_checked);
                }else {
                    isValid = false;
                    tv_bind_bank.setBackgroundResource(R.drawable.if_shape_button_unchecked);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }




    @OnClick(R.id.rl_choose_bank)
    void chooseBank(){
        Intent intent = new Intent(BindBankActivity.this , BankListActivity.class);
        // The chosen bank comes back through onActivityResult under CHOOSE_BANK.
        startActivityForResult(intent , CHOOSE_BANK);
    }




    @Override
    protected int getLayout() {
        return R.layout.if_activity_bind_card;
    }


    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        super.setNavigationBarLisener(mNavigationBar);
        mNavigationBar.setMainTitle("绑定银行卡");
    }
    //绑定银行卡
    @OnClick(R.id.tv_bind_bank)
    void bindBank(){
        if (isValid){
            // The request is skipped when RepeatClickUtils reports a repeat click, so a valid form
            // is not sent twice by a quick double tap.
            if (!RepeatClickUtils.isRepeatClick()){
                mPresenter.getBindBank(bank_no, cardNo, bankName);

            }

        }else {
            ToastUtils.showShort("银行卡未选择或银行卡号格式不对");

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the bank name, bank id and flag as they
        // were.
        if (resultCode==RESULT_OK && requestCode == CHOOSE_BANK){
            bankName = data.getStringExtra("bankName");
            bank_no = data.getStringExtra("bank_no");
            tv_bank_name.setText(bankName);
            // cardNo stays null until the first edit of the field, so the null check keeps the
            // match from being called on null when a bank is picked first.
            isValid = cardNo != null && cardNo.matches("^([1-9]{1})(\\d{14}|\\d{18})$") && !TextUtils.isEmpty(bankName);
            tv_bind_bank.setBackgroundResource(isValid ? R.drawable.login_shape_button_checked : R.drawable.if_shape_button_unchecked);
        }
    }

    @Override
    public void showBindResult(BaseEntity baseEntity) {
        // Code 1 counts as success; the message is toasted in both cases, but the screen closes
        // only on success.
        if (baseEntity.getCode()==1){
            runOnUiThread(() -> ToastUtils.showShort(baseEntity.getMessage()));
            finish();
        }else {
            runOnUiThread(() -> ToastUtils.showShort(baseEntity.getMessage()));
        }
    }
}
