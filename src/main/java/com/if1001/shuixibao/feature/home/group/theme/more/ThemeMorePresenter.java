/*
 * Builds signed request maps for a paged theme list, for setting a theme on top and for deleting a
 * theme, and passes each result to mView, with errors going to SimpleThrowableConsumer. The list
 * call keeps current_page between calls. A refresh restarts at page 1, and each successful reply
 * sets it one past the page the server returned, so a non-refresh call loads the next page.
 */
package com.if1001.shuixibao.feature.home.group.theme.more;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.ThemeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeMorePresenter extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * Read once when the presenter is built, so a token stored later is not seen by this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The stored uid as text, used as the key for every SignUtils.getSign call; a missing uid
     * gives "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int current_page = 1;
    private int per_page = 10;
    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getMoreThemeCategory(boolean isRefresh, int cid, int uid) {
        if (isRefresh) {
            current_page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("token", token);
        map.put("type", 2);
        map.put("uid", uid);
        map.put("page", current_page);
        map.put("per_page", per_page);
        // Put last so the map handed to getSign holds every request field but not the sign itself.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getUserThemeCategory(map).subscribe(userThemeCategories -> {
            if (!CollectionUtils.isEmpty(userThemeCategories)) {
                BasePageListEntity<ThemeEntity> themes = userThemeCategories.get(0).getThemes();
                // Example: current_page 3 with last_page 3 tells the view no pages remain, while 2
                // of 3 leaves loading on.
                if (themes.getCurrent_page() >= themes.getLast_page()) {
                    mView.showLoadAllDataFinish(true);
                } else {
                    mView.showLoadAllDataFinish(false);
                }
                List<ThemeEntity> theme_list = themes.getData();
                // The empty and non-empty states change only on refresh; an empty later page is
                // still passed to showThemeCategory.
                if (isRefresh) {
                    if (CollectionUtils.isEmpty(theme_list)) {
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }
                }
                // Follows the page the server reports, not the one requested: a reply for page 2
                // makes the next call ask for page 3. On error this line is not reached, so a
                // retry asks for the same page.
                current_page = themes.getCurrent_page() + 1;
                if (userThemeCategories.get(0) != null) {
                    mView.showUserIntroduction(userThemeCategories.get(0));
                }
                mView.showThemeCategory(isRefresh, theme_list);
                mView.showLoadDataComplete();
            } else {
                mView.showNoData();
                mView.showLoadDataComplete();
            }

        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void putSetTop(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 6);
        map.put("id", id);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.setTopping(map).subscribe(entity -> {
            mView.showSetTop(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteOrder(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.delCircleTheme(map).subscribe(entity -> {
            mView.showDeleteOrder(entity);
        }, new SimpleThrowableConsumer(mView)));

    }
}
