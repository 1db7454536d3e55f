/*
 * Supplies the store editor's network calls over MineApi. updateStoreInfo sends the edited fields,
 * and getUserInfo fetches the profile and the upload rules as one combined value.
 */
package com.if1001.shuixibao.feature.mine.edit.editstore;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.UserInfo;
import com.if1001.shuixibao.feature.mine.entity.UserAndUpload;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<MineApi> {
    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    /**
     * 修改资料
     * @param params
     * @return Observable<BaseEntity>
     */
    public Observable<BaseEntity> updateStoreInfo(Map<String, Object> params) {
        // The request runs on the io scheduler and the result arrives on the main thread, so
        // showResult can update views directly.
        return mApi.updateStoreInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserAndUpload> getUserInfo(Map<String, Object> userInfoPramas, Map<String, Object> uploadPramas) {
        // zip pairs the first emission of each call, so one UserAndUpload is produced only after
        // both replies arrive. An error from either call ends the combined stream with that error.
        return Observable.zip(mApi.getUserInfo(userInfoPramas), mApi.getUploadRule(uploadPramas),
                new BiFunction<BaseEntity<UserInfo>, BaseEntity<UploadConfEntity>, UserAndUpload>() {
                    @Override
                    public UserAndUpload apply(BaseEntity<UserInfo> userInfoBaseEntity, BaseEntity<UploadConfEntity> uploadDto) throws Exception {
                        UserAndUpload userAndUpload = new UserAndUpload();
                        // Only the content of each entity is kept; their codes and messages are
                        // dropped here.
                        userAndUpload.setConf(uploadDto.getContent());
                        userAndUpload.setUser(userInfoBaseEntity.getContent());
                        return userAndUpload;
                    }
                });
    }
}
