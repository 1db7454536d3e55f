/*
 * Final registration step. Each non-empty edit to the nickname field sends a server check, and the
 * notice text shows whether the name is free. isUsed starts true, is set back to true on every
 * edit, and turns false only when a check answers with code 1. So the done action registers only
 * after a check has approved the text as it now stands. Registration builds a BodyRegister from
 * the label step's extras plus the nickname and device MAC. A response code of "1" clears the
 * activity stack and opens login through the router.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.nickname;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.entity.ResponseRegister;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.BodyRegister;
import com.if1001.shuixibao.feature.MainActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.sdk.utils.MD5Util;
import com.galraro.plus.router.ILoginRouter;
import com.galraro.plus.router.RouterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class RegisterSetNicknameActivity extends BaseMvpActivity<NicknamePresenter> implements NicknameContract.NicknameView {



    @BindView(R.id.et_nickname)
    EditText et_nickname;

    @BindView(R.id.tv_notice)
    TextView tv_notice;

    @BindView(R.id.ll_container)
    LinearLayout container;


    /**
     * Mirrors the field text and is set to "" when the field is emptied. It stays null until the
     * first edit, and the done action treats null the same as empty.
     */
    private  String nickname;
    private ArrayList<String> tagList;

    @Override
    protected NicknamePresenter initPresenter() {
        return new NicknamePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Starting at true makes the done action do nothing until a check approves a name.
     */
    private boolean isUsed = true;

    private void initView() {


        et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // afterTextChanged repeats this empty case and also handles non-empty text.
                if (s == null || s.length() == 0 ){
                    tv_notice.setText("昵称不能为空");
                    tv_notice.setTextColor(Color.parseColor("#ffe44646"));
                    nickname ="";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0 ){
                    tv_notice.setText("昵称不能为空");
                    tv_notice.setTextColor(Color.parseColor("#ffe44646"));
                    nickname ="";
                }else {
                    nickname = et_nickname.getText().toString();
                    // Set before the request, so a done tap while the check is pending cannot
                    // register a name that was approved for earlier text.
                    isUsed = true;
                    // Every keystroke sends a check. Typing "abc" sends three, and the presenter
                    // keeps only the last one live.
                    detectNickname();
                }
            }
        });


    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("设置昵称");
        navigationBar.setRightText("完成");
        navigationBar.setRightTextOnclickListener((v) ->{
            if (nickname == null || nickname.isEmpty()){
                tv_notice.setText("昵称不能为空");
            }else {
                // While isUsed is true, a done tap does nothing and shows no message.
                if(!isUsed){
                    register();
                }

            }
        } );

    }


    private void detectNickname() {
        Map<String,Object> map = new HashMap<>();
        map.put("nickname",nickname);
        mPresenter.getNickname(map);
    }

    private void register() {
        // The dialog is hidden again in setRegister.
        showDialogLoading();
        tagList = getIntent().getStringArrayListExtra("tags");
        // The invite code is sent only when the "code" extra is non-null and non-empty. The
        // "message_code" extra fills the code field in both branches.
        if (getIntent().getStringExtra("code") != null && !getIntent().getStringExtra("code").isEmpty()){
            BodyRegister bodyRegister = new BodyRegister();
            bodyRegister.setNickname(nickname);
            bodyRegister.setDevice_no(CommonUtils.getMac(getApplicationContext()));
            bodyRegister.setPhone(getIntent().getStringExtra("phone"));
            bodyRegister.setSelf_desc("");
            bodyRegister.setPassword(getIntent().getStringExtra("password"));
            bodyRegister.setTag_name_arr(tagList);
            bodyRegister.setInvite_code(getIntent().getStringExtra("code"));
            bodyRegister.setCode(getIntent().getStringExtra("message_code"));
            mPresenter.getRegister(bodyRegister);
        }else {
            BodyRegister bodyRegister = new BodyRegister();
            bodyRegister.setNickname(nickname);
            bodyRegister.setDevice_no(CommonUtils.getMac(getApplicationContext()));
            bodyRegister.setPhone(getIntent().getStringExtra("phone"));
            bodyRegister.setSelf_desc("");
            bodyRegister.setPassword(getIntent().getStringExtra("password"));
            bodyRegister.setTag_name_arr(tagList);
            bodyRegister.setCode(getIntent().getStringExtra("message_code"));
            mPresenter.getRegister(bodyRegister);
        }


    }

    @Override
    public void setNickname(BaseEntity baseEntity) {
        LogUtil.d("TAG",baseEntity.toString());
        // Only code 1 marks the name free. Any other code shows it as taken and keeps the done
        // action blocked.
        if (baseEntity.getCode() == 1){
            isUsed = false;
            tv_notice.setText("该昵称可以使用！");
            tv_notice.setTextColor(Color.GREEN);
        }else {
            isUsed = true;
            tv_notice.setText("昵称已被占用");
            tv_notice.setTextColor(Color.parseColor("#ffe44646"));
        }
    }

    @Override
    public void setRegister(String baseEntity) {
        hideDialogLoading();


        JSONObject object = JSON.parseObject(baseEntity);

        // fastjson's getString turns the value into text, so both a string "1" and a numeric 1
        // match.
        if ("1".equals(object.getString("code"))){
            ToastUtils.showShort("注册成功");
            ILoginRouter iLoginRouter = RouterService.service(ILoginRouter.class);
            // Clears every activity before starting login, so the login screen opens on an empty
            // stack.
            ActivityUtils.finishAllActivities();
            iLoginRouter.startLoginActivity(this,null);
            finish();

        }else {
            runOnUiThread(()->{
                // On failure, shows the server's info text.
                ToastUtils.showShort(object.getString("info"));
            });

        }


    }

    @Override
    public void setLogin(BaseEntity<ResponseRegister> responseRegisterBaseEntity) {

        if (responseRegisterBaseEntity.getCode() == 1){
            // Prefs are reset before storing, so values left from an earlier account do not
            // survive.
            PreferenceUtil.getInstance().reset(IfApp.getInstance().getApplicationContext());
            // auth_id must be a numeric string, or Integer.parseInt throws NumberFormatException.
            PreferenceUtil.getInstance().put("uid",Integer.parseInt(responseRegisterBaseEntity.getContent().getAuth_id()));
            PreferenceUtil.getInstance().put("token",responseRegisterBaseEntity.getContent().getToken());
            PreferenceUtil.getInstance().put("phone",getIntent().getStringExtra("phone"));
            String phone = getIntent().getStringExtra("phone");
            // The stored key is derived from the phone extra by MD5Util.crypt.
            String key = MD5Util.crypt(phone);
            PreferenceUtil.getInstance().put("key",key);
            startActivity(new Intent(this, MainActivity.class));
        }else {
            CommonUtils.showMessage(this,responseRegisterBaseEntity.getMessage());
        }


    }


    @Override
    protected int getLayout() {
        return R.layout.if_activity_register_setting_nickname;
    }


}
