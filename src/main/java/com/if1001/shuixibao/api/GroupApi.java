/*
 * Declares the HTTP endpoints the app calls for circles, themes, clock-ins, forums, comments,
 * likes and related member actions, as a Retrofit interface whose implementation Retrofit
 * generates at runtime. Reads are mostly GET requests driven by loose parameter maps. Writes are
 * mostly form-encoded POST or PUT requests, plus DELETE requests that carry a serialized body, a
 * few JSON bodies and one multipart upload. Responses are decoded into BaseEntity or
 * BaseListEntity wrappers around the declared bean types. Each method returns an RxJava
 * Observable, so no request is sent until something subscribes. Several methods share one server
 * path and differ only in the declared response type, so the caller's parameters must select the
 * data that type expects.
 */
package com.if1001.shuixibao.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.AdEntity;
import com.if1001.shuixibao.entity.Admin;
import com.if1001.shuixibao.entity.AdminResponse;
import com.if1001.shuixibao.entity.BaseCommentEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.entity.ClockInfo;
import com.if1001.shuixibao.entity.CommentResponse;
import com.if1001.shuixibao.entity.CompleteLevelEntity;
import com.if1001.shuixibao.entity.DevelopRecordDetail;
import com.if1001.shuixibao.entity.ExaminationEntity;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.ForumBean;
import com.if1001.shuixibao.entity.ForumCommentBean;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.Group;
import com.if1001.shuixibao.entity.GroupAnswerEntity;
import com.if1001.shuixibao.entity.GroupDescEntity;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.GroupInGroupEntity;
import com.if1001.shuixibao.entity.GroupMember;
import com.if1001.shuixibao.entity.GroupSystemMsgBean;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.Level;
import com.if1001.shuixibao.entity.MedalBean;
import com.if1001.shuixibao.entity.MemberEntity;
import com.if1001.shuixibao.entity.NoticeBean;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.entity.PunchSuccessEntity;
import com.if1001.shuixibao.entity.QuestionAnswerEntity;
import com.if1001.shuixibao.entity.QuestionComment;
import com.if1001.shuixibao.entity.RankEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.RequestQuitFocus;
import com.if1001.shuixibao.entity.ResponseMakeupPunch;
import com.if1001.shuixibao.entity.ResponsePrivacySet;
import com.if1001.shuixibao.entity.ResponsePunchCalendar;
import com.if1001.shuixibao.entity.ResponsePunchDateSet;
import com.if1001.shuixibao.entity.ResponsePunchRuler;
import com.if1001.shuixibao.entity.ResponseThemeDetail;
import com.if1001.shuixibao.entity.ThemeDetail;
import com.if1001.shuixibao.entity.ThemeDetailBean;
import com.if1001.shuixibao.entity.ThemePunchEntity;
import com.if1001.shuixibao.entity.ThemeSettingBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.UploadEntity;
import com.if1001.shuixibao.entity.UserThemeCategory;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentReplyEntity;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.home.custom.bean.BaseHomeEntity;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;
import com.if1001.shuixibao.feature.home.custom.entity.GroupItemBean;
import com.if1001.shuixibao.feature.home.custom.entity.LiveItemBean;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;
import com.if1001.shuixibao.feature.home.custom.entity.ThemeItemBean;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterContentEntity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity;
import com.if1001.shuixibao.feature.home.group.medal.GroupMedal;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeCategory;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeCategoryDetailBean;
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.galraro.plus.login.model.bean.LoginChatEntity;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;
import com.tortalia.chatmodule.ui.entity.CircleInCircleDetailEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Relative paths here resolve against the base URL given to the Retrofit builder. The interface
 * holds no state, so its methods can be called in any order, and each subscription to a returned
 * Observable issues a fresh request.
 */
public interface GroupApi {
    /**
     * Four methods share member/IndexList and differ only in the element type of the paged list.
     * The query map must ask the server for the matching content, otherwise the decoded
     * PopularGroup beans will not match the data sent back.
     */
    @GET("member/IndexList")
    Observable<BaseEntity<BasePageListEntity<PopularGroup>>> getHotGroup(@QueryMap Map<String, Object> queries);

    /**
     * Same endpoint as getHotGroup, decoded as StyleItemBean pages; which content arrives rests
     * entirely on the query values the caller puts in the map.
     */
    @GET("member/IndexList")
    Observable<BaseEntity<BasePageListEntity<StyleItemBean>>> getHotStyle(@QueryMap Map<String, Object> queries);

    /**
     * Forum variant of member/IndexList. Retrofit rejects a query map with a null key or null
     * value by throwing IllegalArgumentException while building the request, so absent parameters
     * must be left out of the map rather than mapped to null.
     */
    @GET("member/IndexList")
    Observable<BaseEntity<BasePageListEntity<ForumItemBean>>> getHotForum(@QueryMap Map<String, Object> queries);

    /**
     * 首页推荐接口
     * @param queries queries
     * @return Observable<BaseEntity<BasePageListEntity>>
     */
    @GET("member/IndexList")
    Observable<BaseEntity<BasePageListEntity<SubjectBean>>> getHotTheme(@QueryMap Map<String, Object> queries);

    /**
     * 首页推荐接口
     * @return BaseEntity<AdEntity>
     */
    @GET("/2018/12/07/fb6ff9d5a7cb4dcc9c2db12d1772bd7e.jpeg?imageView&amp;thumbnail=453y225&amp;quality=85")
    Observable<BaseEntity<AdEntity>> getBanner();


    //自定义首页----------------------------------------------------------------------------------------------


    /**
     * 首页-圈子接口
     * @param queries queries
     * @return Observable<BaseEntity<BaseHomeEntity>>
     */
    @GET("member/CircleIndex")
    Observable<BaseEntity<BaseHomeEntity<GroupItemBean>>> getHotGroupList(@QueryMap Map<String, Object> queries);

    /**
     * 首页-风格接口
     * @param queries queries
     * @return Observable<BaseEntity<BaseHomeEntity>>
     */
    @GET("member/CircleIndex")
    Observable<BaseEntity<BaseHomeEntity<StyleItemBean>>> getStyleList(@QueryMap Map<String, Object> queries);

    /**
     * 首页-论坛
     * @param queries queries
     * @return Observable<BaseEntity<BaseHomeEntity>>
     */
    @GET("member/CircleIndex")
    Observable<BaseEntity<BaseHomeEntity<ForumItemBean>>> getForumList(@QueryMap Map<String, Object> queries);

    /**
     * 首页-主题
     * @param queries queries
     * @return Observable<BaseEntity<BaseHomeEntity>>
     */
    @GET("member/CircleIndex")
    Observable<BaseEntity<BaseHomeEntity<ThemeItemBean>>> getHotThemeList(@QueryMap Map<String, Object> queries);

    /**
     * 首页-流派分类列表接口
     * @param queries queries
     * @return Observable<BaseEntity<BaseHomeEntity>>
     */
    @GET("member/CircleIndex")
    Observable<BaseEntity<BaseHomeEntity<LiveItemBean>>> getLiveList(@QueryMap Map<String, Object> queries);

    /**
     * 我的自定义首页
     * 圈子  风格 主题 论坛  直播接口
     * @param queries queries
     * @return Observable<BaseEntity<BaseHomeEntity>>
     */
    @GET("member/IndexMyCircles")
    Observable<BaseEntity<BaseHomeEntity<GroupItemBean>>> getUserGroupList(@QueryMap Map<String, Object> queries);
    /**
     * Unlike getUserGroupList, it reads member/MyCircles and wraps results in a BasePageListEntity
     * rather than a BaseHomeEntity, so paging data comes from that wrapper.
     */
    @GET("member/MyCircles")
    Observable<BaseEntity<BasePageListEntity<StyleItemBean>>> getUserGroupStyle(@QueryMap Map<String, Object> queries);
    //自定义首页----------------------------------------------------------------------------------------------



    /**
     * 获取约定及问答接口
     */
    @GET("ecosphere/getQuestionList")
    Observable<BaseEntity<BasePageListEntity<QuestionAnswerEntity>>> getGroupQuestionList(@QueryMap Map<String, Object> queries);


    /**
     * 获取圈子总排行
     * @param queries parms
     * @return Observable<BaseEntity<RankEntity>>
     */
    @GET("v3/ecosphere/getCircleMemberRankList")
    Observable<BaseEntity<RankEntity>> getClockRank(@QueryMap Map<String, Object> queries);

    /**
     * 获取热门圈子接口
     */
    @GET("v3/ecosphere/getRecommendCircle")
    Observable<BaseEntity<BasePageListEntity<PopularGroup>>> getGroupList(@QueryMap Map<String, Object> queries);

    /**
     * 获取热门推荐圈子分类接口
     */
    @GET("ecosphere/getCategoryList")
    Observable<BaseListEntity<CategoryEntity>> getCategoryList();

    /**
     * 获取圈子分类列表接口
     */
    @GET("ecosphere/getTouristCircleList")
    Observable<BaseEntity<BasePageListEntity<PopularGroup>>> getCategoryGroupList(@QueryMap Map<String, Object> queries);

    /**
     * 获取圈子流派列表
     * @return BaseListEntity<CategoryEntity>
     */
    @GET("ecosphere/getCategoryList")
    Observable<BaseListEntity<CategoryEntity>> getCategoryAllList();

    /**
     * Theme categories come back as a paged list under the v3 path prefix; Retrofit converts each
     * map value to a string for the URL query.
     */
    @GET("v3/ecosphere/getThemeCategoryList")
    Observable<BaseEntity<BasePageListEntity<ThemeCategory>>> getAllThemeList(@QueryMap Map<String, Object> queries);

    /**
     * 获取用户创建的圈子列表
     * @param quer queries
     * @return Observable<BaseListEntity<Group>>
     */
    @GET("member/getUserCreatedCircleList")
    Observable<BaseListEntity<Group>> getCreateGroup(@QueryMap Map<String, Object> quer);


    /**
     * 请求别人的集星圈子接口
     */
    @GET("ecosphere/getCircleInfoTab")
    Observable<BaseEntity<BasePageListEntity<RecordEntity>>> getTabData(@QueryMap Map<String, Object> queries);

    /**
     * 请求别人的集星圈子回答接口
     * @param queries parms
     * @return Observable<BaseEntity<BasePageListEntity<GroupAnswerEntity>>>
     */
    @GET("ecosphere/getCircleInfoTab")
    Observable<BaseEntity<BasePageListEntity<GroupAnswerEntity>>> getTabAnswer(@QueryMap Map<String, Object> queries);

    /**
     * 请求别人的集星圈子成员接口
     */
    @GET("ecosphere/getCircleInfoTab")
    Observable<BaseEntity<BasePageListEntity<MemberEntity>>> getTabMemberList(@QueryMap Map<String, Object> queries);


    /**
     * 获取要加入的圈子详情接口
     */
    @GET("v2/ecosphere/getCircleInfo")
    Observable<BaseEntity<GroupDetailBean>> getGroupDetail(@QueryMap Map<String, Object> queries);

    /**
     * 加入圈子接口
     */
    @FormUrlEncoded
    @POST("ecosphere/joinCircle")
    Observable<BaseEntity> joinGroup(@FieldMap Map<String, Object> params);

    /**
     * 集星接口
     */
    @FormUrlEncoded
    @POST("member/raisedCommentToBrilliance")
    Observable<BaseEntity<Gift>> commentTalent(@FieldMap Map<String, Object> params);

    /**
     * 追问圈主接口
     */
    @FormUrlEncoded
    @POST("ecosphere/addQuestion")
    Observable<BaseEntity> askQuestion(@FieldMap Map<String, Object> params);


    /**
     * 提交考试结果接口
     */
    @FormUrlEncoded
    @POST("ecosphere/addComment")
    Observable<BaseEntity<Gift>> getReviewResult(@FieldMap Map<String, Object> params);

    /**
     * 聚集吐槽接口
     */
    @POST("member/raisedCommentToUndergo")
    Observable<BaseEntity<Gift>> experienceComment(@QueryMap Map<String, Object> params);


    /**
     * 成为成员接口
     */
    @FormUrlEncoded
    @POST("ecosphere/AnswerQuestion")
    Observable<BaseEntity> answerQuestion(@FieldMap Map<String, Object> params);


    /**
     * 获取圈子打卡系统接口
     */
    @GET("ecosphere/getCircleSystem")
    Observable<BaseEntity<Admin>> getAdminData(@QueryMap Map<String, Object> params);

    /**
     * 获取成员管理接口
     */
    @Deprecated
    @GET("ecosphere/getMemberSet")
    Observable<BaseEntity<BasePageListEntity<MemberEntity>>> getMemberList(@QueryMap Map<String, Object> params);


    /**
     * 审核用户接口
     */
    @FormUrlEncoded
    @PUT("ecosphere/changeCircleMemberStatus")
    Observable<BaseEntity> examMember(@FieldMap Map<String, Object> params);

    /**
     * 踢出用户接口
     */
    @HTTP(hasBody = true, method = "DELETE", path = "ecosphere/delCircleMember")
    Observable<BaseEntity> removeMember(@Body Map<String, Object> params);

    /**
     * 设置某人禁言接口
     */
    @FormUrlEncoded
    @PUT("ecosphere/setMemberForbidden")
    Observable<BaseEntity> setBan(@FieldMap Map<String, Object> params);

    /**
     * 设置在圈子的昵称
     */
    @FormUrlEncoded
    @PUT("ecosphere/setNicknameInCircle")
    Observable<BaseEntity> updateNickname(@FieldMap Map<String, Object> params);

    /**
     * 设置圈子负责人接口
     */
    @FormUrlEncoded
    @PUT("/ecosphere/transferMaster")
    Observable<BaseEntity> transferMaster(@FieldMap Map<String, Object> params);

    /**
     * 增加管理员
     */
    @FormUrlEncoded
    @PUT("ecosphere/circleMenmberManage")
    Observable<BaseEntity> updateIdentity(@FieldMap Map<String, Object> params);

    /**
     * 获取打卡的活跃等级信息接口
     */
    @GET("/ecosphere/getCustoms")
    Observable<BaseEntity<Level>> getLevel(@QueryMap Map<String, Object> params);

    /**
     * 提交圈子配置接口
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @PUT("ecosphere/setCircleConfig")
    Observable<BaseEntity> adminPutSet(@Body Map<String, Object> params);

    /**
     * 查看打卡制度接口
     */
    @GET("ecosphere/getClockSystem")
    Observable<BaseEntity<AdminResponse>> getAdminSettings(@QueryMap Map<String, Object> params);

    /**
     * 设置打卡日期接口
     */
    @GET("ecosphere/getClockSystem")
    Observable<BaseEntity<ResponsePunchDateSet>> adminSet(@QueryMap Map<String, Object> params);


    /**
     * 设置补打卡数量接口
     */
    @GET("ecosphere/getClockSystem")
    Observable<BaseEntity<ResponseMakeupPunch>> adminSetMakeup(@QueryMap Map<String, Object> params);

    /**
     * One of five getters on ecosphere/getClockSystem, each declaring a different response bean.
     * The query map decides which slice of the clock-in settings the server returns for
     * ResponsePrivacySet to decode.
     */
    @GET("ecosphere/getClockSystem")
    Observable<BaseEntity<ResponsePrivacySet>> adminSetPrivacy(@QueryMap Map<String, Object> requestAdminSetPrivacyParms);

    /**
     * Shares the path with adminSetPrivacy, and even its parameter name, but decodes into
     * ResponsePunchRuler. The map must request the punch-rule data for this bean to be filled.
     */
    @GET("ecosphere/getClockSystem")
    Observable<BaseEntity<ResponsePunchRuler>> adminSetPunchRuler(@QueryMap Map<String, Object> requestAdminSetPrivacyParms);

    /**
     * 留言接口
     */
    @FormUrlEncoded
    @POST("ecosphere/addCircleNotice")
    Observable<BaseEntity> postNotice(@FieldMap Map<String, Object> params);

    /**
     * 获取圈子证书接口
     */
    @GET("ecosphere/getSelfMedal")
    Observable<BaseEntity<GroupMedal>> getMedals(@QueryMap Map<String, Object> params);

    /**
     * 心情打卡接口
     */
    @FormUrlEncoded
    @POST("ecosphere/circleClock")
    Observable<BaseEntity<ResponseThemeDetail>> punch(@FieldMap Map<String, Object> params);

    /**
     * 获取圈子留言信息
     * @param params Map
     * @return BaseEntity
     */
    @GET("ecosphere/getCircleNotice")
    Observable<BaseEntity<BasePageListEntity<NoticeBean>>> getNoticeHistory(@QueryMap Map<String, Object> params);

    /**
     * 获取昵称
     * @param params Map
     * @return BaseEntity
     */
    @GET("ecosphere/getUserName")
    Observable<BaseEntity<Map<String, String>>> getNickname(@QueryMap Map<String, Object> params);

    /**
     * 获取留言详情接口
     * @param params map
     * @return BaseEntity<NoticeBean>
     */
    @GET("ecosphere/geiCircleNoticeDetial")
    Observable<BaseEntity<NoticeBean>> getNoticeDetail(@QueryMap Map<String, Object> params);

    /**
     * 圈子目标完成接口
     */
    @GET("v3/ecosphere/getClockResult")
    Observable<BaseEntity<PunchSuccessEntity>>  getPunchSuccess(@QueryMap Map<String, Object> requestPunchSuccessParms);

    /**
     * 获取论坛列表接口
     */
    @GET("ecosphere/getForumList")
    Observable<BaseEntity<BasePageListEntity<ForumBean>>> getForums(@QueryMap Map<String, Object> params);

    /**
     * 补打卡接口
     */
    @FormUrlEncoded
    @POST("ecosphere/supplyClock")
    Observable<BaseEntity> supplyClock(@FieldMap Map<String, Object> params);

    /**
     * 获取公告详情
     */
    @GET("ecosphere/getForumNotice")
    Observable<BaseEntity<ForumAnnouncement>> getAnnouncementDetail(@QueryMap Map<String, Object> params);

    /**
     * 删除公告
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delCircleNotice")
    Observable<BaseEntity> deletePost(@Body Map<String,Object> params);

    /**
     * 修改问答接口
     */
    @FormUrlEncoded
    @PUT("ecosphere/modifyAnswerQuestion")
    Observable<BaseEntity> updateQuestion(@FieldMap Map<String,Object> params);
    /**
     * 修改留言接口
     */
    @FormUrlEncoded
    @PUT("ecosphere/modifyCircleNotice")
    Observable<BaseEntity> updateNotice(@FieldMap Map<String,Object> params);
    /**
     * 设置圈子信息接口
     */
    @FormUrlEncoded
    @PUT("ecosphere/editcCircleInfo")
    Observable<BaseEntity> updateGroupInfo(@FieldMap Map<String,Object> params);
    /**
     * 设置圈子描述接口
     */
    @FormUrlEncoded
    @PUT("ecosphere/modifyCircleDesc")
    Observable<BaseEntity> updateGroupDesc(@FieldMap Map<String,Object> params);

    /**
     * 设置圈子名称接口
     */
    @FormUrlEncoded
    @POST("ecosphere/addCustomCategory")
    Observable<BaseEntity> editGroupName(@FieldMap Map<String,Object> params);

    /**
     * 设置圈子封面接口
     */
    @FormUrlEncoded
    @POST("ecosphere/editCircleCover")
    Observable<BaseEntity> editGroupCover(@FieldMap Map<String,Object> params);

    /**
     * 设置打卡分享接口
     */
    @FormUrlEncoded
    @PUT("ecosphere/shareClock")
    Observable<BaseEntity> shareClock(@FieldMap Map<String,Object> params);

    /**
     * 打卡点赞
     */
    @FormUrlEncoded
    @POST("ecosphere/circleClockZan")
    Observable<BaseEntity> punchLike(@FieldMap Map<String,Object> params);

    /**
     * 打卡评论接口
     * @param params Map
     * @return BaseEntity
     */
    @FormUrlEncoded
    @POST("ecosphere/circleClockComment")
    Observable<BaseEntity<Gift>> commentPunch(@FieldMap Map<String,Object> params);

    /**
     * 签到规划奖励接口
     */
    @FormUrlEncoded
    @POST("ecosphere/clockReward")
    Observable<BaseEntity> getClockReward(@FieldMap Map<String,Object> params);

    /**
     * 获取签到日历接口
     */
    @GET("member/getClockCalendar")
    Observable<BaseEntity<ResponsePunchCalendar>> getPunchCalendar(@QueryMap Map<String,Object> params);

    /**
     * 删除并退出打卡接口
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delAndQuitClock")
    Observable<BaseEntity> quit(@Body Map<String,Object> params);

    /**
     * 获取钱观的详情
     * @param params Map
     * @return BaseEntity
     */
    @GET("member/getUserIntegral")
    Observable<BaseEntity<FoguoDetail>> getFoguoCount(@QueryMap Map<String,Object> params);

    /**
     * 获取信息评论页面接口
     */
    @GET("ecosphere/getThreadCommentReply")
    Observable<BaseEntity<BasePageListEntity<BaseCommentEntity>>> getForumReplyCommentList(@QueryMap Map<String,Object> params);

    /**
     * 点赞接口
     */
    @FormUrlEncoded
    @POST("member/replyCommentLike")
    Observable<BaseEntity> replyCommentLike(@FieldMap Map<String,Object> params);

    /**
     * 吐槽评论回复接口
     */
    @POST("member/replyCommentToUndergo")
    Observable<BaseEntity<Gift>> replyExperienceComment(@QueryMap Map<String,Object> params);

    /**
     * 吐槽回复评论接口
     */
    @GET("member/getUndergoReplyCommentList")
    Observable<BaseEntity<BasePageListEntity<BaseCommentEntity>>> getUndergoReplyCommentList(@QueryMap Map<String,Object> params);

    /**
     * 集星回复评论接口
     */
    @FormUrlEncoded
    @POST("member/replyCommentToBrilliance")
    Observable<BaseEntity<Gift>> replyTalentComment(@FieldMap Map<String,Object> params);

    /**
     * 回复评论的单条评论
     */
    @GET("member/getReplyCommentList")
    Observable<BaseEntity<BasePageListEntity<BaseCommentEntity>>> getReplyCommentList(@QueryMap Map<String,Object> params);

    /**
     * 发送回复
     */
    @FormUrlEncoded
    @POST("ecosphere/putCommentReply")
    Observable<BaseEntity<Gift>> replyForumComment(@FieldMap Map<String,Object> params);

    /**
     * Paged top-level comments of a forum thread; replies under a comment come from
     * getForumReplyCommentList, which reads a separate path.
     */
    @GET("ecosphere/getThreadComment")
    Observable<BaseEntity<BasePageListEntity<ForumCommentBean>>> getForumCommentList(@QueryMap Map<String,Object> requestForumCommentParams);

    /**
     * 获取吐槽详情页面接口
     * @param params Map
     * @return BaseEntity<CommentResponse>
     */
    @GET("member/getUndergoDetial")
    Observable<BaseEntity<CommentResponse>> getExperienceComment(@QueryMap Map<String,Object> params);

    /**
     * 获取集星详情评论
     */
    @GET("member/getBrillianceDetial")
    Observable<BaseEntity<CommentResponse>> getTalentComment(@QueryMap Map<String,Object> params);

    /**
     * 获取评论列表
     */
    @GET("v2/comment/getComment")
    Observable<BaseEntity<BasePageListEntity<CommonCommentEntity>>> getComment(@QueryMap Map<String,Object> params);

    /**
     * Member list under the v2 path, returning the same MemberEntity pages as the deprecated
     * getMemberList, which reads ecosphere/getMemberSet.
     */
    @GET("v2/ecosphere/getCircleMemberSet")
    Observable<BaseEntity<BasePageListEntity<MemberEntity>>> getGroupMember(@QueryMap Map<String, Object> params);

    /**
     * Returns a BaseListEntity, a flat list wrapper, instead of the paged BasePageListEntity used
     * by most list reads here.
     */
    @GET("v2/ecosphere/getAllThemes")
    Observable<BaseListEntity<UserThemeCategory>> getUserThemeCategory(@QueryMap Map<String, Object> params);

    /**
     * Theme list decoded as a single ThemeCategoryDetailBean rather than as a page of items.
     */
    @GET("v3/ecosphere/getThemeList")
    Observable<BaseEntity<ThemeCategoryDetailBean>> getThemeList(@QueryMap Map<String, Object> params);

    /**
     * Decodes into ResponseThemeDetail, the same bean type that punch returns from a clock-in.
     */
    @GET("ecosphere/getThemeInfo")
    Observable<BaseEntity<ResponseThemeDetail>> getThemeDetailData(@QueryMap Map<String, Object> params);

    /**
     * Member list decoded as one GroupMember object rather than through a page wrapper.
     */
    @GET("v2/ecosphere/getCircleMemberList")
    Observable<BaseEntity<GroupMember>> getMemebers(@QueryMap Map<String, Object> params);

    /**
     * Circle description read into GroupDescEntity; as with the other GETs, its parameters go into
     * the URL query string, not a body.
     */
    @GET("v2/ecosphere/getCircleIntroduce")
    Observable<BaseEntity<GroupDescEntity>> getGroupDesc(@QueryMap Map<String, Object> params);

    /**
     * Three methods read v2/ecosphere/getCommentDetail. This one and getComments decode a
     * CommentResponse, while getCommentDetail decodes a paged BaseCommentEntity list, so the query
     * map decides which shape the server sends.
     */
    @GET("v2/ecosphere/getCommentDetail")
    Observable<BaseEntity<CommentResponse>> getCommentList(@QueryMap Map<String, Object> params);

    /**
     * Paged reading of the same comment-detail path as getCommentList.
     */
    @GET("v2/ecosphere/getCommentDetail")
    Observable<BaseEntity<BasePageListEntity<BaseCommentEntity>>> getCommentDetail(@QueryMap Map<String, Object> params);

    /**
     * Form-encoded comment write whose reply is decoded as a Gift, like the other comment and
     * reply writes that declare BaseEntity<Gift>.
     */
    @FormUrlEncoded
    @POST("v2/comment/writeComment")
    Observable<BaseEntity<Gift>> writeComment(@FieldMap Map<String, Object> params);

    /**
     * Reply to an existing comment. FieldMap entries are sent as url-encoded form fields, and a
     * null key or value makes Retrofit throw before anything is sent.
     */
    @FormUrlEncoded
    @POST("v2/comment/replyComment")
    Observable<BaseEntity<Gift>> replyComment(@FieldMap Map<String, Object> params);

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody set is used here. The map is serialized as the request body by the configured
     * converter.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "v2/comment/delComment")
    Observable<BaseEntity> delComment(@Body Map<String, Object> params);

    /**
     * Removes a reply rather than a top-level comment, using the same body-carrying DELETE form as
     * delComment.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "v2/comment/delReplyComment")
    Observable<BaseEntity> delReplyComment(@Body Map<String, Object> params);

    /**
     * deleteForumComment and setDelete send identical requests to v2/ecosphere/setDetele with a
     * serialized map body.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "v2/ecosphere/setDetele")
    Observable<BaseEntity> deleteForumComment(@Body Map<String, Object> params);

    /**
     * createTheme and buildTheme both post a form to v2/ecosphere/addTheme with the same
     * signature, so the same map produces the same request through either.
     */
    @FormUrlEncoded
    @POST("v2/ecosphere/addTheme")
    Observable<BaseEntity> createTheme(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded post to payThemeOrder that returns only the status wrapper; goToPayOrder hits
     * the same path with a serialized body and decodes ShopPayResultEntity.
     */
    @FormUrlEncoded
    @POST("v2/ecosphere/payThemeOrder")
    Observable<BaseEntity> themePay(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded PUT: because of FormUrlEncoded, the parameters travel in the request body, not
     * the query string.
     */
    @FormUrlEncoded
    @PUT("ecosphere/setTopping")
    Observable<BaseEntity> setTopping(@FieldMap Map<String, Object> params);

    /**
     * Same request shape as setTopping, on the essence path.
     */
    @FormUrlEncoded
    @PUT("ecosphere/setEssence")
    Observable<BaseEntity> setEssence(@FieldMap Map<String, Object> params);

    /**
     * Identical endpoint and body handling to deleteForumComment.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "v2/ecosphere/setDetele")
    Observable<BaseEntity> setDelete(@Body Map<String, Object> params);

    /**
     * Body-carrying DELETE for removing a circle; the map is serialized into the request body
     * rather than appended to the URL.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delCircle")
    Observable<BaseEntity> deleteGroup(@Body Map<String, Object> params);

    /**
     * Form-encoded PUT to modifyNotice; buildForumPost creates posts through putNotice with a
     * POST.
     */
    @FormUrlEncoded
    @PUT("ecosphere/modifyNotice")
    Observable<BaseEntity> updateForumPost(@FieldMap Map<String, Object> params);
    /**
     * Sends the same request as createTheme.
     */
    @FormUrlEncoded
    @POST("v2/ecosphere/addTheme")
    Observable<BaseEntity> buildTheme(@FieldMap Map<String, Object> params);

    /**
     * Creates a theme category; updateThemeCategory, transferThemeCategory and delThemeCategory
     * act on categories through their own paths.
     */
    @FormUrlEncoded
    @POST("v2/ecosphere/addThemeCategory")
    Observable<BaseEntity> buildThemeCategory(@FieldMap Map<String, Object> params);

    /**
     * Uses a form POST, not a PUT, for this modification, unlike the ecosphere modify calls
     * earlier in the interface.
     */
    @FormUrlEncoded
    @POST("v2/ecosphere/modifyThemeCategory")
    Observable<BaseEntity> updateThemeCategory(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded POST under the v3 prefix; the field names are whatever keys the caller puts in
     * the map.
     */
    @FormUrlEncoded
    @POST("v3/ecosphere/themeCategoryTransfer")
    Observable<BaseEntity> transferThemeCategory(@FieldMap Map<String, Object> params);

    /**
     * Category deletion with a serialized DELETE body.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "v2/ecosphere/delThemeCategory")
    Observable<BaseEntity> delThemeCategory(@Body Map<String, Object> params);

    /**
     * Theme deletion through a body-carrying DELETE on the ecosphere path rather than under v2.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delCircleTheme")
    Observable<BaseEntity> delCircleTheme(@Body Map<String, Object> params);

    /**
     * The explicit JSON headers go with a serialized map body, so nested values such as lists
     * inside the map keep their structure instead of being flattened into form fields.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2/ecosphere/modifySortThemeCate")
    Observable<BaseEntity> exchangeThemeCategoryOrder(@Body Map<String, Object> params);

    /**
     * Theme reordering, sent as JSON in the same way as exchangeThemeCategoryOrder.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("v2/ecosphere/modifySortTheme")
    Observable<BaseEntity> exchangeThemeOrder(@Body Map<String, Object> params);

    /**
     * updateThemeNew and updateTheme post the same form to v2/ecosphere/modifyTheme; only their
     * parameter names differ.
     */
    @FormUrlEncoded
    @POST("v2/ecosphere/modifyTheme")
    Observable<BaseEntity> updateThemeNew(@FieldMap Map<String, Object> params);

    /**
     * Creates a forum post by form POST; updates go through updateForumPost on a different path.
     */
    @FormUrlEncoded
    @POST("ecosphere/putNotice")
    Observable<BaseEntity> buildForumPost(@FieldMap Map<String, Object> params);

    /**
     * getDetail and getCircleGoodsDetail share v2/ecosphere/getDetail, but decode ThemeDetail and
     * RecordEntity respectively.
     */
    @GET("v2/ecosphere/getDetail")
    Observable<BaseEntity<ThemeDetail>> getDetail(@QueryMap Map<String, Object> params);

    /**
     * Clock-in record for a theme, decoded into one ThemePunchEntity.
     */
    @GET("v2/ecosphere/getThemeInfoClockRecord")
    Observable<BaseEntity<ThemePunchEntity>> getThemeRecord(@QueryMap Map<String, Object> params);

    /**
     * Sends the same request as updateThemeNew.
     */
    @FormUrlEncoded
    @POST("v2/ecosphere/modifyTheme")
    Observable<BaseEntity> updateTheme(@FieldMap Map<String, Object> bodyParams);

    /**
     * Writes theme charge settings by form POST; getThemeChargeSettings reads from
     * getCircleThemeConfig, a different path.
     */
    @FormUrlEncoded
    @POST("v2/ecosphere/modifyEntirety")
    Observable<BaseEntity> setThemeChargeSettings(@FieldMap Map<String, Object> bodyParams);

    /**
     * Although the parameter is named bodyParams, QueryMap puts these values into the URL query
     * string of this GET.
     */
    @GET("v2/ecosphere/getCircleThemeConfig")
    Observable<BaseEntity<ThemeSettingBean>> getThemeChargeSettings(@QueryMap Map<String, Object> bodyParams);

    /**
     * Posts the upload scene as form fields and decodes the returned UploadConfEntity; it is a
     * plain form request, unlike the multipart upload that follows.
     */
    @FormUrlEncoded
    @POST("upload/uploadSence")
    Observable<BaseEntity<UploadConfEntity>> getUploadRule(@FieldMap Map<String, Object> requestUploadRuleParams);

    /**
     * Multipart request in which each map entry becomes one part named by its key. Each value is
     * passed through the converter chosen for the declared value type.
     */
    @Multipart
    @POST("ecosphere/addCircleThemeFile")
    Observable<BaseEntity<UploadEntity>> upload(@PartMap Map<String, Object> params);

    /**
     * Same path as getDetail, decoded as a RecordEntity instead of a ThemeDetail.
     */
    @GET("v2/ecosphere/getDetail")
    Observable<BaseEntity<RecordEntity>> getCircleGoodsDetail(@QueryMap Map<String, Object> params);

    /**
     * POST with a serialized body but no explicit JSON headers, so the content type comes from the
     * converter that serializes the map.
     */
    @POST("ecosphere/editCircleGoods")
    Observable<BaseEntity> editCircleGoods(@Body Map<String, Object> params);


    /**
     * Replies to a clock-in comment and decodes a Gift, as commentPunch does for first-level
     * clock-in comments.
     */
    @FormUrlEncoded
    @POST("ecosphere/replyCircleClockComment")
    Observable<BaseEntity<Gift>> comment(@FieldMap Map<String, Object> params);


    /**
     * Account check decoded into AccountExist.
     */
    @GET("member/checkUserIsOpenAccount")
    Observable<BaseEntity<AccountExist>> checkAccount(@QueryMap Map<String, Object> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. The data is typed as Object, so its structure is whatever the
     * converter builds for an untyped value.
     */
    @GET("/order/queryOrderStatus")
    Observable<BaseEntity<Object>> queryOrderStatus(@QueryMap Map<String, Object> params);

    /**
     * Form PUT for the member's own description within a circle.
     */
    @FormUrlEncoded
    @PUT("ecosphere/setSelfDescription")
    Observable<BaseEntity> updateUserGroupDesc(@FieldMap Map<String, Object> params);

    /**
     * Follow request; quitFocus undoes it by sending a typed RequestQuitFocus body on a DELETE to
     * member/cancelFocus.
     */
    @FormUrlEncoded
    @POST("member/addFocus")
    Observable<BaseEntity> focus(@FieldMap Map<String, Object> params);

    /**
     * Of the like calls that follow, all are form POSTs except experienceLike, which puts its
     * values in the query string.
     */
    @FormUrlEncoded
    @POST("member/zanMember")
    Observable<BaseEntity> like(@FieldMap Map<String, Object> params);

    /**
     * Like on a talent entry, sent as form fields.
     */
    @FormUrlEncoded
    @POST("member/zanBrilliance")
    Observable<BaseEntity> talentLike(@FieldMap Map<String, Object> params);

    /**
     * Without FormUrlEncoded this POST has no body parameters: Retrofit appends the map to the URL
     * as a query string and sends an empty body.
     */
    @POST("member/zanUndergo")
    Observable<BaseEntity> experienceLike(@QueryMap Map<String, Object> params);

    /**
     * Like action on ecosphere/setLike, form-encoded.
     */
    @FormUrlEncoded
    @POST("ecosphere/setLike")
    Observable<BaseEntity> setLike(@FieldMap Map<String, Object> params);

    /**
     * Like on an answer comment; questionAnswerLike targets the answer itself on a separate path.
     */
    @FormUrlEncoded
    @POST("ecosphere/answerCommentLike")
    Observable<BaseEntity> questionLike(@FieldMap Map<String, Object> params);

    /**
     * Like on an answer, sent as form fields.
     */
    @FormUrlEncoded
    @POST("ecosphere/answerLike")
    Observable<BaseEntity> questionAnswerLike(@FieldMap Map<String, Object> params);

    /**
     * Deletes an answer comment using a body-carrying DELETE.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delAnswerComment")
    Observable<BaseEntity> removeQuestionComment(@Body Map<String, Object> params);

    /**
     * Report submission as form fields.
     */
    @FormUrlEncoded
    @POST("ecosphere/addAccusation")
    Observable<BaseEntity> report(@FieldMap Map<String, Object> params);

    /**
     * Default clock-in theme, decoded into ThemeDetailBean.
     */
    @GET("ecosphere/getclockTheme")
    Observable<BaseEntity<ThemeDetailBean>> getDefaultTheme(@QueryMap Map<String, Object> params);

    /**
     * Same path and form shape as getClockReward; the two differ only in method name.
     */
    @FormUrlEncoded
    @POST("ecosphere/clockReward")
    Observable<BaseEntity> postClockReward(@FieldMap Map<String, Object> params);

    /**
     * Returns the raw response body as a String instead of a BaseEntity, so the caller parses the
     * medal JSON itself. This requires a converter registered on the Retrofit instance that can
     * produce a String.
     */
    @GET("static/medal.json")
    Observable<String> getMedalJson();

    /**
     * JSON body with explicit headers, so lists of poster images inside the map stay structured.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("ecosphere/setPosterImgLisit")
    Observable<BaseEntity> updatePosterContent(@Body Map<String,Object> posterContent);

    /**
     * Poster material removal through a body-carrying DELETE.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delPosters")
    Observable<BaseEntity> deletePosterMaterial(@Body Map<String, Object> params);

    /**
     * Single forum card detail, decoded into the same ForumBean used by the forum list reads.
     */
    @GET("ecosphere/getCardDetail")
    Observable<BaseEntity<ForumBean>> getCardDetail(@QueryMap Map<String, Object> params);

    /**
     * Same request and response type as getCommentList.
     */
    @GET("v2/ecosphere/getCommentDetail")
    Observable<BaseEntity<CommentResponse>> getComments(@QueryMap Map<String, Object> params);

    /**
     * Paged completed-level entries from a Detection path; getMyTarget returns the same element
     * type from Detection/getMyTarget.
     */
    @GET("Detection/getCompletedPoint")
    Observable<BaseEntity<BasePageListEntity<CompleteLevelEntity>>> getCompleteLevel(@QueryMap Map<String, Object> params);

    /**
     * Paged forum list for a circle, with the same ForumBean elements as getForums.
     */
    @GET("ecosphere/getCircleForum")
    Observable<BaseEntity<BasePageListEntity<ForumBean>>> getCircleForum(@QueryMap Map<String, Object> params);

    /**
     * Question deletion through a body-carrying DELETE.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delQuestion")
    Observable<BaseEntity> delQuestion(@Body Map<String, Object> params);

    /**
     * Form-encoded PUT on checkThread.
     */
    @FormUrlEncoded
    @PUT("ecosphere/checkThread")
    Observable<BaseEntity> checkThread(@FieldMap Map<String, Object> params);

    /**
     * Detail for one development record; getDevelopRecordChart supplies its chart points as a flat
     * list of the nested PunchPoint type.
     */
    @GET("Detection/getCompletedInfo")
    Observable<BaseEntity<DevelopRecordDetail>> getDevelopDetail(@QueryMap Map<String, Object> params);

    /**
     * BaseListEntity of DevelopRecordDetail.PunchPoint, a type nested inside the detail bean.
     */
    @GET("Detection/getDiagram")
    Observable<BaseListEntity<DevelopRecordDetail.PunchPoint>> getDevelopRecordChart(@QueryMap Map<String, Object> params);

    /**
     * Paged comments on a question, decoded into QuestionComment.
     */
    @GET("ecosphere/getQAComment")
    Observable<BaseEntity<BasePageListEntity<QuestionComment>>> getQuestionComments(@QueryMap Map<String, Object> params);

    /**
     * Examination detail, decoded into ExaminationEntity.
     */
    @GET("v2/ecosphere/getCheckInfo")
    Observable<BaseEntity<ExaminationEntity>> getExaminationDetail(@QueryMap Map<String, Object> params);

    /**
     * Takes two explicit fields instead of a map. Retrofit omits a Field whose value is null, so a
     * null type sends only the log field.
     */
    @FormUrlEncoded
    @POST("log/wirteLog")
    Observable<BaseEntity> writeLog(@Field("log") String log, @Field("type") String type);

    /**
     * getPosterMaterial and getPosterContent read the same getCircleAllConfig path and differ only
     * in the declared response type, so the query must select the matching config.
     */
    @GET("v2/ecosphere/getCircleAllConfig")
    Observable<BaseEntity<BasePageListEntity<PosterMaterialEntity>>> getPosterMaterial(@QueryMap Map<String, Object> params);

    /**
     * Decodes a single PosterContentEntity; updatePosterContent writes poster content through a
     * JSON body on another path.
     */
    @GET("v2/ecosphere/getCircleAllConfig")
    Observable<BaseEntity<PosterContentEntity>> getPosterContent(@QueryMap Map<String, Object> params);

    /**
     * Form POST that creates an experience entry; delExperience removes one by a body-carrying
     * DELETE on a member path.
     */
    @FormUrlEncoded
    @POST("ecosphere/addSelfExperience")
    Observable<BaseEntity> addExperience(@FieldMap Map<String, Object> params);

    /**
     * Experience deletion through a body-carrying DELETE.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "member/delSelfUndergo")
    Observable<BaseEntity> delExperience(@Body Map<String, Object> params);

    /**
     * Collect action sent as form fields.
     */
    @FormUrlEncoded
    @POST("member/addCollect")
    Observable<BaseEntity> addCollect(@FieldMap Map<String, Object> params);

    /**
     * The user's medals as a flat list.
     */
    @GET("member/getUserMedal")
    Observable<BaseListEntity<MedalBean>> getUserMedal(@QueryMap Map<String, Object> params);

    /**
     * Form POST on the live path that returns a LoginChatEntity.
     */
    @FormUrlEncoded
    @POST("live/visitorAuthorization")
    Observable<BaseEntity<LoginChatEntity>> visitorAuthorization(@FieldMap Map<String, Object> params);

    /**
     * Clock-in calendar as a flat list of ClockInfo; getPunchCalendar reads a different member
     * path into ResponsePunchCalendar.
     */
    @GET("member/getCircleClockCalendar")
    Observable<BaseListEntity<ClockInfo>> getClockInfo(@QueryMap Map<String, Object> parms);


    /**
     * Removes circle goods; editCircleGoods and getCircleGoodsDetail act on the same kind of
     * record through other paths.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delCircleGoods")
    Observable<BaseEntity> delCircleGoods(@Body Map<String, Object> queryMap);

    /**
     * Share reward read by GET and decoded into a Gift, like the comment writes.
     */
    @GET("ecosphere/shareIntegral")
    Observable<BaseEntity<Gift>> shareApp(@QueryMap Map<String, Object> map);

    /**
     * Sub-group members as a flat list of MemberBean.
     */
    @GET("live/getCircleGroupMember")
    Observable<BaseListEntity<MemberBean>> getSubGroupMember(@QueryMap Map<String, Object> params);

    /**
     * Detail of a single entry on the live path.
     */
    @GET("live/getSingleDetail")
    Observable<BaseEntity<CircleInCircleDetailEntity>> getSingleDetail(@QueryMap Map<String, Object> params);

    /**
     * Typed request object instead of a map, serialized by the converter as the body of a DELETE.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "member/cancelFocus")
    Observable<BaseEntity> quitFocus(@Body RequestQuitFocus body);

    /**
     * The list is declared as the BaseEntity type argument rather than through BaseListEntity, so
     * the two wrappers cannot be swapped for this call.
     */
    @GET("live/getCircleGroups")
    Observable<BaseEntity<List<GroupInGroupEntity>>> getGroupInGroup(@QueryMap Map<String, Object> queryMap);

    /**
     * Form POST that creates a talent entry; delTalent removes one through a body-carrying DELETE.
     */
    @FormUrlEncoded
    @POST("member/createBrilliance")
    Observable<BaseEntity> addNewTalent(@FieldMap Map<String, Object> params);

    /**
     * Form POST to addCircleMien; delWitness deletes through delCircleMien.
     */
    @FormUrlEncoded
    @POST("ecosphere/addCircleMien")
    Observable<BaseEntity> addStyle(@FieldMap Map<String, Object> params);

    /**
     * askQuestionSelf and askQuestion send identical form POSTs to ecosphere/addQuestion.
     */
    @FormUrlEncoded
    @POST("ecosphere/addQuestion")
    Observable<BaseEntity> askQuestionSelf(@FieldMap Map<String, Object> params);

    /**
     * Talent deletion through a body-carrying DELETE on a member path.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "member/delBrilliance")
    Observable<BaseEntity> delTalent(@Body Map<String, Object> params);

    /**
     * Deletion on delCircleMien, the path addStyle creates on.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delCircleMien")
    Observable<BaseEntity> delWitness(@Body Map<String, Object> params);

    /**
     * Deletes a clock-in record through a body-carrying DELETE.
     */
    @HTTP(hasBody = true,method = "DELETE",path = "ecosphere/delCircleClock")
    Observable<BaseEntity> deleteRecord(@Body Map<String, Object> params);

    /**
     * System message statistics under the v3 prefix.
     */
    @GET("v3/ecosphere/getSystemMessageStatistics")
    Observable<BaseEntity<GroupSystemMsgBean>> getGroupSystemMsg(@QueryMap Map<String, Object> params);

    /**
     * Category kinds as a flat list of KindEntity.
     */
    @GET("member/getBrillianceCategoryList")
    Observable<BaseListEntity<KindEntity>> getKindList(@QueryMap Map<String, Object> params);

    /**
     * Same paged CompleteLevelEntity shape as getCompleteLevel.
     */
    @GET("Detection/getMyTarget")
    Observable<BaseEntity<BasePageListEntity<CompleteLevelEntity>>> getMyTarget(@QueryMap Map<String, Object> params);

    /**
     * Paged replies for a comment from the v2 comment API, which getComment, writeComment and
     * replyComment also use.
     */
    @GET("v2/comment/getReplyComment")
    Observable<BaseEntity<BasePageListEntity<CommonCommentReplyEntity>>> getReplyComment(@QueryMap Map<String, Object> params);

    /**
     * The data object is a map from string keys to integers, so the caller reads values by key
     * rather than through a bean.
     */
    @GET("member/loginDays")
    Observable<BaseEntity<Map<String, Integer>>> getUserLoginDay(@QueryMap Map<String, Object> params);

    /**
     * Unlike themePay on the same path, this sends the map as a serialized body and decodes a
     * ShopPayResultEntity.
     */
    @POST("v2/ecosphere/payThemeOrder")
    Observable<BaseEntity<ShopPayResultEntity>> goToPayOrder(@Body Map<String, Object> params);

    /**
     * Creates a forum posting by form POST.
     */
    @FormUrlEncoded
    @POST("ecosphere/putPosting")
    Observable<BaseEntity> postForum(@FieldMap Map<String, Object> params);

    /**
     * Comment on a forum posting; the reply is decoded as a Gift.
     */
    @FormUrlEncoded
    @POST("ecosphere/putComment")
    Observable<BaseEntity<Gift>> postForumComment(@FieldMap Map<String, Object> params);

    /**
     * Comment on a question; the reply is decoded as a Gift.
     */
    @FormUrlEncoded
    @POST("ecosphere/answerComment")
    Observable<BaseEntity<Gift>> questionComment(@FieldMap Map<String, Object> params);

    /**
     * Saves an advantage entry by form POST.
     */
    @FormUrlEncoded
    @POST("ecosphere/addCircleAdvantage")
    Observable<BaseEntity> saveWitness(@FieldMap Map<String, Object> params);
}
