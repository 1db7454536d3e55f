/*
 * Screen that edits whether a cid is charged and at what price. onCreate reads the cid from the
 * intent and asks the presenter for the current settings. getSettingsResult then fills the switch,
 * the price box and the panel visibility, and the switch listener keeps isFree and the panel in
 * step. The toolbar's save action checks the input, sends cid, isFree and price, and
 * showSettingResult closes the screen. An input filter limits the price box to two decimal places.
 */
package com.if1001.shuixibao.feature.home.group.theme.charge;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ThemeSettingBean;
import com.if1001.shuixibao.feature.home.group.theme.buidCategory.CheckParam;

/**
 * 圈子 帖子收费设置
 */
public class ThemeChargeSettingActivity extends BaseMvpActivity<P>
        implements C.IV, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_pay)
    EditText et_pay;
    @BindView(R.id.sw_switch)
    Switch   sw_switch;
    @BindView(R.id.ll_charge)
    LinearLayout ll_charge;

    private int cid;//圈子id
    /**
     * 1 means charging is on and 0 means free, the same values the presenter sends as is_free and
     * the bean returns.
     */
    private int isFree = 0;//收费 开关
    /**
     * Overwritten from the price box on every save, so this initial value is never sent.
     */
    private String price = "0.00";//金额

    @Override
    protected int getLayout() {
        return R.layout.if_activity_theme_charge_setting;
    }

    @Nullable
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
        sw_switch.setOnCheckedChangeListener(this);
        // A missing extra falls back to the field's current value, 0.
        cid = getIntent().getIntExtra("cid", cid);
        // The listener is already attached, so the setChecked calls in getSettingsResult can also
        // run onCheckedChanged.
        mPresenter.getSettings(cid);
        et_pay.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." into an empty box inserts "0." instead, so the value never starts
                // with a dot.
                if (".".equals(source) && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // mlength counts the dot and the digits after it, e.g. "12.3" gives 2 and
                    // "12.34" gives 3.
                    int mlength = dest.toString().substring(index).length();
                    // Once two decimals are present every insertion is dropped; a deletion has an
                    // empty source, so returning "" still lets it through.
                    if (mlength == 3) {
                        return "";
                    }
                }
                // null keeps the typed input unchanged.
                return null;
            }
        }});
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("收费设置");
        navigationBar.setRightText("保存");
        navigationBar.setRightTextOnclickListener(v -> {
            // The price is taken from the box and trimmed at the moment of saving.
            price = et_pay.getText().toString().trim();
            if (isFree == 1) {
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("请设置收费金额");
                    return;
                } else if (CheckParam.parsePrice(price) == 0.00) {
                    ToastUtils.showShort("设置金额不能为0");
                    return;
                }
            } else {
                // Free mode always sends "0.00", whatever is in the box.
                price = "0.00";
            }
            // The loading dialog is hidden again in showSettingResult.
            showDialogLoading();
            mPresenter.themeChargeSetting(cid, isFree, price);
        });
    }

    @Override
    public void showSettingResult(BaseEntity baseEntity) {
        hideDialogLoading();
        ToastUtils.showShort(baseEntity.getMessage());
        // Once the save result arrives, the server's message is toasted and the screen closes.
        finish();
    }

    @Override
    public void getSettingsResult(ThemeSettingBean bean) {
        // isFree is set here as well as in onCheckedChanged, because setChecked with an unchanged
        // state does not call the listener.
        isFree = bean.getIs_free();
        if (bean.getIs_free() == 0) {
            sw_switch.setChecked(false);
            ll_charge.setVisibility(View.GONE);
        } else {
            sw_switch.setChecked(true);
            ll_charge.setVisibility(View.VISIBLE);
        }
        // A null or empty price leaves the box blank.
        et_pay.setText(TextUtils.isEmpty(bean.getPrice()) ? "" : bean.getPrice());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            isFree = 1;
            ll_charge.setVisibility(View.VISIBLE);
        } else {
            isFree = 0;
            ll_charge.setVisibility(View.GONE);
        }
    }
}
