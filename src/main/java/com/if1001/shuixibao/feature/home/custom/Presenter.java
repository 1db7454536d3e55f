/*
 * Builds signed request maps and turns the results into the ordered rows the home adapter shows.
 * The constructor reads the token and uid-derived key once, so every later request uses those
 * values. getHomeData makes one banner row, then a title row followed by a data row for each of
 * five sections, and passes the list to the view. getLoginDays reads "days" from the reply and
 * passes it to the view. Errors from both requests go to SimpleThrowableConsumer with the view.
 */
package com.if1001.shuixibao.feature.home.custom;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.custom.bean.BannerBean;
import com.selririx.myapplication.bean.HomeListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class Presenter extends BasePresenter<Contract.IV, Model> implements Contract.IP {

    private String token;
    private String key;

    public Presenter() {
        super();

        // Read once per Presenter; the key is the uid as text, and it is "0" when no uid is
        // stored.
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getHomeData() {
        // Type values sent for each section: 6 user groups, 1 hot groups, 2 hot themes, 3 style
        // videos, 5 forum.
        Map<String, Object> params1 = wrapParam(6);
        Map<String, Object> params2 = wrapParam(1);
        Map<String, Object> params3 = wrapParam(2);
        Map<String, Object> params4 = wrapParam(3);
        Map<String, Object> params5 = wrapParam(5);

        addSubscription(mModel.getHomeData(params1, params2, params3, params4,params5)
                .subscribe(homeResponse -> {

                    // The finished list has 11 rows: index 0 is the banner (currType 6), and each
                    // section then adds a title row (currType 7) followed by its data row.
                    List<HomeListInfo> list = new ArrayList<>();

                    //头部广告
                    HomeListInfo banner = new HomeListInfo();
                    banner.setCurrType(6);
                    ArrayList<BannerBean> headBanner = new ArrayList<>();
                    // Banner entries carry local mipmap ids, not network data.
                    loadLocalBanner(headBanner);
                    banner.setHeadBanner(headBanner);
                    list.add(banner);

                    list.add(createTitle("我的圈子"));
                    HomeListInfo userGroup = new HomeListInfo();
                    userGroup.setCurrType(0);
                    userGroup.setUserGroup(homeResponse.getUserGroup());
                    list.add(userGroup);

                    list.add(createTitle("推荐圈子"));
                    HomeListInfo hotGroup = new HomeListInfo();
                    hotGroup.setCurrType(1);
                    hotGroup.setHotGroup(homeResponse.getHotGroup());
                    list.add(hotGroup);

                    list.add(createTitle("热门主题"));
                    HomeListInfo hotTheme = new HomeListInfo();
                    hotTheme.setCurrType(2);
                    hotTheme.setHotTheme(homeResponse.getHotTheme());
                    list.add(hotTheme);

                    list.add(createTitle("风采视频"));
                    HomeListInfo style = new HomeListInfo();
                    style.setCurrType(3);
                    // Style results go into the videos field, not a style-named field.
                    style.setVideos(homeResponse.getStyle());
                    list.add(style);

                    list.add(createTitle("交流论坛"));
                    HomeListInfo forumListInfo  = new HomeListInfo();
                    forumListInfo.setCurrType(5);
                    forumListInfo.setForums(homeResponse.getForum());
                    list.add(forumListInfo);

                    mView.showHomeData(list);
                }, new SimpleThrowableConsumer(mView))
        );

    }

    @Override
    public void getLoginDays() {
        Map<String, Object> params = new HashMap<>();
        params.put("token",token);
        // The sign is computed before "sign" is added to the map, so it covers only the entries
        // already present: here just the token.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getUserLoginDay(params)
                .subscribe(stringIntegerMap -> {
                    Integer integer = stringIntegerMap.get("days");
                    mView.showUserLoginDaySuccess(true,integer);
                }, new SimpleThrowableConsumer(mView))
        );


    }

    private void loadLocalBanner(List<BannerBean> list) {
        BannerBean bannerBean = new BannerBean();
        bannerBean.setId(R.mipmap.icon_banner1);
        list.add(bannerBean);

        BannerBean bannerBean1 = new BannerBean();
        bannerBean1.setId(R.mipmap.icon_banner2);
        list.add(bannerBean1);

        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.setId(R.mipmap.icon_banner3);
        list.add(bannerBean2);
    }

    /**
     * Title rows use currType 7 and a fixed describe text; HomeFragment.operateType matches the
     * title string, so renaming a title here breaks navigation from its header.
     */
    private HomeListInfo createTitle(String title) {
        HomeListInfo listInfo = new HomeListInfo();
        listInfo.setCurrType(7);
        listInfo.setTitle(title);
        listInfo.setDescribe("全部");
        return listInfo;
    }

    @NotNull
    private Map<String, Object> wrapParam(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("sign", SignUtils.getSign(params, key));
        return params;
    }
}
