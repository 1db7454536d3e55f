/*
 * Turns the theme editor's inputs into signed request maps, sends them through NewThemeModel, and
 * hands each result to the matching view callback, with errors going to SimpleThrowableConsumer.
 * Every request carries the token and ends with a sign computed from the map and the uid-based
 * key.
 */
package com.if1001.shuixibao.feature.home.group.theme.normal;

import android.text.TextUtils;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewThemePresenter extends BasePresenter<NewThemeContract.NewThemeView, NewThemeModel> implements NewThemeContract.INewThemePresenter {
    /**
     * Both values are read once at construction, so values stored later are not seen by this
     * presenter.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));


    @Override
    protected NewThemeModel getModel() {
        return new NewThemeModel();
    }


    @Override
    public void getNewTheme(String title, String content, String imgUrl,
                            String summary, int theme_id, String clock_at, boolean is_free, String price, int cate_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("title", title);
        map.put("content", content);
        map.put("master_img", imgUrl);
        // An empty date or 1970-01-01 is replaced with today in yyyy-MM-dd form, so the request
        // always carries a clock_at.
        if (TextUtils.isEmpty(clock_at)||"1970-01-01".equals(clock_at)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format = sdf.format(new Date());
            map.put("clock_at", format);
        }else {
            map.put("clock_at", clock_at);
        }

        map.put("cid", theme_id);
        map.put("cate_id", cate_id);
        // The flag is inverted: is_free true sends 0, false sends 1.
        map.put("is_free", is_free == true ? 0 : 1);
        // A null or empty price is sent as "0.00"; any other text goes as typed.
        map.put("price", TextUtils.isEmpty(price) == true ? "0.00" : price);
        // Added after all other fields so getSign sees the complete map; anything put after this
        // line would not be in the map getSign received.
        map.put("sign", SignUtils.getSign(map, key));
        // Unlike the update path, this chain sets its threads here, as the model sets none.
        addSubscription(mModel.createNewTheme(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(all -> {
                    mView.setNewTheme(all);
                }

                , new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void getUploadConf(int circle_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sence", "circle_clock");
        map.put("cid", circle_id);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getUploadConf(map).subscribe(uploadConfEntity -> mView.setUploadConf(uploadConfEntity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLevel(int cid, int cateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("cate_id", cateId);
        map.put("sign", SignUtils.getSign(map, key));
        // NewThemeModel.getLevel turns a failed request into a default Level, so such a failure
        // still reaches setLevel with customs 1.
        addSubscription(mModel.getLevel(map).subscribe(level -> mView.setLevel(level),new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUpdateTheme(String title, String content, String masterImg, String summary,
                               int cid, int id, String clockAt, boolean isFree, String price, int cateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("title", title);
        map.put("content", content);
        map.put("master_img", masterImg);
        // Same empty and 1970-01-01 rule as getNewTheme, but today's date is formatted by
        // DateUtils.sdf, whose pattern is set there.
        if (TextUtils.isEmpty(clockAt)||"1970-01-01".equals(clockAt)){
            String format = DateUtils.sdf.format(new Date());
            map.put("clock_at", format);
        }else {
            map.put("clock_at", clockAt);
        }
        map.put("cid", cid);
        // id selects the theme to update; getNewTheme sends no id.
        map.put("id", id);
        map.put("is_free", isFree == true ? 0 : 1);
        map.put("price", TextUtils.isEmpty(price) == true ? "0.00" : price);
        map.put("cate_id", cateId);
        map.put("sign", SignUtils.getSign(map, key));
        // No schedulers here, since NewThemeModel.updateTheme already subscribes on io and
        // delivers on the main thread.
        addSubscription(mModel.updateTheme(map).subscribe(entity -> {
            mView.setUpdateTheme(entity);
        }, new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void getThemeDetailData(int theme_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", theme_id);
        map.put("type", 2);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getThemeDetailData(map).subscribe(themeDetail -> {
            mView.setThemeDetailData(themeDetail);
        }, new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void checkAccount() {
        // Only the token is signed and sent.
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("token", token);
        signMap.put("sign", SignUtils.getSign(signMap, key));
        addSubscription(mModel.checkAccount(signMap).subscribe(accountExist -> mView.showCheckAccountResult(accountExist), new SimpleThrowableConsumer(mView)));
    }
}
