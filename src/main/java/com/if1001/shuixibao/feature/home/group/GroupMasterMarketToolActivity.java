/*
 * Menu screen of marketing tools with two rows: one opens CodeActivity and the other opens
 * InvitedCardActivity.
 */
package com.if1001.shuixibao.feature.home.group;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.iniviteCard.InvitedCardActivity;

public class GroupMasterMarketToolActivity extends BaseMvpActivity {
    @Override
    protected int getLayout() {
        return R.layout.if_activity_group_master_market_tool;
    }
    @Override
    protected BasePresenter initPresenter() {
        // The screen only navigates, so its presenter has no model and getModel returns null.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("圈主营销工具");
    }

    @OnClick(R.id.rl_generate_group_code)
    void setCode() {
        // Starts CodeActivity without a "user" extra, so that screen builds its cards from the
        // values stored in PreferenceUtil.
        ActivityUtils.startActivity(CodeActivity.class);
    }

    @OnClick(R.id.rl_make_card)
    void makeCard() {
        ActivityUtils.startActivity(InvitedCardActivity.class);
    }
}
