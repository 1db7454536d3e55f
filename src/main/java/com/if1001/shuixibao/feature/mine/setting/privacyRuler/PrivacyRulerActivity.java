/*
 * Privacy settings screen. On create it loads the visibility labels from a string array and asks
 * the presenter for the current settings, then fills the location switch and two status labels
 * when showPrivacyData arrives. Tapping the switch flips locationStatus between 0 and 1 and sends
 * the new value. The talent and experience rows open a single-choice dialog over the same labels
 * and send the chosen index. The other rows only open related screens, including PrivacyActivity
 * with type -1 or 1.
 */
package com.if1001.shuixibao.feature.mine.setting.privacyRuler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.common.CommonDialogSingleSelected;
import com.if1001.shuixibao.feature.mine.setting.blacklist.AddressBlackBookActivity;
import com.if1001.shuixibao.feature.mine.setting.privacy.PrivacyActivity;
import com.if1001.shuixibao.feature.mine.setting.ruler.RulerActivity;
import com.if1001.shuixibao.feature.mine.setting.view.ViewDynamicRuleActivity;

import java.util.Arrays;
import java.util.List;

public class PrivacyRulerActivity extends BaseMvpActivity<P> implements C.IV {
    @BindView(R.id.sw_location)
    Switch swLocation;
    @BindView(R.id.tv_talent_status)
    AppCompatTextView tvTalentStatus;
    @BindView(R.id.tv_experience_status)
    AppCompatTextView tvExperienceStatus;
    /**
     * Location is 1 for on and 0 for off. The other two hold positions in arrayRule and start at
     * its first entry until server data arrives.
     */
    private int locationStatus = 0;
    private int talentStatus = 0;
    private int experienceStatus = 0;

    /**
     * Labels for the visibility options. The list is filled in initData and read by setStatusView.
     */
    private List<String> arrayRule;

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("隐私权限");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // initView calls setStatusView, which reads arrayRule, so it has to come after initData.
        initView();
    }

    private void initData(){
        Resources resources = getResources();
        arrayRule = Arrays.asList(resources.getStringArray(R.array.if_view_ruler));
        mPresenter.getPrivacy();
    }

    private void initView(){
        setStatusView(talentStatus,tvTalentStatus);
        setStatusView(experienceStatus, tvExperienceStatus);
        swLocation.setText(Html.fromHtml("<big><font size=\"18px\"  color=\"#333333\">位置信息</font></big><br><font size=\"10px\" color=\"#b3bdc9\">别人不能通过圈子以及发现中的附近搜索到我</font>"));

        // locationStatus changes locally before the request is sent, and showLocationResult only
        // shows the server's message. Example: status 0 becomes 1 and setLocationStatus(1) is
        // called.
        swLocation.setOnClickListener(v->{
            if (locationStatus == 0){
                locationStatus = 1;
            }else {
                locationStatus = 0;
            }
            mPresenter.setLocationStatus(locationStatus);
        });
    }

    @OnClick(R.id.tv_other_view)
    void otherView(){
        Intent intent = new Intent(this, ViewDynamicRuleActivity.class);
        intent.putExtra("status","MINE");
        startActivity(intent);
    }
    @OnClick(R.id.fl_talent)
    void talent(){
        // The dialog opens with the current choice preselected. On a pick, talentStatus takes the
        // position and is sent with option 0, and the label is redrawn later in showSetResult.
        new CommonDialogSingleSelected
                .Builder(this)
                .type("才华查看权限")
                .defaultChecked(talentStatus)
                .data(arrayRule)
                .listener(position -> {
                    talentStatus = position;
                    mPresenter.setContentPrivacy(0,talentStatus);
                })
                .create();
    }

    @SuppressLint("WrongConstant")
    @OnClick(R.id.fl_experience)
    void experience(){
        // Works like talent(), but for experience, which is sent with option 1.
        new CommonDialogSingleSelected
                .Builder(this)
                .type("阅历查看权限")
                .defaultChecked(experienceStatus)
                .data(arrayRule)
                .listener(position -> {
                    experienceStatus = position;
                    mPresenter.setContentPrivacy(1,experienceStatus);
                })
                .create();
    }


    @OnClick(R.id.tv_view_other)
    void viewOther(){
        Intent intent = new Intent(this, ViewDynamicRuleActivity.class);
        intent.putExtra("status","OTHER");
        startActivity(intent);
    }

    @OnClick(R.id.tv_black)
    void blackList(){
        ActivityUtils.startActivity(AddressBlackBookActivity.class);
    }

    @OnClick(R.id.tv_system_ruler)
    void onClickSystemRuler(){
        ActivityUtils.startActivity(RulerActivity.class);
    }

    @OnClick(R.id.tv_system_privacy)
    void onClickSystemPrivacy(){
        // PrivacyActivity reads -1 as the privacy policy page and 1 as the user agreement.
        PrivacyActivity.start(this, -1);
    }

    @OnClick(R.id.tv_user_privacy)
    void onClickUserPrivacy(){
        PrivacyActivity.start(this, 1);
    }

    @Override
    public void showPrivacyData(PrivacyBean bean) {
        // Server values replace the local state, and the switch is checked only when the location
        // status is 1.
        locationStatus = bean.getLocationStatus();
        swLocation.setChecked(locationStatus == 1);
        experienceStatus = bean.getExperienceStatus();
        talentStatus = bean.getTalentStatus();
        setStatusView(talentStatus,tvTalentStatus);
        setStatusView(experienceStatus, tvExperienceStatus);
    }

    private void setStatusView(int status , AppCompatTextView view){
        // status is used directly as an index into arrayRule, so a value outside 0 to size-1
        // throws IndexOutOfBoundsException.
        view.setText(arrayRule.get(status));
    }

    @Override
    public void showSetResult(BaseEntity entity) {
        // Both labels are redrawn from the current fields, which the dialog listener updated
        // before the request was sent.
        ToastUtils.showShort(entity.getMessage());
        setStatusView(talentStatus,tvTalentStatus);
        setStatusView(experienceStatus, tvExperienceStatus);
    }

    @Override
    public void showLocationResult(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_privacy_ruler;
    }
}
