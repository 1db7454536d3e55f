/*
 * Shows the user's nickname and description for one group and lets them edit the nickname, open
 * the description editor, or leave the group. The group id and role come from the launching intent
 * on every onStart, which also refetches the profile. Leaving asks for confirmation, then deletes
 * the group when role is 1 or quits it otherwise; either success closes this screen and
 * GroupDetailActivity.
 */
package com.if1001.shuixibao.feature.home.group.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.setting.desc.MasterDescActivity;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.shuixibao.utils.view.CustomDialog;

import java.util.Map;

public class SettingsActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.SettingView {

    private static String TAG = SettingsActivity.class.getSimpleName();

    @BindView(R.id.tv_nickname)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;

    private CustomDialog dialog;
    private int cid;
    private String name, desc;
    private int role;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart rather than once in onCreate, so coming back from
        // MasterDescActivity reloads the profile.
        init();
    }

    private void init() {
        cid = getIntent().getIntExtra("id", 0);
        role = getIntent().getIntExtra("role", 0);
        // Roles 3 and above cannot see or open the description row; 0, 1 and 2 can, and a missing
        // extra gives 0, which shows it.
        ll_desc.setVisibility(role >= 3 ? View.GONE : View.VISIBLE);
        mPresenter.getUserInfo(cid);
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("设置");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_group_settings;
    }

    @OnClick(R.id.tv_delete_punch)
    void quit() {
        new AlertDialog.Builder(this)
                .setTitle("退出并删除打卡")
                .setMessage("确定退出该圈子么？请谨慎操作哦！")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    // Role 1 takes the delete path; every other role, including the default 0,
                    // quits instead.
                    if (role == 1) {
                        mPresenter.deleteGroup(cid, entity -> finish(entity));
                    } else {
                        mPresenter.getQuit(cid, entity -> finish(entity));
                    }
                    // The dialog closes at once; the request completes later and only its success
                    // closes the screen.
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * Shared success path for both leave actions: show the server message, close this activity,
     * then finish any open GroupDetailActivity too.
     */
    private void finish(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
        finish();
        ActivityUtils.finishActivity(GroupDetailActivity.class);
    }

    @OnClick(R.id.rl_nickname)
    void updateNickname() {
        try {
            dialog = new CustomDialog(this, R.style.if_dialog, R.layout.if_dialog);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            // Clearing this flag lets the dialog's EditText work with the soft keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            ((TextView) dialog.findViewById(com.if1001.sdk.R.id.tv_title)).setText("修改昵称");
            EditText et_content = dialog.findViewById(R.id.et_content);
            dialog.findViewById(R.id.tv_dialog_positive).setOnClickListener(view -> {
                String content = et_content.getText().toString().trim();
                // Both checks use the trimmed text, and the trimmed text is what gets sent, so
                // "   " is rejected as empty.
                if (TextUtils.isEmpty(content)) {
                    SettingsActivity.this.runOnUiThread(() -> ToastUtils.showShort("昵称不能为空!"));
                } else {
                    // The limit applies after trimming, so 14 characters pass and 15 are rejected;
                    // on either error the dialog stays open.
                    if (et_content.getText().toString().trim().length() > 14) {
                        SettingsActivity.this.runOnUiThread(() -> ToastUtils.showShort("昵称不能超过十四个字符!"));
                    } else {
                        mPresenter.getUpdateNickname(cid, content, entity -> {
                            dialog.dismiss();
                            ToastUtils.showShort(entity.getMessage());
                            // The dialog is dismissed only on success, and init refetches the
                            // profile so the new nickname shows.
                            init();
                        });
                    }
                }
            });
            dialog.findViewById(R.id.tv_dialog_negative).setOnClickListener(view -> dialog.dismiss());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_desc)
    void updateDesc() {
        Intent intent = new Intent(this, MasterDescActivity.class);
        // Passes the last loaded description, which is null if the profile has not loaded yet.
        intent.putExtra("desc", desc);
        intent.putExtra("cid", cid);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void setUserInfo(Map<String, String> entity) {
        LogUtil.d(TAG, entity.toString());
        if (entity != null) {
            // Missing or empty values show as blank text; name and desc are kept for later use,
            // such as updateDesc.
            name = entity.get("uname");
            tv_name.setText(TextUtils.isEmpty(name) ? "" : name);
            desc = entity.get("personal_desc");
            tv_desc.setText(TextUtils.isEmpty(desc) ? "" : desc);
        }
    }


}
