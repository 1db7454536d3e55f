/*
 * Shows one member's review submission: the message text and, when present, an attached image or
 * video preview that opens full screen on tap. The group and user ids come from the launching
 * intent. The presenter either reports no data or calls showHasData and then showData.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.examination.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ExaminationEntity;
import com.if1001.shuixibao.feature.health.activity.ZoomActivity;

/**
 * 功能描述：审核详情
 */
public class ExaminationDetailActivity extends BaseMvpActivity<P> implements C.IV {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_content)
    ImageView iv_content;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_examation_detail;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("审核详情页面");
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Missing extras default to 0 and are still sent.
        int cid = getIntent().getIntExtra("cid", 0);
        int uid = getIntent().getIntExtra("uid", 0);
        // The loading state is shown before the request starts; showData switches to the content.
        showLoading();
        mPresenter.getData(cid,uid);
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // The empty-state click does nothing, so there is no retry from this screen.
        showEmpty(R.string.if_no_data, R.mipmap.if_bg_no_data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void showData(ExaminationEntity data) {
        showContent();
        tv_content.setText(TextUtils.isEmpty(data.getExamine_msg())?"":data.getExamine_msg());
        // With no file the method ends here, leaving the image views as laid out and without a
        // click handler.
        if(TextUtils.isEmpty(data.getExamine_file_url())){
            return;
        }

        // Only a .mp4 or .MP4 ending counts as video, which shows the play icon; Glide loads the
        // same base-prefixed URL in both branches.
        if (data.getExamine_file_url().endsWith(".mp4") || data.getExamine_file_url().endsWith(".MP4")) {
            iv_play.setVisibility(View.VISIBLE);
            Glide
                    .with(this)
                    .load(ApiPath.getBaseImageUrl() + data.getExamine_file_url())
                    .into(iv_content);
        } else {
            iv_play.setVisibility(View.GONE);
            Glide.with(this).load(ApiPath.getBaseImageUrl() + data.getExamine_file_url()).into(iv_content);
        }
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ExaminationDetailActivity.this, ZoomActivity.class);
                // The zoom screen gets the full URL: the base image URL joined with the relative
                // file path.
                intent.putExtra("url",ApiPath.getBaseImageUrl() + data.getExamine_file_url());
                startActivity(intent);
            }
        });
    }
}
