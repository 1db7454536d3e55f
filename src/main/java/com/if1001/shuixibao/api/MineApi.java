/*
 * Declares the Retrofit service behind the member area: profile, collections, follows and fans,
 * messages and private chat, points, income, bank cards and withdrawals. Each method only
 * describes an HTTP request, and Retrofit generates the implementation at runtime. Through the
 * RxJava 2 call adapter, a request is sent when the returned Observable is subscribed, not when
 * the method is called. Parameters travel in a single String-to-Object map, which becomes query
 * parameters, form fields or a converter-serialized body depending on its annotation. The
 * registered converter decodes each response into a BaseEntity or BaseListEntity wrapper around
 * the type in its type argument.
 */
package com.if1001.shuixibao.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.KnowMeEntity;
import com.if1001.shuixibao.entity.PersonDetail;
import com.if1001.shuixibao.entity.Tag;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.UserInfo;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;
import com.if1001.shuixibao.feature.mine.entity.BankCard;
import com.if1001.shuixibao.feature.mine.entity.Foguo;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.feature.mine.entity.IncomePay;
import com.if1001.shuixibao.feature.mine.entity.MoneyManageEntity;
import com.if1001.shuixibao.feature.mine.entity.TotalProfit;
import com.if1001.shuixibao.feature.mine.entity.WithdrawEntity;
import com.if1001.shuixibao.feature.mine.entity.fans.MineFansEntity;
import com.if1001.shuixibao.feature.mine.entity.follow.MineFollowEntity;
import com.if1001.shuixibao.feature.mine.entity.message.MessageEntity;
import com.if1001.shuixibao.feature.mine.entity.message.MineMessageGroupStatusEntity;
import com.if1001.shuixibao.feature.mine.entity.message.MineMessageStatusEntity;
import com.if1001.shuixibao.feature.mine.entity.message.chat.MessageChatEntity;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageGroupListEntity;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageListEntity;
import com.tortalia.chatmodule.ui.entity.MessageChatListEntity;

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
 * Every method pairs an HTTP verb and a relative path with one map argument, except getMedalJson
 * and getTags, which take none; relative paths are appended to the base URL, including its path.
 */
public interface MineApi {

    @GET("member/getColligateInfo")
    Observable<BaseEntity<PersonDetail>> getPersonData(@QueryMap Map<String, Object> map);

    /**
     * 修改个人信息
     *
     * @param map
     * @return
     */
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @PUT("member/modifyUserInfo")
    Observable<BaseEntity> editUserInfo(@Body Map<String, Object> map);

    /**
     * 获取信息
     *
     * @param map
     * @return
     */
    @GET("member/getUserInfo")
    Observable<BaseEntity<UserInfo>> getUserInfo(@QueryMap Map<String, Object> map);

    /**
     * 修改昵称
     *
     * @param map
     * @return
     */
    @POST("member/modifyUserNickname")
    Observable<BaseEntity> updateNickname(@Body Map<String, Object> map);

    @GET("member/getCollectList")
    Observable<BaseEntity<BasePageListEntity<MineCollectionEntity>>> getCollectList(@QueryMap Map<String, Object> map);

    @HTTP(method = "DELETE", path = "member/delSelfCollect", hasBody = true)
    Observable<BaseEntity> deleteCollection(@Body Map<String, Object> map);

    /**
     * Uses the same body-carrying DELETE as deleteCollection, but under the chat/ path.
     */
    @HTTP(method = "DELETE", path = "chat/deleteCollection", hasBody = true)
    Observable<BaseEntity> deleteChatCollection(@Body Map<String, Object> map);

    /**
     * getFollowList and getFansList request the same followFansList endpoint and differ only in
     * the element type the page is decoded into; which list the server returns depends only on the
     * entries the caller puts in queryMap.
     */
    @GET("member/followFansList")
    Observable<BaseEntity<BasePageListEntity<MineFollowEntity>>> getFollowList(@QueryMap Map<String, Object> queryMap);

    @GET("member/followFansList")
    Observable<BaseEntity<BasePageListEntity<MineFansEntity>>> getFansList(@QueryMap Map<String, Object> queryMap);

    /**
     * Despite the parameter name, the map is sent as the DELETE request body, not as query
     * parameters.
     */
    @HTTP(method = "DELETE", path = "member/cancelFocus", hasBody = true)
    Observable<BaseEntity> quitFocus(@Body Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("member/addFocus")
    Observable<BaseEntity> markLike(@FieldMap Map<String, Object> queryMap);

    @GET("member/getUserMessageList")
    Observable<BaseEntity<BasePageListEntity<MessageGroupListEntity>>> getUserMessageList(@QueryMap Map<String, Object> queryMap);

    @GET("member/getUserMessage")
    Observable<BaseEntity<MessageEntity>> getUserMessage(@QueryMap Map<String, Object> queryMap);

    /**
     * The list call decodes into MessageChatListEntity from the chat module, while
     * pullDetailPrivateChat decodes into this app's MessageChatEntity.
     */
    @GET("ecosphere/pullPrivateChatList")
    Observable<BaseEntity<BasePageListEntity<MessageChatListEntity>>> pullPrivateChatList(@QueryMap Map<String, Object> queryMap);

    @GET("ecosphere/pullDetailPrivateChat")
    Observable<BaseEntity<MessageChatEntity>> pullDetailPrivateChat(@QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("ecosphere/sendPrivateChat")
    Observable<BaseEntity> sendPrivateChat(@FieldMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("member/writeVipApply")
    Observable<BaseEntity> applyVIP(@FieldMap Map<String, Object> queryMap);

    /**
     * Same relative upload/uploadSence endpoint and form encoding as ShopApi.getUploadRule.
     */
    @FormUrlEncoded
    @POST("upload/uploadSence")
    Observable<BaseEntity<UploadConfEntity>> getUploadRule(@FieldMap Map<String, Object> queryMap);

    @GET("member/getWithdrawRecord")
    Observable<BaseEntity<BasePageListEntity<WithdrawEntity>>> getWithdrawList(@QueryMap Map<String, Object> queryMap);

    @GET("member/getUserIntegral")
    Observable<BaseEntity<FoguoDetail>> getFoguoCount(@QueryMap Map<String, Object> queryMap);

    @GET("member/getIntegralLog")
    Observable<BaseEntity<BasePageListEntity<Foguo>>> getFoguoDetail(@QueryMap Map<String, Object> queryMap);

    @GET("member/getMessageInfo")
    Observable<BaseEntity<MessageDetailEntity>> getMessageInfo(@QueryMap Map<String, Object> queryMap);

    /**
     * A PUT with a form-encoded body, so the fields go in the request body rather than the URL.
     */
    @FormUrlEncoded
    @PUT("member/signRead")
    Observable<BaseEntity> markRead(@FieldMap Map<String, Object> queryMap);

    @GET("member/getUserInfos")
    Observable<BaseEntity<KnowMeEntity>> getPersonInfoData(@QueryMap Map<String, Object> queryMap);

    /**
     * The data is decoded as a map from string keys to Integer values; the key set is whatever the
     * server sends, so looking up an absent key yields null, not zero.
     */
    @GET("member/getMessagePrompt")
    Observable<BaseEntity<Map<String, Integer>>> getMineMessage(@QueryMap Map<String, Object> queryMap);

    @GET("member/getUserLikeMessages")
    Observable<BaseEntity<BasePageListEntity<MessageListEntity>>> getUserLikeMessages(@QueryMap Map<String, Object> queryMap);

    @GET("member/getUserCommentMessages")
    Observable<BaseEntity<BasePageListEntity<MessageListEntity>>> getUserCommentMessages(@QueryMap Map<String, Object> queryMap);

    @GET("member/getUserSystemMessages")
    Observable<BaseEntity<BasePageListEntity<MessageGroupListEntity>>> getUserSystemMessages(@QueryMap Map<String, Object> queryMap);

    @GET("member/getCircleMessagesStatistics")
    Observable<BaseEntity<MineMessageGroupStatusEntity>> getCircleMessagesStatistics(@QueryMap Map<String, Object> queryMap);

    @GET("member/getMessageStatisticsV2")
    Observable<BaseEntity<MineMessageStatusEntity>> getMessageStatistics(@QueryMap Map<String, Object> queryMap);

    @GET("member/getIncomeRecord")
    Observable<BaseEntity<MoneyManageEntity>> getMoneyMangeData(@QueryMap Map<String, Object> queryMap);

    @GET("member/getBalanceInfo")
    Observable<BaseEntity<BasePageListEntity<IncomePay>>> getBalanceDetail(@QueryMap Map<String, Object> queryMap);

    /**
     * 转让主题权限
     *
     * @param queryMap
     * @return
     */
    @FormUrlEncoded
    @PUT("member/transferMasterAuth")
    Observable<BaseEntity> transferMasterAuth(@FieldMap Map<String, Object> queryMap);

    /**
     * Takes no parameters and returns the raw body as a String, so a converter that produces
     * String must be registered; parsing the JSON is left to the subscriber.
     */
    @GET("static/medal.json")
    Observable<String> getMedalJson();

    /**
     * Same verify/getSysTagList request as RegisterApi.getTags; the reply uses the list wrapper
     * BaseListEntity instead of BaseEntity.
     */
    @GET("verify/getSysTagList")
    Observable<BaseListEntity<Tag>> getTags();

    /**
     * The v2/ and v3/ segments here and in the next path are part of the relative path and are
     * appended to the base URL like every other path in this interface.
     */
    @FormUrlEncoded
    @POST("v2/member/editMemberProfile")
    Observable<BaseEntity> editPersonInfoData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v3/ecosphere/themeCategoryTransferSure")
    Observable<BaseEntity> transferThemeCategory(@FieldMap Map<String, Object> map);

    @GET("member/getGrandIncome")
    Observable<BaseEntity<TotalProfit>> getTotalProfit(@QueryMap Map<String, Object> map);

    /**
     * openAccount, bindBankCard and withdraw post form fields, and getBankCardList reads cards
     * back in a BaseListEntity; nothing in this interface enforces an order between these calls.
     */
    @FormUrlEncoded
    @POST("openAccount/openPersonalAccount")
    Observable<BaseEntity> openAccount(@FieldMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("openAccount/bindBankCard")
    Observable<BaseEntity> bindBankCard(@FieldMap Map<String, Object> queryMap);

    @GET("member/getBankCard")
    Observable<BaseListEntity<BankCard>> getBankCardList(@QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("openAccount/withdrawDeposit")
    Observable<BaseEntity> withdraw(@FieldMap Map<String, Object> queryMap);

    @PUT("member/modifyStoreInfo")
    @FormUrlEncoded
    Observable<BaseEntity> updateStoreInfo(@FieldMap Map<String, Object> queryMap);

    @GET("ecosphere/shareIntegral")
    Observable<BaseEntity<Gift>> shareApp(@QueryMap Map<String, Object> queryMap);
}
