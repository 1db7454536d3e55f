package com.tortalia.chatmodule.ui.activity.chooseMember;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {

    /** Circle members to pick for a sub-group (cid, gid; already joined ones are marked). */
    @GET("live/getInviteMember")
    Observable<BaseListEntity<MemberBean>> getMembers(@QueryMap Map<String, Object> map);

    /** Invites the picked members (comma-separated uids) into the sub-group. */
    @FormUrlEncoded
    @POST("live/inviteMember")
    Observable<BaseEntity> invitedNewMember(@FieldMap Map<String, Object> map);

    /** Friends to pick for a chat group (yx_tid; those already in it are marked). */
    @GET("chat/getInviteFriendList")
    Observable<BaseListEntity<MemberBean>> getContactsFriends(@QueryMap Map<String, Object> map);

    /** Invites the picked friends (comma-separated IM accounts) into the chat group. */
    @FormUrlEncoded
    @POST("chat/inviteTeamMember")
    Observable<BaseEntity> invitedMember(@FieldMap Map<String, Object> map);
}
