/*
 * Wraps the chat API calls for the team chat screen in RxJava observables; each request method
 * takes a parameter map that the presenter has already signed. Calls that return a raw BaseEntity
 * subscribe on the io scheduler and deliver on the Android main thread. Typed results pass through
 * SchedulersCompat's toEntity or toListEntity transformer, which yields the typed content. The
 * member-review request is the only one that turns a failure into a normal result.
 */
package com.tortalia.chatmodule.ui.activity.team;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.entity.UploadConfEntity;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;
import com.tortalia.chatmodule.ui.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.entity.MessageZanEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class TeamChatModel extends BaseModel<ChatApi> {

	/**
	 * Names the API interface this model works with; mApi has this interface's type.
	 */
	@Override
	public Class<ChatApi> getApiClass() {
		return ChatApi.class;
	}

	/**
	 * Returns the raw response so the view can read its code and info itself; unsubscription also
	 * happens on the io scheduler.
	 */
	public Observable<BaseEntity> messageSetLike(Map<String, Object> map) {
		return mApi.setLike(map)
			   .subscribeOn(Schedulers.io())
			   .unsubscribeOn(Schedulers.io())
			   .observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<MessageZanEntity>> getMessageLikeList(Map<String, Object> map) {
		return mApi.getGroupLike(map).compose(SchedulersCompat.toListEntity());
	}

	public Observable<SubGroupDetailBean> getCircleInCircleDetail(Map<String, Object> map) {
		return mApi.getSingleDetail(map).compose(SchedulersCompat.toEntity())
			   ;
	}

	/**
	 * Unlike the neighbouring raw calls, no unsubscribeOn is set here, so disposal runs on
	 * whichever thread calls dispose.
	 */
	public Observable<BaseEntity> sendBarrage(Map<String, Object> map) {
		return mApi.sendBarrage(map)
			   .subscribeOn(Schedulers.io())
			   .observeOn(AndroidSchedulers.mainThread())
			   ;
	}

	/**
	 * Not called by TeamChatPresenter, whose logOut uses releaseVisitorAuthorization instead.
	 */
	public Observable<BaseEntity> logoutSubGroup(Map<String, Object> map) {
		return mApi.logoutSubGroup(map)
			   .subscribeOn(Schedulers.io())
			   .unsubscribeOn(Schedulers.io())
			   .observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<BaseEntity> releaseVisitorAuthorization(Map<String, Object> map) {
		return mApi.releaseVisitorAuthorization(map)
			   .subscribeOn(Schedulers.io())
			   .unsubscribeOn(Schedulers.io())
			   .observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<MemberBean>> getSubMembers(Map<String, Object> user) {
		return mApi.getSubGroupMember(user).compose(SchedulersCompat.toListEntity())
			   ;
	}

	/**
	 * On a request error an empty successful page is emitted instead.
	 */
	public Observable<BasePageListEntity<ChatNoticeEntity>> getGroupExamineMemberV2(Map<String, Object> user) {
		// The replacement response has code 1, info "Success" and an empty page as content. It
		// then goes through the same toEntity transformer as a real response, so the caller
		// receives an empty page instead of an error.
		return mApi.getGroupExamineMemberV2(user).onErrorResumeNext((e) -> {
			BaseEntity baseEntity = new BaseEntity();
			baseEntity.setCode(1);
			baseEntity.setInfo("Success");
			baseEntity.setContent(new BasePageListEntity<ChatNoticeEntity>());
			return Observable.just(baseEntity);
		}).compose(SchedulersCompat.toEntity());
	}

	public Observable<CircleInfoEntity> getGroupDetail(Map<String, Object> map) {
		return mApi.getGroupDetail(map).compose(SchedulersCompat.toEntity());
	}

	public Observable<CircleInfoDetailEntity> getInfo(Map<String, Object> map) {
		return mApi.getInfo(map).compose(SchedulersCompat.toEntity());
	}

	/**
	 * Fetches the upload configuration for the scene named in the map; TeamChatJoinGroupListener
	 * passes the result to UploadService.init.
	 */
	public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
		return mApi.getUploadScene(map).compose(SchedulersCompat.toEntity());
	}

	/**
	 * Calls the API method named applyJoinSupGroup and returns the raw BaseEntity, so the view
	 * decides how to react to its code.
	 */
	public Observable<BaseEntity> applyJoinSubGroup(Map<String, Object> map) {
		return mApi.applyJoinSupGroup(map).subscribeOn(Schedulers.io())
			   .unsubscribeOn(Schedulers.io())
			   .observeOn(AndroidSchedulers.mainThread());
	}
}
