/*
 * Declares the Retrofit calls for the health check flow: person info, questions and answers,
 * status, reports, history records, trend analysis and VIP recharge. It also declares category,
 * recommended-circle, recommended-people, like and circle-creation calls. GET calls pass a query
 * map, and POST calls send a form-encoded field map. Each response is parsed into a BaseEntity or
 * BaseListEntity wrapper around the typed payload, and every method returns an RxJava Observable.
 * The interface holds no state, so the order of calls is left to the caller.
 */
package com.if1001.shuixibao.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.entity.TalentPersonEntity;
import com.if1001.shuixibao.entity.UserGroupEntity;
import com.if1001.shuixibao.entity.healthy.check.UserInfoEntity;
import com.if1001.shuixibao.entity.healthy.question.QuestionEntity;
import com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity;
import com.if1001.shuixibao.entity.healthy.report.CheckReportEntity;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisEntity;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisSubEntity;
import com.if1001.shuixibao.entity.healthy.report.record.CheckReportRecordsEntity;
import com.if1001.shuixibao.entity.healthy.status.CheckStatusEntity;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HealthApi {
    @GET("Detection/getDetectionPersonInfo")
    Observable<BaseEntity<UserInfoEntity>> getCheckUserInfo(@QueryMap Map<String, Object> queryMap);

    /**
     * The answers or details travel as form fields. A null key or value in the map makes Retrofit
     * throw instead of sending the request.
     */
    @FormUrlEncoded
    @POST("Detection/writePersonInfo")
    Observable<BaseEntity> postCheckUserInfo(@FieldMap Map<String, Object> queryMap);

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path segment in
     * the base URL is dropped, unlike the relative paths nearby.
     */
    @GET("/Detection/getDetectionStatus")
    Observable<BaseEntity<CheckStatusEntity>> getCheckStatus(@QueryMap Map<String, Object> queryMap);

    @GET("Detection/getSubjectList")
    Observable<BaseEntity<QuestionEntity>> getCheckQuestions(@QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("Detection/writePersonReport")
    Observable<BaseEntity> postCheckQuestions(@FieldMap Map<String, Object> queryMap);

    @GET("Detection/getDetectionMultipleReport")
    Observable<BaseEntity<CheckReportEntity>> getCheckReport(@QueryMap Map<String, Object> queryMap);

    /**
     * The payload is typed only as Object, so callers have to inspect the parsed value themselves.
     */
    @GET("Detection/getVipOrderStatus")
    Observable<BaseEntity<Object>> getVipOrderStatus(@QueryMap Map<String, Object> queryMap);

    //充值Vip
    @FormUrlEncoded
    @POST("Detection/rechargeVip")
    Observable<BaseEntity<ShopPayResultEntity>> rechargeVip(@FieldMap Map<String, Object> queryMap);

    //分享App
    @GET("ecosphere/shareIntegral")
    Observable<BaseEntity<Gift>> shareApp(@QueryMap Map<String, Object> queryMap);

    /**
     * This path also starts with a slash, so it resolves from the host root rather than under the
     * base URL's path.
     */
    @GET("/Detection/getDetectionSingleReport")
    Observable<BaseEntity<CheckReportDetailEntity>> getCheckReportDetail(@QueryMap Map<String, Object> queryMap);

    @GET("/Detection/getDetectionHistoryRecord")
    Observable<BaseEntity<CheckReportRecordsEntity>> getCheckReportRecordsDetail(@QueryMap Map<String, Object> queryMap);

    /**
     * This endpoint is shared with getCheckReportAnalysisSubDetail. The two methods differ only in
     * the payload type the converter parses the response into.
     */
    @GET("/Detection/getDetectionTrendAnalysis")
    Observable<BaseEntity<CheckReportAnalysisEntity>> getCheckReportAnalysisDetail(@QueryMap Map<String, Object> queryMap);

    /**
     * This is the same request as getCheckReportAnalysisDetail. Callers choose this method to get
     * the sub-entity shape.
     */
    @GET("/Detection/getDetectionTrendAnalysis")
    Observable<BaseEntity<CheckReportAnalysisSubEntity>> getCheckReportAnalysisSubDetail(@QueryMap Map<String, Object> queryMap);

    /**
     * This call takes no parameters, so every request goes out identical.
     */
    @GET("ecosphere/getCategoryList")
    Observable<BaseListEntity<CategoryEntity>> getCategoryAllList();

    /**
     * 首页自己建的圈子
     * @param queryMap
     * @return
     */
    @GET("ecosphere/getTopCircleList")
    Observable<BaseListEntity<UserGroupEntity>> getUserGroup(@QueryMap Map<String, Object> queryMap);

    /**
     * 新用户引导 热门圈子
     * @param queryMap
     * @return
     */
    @GET("ecosphere/getIndexRecommodCircle")
    Observable<BaseEntity<BasePageListEntity<PopularGroup>>> getPopularGroup(@QueryMap Map<String, Object> queryMap);

    /**
     * 新用户引导
     * @param queryMap
     * @return
     */
    @GET("ecosphere/getRecommendDarensList")
    Observable<BaseEntity<BasePageListEntity<TalentPersonEntity>>> getPeopleList(@QueryMap Map<String, Object> queryMap);

    /**
     * This hits the same circle clock like endpoint as the punch like calls in the other APIs,
     * sending the map as form fields.
     */
    @FormUrlEncoded
    @POST("ecosphere/circleClockZan")
    Observable<BaseEntity> like(@FieldMap Map<String, Object> postMap);

    /**
     * 检测是否能创建圈子
     * @param queryMap
     * @return
     */
    @GET("ecosphere/checkCreateCircle")
    Observable<BaseEntity> checkBuildGroupStatus(@QueryMap Map<String, Object> queryMap);

    /**
     * The paged result comes back in the same BasePageListEntity of PopularGroup shape as
     * getPopularGroup.
     */
    @GET("ecosphere/getTouristCircleList")
    Observable<BaseEntity<BasePageListEntity<PopularGroup>>> getGroupList(@QueryMap Map<String, Object> queryMap);
}
