/*
 * Shows the group that a scanned code points to and lets the user join it. The intent carries the
 * group id and a code token. The group comes from the local team cache, or else from an
 * asynchronous fetch, and a failed fetch closes the screen with a toast. Tapping join opens the
 * group chat at once when the user is already a member; otherwise the presenter submits the code
 * token, and the chat opens only when the reply's info flag is true.
 */
package com.tortalia.chatmodule.ui.activity.qr.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.model.SimpleCallback;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;
import com.tortalia.chatmodule.utils.TeamHeaderUtil;

/**
 * 扫码添加群聊结果页
 */
public class QrResultActivity extends BaseMvpActivity<QrResultPresenter> implements QrResultContract.View {

    @BindView(R2.id.tv_team_title)
    TextView tv_team_title;

    @BindView(R2.id.img_team_head)
    ImageView img_team_head;

    private String account;
    private String token;
    /**
     * Null until updateTeamInfo runs; while it is null, taps on join are ignored.
     */
    private Team team;

    private LoadingProgressDialog loadingProgressDialog;

    @Override
    protected QrResultPresenter initPresenter() {
        return new QrResultPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_qr_scan_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("扫描结果");
        super.onCreate(savedInstanceState);
        parseIntent();
        // Runs after parseIntent because both the cache lookup and the fetch are keyed on account.
        requestTeamInfo();

        loadingProgressDialog = new LoadingProgressDialog(this);
    }

    private void parseIntent() {
        account = getIntent().getStringExtra("account");
        token = getIntent().getStringExtra("token");
    }

    private void requestTeamInfo() {
        // A cache hit fills the views right away; a miss starts a fetch whose callback later
        // either fills them or finishes the activity.
        Team t = SessionHelper.getTeamProvider().getTeamById(account);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            SessionHelper.getTeamProvider().fetchTeamById(account, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team t, int code) {
                    if (success && t != null) {
                        updateTeamInfo(t);
                    } else {
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }

    private void updateTeamInfo(Team team) {
        if (team == null) {
            return;
        }
        this.team = team;

        tv_team_title.setText(this.team.getName());

        //群头像
        if (this.team.getIcon() != null && this.team.getIcon().contains(",")) {
            TeamHeaderUtil.setTeamImgHeader(CustomCache.getContext(), img_team_head, this.team.getIcon().split(","));
        } else {
            Glide.with(CustomCache.getContext())
                    .load(ApiPath.getBaseImageUrl() + this.team.getIcon())
                    .error(R.mipmap.app_logo)
                    .into(img_team_head);
        }

    }

    private void onRequestTeamInfoFailed() {
        ToastUtils.showShort("获取群组信息失败!");
        finish();
    }

    @OnClick(R2.id.tv_join_team)
    public void onClickJoinTeam(View view){
        if (null == team){
            return;
        }

        // Members skip the join request and go straight to the chat.
        if (team.isMyTeam()){
            goToChatActivity();
        } else {
            mPresenter.postCodeAddGroupMember(token);
        }
    }

    /**
     * @param context
     * @param account 云信 群id
     * @param token
     */
    public static void start(Context context, String account, String token){
        Intent intent = new Intent(context, QrResultActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public void showCodeAddGroupMember(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
        // The server message is toasted in every case, but the chat opens only when getInfo is
        // true.
        if (entity.getInfo()){
            goToChatActivity();
        }
    }

    private void goToChatActivity(){
        // account is the group id, so the chat opens on that team; finish removes this screen from
        // the back stack.
        TeamMessageActivity.start(this, account, null);
        finish();
    }

}
