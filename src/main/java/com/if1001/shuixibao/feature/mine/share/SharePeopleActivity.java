/*
 * Shows a screen with a fixed layout and a Chinese main title on the navigation bar. It is backed
 * by an anonymous presenter whose model is null, so this class itself loads no data.
 */
package com.if1001.shuixibao.feature.mine.share;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;

public class SharePeopleActivity extends BaseMvpActivity<BasePresenter> {
    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        // The base setup runs first, and then the title is set over whatever the parent put there.
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("我的分享人");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_share_people;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter has no model: getModel returns null, so any presenter logic that needs a
        // model gets nothing from here.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }
}
