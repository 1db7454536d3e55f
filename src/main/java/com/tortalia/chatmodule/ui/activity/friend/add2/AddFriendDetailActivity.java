/*
 * Collects a friend-request message and remark for one target uid and sends them through
 * AddFriendDetailPresenter. start() records the launching screen's simple class name in the static
 * mSourceMap and passes the uid as an intent extra. onCreate reads both, turns the screen name
 * into a numeric source code, and prefills the message with the signed-in user's name. The
 * navigation bar's right button posts the request. On a successful reply, showAddFriendData closes
 * this screen and AddFriendActivity, and it shows the server message in every case.
 */
package com.tortalia.chatmodule.ui.activity.friend.add2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.ActivityStashManager;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.activity.friend.add.AddFriendActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class AddFriendDetailActivity extends BaseMvpActivity<AddFriendDetailPresenter> implements AddFriendDetailContract.View {

    @BindView(R2.id.edt_msg)
    EditText edt_msg;

    @BindView(R2.id.edt_remarks)
    EditText edt_remarks;


    String uid;
    private int mFriendSourceInt = 0;
    /**
     * Static, so start() can hand the caller's name to the next instance. It only ever holds the
     * FRIEND_SOURCE key, and both onParseIntent and onDestroy clear it.
     */
    public static Map<String, String> mSourceMap = new LinkedHashMap<>();

    public static final String FRIEND_SOURCE = "FRIEND_SOURCE";

    /**
     * @param context
     * @param uid     对方的uid
     */
    public static void start(Context context, String uid) {
        // Uses getSimpleName, so a launch from AddFriendActivity stores "AddFriendActivity", which
        // onParseIntent later turns into from_type 3.
        mSourceMap.put(FRIEND_SOURCE, context.getClass().getSimpleName());
        Intent starter = new Intent(context, AddFriendDetailActivity.class);
        starter.putExtra("uid", uid);
        context.startActivity(starter);
    }

    @Override
    protected AddFriendDetailPresenter initPresenter() {
        return new AddFriendDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_add_friend_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("添加好友");
        super.onCreate(savedInstanceState);
        onParseIntent();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSourceMap.clear();
    }

    private void onParseIntent() {
        uid = getIntent().getStringExtra("uid");
        final String source = mSourceMap.get(FRIEND_SOURCE);
        mSourceMap.clear();
        // The launching screen decides the from_type sent with the request
        if (source != null) {
            // Any other or missing source leaves mFriendSourceInt at 0.
            switch (source) {
                case "TeamMemberActivity":
                    mFriendSourceInt = 1;
                    break;
                case "AddFriendActivity":
                    mFriendSourceInt = 3;
                    break;
                case "PersonActivity":
                    mFriendSourceInt = 5;
                    break;
            }
        }
    }

    private void initData() {
        // If no user info is found for the current account, the name is empty and the message
        // becomes just the prefix.
        UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(CustomCache.getAccount());
        String name = userInfo == null ? "" : userInfo.getName();
        edt_msg.setText("我是 " + name);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setRightText("发送");
        // Both fields are read at click time, so edits made after the prefill are sent. An empty
        // message is rejected in the presenter, not here.
        navigationBar.setRightTextOnclickListener(view -> mPresenter.postAddFriendData(uid, edt_msg.getText().toString(), mFriendSourceInt, edt_remarks.getText().toString()));
    }

    @Override
    public void showAddFriendData(BaseEntity baseEntity) {
        // On failure the screen stays open so the user can edit and resend.
        if (baseEntity.getInfo()) {
            final Class<AddFriendActivity> aClass = AddFriendActivity.class;
            ActivityStashManager.getInstance().finishActivity(aClass);
            finish();
        }
        ToastUtils.showShort(baseEntity.getMessage());
    }
}
