/*
 * Loads group notices for the notice screen and passes them to the view, either as server pages or
 * from local Realm storage. getMessageData keeps the next page number between calls: a refresh
 * resets it to 1, and each reply sets it to the reply's page plus one. The two local loaders share
 * mRealm and chatNoticeEntities. Each one releases the previous query, opens a new Realm, sends
 * the first loaded result, and then inserts later additions straight into the view's adapter.
 * onDestroy removes the listener and closes the Realm.
 */
package com.tortalia.chatmodule.ui.activity.notice;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatNoticePresenter extends BasePresenter<ChatNoticeContract.View, ChatNoticeModel> implements
		ChatNoticeContract.Presenter {
	/**
	 * Realm opened by the latest local query. It stays open while its results are watched, because
	 * the change listener copies data out of it.
	 */
	private Realm mRealm;
	/**
	 * Live results currently being watched; their listeners are removed before they are replaced
	 * or the Realm is closed.
	 */
	private RealmResults<ChatNoticeEntity> chatNoticeEntities;

	private String TAG = "ChatNoticePresenter";

	/**
	 * Token and uid are read once, when the presenter is created. A missing uid gives the key "0".
	 */
	private String token = PreferenceUtil.getInstance().getString("token", "");
	private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
	/**
	 * Next page to request; it starts at 1 and is updated from each reply.
	 */
	private int page = 1;
	private int per_page = 10;

	@Override
	protected ChatNoticeModel getModel() {
		return new ChatNoticeModel();
	}

	/**
	 * sign is added after the other five entries, so it is computed over page, per_page, gid, type
	 * and token with the uid as key, but not over itself. Errors go to SimpleThrowableConsumer
	 * along with the view.
	 */
	@Override
	public void getMessageData(boolean isRefresh, int index, String gid) {
		if (isRefresh) {
			page = 1;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		params.put("per_page", per_page);
		params.put("gid", gid);
		params.put("type", index);

		params.put("token", token);
		params.put("sign", SignUtils.getSign(params, key));
		addSubscription(mModel.getGroupExamineMemberV2(params).subscribe(chatNoticeEntityBasePageListEntity -> {
			// For example, current_page 2 with last_page 3 leaves more to load, while 3 with 3
			// marks the list as finished.
			if (chatNoticeEntityBasePageListEntity.getCurrent_page() >= chatNoticeEntityBasePageListEntity.getLast_page()) {
				mView.showLoadAllDataFinish(true);
			} else {
				mView.showLoadAllDataFinish(false);
			}
			List<ChatNoticeEntity> chatNoticeEntityList = chatNoticeEntityBasePageListEntity.getData();
			// The empty state is only decided on a refresh; an empty later page leaves the shown
			// rows as they are.
			if (isRefresh) {
				if (CollectionUtils.isEmpty(chatNoticeEntityList)) {
					mView.showNoData();
				} else {
					mView.showHasData();
				}
			}
			// The next page comes from the reply rather than the request; for example, a reply for
			// page 2 makes the next request page 3.
			this.page = chatNoticeEntityBasePageListEntity.getCurrent_page() + 1;
			mView.showMessageData(isRefresh, chatNoticeEntityList);
			mView.showLoadDataComplete();
		}, new SimpleThrowableConsumer(mView)));
	}

	/**
	 * Marks every notice read in a Realm of its own, so the Realm behind the watched results stays open.
	 */
	public void upDateAllMessageRead(){
		Realm readRealm = SessionHelper.getBackgroundRealmInstance();
		readRealm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(@NonNull Realm realm) {
				// Matches every stored notice, whatever its uid or location.
				RealmResults<ChatNoticeEntity> chatNoticeEntities = realm.where(ChatNoticeEntity.class).findAll();
				for (ChatNoticeEntity chatNoticeEntity : chatNoticeEntities) {
					chatNoticeEntity.setRead(true);
				}
			}
		});
		// executeTransaction runs synchronously on this thread, so closing right after it does not
		// cut the write short.
		readRealm.close();
	}

	@Override
	public void getApplyMessageDatas() {
		// The earlier results' listeners are removed before their Realm is closed, so no listener
		// outlives the Realm it reads.
		if (mRealm != null && !mRealm.isClosed()){
			if (chatNoticeEntities != null) {
				chatNoticeEntities.removeAllChangeListeners();
				chatNoticeEntities = null;
			}
			mRealm.close();
		}
		mRealm = SessionHelper.getBackgroundRealmInstance();
		// Filters by the current uid and the "group_new_apply" location. firstElement takes only
		// the first loaded emission, and later inserts reach the view through the change listener
		// instead. copyFromRealm hands the view detached objects. Errors are only logged.
		addSubscription(mRealm.where(ChatNoticeEntity.class)
				.equalTo("uid", PreferenceUtil.getInstance().getInt("uid", 0))
				.equalTo("location", "group_new_apply")
				.findAll()
				.asFlowable()
				.filter(RealmResults::isLoaded)
				.firstElement()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(chatNoticeEntities -> {
					mView.showApplyMessageDatas(mRealm.copyFromRealm(chatNoticeEntities));
					mView.showLoadDataComplete();
					if (this.chatNoticeEntities != null){
						this.chatNoticeEntities.removeAllChangeListeners();
					}
					this.chatNoticeEntities = chatNoticeEntities;
					this.chatNoticeEntities.addChangeListener((results, changeSet) -> {
						// A null change set marks the initial load, which the subscribe callback
						// has already sent to the view.
						if (changeSet == null) {
							// 首次初始化时，数据被加载
							return;
						}

						// Each inserted range is copied and inserted at the same position in the
						// adapter. For a range starting at 2 with length 3, items 2 to 4 are
						// copied and added at adapter index 2. This relies on the adapter rows
						// matching the results order.
						for (OrderedCollectionChangeSet.Range range : changeSet.getInsertionRanges()) {
							List<ChatNoticeEntity> chatNoticeEntities1 = mRealm.copyFromRealm(results);
							List<ChatNoticeEntity> list = chatNoticeEntities1.subList(range.startIndex, range.startIndex + range.length);
							mView.getAdapter().getData().addAll(range.startIndex, list);
							mView.getAdapter().notifyItemRangeInserted(range.startIndex, range.length);
						}
					});
				}, throwable -> Log.i(TAG, "getApplyMessageDatas")));
	}

	@Override
	public void getSystemMessageDatas() {
		if (mRealm != null && !mRealm.isClosed()){
			if (chatNoticeEntities != null) {
				chatNoticeEntities.removeAllChangeListeners();
				chatNoticeEntities = null;
			}
			mRealm.close();
		}
		// Same flow as getApplyMessageDatas, but on the message Realm and for the
		// "group_message_notice" location.
		mRealm = SessionHelper.getMessageRealmInstance();
		addSubscription(mRealm.where(ChatNoticeEntity.class)
				.equalTo("uid", PreferenceUtil.getInstance().getInt("uid", 0))
				.equalTo("location", "group_message_notice")
				.findAll()
				.asFlowable()
				.filter(RealmResults::isLoaded)
				.firstElement()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(chatNoticeEntities -> {
					mView.showSystemMessageDatas(mRealm.copyFromRealm(chatNoticeEntities));
					mView.showLoadDataComplete();
					if (this.chatNoticeEntities != null){
						this.chatNoticeEntities.removeAllChangeListeners();
					}
					this.chatNoticeEntities = chatNoticeEntities;
					this.chatNoticeEntities.addChangeListener((results, changeSet) -> {
						if (changeSet == null) {
							// 首次初始化时，数据被加载
							return;
						}

						for (OrderedCollectionChangeSet.Range range : changeSet.getInsertionRanges()) {
							List<ChatNoticeEntity> chatNoticeEntities1 = mRealm.copyFromRealm(results);
							List<ChatNoticeEntity> list = chatNoticeEntities1.subList(range.startIndex, range.startIndex + range.length);
							mView.getAdapter().getData().addAll(range.startIndex, list);
							mView.getAdapter().notifyItemRangeInserted(range.startIndex, range.length);
						}
					});
				}, throwable -> Log.i(TAG, "getSystemMessageDatas")));
	}

	@Override
	protected void onDestroy(@NonNull LifecycleOwner owner) {
		super.onDestroy(owner);

		// The listener is removed before the Realm closes.
		if (chatNoticeEntities != null)
			chatNoticeEntities.removeAllChangeListeners();

		if (mRealm != null && !mRealm.isClosed()){
			mRealm.close();
		}
	}
}
