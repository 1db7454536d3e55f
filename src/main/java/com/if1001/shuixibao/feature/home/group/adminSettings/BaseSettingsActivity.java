/*
 * Serves as a group administrator's basic-settings menu: it reads the group id, role, cover and
 * name from the launching intent, and each tapped row opens another screen. Clicks reach the
 * @OnClick methods through BaseSettingsActivity_ViewBinding, which forwards each row's click. The
 * privacy row is started with PRIVACY as its request code, so onActivityResult later toasts the
 * returned "result" text; for the EDIT_INFO code it replaces the cached cover and name instead.
 * The presenter has no model, so no network work happens in this screen.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.adminSettings.distribution.SignDeliverActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.groupPrivacy.PrivacySetActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.PosterManageActivity;
import com.if1001.shuixibao.utils.router.Router;

/**
 * Description  <基础设置>
 */

public class BaseSettingsActivity extends BaseMvpActivity {
    /**
     * Group id read from the "cid" extra, 0 when the extra is absent; every row except sign passes
     * it on.
     */
    private int cid;
    private int role ;
    String group_cover;
    String groupName;

    /**
     * Request codes compared in onActivityResult; here only PRIVACY goes to
     * startActivityForResult, while EDIT_INFO is handed to the router.
     */
    public static final int DATE_SET = 1;
    public static final int MAKE_UP_PUNCH = 2;
    public static final int DISTRIBUTION = 3;
    public static final int PRIVACY = 4;
    public static final int DIARY = 5;
    public static final int EDIT_INFO = 6;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Missing int extras fall back to 0 and missing string extras to null.
     */
    private void initData() {
        cid = getIntent().getIntExtra("cid",0);
        role = getIntent().getIntExtra("role",0);
        group_cover = getIntent().getStringExtra("group_cover");
        groupName = getIntent().getStringExtra("group_name");


    }

    @Override
    protected BasePresenter initPresenter() {
        // Anonymous presenter whose getModel returns null, so this screen has no data layer of its
        // own.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }


    @Override
    protected int getLayout() {
        return R.layout.if_activity_base_settings;
    }


    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        super.setNavigationBarLisener(mNavigationBar);
        mNavigationBar.setMainTitle("基础设置");
    }

    @OnClick(R.id.rl_notice_manage)
    void noticeManage(){
        Router.goNoticeListActivity(this,cid,role);
    }
    @OnClick(R.id.rl_group_detail)
    void jumpGroupDetail(){
        // EDIT_INFO travels with the group id; the same constant selects the branch in
        // onActivityResult that refreshes the cached cover and name.
        Router.startGroupDetailEditActivity(this,cid,EDIT_INFO);
    }




    @OnClick(R.id.rl_privacy)
    void privacy(){
        Intent intent = new Intent(this,PrivacySetActivity.class);
        intent.putExtra("cid",cid);
        // Started for a result, so a RESULT_OK return carrying a "result" string is shown as a
        // toast in onActivityResult.
        startActivityForResult(intent,PRIVACY);
    }

  //班级海报管理
    @OnClick(R.id.rl_punch_poster_manage)
    void punch_poster_manage(){
        Intent intent = new Intent(this, PosterManageActivity.class);
        // The group name goes under the "circleName" key, and the screen is started without a
        // request code, so nothing returns from it; after an EDIT_INFO result the updated name is
        // the one sent.
        intent.putExtra("circleName",groupName);
        intent.putExtra("cid",cid);
        ActivityUtils.startActivity(intent);
    }

    @OnClick(R.id.rl_ruler)
    void ruler(){
        Router.goRulerDiary(this, cid);
    }

    @OnClick(R.id.rl_sign)
    void sign(){
        // Opens the sign screen with no extras, unlike the other rows.
        startActivity(new Intent(this, SignDeliverActivity.class));
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and canceled returns are ignored; five codes share
        // one branch that toasts the returned "result" text.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case DATE_SET:
                case MAKE_UP_PUNCH:
                case DISTRIBUTION:
                case PRIVACY:
                case DIARY:
                    String s = data.getStringExtra("result");
                    ToastUtils.showShort(s);
                    break;
                case EDIT_INFO:
                    // Keeps the cached cover and name current so a later poster-management launch
                    // sends the edited name.
                    group_cover = data.getStringExtra("circle_cover");
                    groupName = data.getStringExtra("circle_name") ;
                    break;

            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
