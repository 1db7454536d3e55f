/*
 * Drives the team chat screen. Each request method builds a parameter map, adds the stored token,
 * signs the map with the user id as key, subscribes to the matching model call and passes the
 * result to one view method. Two methods instead read local Realm databases, one for saved edit
 * content and one for a chat background. Subscriptions are registered through addSubscription,
 * except in getMessageLikeList, which returns its disposable to the caller. onDestroy closes the
 * Realm instances held in fields.
 */
package com.tortalia.chatmodule.ui.activity.team;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.entity.UploadConfEntity;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;
import com.tortalia.chatmodule.ui.entity.BackgroundBean;
import com.tortalia.chatmodule.ui.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.entity.EditContentEntity;
import com.tortalia.chatmodule.ui.entity.MessageZanEntity;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamChatPresenter extends BasePresenter<TeamChatContract.View, TeamChatModel>
    implements TeamChatContract.Presenter {
	private String                            TAG           = "TeamChatPresenter";
	/**
	 * Read once in the constructor, so a token stored later is not seen by this instance.
	 */
	private String                            token;
	/**
	 * The current uid as text, "0" when none is stored; it is the signing key and part of the
	 * background record id.
	 */
	private String                            key;
	private RealmResults<ChatNoticeEntity>    chatNoticeEntities;
	private int                               mIndexSize    = 0;
	/**
	 * Opened at construction; getChatbg reopens it if it has been closed, and onDestroy closes it.
	 */
	private Realm                             mRealm        = SessionHelper.getBackgroundRealmInstance();
	/**
	 * Opened at construction and closed in onDestroy.
	 */
	private Realm                             mRealmMessage = SessionHelper.getMessageRealmInstance();

	public TeamChatPresenter() {
		token = PreferenceUtil.getInstance().getString("token", "");
		key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
	}

	@Override
	protected TeamChatModel getModel() {
		return new TeamChatModel();
	}

	@Override
	public void getCircleInCircleDetail(String id, String cid, String type) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("cid", cid);
		map.put("type", type);
		map.put("token", token);
		// The sign is computed after every other field is in the map, so it covers all of them; a
		// field added after this line would be left out of the signature.
		map.put("sign", SignUtils.getSign(map, key));
		// Errors go to a SimpleThrowableConsumer built with the view.
		addSubscription(
			mModel.getCircleInCircleDetail(map).subscribe(new Consumer<SubGroupDetailBean>() {
				@Override
				public void accept(SubGroupDetailBean circleInCircleDetailBean) throws Exception {
					mView.showCircleInCircleDetail(circleInCircleDetailBean);
				}
			}, new SimpleThrowableConsumer(mView))
		);

	}

	@Override
	public void messageSetLike(String gid, String message_id) {
		Map<String, Object> map = new HashMap<>();
		map.put("gid", gid);
		map.put("message_id", message_id);
		map.put("token", token);
		map.put("sign", SignUtils.getSign(map, key));
		addSubscription(mModel.messageSetLike(map).subscribe(new Consumer<BaseEntity>() {
			@Override
			public void accept(BaseEntity stringBaseEntity) throws Exception {
				mView.showMessageSetLike(stringBaseEntity);
			}
		}, new SimpleThrowableConsumer(mView)));
	}

	@Override
	public Disposable getMessageLikeList(String gid, String message_id) {
		Map<String, Object> map = new HashMap<>();
		map.put("gid", gid);
		map.put("message_id", message_id);
		map.put("token", token);
		map.put("sign", SignUtils.getSign(map, key));
		// Not passed to addSubscription, so the caller owns disposal; errors are only logged.
		return mModel.getMessageLikeList(map).subscribe(new Consumer<List<MessageZanEntity>>() {
			@Override
			public void accept(List<MessageZanEntity> messageZanEntity) throws Exception {
				mView.showGetMessageLikeList(messageZanEntity);
			}
		}, (e) -> {
			Log.e(TAG, e.getMessage());
		});
	}

	@Override
	public void postDanmuMessage(String gid, String cid, String content) {
		Map<String, Object> map = new HashMap<>();
		map.put("gid", gid);
		map.put("cid", cid);
		map.put("content", content);
		map.put("token", token);
		map.put("sign", SignUtils.getSign(map, key));
		addSubscription(mModel.sendBarrage(map).subscribe(new Consumer<BaseEntity>() {
			@Override
			public void accept(BaseEntity baseEntity) throws Exception {
				mView.showDanmuMessage(baseEntity);
			}
		}, new SimpleThrowableConsumer(mView)));
	}

	@Override
	public void getMessageData(String gid) {
		Map<String, Object> map = new HashMap<>();
		map.put("gid", gid);
		// Only the first page of ten entries is requested, so the count shown is at most the page
		// size the server returns.
		map.put("page", 1);
		map.put("per_page", 10);
		map.put("token", token);
		map.put("sign", SignUtils.getSign(map, key));
		addSubscription(mModel.getGroupExamineMemberV2(map).subscribe(new Consumer<BasePageListEntity<ChatNoticeEntity>>() {
			@Override
			public void accept(BasePageListEntity<ChatNoticeEntity> chatNoticeEntities) throws Exception {
				List<ChatNoticeEntity> dataList = chatNoticeEntities.getData();
				// A null or empty data list reports zero; this includes the empty page the model
				// substitutes when the request fails.
				if (CollectionUtils.isEmpty(dataList)) {
					mView.showMessageData(0);
				} else {
					mView.showMessageData(dataList.size());
				}
			}
		}, new SimpleThrowableConsumer(mView)));
	}

	@Override
	public void getEditContent(int myId, String cid) {
		// A new edit-content Realm is opened for each call and closed in doFinally after the
		// single result or error.
		Realm realmEditmessageRealmInstance = SessionHelper.getEditMessageRealmInstance();
		addSubscription(realmEditmessageRealmInstance.where(EditContentEntity.class)
			            .equalTo("id", myId + "-" + cid)
			            .findAll()
			            .asFlowable()
			            .filter(results -> results.isLoaded())
			            .firstElement()
			            .observeOn(AndroidSchedulers.mainThread())
			            .doFinally(realmEditmessageRealmInstance::close)
			            .subscribe(results -> {
				            // The results are copied out of Realm so the list can still be used
				            // after this instance is closed.
				            List<EditContentEntity> editContentEntities = realmEditmessageRealmInstance.copyFromRealm(results);
				            if (!CollectionUtils.isEmpty(editContentEntities)) {
					            mView.showEditContent(editContentEntities.get(0).getContent());
				            } else {
					            // An empty string, rather than null, tells the view nothing is
					            // saved.
					            mView.showEditContent("");
				            }
			            }, (e) -> Log.i("222", "getEditContent")));
	}

	@Override
	public void getUploadConf(Callback callback) {
		Map<String, Object> map = new HashMap<>();
		map.put("token", token);
		// The key is sent exactly as spelled, "sence", and its value selects the join-application
		// upload scene.
		map.put("sence", "circle_group_join");
		map.put("sign", SignUtils.getSign(map, key));
		addSubscription(mModel.getUploadConf(map).subscribe(entity -> {
			callback.call(entity);
		}, new SimpleThrowableConsumer(mView)));
	}

	@Override
	public void applyJoin(String gid, String cid, String content, String path) {
		Map<String, Object> map = new HashMap<>();
		map.put("token", token);
		map.put("gid", gid);
		map.put("cid", cid);
		// An empty reason or path leaves that field out entirely instead of sending an empty
		// value.
		if (!TextUtils.isEmpty(content)) {
			map.put("join_reason", content);
		}
		if (!TextUtils.isEmpty(path)) {
			// ".mp4" uploads are sent as a video, anything else as an image
			if (path.endsWith(".mp4")) {
				// For example, "a/b.mp4" is sent as works_video, while "a/b.MP4" is sent as
				// works_image, because the suffix check is case-sensitive.
				map.put("works_video", path);
			} else {
				map.put("works_image", path);
			}
		}
		map.put("sign", SignUtils.getSign(map, key));

		addSubscription(mModel.applyJoinSubGroup(map).subscribe(entity -> {
			mView.showJoinResult(entity);
		}, (e) -> {ToastUtils.showShort(e.getMessage());}));

	}

	@Override
	public void getChatbg(String uid, String key) {
		// A closed field instance is replaced with a new one before querying.
		if (mRealm.isClosed()) {
			mRealm = SessionHelper.getBackgroundRealmInstance();
		}
		addSubscription(mRealm.where(BackgroundBean.class)
			            .equalTo("id", uid + "_" + key + "_" + this.key + "_chat_background")
			            .findAll()
			            .asFlowable()
			            .filter(results -> results.isLoaded())
			            .firstElement()
			            .observeOn(AndroidSchedulers.mainThread())
			            .subscribe(
				            results -> {
					            // Unlike in getEditContent, this Realm stays open after the
					            // result; onDestroy closes it.
					            List<BackgroundBean> backgroundBeans = mRealm.copyFromRealm(results);
					            if (!CollectionUtils.isEmpty(backgroundBeans)) {
						            String path = backgroundBeans.get(0).getPath();
						            mView.setChatbg(path);
					            } else {
						            // Null means no background is saved for this id.
						            mView.setChatbg(null);
					            }
				            },
				            (e) -> Log.i("111", "getChatbg")));
	}

	@Override
	public void logOut(String gid, String cid) {
		Map<String, Object> map = new HashMap<>();
		map.put("cid", cid);
		map.put("gid", gid);
		map.put("token", token);
		map.put("sign", SignUtils.getSign(map, key));
		// Uses the model's releaseVisitorAuthorization, not logoutSubGroup.
		addSubscription(mModel.releaseVisitorAuthorization(map).subscribe(entity -> {
			mView.showLogOut(entity);
		}, new SimpleThrowableConsumer(mView)));
	}

	@Override
	public void getCircleMember(String gid) {
		// A null or empty gid returns without a request, so the view gets no callback.
		if (TextUtils.isEmpty(gid)) return;
		Map<String, Object> map = new HashMap<>();
		map.put("token", token);
		map.put("gid", gid);
		map.put("sign", SignUtils.getSign(map, key));
		addSubscription(mModel.getSubMembers(map).subscribe(list -> {
			mView.showCircleMember(list);

		}, new SimpleThrowableConsumer(mView)));
	}

	@Override
	public void getCircleInfo(Context context, int cid) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", cid);
		// device_no is filled from CommonUtils.getMac before signing, so the signature covers it.
		map.put("device_no", CommonUtils.getMac(context));
		map.put("token", token);
		// This is the same SignUtils as in the other methods, referenced here by its full name.
		map.put("sign", com.if1001.sdk.utils.SignUtils.getSign(map, key));
		addSubscription(mModel.getGroupDetail(map).subscribe(entity -> {
			mView.showCircleInfo(entity);
		}, new SimpleThrowableConsumer(mView)));
	}

	@Override
	public void getShareInfo(Context context, int id, int type) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("type", type);
		map.put("token", token);
		map.put("sign", SignUtils.getSign(map, key));
		addSubscription(mModel.getInfo(map).subscribe(entity -> {
			mView.showShareInfo(entity);
		}, new SimpleThrowableConsumer(mView)));
	}

	@Override
	protected void onDestroy(LifecycleOwner owner) {
		// Base teardown runs first, then the change listeners and both Realm fields are released.
		super.onDestroy(owner);
		if (chatNoticeEntities != null) {
			// Listeners are detached only when the results field has been set.
			chatNoticeEntities.removeAllChangeListeners();
		}
		mRealm.close();
		mRealmMessage.close();
	}

	/**
	 * Lets getUploadConf hand the configuration back to the join dialog listener, which then
	 * chooses between a direct apply and an upload.
	 */
	interface Callback {
		void call(UploadConfEntity entity);
	}
}
