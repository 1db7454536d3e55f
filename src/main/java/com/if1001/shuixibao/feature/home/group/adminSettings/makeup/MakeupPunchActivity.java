/*
 * Lets a circle admin view and change make-up punch settings: whether make-up is allowed, whether
 * the count applies per month or as a fixed total, and the count itself. On each onStart it
 * requests the settings for the intent's circle id. setAdminData pushes them into the switch,
 * radio group and text field, whose listeners set isAbleMakeup, makeUpType and the hint. The nav
 * bar's 保存 button runs updateSet, which signs and sends the fields; setAdminSet then sets a result
 * from the response and finishes.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.makeup;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ResponseMakeupPunch;
import com.tortalia.chatmodule.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理员补打卡设置
 */


public class MakeupPunchActivity extends BaseMvpActivity<MakeupPresenter> implements MakeupContract.MakeupView {

    @BindView(R.id.switch_makeup)
    Switch makeupAble;//是否打开"是否可管理补打卡"的状态
    @BindView(R.id.rg_group)
    RadioGroup rg_group;//设置每个月可补打卡类型
    @BindView(R.id.et_makeup_count)
    EditText et_makeup_count;//设置可补打卡次数
    @BindView(R.id.ll_makeup)
    LinearLayout ll_makeup;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    /**
     * Written only by the switch listener and sent as is_patch_clock.
     */
    private int isAbleMakeup = 0;   //1开启 0关闭
    private int makeUpType = 1; //补打类型(1为PerMonth，2为fix)
    /**
     * Parsed from the text field on each save rather than kept in step with the loaded value.
     */
    private int makeupCount = 0;
    /**
     * Set by initData from the "cid" extra, defaulting to 0, and reused by updateSet.
     */
    private int cid;
    /**
     * Both are read once when the activity is constructed; key is the stored uid as text, "0" when
     * none is stored, and is passed to SignUtils.getSign.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_make_up_punch;
    }

    @Override
    protected MakeupPresenter initPresenter() {
        return new MakeupPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("补打卡设置");
        navigationBar.setRightText("保存");
        // In this class, saving happens only through this button; leaving the screen any other way
        // sends nothing.
        navigationBar.setRightTextOnclickListener(v -> updateSet());
    }

    private void initView() {
        //补打卡类型选择
        rg_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_perMonth:
                    makeUpType = 1;
                    tv_notice.setText("设置成员每个月可补打卡的次数");
                    break;
                case R.id.rb_fix:
                    makeUpType = 2;
                    tv_notice.setText("设置成员从进入圈子后可补打卡的固定次数");
                    break;
            }
        });
        //是否开启补打卡
        makeupAble.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                ll_makeup.setVisibility(View.VISIBLE);
                isAbleMakeup = 1;
            }else {
                ll_makeup.setVisibility(View.GONE);
                isAbleMakeup = 0;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen reloads the server settings and
        // replaces unsaved edits.
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        cid = getIntent().getIntExtra("cid",0);
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);//圈子id
        map.put("cate", 2);
        // Added last so getSign receives the map with token, cid and cate already in it.
        map.put("sign", SignUtils.getSign(map, key));
        mPresenter.getAdminData(map);
    }

    /**
     * 设置保存后回调数据
     * @param baseEntity
     */
    @Override
    public void setAdminSet(BaseEntity baseEntity) {
        LogUtil.d("TAG",baseEntity.toString());
        // A code of 1 returns RESULT_OK with the server message under "result"; any other code
        // returns 404 with no data, and the screen closes either way.
        if (baseEntity.getCode() == 1){
            setResult(RESULT_OK,getIntent().putExtra("result",baseEntity.getMessage()));
        }else {
            setResult(404);
        }
        finish();
    }

    @Override
    public void setAdminData(ResponseMakeupPunch responseMakeupPunch) {
        LogUtil.d("TAG",responseMakeupPunch.toString());
        // setChecked and check fire the initView listeners when the state changes, and those
        // listeners update isAbleMakeup, ll_makeup, makeUpType and the hint. Any is_patch_clock
        // other than 1 reads as off, and any type other than 1 selects the fixed option.
        if (responseMakeupPunch.getIs_patch_clock() == 1){
            makeupAble.setChecked(true);
        }else {
            makeupAble.setChecked(false);
        }
        if (responseMakeupPunch.getPatch_clock_type() == 1){
            rg_group.check(R.id.rb_perMonth);
        }else {
            rg_group.check(R.id.rb_fix);
        }
        et_makeup_count.setText(String.valueOf(responseMakeupPunch.getPatch_clock_num()));
    }

    /**
     * 更新补打卡设置
     */
    private void updateSet() {
        Map<String, Object> map = new HashMap<>();
        try {
            // Surrounding spaces are trimmed first, so " 5 " sends 5. A value past the int range,
            // such as 3000000000, also throws NumberFormatException and is sent as 0.
            makeupCount = Integer.parseInt(et_makeup_count.getText().toString().trim());
        } catch (NumberFormatException e) {
            // 输入为空或不是有效数字时按0次处理
            makeupCount = 0;
        }
        map.put("token", token);
        map.put("set_type", "patch_clock_set");//设置类型
        map.put("cid", cid);//圈子id
        map.put("is_patch_clock",isAbleMakeup);//是否开启补打卡
        map.put("patch_clock_type",makeUpType);//补卡类型 1：按月 2：固定次数
        map.put("patch_clock_num",makeupCount);//补卡数量
        // Signed after the other six entries so every setting is in the map getSign receives.
        map.put("sign", SignUtils.getSign(map, key));
        mPresenter.getAdminSet(map);
    }
}
