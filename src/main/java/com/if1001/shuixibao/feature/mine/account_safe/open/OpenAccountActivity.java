/*
 * Collects a name, phone number, ID number, ID validity date and province and city, checks them on
 * submit, and hands them to the presenter to open an account. The date comes from a time picker
 * and is written to a label, and the region comes back from AddressActivity through
 * onActivityResult. isValid reads the inputs afresh on each submit and stores them in the fields
 * that submit then sends. showResult toasts the reply message and finishes the screen when the
 * code is 1.
 */
package com.if1001.shuixibao.feature.mine.account_safe.open;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.ClearEditText;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.account_safe.address.AddressActivity;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RepeatClickUtils;

public class OpenAccountActivity extends BaseMvpActivity<P> implements C.IV{
    @BindView(R.id.tv_card_valid_period)
    TextView tv_card_valid_period;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_id_card)
    ClearEditText et_id_card;
    @BindView(R.id.et_name)
    ClearEditText et_name;
    /**
     * Request code for the address screen, checked in onActivityResult.
     */
    private  static final int ADDRESS = 100;
    /**
     * All four region values are stored from the address result, but only province and city are
     * passed on when submitting.
     */
    private String province,city,provinceCode,areaCode;
    private String phone,name,idCard,idCardPeriod,address;
    private Intent intent;

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_open_activity;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        super.setNavigationBarLisener(mNavigationBar);
        mNavigationBar.setMainTitle("开户");
    }

    //选择地址
    @OnClick(R.id.rl_address)
    void chooseAddress(){
        intent = new Intent(OpenAccountActivity.this , AddressActivity.class);
        startActivityForResult(intent,ADDRESS);
    }

    //选择有效日期
    @OnClick(R.id.rl_date)
    void chooseDate(){
        // The picked date goes only into the label; isValid later reads it back from there, so the
        // formatted label text is what gets submitted.
        TimePickerView pvTime = new TimePickerBuilder(OpenAccountActivity.this, (date, v) -> {
            tv_card_valid_period.setText(DateUtils.sdf2.format(date));
        }).build();
        pvTime.show();
    }

    //提交完成开户
    @OnClick(R.id.tv_submit)
    void submit(){
        // isValid shows its own toast for the first failing rule, so no message is needed here.
        if (isValid()) {
            if (!RepeatClickUtils.isRepeatClick()) {

                mPresenter.getOpenAccount(name, idCard, phone, idCardPeriod, province, city);
            }
        }

    }

    /**
     * Besides checking, this fills name, phone, idCard, idCardPeriod and address from the views,
     * and submit sends those fields. The rules are checked in order, and the first one that fails
     * picks the toast. The address is read but not required.
     */
    private boolean isValid() {
        name = et_name.getText().toString();
        phone = et_phone.getText().toString();
        idCard = et_id_card.getText().toString();
        idCardPeriod = tv_card_valid_period.getText().toString();
        address = tv_address.getText().toString();
        if (!TextUtils.isEmpty(name) &&
                phone.matches("^1([38][0-9]|4[579]|5[0-3,5-9]|6[6]|7[0135678]|9[89])\\d{8}$") &&
                idCard.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)") &&
                !TextUtils.isEmpty(idCardPeriod)){
            return true;
        }else if (TextUtils.isEmpty(name)){
            ToastUtils.showShort("用户姓名不能为空!");
            return false;
        } else if (!phone.matches("^1([38][0-9]|4[579]|5[0-3,5-9]|6[6]|7[0135678]|9[89])\\d{8}$")) {
            ToastUtils.showShort("手机号格式不正确!");
            return false;
        }else if (!idCard.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)")){
            ToastUtils.showShort("身份证格式不正确!");
            return false;
        }else if (TextUtils.isEmpty(idCardPeriod)){
            ToastUtils.showShort("身份证有效期不能为空!");
            return false;
        }else {
            return  false;
        }


    }

    @Override
    public void showResult(BaseEntity baseEntity) {
        try {
            if (baseEntity.getCode()==1){
                runOnUiThread(() -> ToastUtils.showShort(baseEntity.getMessage()));
                finish();
            }else {
                runOnUiThread(() ->ToastUtils.showShort(baseEntity.getMessage()));
            }

        }catch (Exception e){
            e.printStackTrace();
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK && requestCode == ADDRESS){
            provinceCode = data.getStringExtra("provinceCode");
            province =data.getStringExtra("province");
            city =data.getStringExtra("city");
            areaCode =data.getStringExtra("areaCode");
            // Displayed as province and city joined by a hyphen; province and city are also kept
            // for the request.
            address = province+"-"+city;
            tv_address.setText(address);
        }
    }
}
