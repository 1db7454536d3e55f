/*
 * Collects a user's personal details for a body check, submits them through the presenter, and
 * then opens the question screen. On create it installs a two-decimal trim on the weight field and
 * registers the presenter's finish-on-event observer. It then pre-fills the home city with the
 * first entry of the bundled city list and asks the presenter for the saved details, whose reply
 * overwrites every field. Sex and marriage are shown as text but also tracked as 1-based codes
 * that both the pickers and the server reply set, and commit sends those codes rather than the
 * shown text.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.userinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.check.UserInfoEntity;
import com.if1001.shuixibao.feature.health.health_manage.check.body.usertest.TestQuestionsActivity;
import com.if1001.shuixibao.feature.shop.bean.CityBean;
import com.if1001.shuixibao.utils.ChooseCityUtil;
import com.if1001.shuixibao.utils.CityData;
import com.if1001.shuixibao.utils.DateUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BodyTestUserInfoActivity extends BaseMvpActivity<BodyTestUserInfoPresenter> implements BodyTestUserInfoContract.View {

    /**
     * These hold the 1-based codes sent as "sex" and "marriage"; -1 means nothing has been chosen
     * or loaded yet, and commit then leaves that key out of the request.
     */
    private int mCurrentSexIndex = -1;
    private int mCurrentMarriageIndex = -1;

    @BindView((R.id.mNestedScrollView))
    NestedScrollView mNestedScrollView;

    @BindView(R.id.edt_user_name)
    EditText edt_user_name;

    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;

    @BindView(R.id.tv_user_birth_day)
    TextView tv_user_birth_day;

    @BindView(R.id.tv_user_origin_city)
    TextView tv_user_origin_city;

    @BindView(R.id.edt_user_job)
    EditText edt_user_job;

    @BindView(R.id.tv_user_marriage)
    TextView tv_user_marriage;

    @BindView(R.id.edt_user_stature)
    EditText edt_user_stature;

    @BindView(R.id.edt_user_weight)
    EditText edt_user_weight;

    @Override
    protected BodyTestUserInfoPresenter initPresenter() {
        return new BodyTestUserInfoPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_body_test_user_info;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("健康体检");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
        initData();

    }

    @SuppressLint("CheckResult")
    private void initListener() {

        // Limit the weight input to two decimal places
        RxTextView.textChanges(edt_user_weight).subscribe(new io.reactivex.functions.Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                String edit = charSequence.toString();
                int posDot = edit.indexOf(".");
                // No dot, or a dot as the very first character, leaves the text untouched.
                if (posDot <= 0) return;
                // For "72.345", posDot is 2 and 6-2-1 = 3 decimals, so the character at index 5 is
                // removed, giving "72.34". Each deletion emits again and is re-checked, so a
                // pasted "72.3456" loses index 5 twice and also ends as "72.34".
                if (edit.length() - posDot - 1 > 2) {

                    edt_user_weight.getEditableText().delete(posDot + 3, posDot + 4);

                }
            }
        });

        // Registers the presenter's observer that finishes this screen when a DataRefreshEvent
        // with code 4096 arrives, so the screen stays behind TestQuestionsActivity until then.
        mPresenter.finishActivity();
    }

    private void initData() {
        // This runs before the request so the later server reply overwrites the default city;
        // setUserInfo writes "" for an empty city, so the default does not survive an empty value.
        initDefaultDate();
        mPresenter.getUserInfo();
    }

    private void initDefaultDate() {
        // Parses the bundled city.json; a null result or an empty list leaves the field as it is,
        // and the nested get(0) calls rely on the first province having a city with a county.
        CityBean cityBean = JSON.parseObject(CityData.getJson("city.json", this),
                CityBean.class);
        if (cityBean == null) {
            return;
        }
        if (CollectionUtils.isEmpty(cityBean.getData())) {
            return;
        }
        String Province = cityBean.getData().get(0).getName();
        String City = cityBean.getData().get(0).getCity().get(0).getName();
        String Area = cityBean.getData().get(0).getCity()
                .get(0).getCounty().get(0);
        // Uses the same Province-City-County text with "-" separators that chooseCityDialog later
        // splits and rebuilds.
        tv_user_origin_city.setText(Province + "-" + City + "-" + Area);

    }

    @OnClick(R.id.tv_user_sex)
    public void userSexOnClick(View view) {
        CommonDialog.showSexSelectedDialog(this, index -> {
            // Dialog index 0 or 1 becomes code 1 or 2, the same codes setUserInfo maps back to 男
            // and 女.
            mCurrentSexIndex = index + 1;
            switch (index) {
                case 0:
                    tv_user_sex.setText("男");
                    break;
                case 1:
                    tv_user_sex.setText("女");
                    break;
            }
        });
    }

    @OnClick(R.id.tv_user_birth_day)
    public void userBirthDayOnClick(View view) {
        CommonDialog.showTimePicker(BodyTestUserInfoActivity.this, Calendar.getInstance(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The date is formatted with DateUtils.sdf, and this text is sent unchanged as
                // date_of_birth.
                tv_user_birth_day.setText(DateUtils.sdf.format(date));
            }
        }).show();
    }

    @OnClick(R.id.tv_user_origin_city)
    public void userOriginCityOnClick(View view) {

        chooseCityDialog(tv_user_origin_city);
    }

    @OnClick(R.id.tv_user_marriage)
    public void userMarriageOnClick(View view) {
        CommonDialog.showMarriageSelectedDialog(this, index -> {
            // Index 0 to 3 becomes code 1 to 4, matching the table in setMarriage.
            mCurrentMarriageIndex = index + 1;
            switch (index) {
                case 0:
                    tv_user_marriage.setText("未婚");
                    break;
                case 1:
                    tv_user_marriage.setText("已婚");
                    break;
                case 2:
                    tv_user_marriage.setText("离异");
                    break;
                case 3:
                    tv_user_marriage.setText("丧偶");
                    break;
            }
        });
    }

    @OnClick(R.id.tv_commit)
    void commit() {
        // checkData tests the displayed texts, not the codes, and shows a toast for the first
        // empty one; job is never checked and is sent even when empty.
        if (mPresenter.checkData(edt_user_name.getText().toString(), tv_user_sex.getText().toString(),
                tv_user_birth_day.getText().toString(), tv_user_origin_city.getText().toString(), tv_user_marriage.getText().toString(),
                edt_user_stature.getText().toString(), edt_user_weight.getText().toString())) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", edt_user_name.getText().toString());
            // The code is added only when a picker or the server reply has set it.
            if (mCurrentSexIndex != -1) {
                map.put("sex", mCurrentSexIndex);
            }
            map.put("date_of_birth", tv_user_birth_day.getText().toString());
            map.put("city", tv_user_origin_city.getText().toString());
            map.put("job", edt_user_job.getText().toString());
            if (mCurrentMarriageIndex != -1) {
                map.put("marriage", mCurrentMarriageIndex);
            }
            // Height and weight are sent as strings, with weight already limited to two decimals
            // by the listener.
            map.put("stature", edt_user_stature.getText().toString());
            map.put("weight", edt_user_weight.getText().toString());
            // The presenter adds token and sign before posting.
            mPresenter.postUserInfo(map);
        }
    }

    public void chooseCityDialog(View view) {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // The current text is split on "-" so the dialog can open on the shown selection; "A-B-C"
        // passes {"A","B","C"}, and the callback reads exactly three elements back.
        chooseCityUtil.createDialog(BodyTestUserInfoActivity.this, tv_user_origin_city.getText().toString().split("-"), new ChooseCityUtil.DialogItemClickListener() {
            @Override
            public void dialogItemClick(String content[]) {
                tv_user_origin_city.setText(content[0] + "-" + content[1] + "-" + content[2]);
            }
        });

    }


    @Override
    public void showUserInfo(UserInfoEntity data) {
        setUserInfo(data);
    }

    @Override
    public void showPostUserInfo(String msg) {
        // Any successful post opens the question screen; msg is not shown.
        startActivity(new Intent(this, TestQuestionsActivity.class));
    }

    private void setUserInfo(UserInfoEntity entity) {
        edt_user_name.setText(TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
        // Code 1 shows 男, and any other non-null code shows 女.
        tv_user_sex.setText(entity.getSex() == null ? "" : entity.getSex() == 1 ? "男" : "女");
        // Copying the server code means commit still sends it when the picker is never touched.
        if (entity.getSex() != null)
            mCurrentSexIndex = entity.getSex();
        tv_user_birth_day.setText(TextUtils.isEmpty(entity.getDate_of_birth()) ? "" : entity.getDate_of_birth());
        tv_user_origin_city.setText(TextUtils.isEmpty(entity.getCity()) ? "" : entity.getCity());
        edt_user_job.setText(TextUtils.isEmpty(entity.getJob()) ? "" : entity.getJob());
        tv_user_marriage.setText(entity.getMarriage() == null ? "" : setMarriage(entity.getMarriage()));
        if (entity.getMarriage() != null)
            mCurrentMarriageIndex = entity.getMarriage();
        // Stature is null-checked and concatenated into text, while weight is tested as a string.
        edt_user_stature.setText(entity.getStature() == null ? "" : entity.getStature() + "");
        edt_user_weight.setText(TextUtils.isEmpty(entity.getWeight()) ? "" : entity.getWeight());
    }

    /**
     * Maps codes 1 to 4 back to the labels the picker shows; any other code gives "", which makes
     * checkData reject the form until a status is picked.
     */
    private String setMarriage(int marriage) {
        String str = null;
        switch (marriage) {
            case 1:
                str = "未婚";
                break;
            case 2:
                str = "已婚";
                break;
            case 3:
                str = "离异";
                break;
            case 4:
                str = "丧偶";
                break;
        }
        return str == null ? "" : str;
    }
}
