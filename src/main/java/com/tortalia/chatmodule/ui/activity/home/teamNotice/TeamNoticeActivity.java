/*
 * Shows a team's notice and lets only owners or managers change it: on creation the team id comes
 * from the intent, the user's membership type decides whether the editor and save button are
 * usable, and the stored announcement is loaded. A text watcher keeps the save button's enabled
 * state and style in step with the text, and save sends the text through the presenter, closing
 * the screen on success.
 */
package com.tortalia.chatmodule.ui.activity.home.teamNotice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

public class TeamNoticeActivity extends BaseMvpActivity<P> {

    @BindView(R2.id.et_notice)
    AppCompatEditText et_notcie;
    @BindView(R2.id.tv_save)
    TextView tv_save;
    private String teamId;

    @Override
    protected P initPresenter() {
        return new P();
    }

    /**
     * The extra key must match the one parseIntent reads back.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, TeamNoticeActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run first because initView queries the team and member by teamId.
        parseIntent();
        initView();
    }

    private void parseIntent() {
        teamId = getIntent().getStringExtra("teamId");
    }

    private void initView() {
        String account = CustomCache.getAccount();
        // A blocking local query; a null result is treated like a Normal member, so the notice
        // stays read-only and save is hidden.
        TeamMember teamMember1 = NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
        if (teamMember1 == null || teamMember1.getType() == TeamMemberType.Normal) {
            tv_save.setVisibility(View.GONE);
            et_notcie.setEnabled(false);
        } else {
            tv_save.setVisibility(View.VISIBLE);
            et_notcie.setEnabled(true);
        }
        tv_save.setText("保存");
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        if (team != null) {
            // A null or empty announcement is shown as an empty field.
            et_notcie.setText(TextUtils.isEmpty(team.getAnnouncement()) ? "" : team.getAnnouncement());
        }
        // Added after setText, so loading the stored notice does not fire it and the button keeps
        // its layout style until the first edit.
        et_notcie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only text disables save the same as empty text.
                String notice = et_notcie.getText().toString().trim();
                if (TextUtils.isEmpty(notice)) {
                    setDefaultStatus(false, R.drawable.if_bg_corner_radius_8_e8e8e8, "#696969");
                } else {
                    setDefaultStatus(true, R.drawable.if_bg_corner_radius_8_4cd0ca, "#ffffff");
                }
            }
        });
    }

    /**
     * Sets the save button's enabled flag, background drawable and text colour together, with the
     * colour given as a hex string for Color.parseColor.
     */
    private void setDefaultStatus(boolean enabled, int resId, String color) {
        tv_save.setEnabled(enabled);
        tv_save.setBackgroundResource(resId);
        tv_save.setTextColor(Color.parseColor(color));
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_team_notice;
    }

    /**
     * Takes the clicked View, the form Android uses for layout click handlers; it checks only for
     * empty text, not trimmed text, and sends the raw content, so leading and trailing spaces are
     * kept.
     */
    public void save(View view) {
        String noticeContent = et_notcie.getText().toString();
        if (TextUtils.isEmpty(noticeContent)) {
            ToastUtils.showShort("公告不能为空！");
            return;
        }
        mPresenter.updateTeamNotice(teamId, noticeContent, new DoResult() {
            @Override
            public void success(BaseEntity baseEntity) {
                ToastUtils.showShort("保存成功！");
                finish();
            }

            @Override
            public void failed(Throwable e) {

            }
        });
    }

    public void back(View view) {
        finish();
    }

}
