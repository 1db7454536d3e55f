/*
 * Shows a team's QR code. start puts the team id in the intent; onCreate reads it and then looks
 * the team up through the NIM TeamService. When the team is found, the callback fills in the name
 * and tip, enables or disables saving by the team's invite mode, and asks the presenter for the
 * code data. showCodeContent turns the reply into a QR bitmap, and saveCode writes a snapshot of
 * the card to the gallery.
 */
package com.tortalia.chatmodule.ui.activity.home.teamCode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.DateUtils;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.shuixibao.utils.QRCodeUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;

import java.util.Date;

/**
 * 群二维码
 */
public class TeamCodeActivity extends BaseMvpActivity<P> implements C.IV {
    @BindView(R2.id.cv_container)
    CardView cv_container;
    @BindView(R2.id.iv_code)
    ImageView iv_code;//二维码显示
    @BindView(R2.id.tv_save)
    TextView tv_save;
    @BindView(R2.id.tv_valid)
    TextView tv_valid;
    @BindView(R2.id.tv_tip)
    TextView tv_tip;
    @BindView(R2.id.tv_team_name)
    TextView tv_team_name;

    /**
     * Filled from the intent extra "teamId" and used both for the NIM lookup and for the code
     * request.
     */
    private String teamId;

    @Override
    protected P initPresenter() {
        return new P();
    }

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, TeamCodeActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_team_code;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run first because init passes teamId to the lookup.
        parseIntent();
        init();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("群二维码");
    }

    private void parseIntent() {
        teamId = getIntent().getStringExtra("teamId");
    }

    private void init() {
        // The result arrives in a callback, possibly after the views were unbound, which is why
        // the bound fields are null-checked below.
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int i, Team team, Throwable throwable) {
                // A null team ends here: no name is set and no code is requested.
                if (team != null) {
                    if (tv_team_name != null)
                        tv_team_name.setText(team.getName());
                    // The tip holds the current time formatted with DateUtils.sdf9, so it shows
                    // when this screen was opened, not when the server issued the token.
                    String valid = "该二维码" + DateUtils.sdf9.format(new Date()) + "创建（7天内有效）\n" + "重新进入将更新";
                    if (tv_tip != null && tv_team_name != null && tv_valid != null && tv_save != null) {
                        tv_tip.setText(valid);
                        // Under the Manager invite mode the notice tv_valid replaces the tip;
                        // INVISIBLE keeps the tip's space in the layout, and saving is disabled
                        // with the grey background.
                        if (team.getTeamInviteMode() == TeamInviteModeEnum.Manager) {
                            tv_valid.setVisibility(View.VISIBLE);
                            tv_tip.setVisibility(View.INVISIBLE);
                            tv_save.setEnabled(false);
                            tv_save.setBackgroundResource(R.drawable.if_bg_corner_radius_8_e8e8e8_button_unselect);
                        } else {
                            tv_valid.setVisibility(View.GONE);
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_save.setEnabled(true);
                            tv_save.setBackgroundResource(R.drawable.if_bg_corner_radius_8_4cd0ca_button_select);
                        }
                        // The code is requested only when the team was found and all four views
                        // are still bound, so showCodeContent never runs for an unknown team.
                        mPresenter.generateCode(teamId);
                    }
                }
            }
        });
    }

    @Override
    public void showCodeContent(CodeBean codeBean) {
        // The QR text carries yx_tid and token as query parameters in that order; a null field
        // appears as the word null.
        String qrCodeStr = "ydsact://JoinGroupChat?yx_tid=" + codeBean.getYx_tid() + "&token=" + codeBean.getToken();
        // The bitmap side is 223 dp converted to pixels, so its pixel size depends on the screen
        // density.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(qrCodeStr, CommonUtils.dp2px(223.0F));
        // If no bitmap could be made, iv_code keeps whatever it showed before.
        if (bitmap != null)
            Glide.with(this).load(bitmap).into(iv_code);
    }

    @OnClick(R2.id.tv_save)
    public void saveCode(View view) {
        // The whole card is captured, so the saved image includes the team name and tip along with
        // the code.
        Bitmap bitmap = ImageUtils.loadBitmapFromView(cv_container);
        if (bitmap != null) {
            ImageUtils.saveImageToGallery(this, bitmap);
            ToastUtils.showShort("保存成功！");
        }
    }
}
