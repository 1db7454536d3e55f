/*
 * Drives the theme-category form. Each action builds a map with the stored token, adds its own
 * fields, signs it with the uid as key and subscribes through the model, passing errors to a
 * SimpleThrowableConsumer holding the view. uploadParam and checkAccount hand their results to the
 * view. postTheme shows the server message and closes ThemeCategoryActivity, while updateTheme
 * gives the entity to the caller's Callback.
 */
package com.if1001.shuixibao.feature.home.group.theme.buidCategory;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * Read once when the presenter is built, so a token or uid stored later is not picked up; a
     * missing uid makes the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void uploadParam() {
        Map<String, Object> param_map = new HashMap<>();
        param_map.put("token", token);
        param_map.put("sence", "theme_cate");
        param_map.put("sign", SignUtils.getSign(param_map, key));

        addSubscription(mModel.initUpload(param_map)
                .subscribe(result -> mView.showUploadParam(result),
                        new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void checkAccount() {
        Map<String,Object>parm=new HashMap<>();
        parm.put("token",token);
        // The account check signs a map that holds only the token.
        parm.put("sign",SignUtils.getSign(parm,key));
        addSubscription(mModel
                .checkAccount(parm)
                .subscribe(result->mView.showCheckAccountResult(result),new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void postTheme(int cid, String categoryName, int isFree, String price, String imageFileUrl, int themeType, int num) {

        Map<String, Object> param_map = new HashMap<>();
        param_map.put("token", token);
        param_map.put("cid", cid);
        param_map.put("category_name", categoryName);
        param_map.put("is_free", isFree);
        param_map.put("price", price);
        param_map.put("theme_type",themeType);
        param_map.put("num",num);
        param_map.put("image_file_url",imageFileUrl);
        // Signed after all eight fields are added, so the sign covers token, cid, name, isFree,
        // price, theme_type, num and image URL; price is sent as the raw string.
        param_map.put("sign", SignUtils.getSign(param_map, key));
        addSubscription(mModel.editThemeCategory(param_map)
                .subscribe(baseEntity -> {
                            ToastUtils.showShort(baseEntity.getMessage());
                            // Closes ThemeCategoryActivity through ActivityUtils rather than
                            // through mView, so the view interface needs no finish method.
                            ActivityUtils.finishActivity(ThemeCategoryActivity.class);
                        },
                        new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void updateTheme(int id, int cid,String categoryName, int isFree, String price, String imageFileUrl,int num,Callback callback) {
        Map<String, Object> param_map = new HashMap<>();
        param_map.put("token", token);
        // Unlike postTheme, an update sends the category id and no theme_type.
        param_map.put("id", id);
        param_map.put("cid", cid);
        param_map.put("category_name", categoryName);
        param_map.put("is_free", isFree);
        param_map.put("price", price);
        param_map.put("image_file_url", imageFileUrl);
        param_map.put("num", num);
        param_map.put("sign", SignUtils.getSign(param_map, key));
        addSubscription(mModel.updateThemeCategory(param_map)
                .subscribe(entity -> callback.success(entity),
                        new SimpleThrowableConsumer(mView)));
    }
}
