/*
 * Declares the chat module's HTTP endpoints for Retrofit: friends and their labels, friend
 * requests, unread counts, circle and group details, joining and leaving groups, likes, adoptions,
 * barrages, collections and upload configuration. Every method takes one Map<String, Object> of
 * request parameters and returns an RxJava Observable of a BaseEntity or BaseListEntity wrapper,
 * so no request is sent until a caller subscribes. GET methods put the map into the query string
 * through @QueryMap, form POSTs send it as url-encoded fields through @FieldMap, and the DELETE
 * calls send it as the request body through @Body.
 */
package com.tortalia.chatmodule.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.entity.UploadConfEntity;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;
import com.tortalia.chatmodule.ui.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.entity.MessageDanmuResultEntity;
import com.tortalia.chatmodule.ui.entity.MessageZanEntity;
import com.tortalia.chatmodule.ui.entity.NotReadEntity;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendApplyEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;
import com.tortalia.chatmodule.ui.entity.friend.label.ChatFriendLabelEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ChatApi {
    /**
     * 获取标签列表
     *
     * @param params
     * @return
     */
    @GET("chat/getAllLabel")
    Observable<BaseListEntity<ChatFriendLabelEntity>> getAllLabel(@QueryMap Map<String, Object> params);

    /**
     * 删除私聊标签
     *
     * @param params
     * @return
     */
    @HTTP(path = "chat/deleteChatTag", hasBody = true, method = "DELETE")
    Observable<BaseEntity> deleteChatTag(@Body Map<String, Object> params);

    /**
     * 添加私聊标签
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("chat/addChatTag")
    Observable<BaseEntity> addChatTag(@FieldMap Map<String, Object> params);

    /**
     * 修改私聊标签
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("chat/updateChatTag")
    Observable<BaseEntity> updateChatTag(@FieldMap Map<String, Object> params);

    /**
     * 标签详情
     *
     * @param params
     * @return
     */
    @GET("chat/getLabelGroupDetail")
    Observable<BaseEntity<ChatFriendLabelEntity>> getLabelDetail(@QueryMap Map<String, Object> params);


    /**
     * 查找好友
     *
     * @param params
     * @return
     */
    @GET("chat/searchFriend")
    Observable<BaseListEntity<ChatFriendEntity>> searchFriend(@QueryMap Map<String, Object> params);

    /**
     * 创建好友申请
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("chat/createFriendApply")
    Observable<BaseEntity> createFriendApply(@FieldMap Map<String, Object> params);


    /**
     * 好友申请接口
     *
     * @param params
     * @return
     */
    @GET("chat/getFriendApply")
    Observable<BaseEntity<BasePageListEntity<ChatFriendApplyEntity>>> getFriendApply(@QueryMap Map<String, Object> params);

    /**
     * 同意申请接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("chat/createFriend")
    Observable<BaseEntity> createFriend(@FieldMap Map<String, Object> params);

    /**
     * 获取未读消息
     */
    @GET("chat/getCountMsg")
    Observable<BaseEntity<NotReadEntity>> getCountMsg(@QueryMap Map<String, Object> params);

    /**
     * 获取私聊好友群列表
     *
     * @param params
     * @return
     */
    @GET("chat/getFriendList")
    Observable<BaseListEntity<ChatFriendEntity>> getFriendList(@QueryMap Map<String, Object> params);

    /**
     * 获取圈子详情
     * @param map
     * @return
     */
    @GET("v2/ecosphere/getCircleInfo")
    Observable<BaseEntity<CircleInfoEntity>> getGroupDetail(@QueryMap Map<String, Object> map);

    /**
     * 用户群主申请入群加入审核
     */
    @GET("live/getGroupExamineMemberV2")
    Observable<BaseEntity<BasePageListEntity<ChatNoticeEntity>>> getGroupExamineMemberV2(@QueryMap Map<String, Object> map);


    //点赞接口
    @FormUrlEncoded
    @POST("live/setLike")
    Observable<BaseEntity> setLike(@FieldMap Map<String, Object> map);

    /**
     * Form POST: each map entry becomes one url-encoded field, and the reply is parsed as a bare
     * BaseEntity with no typed payload, so only its status fields are of use to the caller.
     */
    @FormUrlEncoded
    @POST("live/releaseVisitorAuthorization")
    Observable<BaseEntity> releaseVisitorAuthorization(@FieldMap Map<String, Object> map);

    //采纳接口
    @FormUrlEncoded
    @POST("live/employClassicsQuotation")
    Observable<BaseEntity> employClassicsQuotation(@FieldMap Map<String, Object> map);


    //获取群详情
    @GET("v3/ecosphere/getInfo")
    Observable<BaseEntity<CircleInfoDetailEntity>> getInfo(@QueryMap Map<String, Object> params);

    //发送弹幕
    @FormUrlEncoded
    @POST("live/sendBarrage")
    Observable<BaseEntity> sendBarrage(@FieldMap Map<String, Object> map);


    //获取弹幕列表
    @GET("live/getBarrageList")
    Observable<BaseEntity<BasePageListEntity<MessageDanmuResultEntity.DataBean>>> getBarrageList(@QueryMap Map<String, Object> map);


    //获取点赞列表
    @FormUrlEncoded
    @POST("live/getGroupLike")
    Observable<BaseListEntity<MessageZanEntity>> getGroupLike(@FieldMap Map<String, Object> map);

    /**
     * The method name and the path differ, and the path must match the server route exactly as
     * spelled. The result type is the SDK's UploadConfEntity from com.if1001.sdk.entity, not
     * com.tortalia.chatmodule.bean.UploadConfEntity. Switching the import changes the class the
     * response is parsed into.
     */
    @FormUrlEncoded
    @POST("upload/uploadSence")
    Observable<BaseEntity<UploadConfEntity>> getUploadScene(@FieldMap Map<String, Object> map);

    //创建聊天群
    @FormUrlEncoded
    @POST("chat/createChatGroup")
    Observable<BaseEntity> createChatGroup(@FieldMap Map<String, Object> params);

    //通过邀请码进群
    @FormUrlEncoded
    @POST("chat/codeAddGroupMember")
    Observable<BaseEntity> codeAddGroupMember(@FieldMap Map<String, Object> params);

    /**
     * The method name says sub-group members but the path is the circle group member route, and
     * the reply is parsed as a BaseListEntity of MemberBean, so the server must return a list
     * here.
     */
    @GET("live/getCircleGroupMember")
    Observable<BaseListEntity<MemberBean>> getSubGroupMember(@QueryMap Map<String, Object> params);

    /**
     * Unlike the member call above, this reply is parsed as one SubGroupDetailBean inside a
     * BaseEntity, not as a list.
     */
    @GET("live/getSingleDetail")
    Observable<BaseEntity<SubGroupDetailBean>> getSingleDetail(@QueryMap Map<String, Object> params);

    /**
     * 申请加入小组
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live/applyJoinGroupV1")
    Observable<BaseEntity> applyJoinSupGroup(@FieldMap Map<String, Object> params);

    /**
     * 退出小组
     *
     * @param params
     * @return
     */
    @HTTP(path = "live/signOutGroup", hasBody = true, method = "DELETE")
    Observable<BaseEntity> logoutSubGroup(@Body Map<String, Object> params);

    /**
     * 收藏的消息
     *
     * @param params
     * @return
     */
    @GET("chat/getMyCollection")
    Observable<BaseEntity<BasePageListEntity<MessageCollectionListEntity>>> getMyCollection(@QueryMap Map<String, Object> params);

    /**
     * 收藏语录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("chat/collectionQuotations")
    Observable<BaseEntity> collectionQuotations(@FieldMap Map<String, Object> params);

    /**
     * 删除收藏
     *
     * @param params
     * @return
     */
    @HTTP(path = "chat/deleteCollection", hasBody = true, method = "DELETE")
    Observable<BaseEntity> deleteCollection(@Body Map<String, Object> params);
}
