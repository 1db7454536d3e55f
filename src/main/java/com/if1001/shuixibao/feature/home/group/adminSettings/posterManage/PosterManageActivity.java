/*
 * Shows an admin a preview of the circle's punch poster and links to the screens that edit it.
 * onCreate reads the circle id and name from the intent and asks the presenter for the poster data
 * once. showData then fills the preview, combining server fields with the current time, date,
 * weekday and the intent's circle name. Three click handlers open the content, material and
 * marketing tool screens, the first two with the circle id.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.PunchSuccessEntity;
import com.if1001.shuixibao.feature.home.group.GroupMasterMarketToolActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content.PosterContentActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material.PosterMaterialActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;

import java.util.Date;

public class PosterManageActivity extends BaseMvpActivity<P> implements C.IV {

    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.iv_user_cover)
    ImageView iv_user_cover;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_early_wake_up)
    TextView tv_early_wake_up;
    @BindView(R.id.tv_early_title)
    TextView tv_early_title;
    @BindView(R.id.tv_punch_data)
    TextView tv_punch_data;
    @BindView(R.id.iv_apk_url)
    ImageView iv_apk_url;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_slogan)
    TextView tv_slogan;

    @BindView(R.id.tv_word)
    TextView tv_word;
    /**
     * Both come from the launching intent: cid defaults to 0, and circle_name is null when the
     * "circleName" extra is absent.
     */
    private int cid;
    private String circle_name;

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("打卡海报管理");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_poster_manage;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cid = getIntent().getIntExtra("cid", 0);
        circle_name = getIntent().getStringExtra("circleName");
        // The only load in this class, so changes made in the content or material screens show
        // only when the activity is created again.
        mPresenter.getData(cid);
    }

    @OnClick(R.id.rl_set_poster_content)
    void setPosterContent() {
        Intent intent = new Intent(this, PosterContentActivity.class);
        intent.putExtra("cid", cid);
        ActivityUtils.startActivity(intent);
    }

    //设置海报素材
    @OnClick(R.id.rl_set_poster_material)
    void setPosterMaterial() {
        // The material screen takes the id through its own start helper, while the content screen
        // gets it as the "cid" extra.
        PosterMaterialActivity.start(this, cid);
    }

    //营销工具
    @OnClick(R.id.rl_market_tool)
    void marketTool() {
        // Opened without the circle id or any other extra.
        ActivityUtils.startActivity(GroupMasterMarketToolActivity.class);
    }

    @Override
    public void showData(PunchSuccessEntity data) {

        // The share image comes from CommonUtils.createShare, not from the server response.
        Glide.with(this).load(CommonUtils.createShare()).into(iv_apk_url);

        // img is a path appended to ApiPath.getBaseImageUrl(); ic_default shows while loading and
        // when loading fails.
        Glide.with(this).load(ApiPath.getBaseImageUrl() + data.getImg()).apply(new RequestOptions().error(R.mipmap.ic_default).placeholder(R.mipmap.ic_default)).into(iv_background);

        // Time, date and weekday come from the device clock at display time, not from the
        // response.
        tv_time.setText(DateUtils.hour_minutes.format(new Date()));

        //求当前日期
        String days = DateUtils.sdf7.format(new Date());
        //当前日期对应的星期
        String dateWeek = DateUtils.getWeek(new Date().getTime());

        tv_date.setText(days + " " + dateWeek);

        // On a failed load the avatar view shows the if_color_f1f1f1 color.
        if (null != iv_user_cover)
            Glide.with(this).load(ApiPath.getBaseImageUrl() + data.getUheadimg()).error(R.color.if_color_f1f1f1).into(iv_user_cover);

        // A null or empty content falls back to the built-in line.
        tv_word.setText(TextUtils.isEmpty(data.getContent()) ? "既然认准了一条路，就不要去询问走好久" : data.getContent());

        //海报底部打卡圈子文案
        tv_slogan.setText("扫码加入青禾" + circle_name);
        // Copies the intent's circle name onto the entity; with no circleName extra, this and the
        // slogan above both get null, which string concatenation prints as "null".
        data.setCircle(circle_name);
        //海报头部文本
        tv_early_title.setText(data.getPoster_first_param());

        // Appends 天 to the days count, so 12 shows as "12天".
        tv_early_wake_up.setText(data.getDays() + "天");

        // A null or empty second parameter falls back to 打卡.
        String secondStr = TextUtils.isEmpty(data.getPoster_second_param()) ? "打卡" : data.getPoster_second_param();
        //海报尾部文本
        String partakeStr = NumberUtil.convertString(data.getPartake_num()).concat("人参与\n");
        String leadStr = NumberUtil.convertString(data.getLead()).concat("人先");

        // Builds two lines, "<partake>人参与" then "你比<lead>人先<second>", with both counts formatted
        // by NumberUtil.convertString; with no second parameter the end reads 人先打卡.
        tv_punch_data.setText(partakeStr + "你比" + leadStr + secondStr);

    }


}
