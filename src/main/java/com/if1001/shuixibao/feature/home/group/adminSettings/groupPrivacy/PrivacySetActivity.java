/*
 * Lets an admin edit a group's privacy. On the first start it reads the group id from the intent,
 * shows a loading state and asks the presenter for the current settings, which setPrivacyData
 * copies into the switches, radio buttons and review-message box. Clicks and switch changes keep
 * the int fields isBan, memberPrivacy and privacy_state in step with the controls. The 保存 action
 * sends those fields together with the typed message. On success, the server message goes back to
 * the caller as the "result" extra with RESULT_OK.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupPrivacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ResponsePrivacySet;

/**
 * 群组设置 - 隐私设置
 */
public class PrivacySetActivity extends BaseMvpActivity<PrivacyPresenter> implements PrivacyContract.PrivacyView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rb_open)
    RadioButton rb_open;//公开社群
    @BindView(R.id.rb_half_privacy)
    RadioButton rb_half_privacy;//半隐私社群
    @BindView(R.id.rb_privacy)
    RadioButton rb_privacy;//完全隐私社群

    @BindView(R.id.switch_ban)
    Switch switch_ban;//禁止非会员查看社群
    @BindView(R.id.switch_member_privacy)
    Switch switchMemberPrivacy;
    @BindView(R.id.et_exam_content)
    EditText et_exam_content;
    @BindView(R.id.ll_exam)
    LinearLayout ll_exam;//加群审核消息

    /**
     * isBan and memberPrivacy mirror the two switches as 1 or 0, and updateSet sends these fields
     * rather than reading the switches.
     */
    private int isBan = 0;
    private int memberPrivacy = 0;
    private String content;//社区审核消息
    /**
     * Holds 0 for open, 1 for half private and 2 for fully private; it is set by loading and by
     * the radio clicks.
     */
    private int privacy_state = 0; //社区隐私状态
    /**
     * Read from the "cid" extra in initData, and 0 when the extra is missing.
     */
    private int cid;//社区id
    private boolean dataRequested = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The radio buttons use click listeners and the switches use checked-change listeners. They
     * are registered in onCreate, before any data arrives, so loading also updates isBan and
     * memberPrivacy.
     */
    private void initView() {
        rb_open.setOnClickListener(this);
        rb_privacy.setOnClickListener(this);
        rb_half_privacy.setOnClickListener(this);
        switch_ban.setOnCheckedChangeListener(this);
        switchMemberPrivacy.setOnCheckedChangeListener(this);
    }

    @Override
    protected PrivacyPresenter initPresenter() {
        return new PrivacyPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("隐私设置");
        navigationBar.setRightText("保存");
        navigationBar.setRightTextOnclickListener(view -> {
            updateSet();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading happens only on the first onStart, so unsaved edits are kept when the screen
        // becomes visible again.
        if (!dataRequested) {
            dataRequested = true;
            initData();
        }
    }

    private void initData() {
        showLoading();
        Intent intent = getIntent();
        cid = intent.getIntExtra("cid", 0);
        mPresenter.getPrivacyData(cid);
    }

    /**
     * 保存操作
     */
    private void updateSet() {
        // The message is read at save time, so it is sent even when the open option hides the box.
        content = et_exam_content.getText().toString();
        mPresenter.getPrivacyUpdate(cid, isBan, privacy_state, content, memberPrivacy, entity -> {
            // The server message travels back in the original intent under "result", and the
            // screen closes only on success.
            setResult(Activity.RESULT_OK, getIntent().putExtra("result", entity.getMessage()));
            finish();
        });
    }

    @Override
    public void setPrivacyData(ResponsePrivacySet responsePrivacySet) {
        // setChecked fires onCheckedChanged when the state changes, which sets isBan and
        // memberPrivacy. If a switch is already off and the server sends 0, no event fires, but
        // the field is already 0.
        switch_ban.setChecked(responsePrivacySet.is_forbidden() == 1 ? true : false);
        switchMemberPrivacy.setChecked(responsePrivacySet.getMember_privacy() == 1 ? true : false);
        privacy_state = responsePrivacySet.is_examine_join_circle();
        et_exam_content.setText(TextUtils.isEmpty(responsePrivacySet.getExamine_msg()) ? "" : responsePrivacySet.getExamine_msg());

        // All three buttons are cleared before one is checked, so only one stays selected; an
        // unknown value hits the default case, leaving none checked and the review box unchanged.
        initSelectState();
        switch (privacy_state) {
            case 0:
                privacy_state = 0;
                rb_open.setChecked(true);
                ll_exam.setVisibility(View.GONE);
                break;
            case 1:
                privacy_state = 1;
                rb_half_privacy.setChecked(true);
                ll_exam.setVisibility(View.VISIBLE);
                break;
            case 2:
                privacy_state = 2;
                rb_privacy.setChecked(true);
                ll_exam.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Leaves the loading state started in initData.
        showContent();
    }

    @Override
    public void onClick(View v) {
        // Uses the same clear-then-check pattern as setPrivacyData; the review-message box shows
        // only for the two private options.
        initSelectState();
        switch (v.getId()) {
            case R.id.rb_open://公开社群
                privacy_state = 0;
                rb_open.setChecked(true);
                ll_exam.setVisibility(View.GONE);
                break;
            case R.id.rb_half_privacy://半隐私社群
                privacy_state = 1;
                rb_half_privacy.setChecked(true);
                ll_exam.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_privacy://完全隐私社群
                privacy_state = 2;
                rb_privacy.setChecked(true);
                ll_exam.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化UI样式
     */
    private void initSelectState() {
        rb_open.setChecked(false);
        rb_half_privacy.setChecked(false);
        rb_privacy.setChecked(false);
    }

    /**
     * 开关切换
     *
     * @param buttonView 被切换的开关
     * @param isChecked  是否打开
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the two switches register this listener, so the default case means
        // switchMemberPrivacy.
        switch (buttonView.getId()) {
            case R.id.switch_ban:
                isBan = isChecked ? 1 : 0;
                break;
            default:
                memberPrivacy = isChecked ? 1 : 0;
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_privacy_set;
    }
}
