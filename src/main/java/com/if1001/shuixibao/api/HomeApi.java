/*
 * Declares the Retrofit calls behind the home and profile features, covering circles, records,
 * user info, experiences, talents and their categories. It also covers follows, chat settings,
 * uploads and reports. Reads pass parameters as a URL query map, and most writes send a
 * form-encoded field map. Every deletion is a DELETE request whose body the converter serializes
 * from a map or request object. Most responses are parsed into the BaseEntity or BaseListEntity
 * wrapper around a typed payload, and one call yields a raw String. Every method returns an RxJava
 * Observable, and the interface holds no state shared between calls.
 */
package com.if1001.shuixibao.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.shuixibao.entity.AdEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.entity.CategoryTagsEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.ImageConf;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.PersonDetail;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.entity.PopularGroupEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.RequestEditTag;
import com.if1001.shuixibao.entity.RequestQuitFocus;
import com.if1001.shuixibao.entity.Tag;
import com.if1001.shuixibao.entity.TalentPersonEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.UserInfo;
import com.if1001.shuixibao.feature.home.group.buildGroup.GroupId;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.galraro.plus.login.model.bean.LoginChatEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * 首页业务 API
 */
public interface HomeApi {
    @GET("/2018/12/07/fb6ff9d5a7cb4dcc9c2db12d1772bd7e.jpeg?imageView&amp;thumbnail=453y225&amp;quality=85")
    Observable<BaseEntity<AdEntity>> getBanner();

    @GET("verify/getSysTagList")
    Observable<BaseListEntity<Tag>> getTags();

    /**
     * The result is a flat BaseListEntity with no paging wrapper, unlike getRecord below.
     */
    @GET("ecosphere/getLongRiverList")
    Observable<BaseListEntity<PopularGroupEntity>> getPlanetList(@QueryMap Map<String, Object> queryMap);

    @GET("member/getMyClockRecord")
    Observable<BaseEntity<BasePageListEntity<RecordEntity>>> getRecord(@QueryMap Map<String, Object> queryMap);

    @GET("member/getUserInfo")
    Observable<BaseEntity<UserInfo>> getUserInfo(@QueryMap Map<String, Object> queryMap);

    /**
     * This is the same endpoint and payload type as FindApi's getFoguoCount.
     */
    @GET("member/getUserIntegral")
    Observable<BaseEntity<FoguoDetail>> getFoguoCount(@QueryMap Map<String, Object> queryMap);


    /**
     * 连续登陆时间
     *
     * @param queryMap
     * @return
     */
    @GET("member/loginDays")
    Observable<BaseEntity<Map<String, Integer>>> getUserLoginDay(@QueryMap Map<String, Object> queryMap);

    /**
     * 分享App
     *
     * @param queryMap
     * @return
     */
    @GET("ecosphere/shareIntegral")
    Observable<BaseEntity<Gift>> shareApp(@QueryMap Map<String, Object> queryMap);

    /**
     * getCategoryAllList requests the same endpoint. The two differ only in the element type the
     * response list is parsed into.
     */
    @GET("ecosphere/getCategoryList")
    Observable<BaseListEntity<CategoryTagsEntity>> getCategoryList();

    @GET("ecosphere/getCategoryList")
    Observable<BaseListEntity<CategoryEntity>> getCategoryAllList();

    /**
     * 体验列表
     *
     * @param queryMap
     * @return
     */
    @GET("member/getUndergoList")
    Observable<BaseEntity<BasePageListEntity<RecordEntity>>> getExperience(@QueryMap Map<String, Object> queryMap);

    /**
     * The parameters go into the query string and the POST has no body. The same holds for the
     * category create and modify calls below.
     */
    @POST("member/zanUndergo")
    Observable<BaseEntity> experienceLike(@QueryMap Map<String, Object> queryMap);

    @GET("member/getUndergoCategoryList")
    Observable<BaseListEntity<KindEntity>> getExperienceKind(@QueryMap Map<String, Object> queryMap);

    @POST("member/createUndergoCategory")
    Observable<BaseEntity> addExperienceKind(@QueryMap Map<String, Object> queryMap);

    @POST("member/modifyUndergoCategory")
    Observable<BaseEntity> updateExperienceKind(@QueryMap Map<String, Object> queryMap);

    /**
     * The experience fields go in a form-encoded body, not the query string used by the category
     * calls above.
     */
    @FormUrlEncoded
    @POST("member/createUndergo")
    Observable<BaseEntity> addExeprience(@FieldMap Map<String, Object> queryMap);

    @HTTP(method = "DELETE", path = "member/delUndergoCategory", hasBody = true)
    Observable<BaseEntity> delExperienceKind(@Body Map<String, Object> delKind);

    /**
     * The id map is serialized by the converter into the DELETE body, not sent as form fields.
     */
    @HTTP(method = "DELETE", path = "member/delSelfExperience", hasBody = true)
    Observable<BaseEntity> deleteExpertise(@Body Map<String, Object> id);

    /**
     * 人才列表
     *
     * @param queryMap
     * @return
     */
    @GET("member/getBrillianceList")
    Observable<BaseEntity<BasePageListEntity<RecordEntity>>> getTalentList(@QueryMap Map<String, Object> queryMap);

    /**
     * Parameters are sent as form fields.
     */
    @FormUrlEncoded
    @POST("member/zanBrilliance")
    Observable<BaseEntity> talentLike(@FieldMap Map<String, Object> queryMap);

    @GET("member/getBrillianceCategoryList")
    Observable<BaseListEntity<KindEntity>> getKindList(@QueryMap Map<String, Object> queryMap);

    /**
     * This works like delExperienceKind: a DELETE whose body is the serialized map.
     */
    @HTTP(method = "DELETE", path = "member/delBrillianceCategory", hasBody = true)
    Observable<BaseEntity> delBrillianceCategory(@Body Map<String, Object> delKind);

    /**
     * The endpoint is also used by addKind below, so either method creates a talent category.
     */
    @FormUrlEncoded
    @POST("member/createBrillianceCategory")
    Observable<BaseEntity> createBrillianceCategory(@FieldMap Map<String, Object> kindMap);

    @FormUrlEncoded
    @POST("member/modifyBrillianceCategory")
    Observable<BaseEntity> updateBrillianceCategory(@FieldMap Map<String, Object> kindMap);

    @FormUrlEncoded
    @POST("member/modifyLocation")
    Observable<BaseEntity> updateLocation(@FieldMap Map<String, Object> queryMap);

    /**
     * This is a DELETE with a serialized map body, like the other delete calls.
     */
    @HTTP(method = "DELETE", path = "member/delBrilliance", hasBody = true)
    Observable<BaseEntity> delTalent(@Body Map<String, Object> delkind);

    @FormUrlEncoded
    @POST("member/createBrilliance")
    Observable<BaseEntity> addNewTalent(@FieldMap Map<String, Object> idMap);

    /**
     * 添加人才分类
     *
     * @param queryMap
     * @return
     */
    @FormUrlEncoded
    @POST("member/createBrillianceCategory")
    Observable<BaseEntity> addKind(@FieldMap Map<String, Object> queryMap);

    @GET("ecosphere/getRecommendDarensList")
    Observable<BaseEntity<BasePageListEntity<TalentPersonEntity>>> getPeopleList(@QueryMap Map<String, Object> queryMap);

    @GET("ecosphere/getIndexRecommodCircle")
    Observable<BaseEntity<BasePageListEntity<PopularGroup>>> getPopular(@QueryMap Map<String, Object> queryMap);

    /**
     * like and punchLike post to the same endpoint with the same form-encoded map, so they behave
     * identically.
     */
    @FormUrlEncoded
    @POST("ecosphere/circleClockZan")
    Observable<BaseEntity> like(@FieldMap Map<String, Object> postMap);

    @FormUrlEncoded
    @POST("ecosphere/circleClockZan")
    Observable<BaseEntity> punchLike(@FieldMap Map<String, Object> postMap);

    @FormUrlEncoded
    @POST("ecosphere/clockReward")
    Observable<BaseEntity> postClockReward(@FieldMap Map<String, Object> postMap);

    /**
     * The follow request is form-encoded. Undoing it goes through quitFocus, a DELETE carrying a
     * RequestQuitFocus body.
     */
    @FormUrlEncoded
    @POST("member/addFocus")
    Observable<BaseEntity> markLike(@FieldMap Map<String, Object> map);

    /**
     * 取消关注
     */
    @HTTP(method = "DELETE", path = "member/cancelFocus", hasBody = true)
    Observable<BaseEntity> quitFocus(@Body RequestQuitFocus obj);


    /**
     * The headers declare a JSON exchange, and the converter serializes RequestEditTag as the PUT
     * body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("member/editTag")
    Observable<BaseEntity> editTags(@Body RequestEditTag str);

    /**
     * 获取 基本头像 以及 基本个人信息 插画图片链接
     *
     * @return
     */
    @GET("conf")
    Observable<BaseEntity<ImageConf>> getBaseImageUrl();


    /**
     * This returns the raw response as a String, so the Retrofit instance needs a converter that
     * can produce String bodies.
     */
    @GET("static/medal.json")
    Observable<String> getMedalJson();

    /**
     * 删除记录
     *
     * @param map
     * @return
     */
    @HTTP(method = "DELETE", path = "ecosphere/delCircleClock", hasBody = true)
    Observable<BaseEntity> deleteRecord(@Body Map<String, Object> map);


    /**
     * This is a GET whose parameters come from the query map.
     */
    @GET("member/getColligateInfo")
    Observable<BaseEntity<PersonDetail>> getPersonData(@QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("member/addCollect")
    Observable<BaseEntity> addCollect(@FieldMap Map<String, Object> collectMap);


    /**
     * The payload is a map from string keys to integer counts.
     */
    @GET("member/getUnreadMessagePrompt")
    Observable<BaseEntity<Map<String, Integer>>> getMineMessage(@QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("chat/privacySet")
    Observable<BaseEntity> setViewStatus(@FieldMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("chat/pullBlacklist")
    Observable<BaseEntity> blacklisted(@FieldMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("chat/deleteFriend")
    Observable<BaseEntity> deleteFriend(@FieldMap Map<String, Object> queryMap);

    /**
     * On success the payload carries the new circle's GroupId.
     */
    @FormUrlEncoded
    @POST("ecosphere/addCircle")
    Observable<BaseEntity<GroupId>> createGroup(@FieldMap Map<String, Object> road);

    /**
     * 检查圈子名称是否重复
     * @param queryMap
     * @return
     */
    @GET("V2/ecosphere/circleExist")
    Observable<BaseEntity> checkCircleIsExist(@QueryMap Map<String, Object> queryMap);
    /**
     * 请求 文件图片上传 规则
     *
     * @param queryMap
     * @return
     */
    @FormUrlEncoded
    @POST("upload/uploadSence")
    Observable<BaseEntity<UploadConfEntity>> getUploadRule(@FieldMap Map<String, Object> queryMap);

    /**
     * Parameters are sent as form fields.
     */
    @FormUrlEncoded
    @POST("member/writeVipApply")
    Observable<BaseEntity> applyVIP(@FieldMap Map<String, Object> map);

    /**
     * Form-encoded fields are sent in a PUT body. The leading slash resolves the path from the
     * host root and drops any base URL path.
     */
    @FormUrlEncoded
    @PUT("/ecosphere/setTopping")
    Observable<BaseEntity> setTopping(@FieldMap Map<String, Object> map);

    /**
     * The account map is sent as form fields, and the response carries a LoginChatEntity payload.
     */
    @FormUrlEncoded
    @POST("live/getCloudMsgToken")
    Observable<BaseEntity<LoginChatEntity>> loginChat(@FieldMap Map<String, Object> account);

    /**
     * 举报
     *
     * @param queryMap
     * @return
     */
    @FormUrlEncoded
    @POST("ecosphere/addAccusation")
    Observable<BaseEntity> report(@FieldMap Map<String, Object> queryMap);

}
