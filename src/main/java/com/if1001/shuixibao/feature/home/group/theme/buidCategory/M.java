/*
 * Wraps the four GroupApi calls behind the theme-category screen. The create and update calls
 * return a BaseEntity; they run on the io scheduler and deliver results on the main thread. The
 * upload-rule and account calls pass through SchedulersCompat.toEntity, which yields their typed
 * entities instead.
 */
package com.if1001.shuixibao.feature.home.group.theme.buidCategory;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * 编辑主题分类
     */
    public Observable<BaseEntity> editThemeCategory(Map<String, Object> param_map){
        // This sends to buildThemeCategory, the call that P.postTheme uses for new categories;
        // edits of existing ones go through updateThemeCategory below.
        return mApi.buildThemeCategory(param_map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 更新主题分类
     */
    public Observable<BaseEntity> updateThemeCategory(Map<String, Object> param_map){
        return mApi.updateThemeCategory(param_map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is forwarded as is, so the caller must already have added the sign.
     */
    public Observable<UploadConfEntity> initUpload(Map<String,Object> map){
        return mApi.getUploadRule(map)
                .compose(SchedulersCompat.toEntity());
    }
    public Observable<AccountExist>checkAccount(Map<String,Object>parm){
        return mApi.checkAccount(parm).compose(SchedulersCompat.toEntity());
    }
}
