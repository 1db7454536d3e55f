/*
 * Declares the contract between the team chat screen and its presenter. The presenter issues
 * network requests and local lookups, and each result comes back through one matching show or set
 * method on the view.
 */
package com.tortalia.chatmodule.ui.activity.team;

import android.content.Context;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.entity.MessageZanEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TeamChatContract {
	interface View extends IView {
		void showCircleInCircleDetail(SubGroupDetailBean subGroupDetailBean);

		void showMessageSetLike(BaseEntity entity);

		void showGetMessageLikeList(List<MessageZanEntity> entity);

		void showDanmuMessage(BaseEntity entity);

		/**
		 * Receives only a count of entries from the first page, not the entries themselves; the
		 * presenter passes zero when the page's list is null or empty.
		 */
		void showMessageData(int size);

		/**
		 * Called with an empty string, never null, when no saved edit content matches.
		 */
		void showEditContent(String content);

		void showJoinResult(BaseEntity entity);

		/**
		 * Called with null when no stored background record matches.
		 */
		void setChatbg(String path);

		void showLogOut(BaseEntity o);

		void showCircleMember(List<MemberBean> list);

		void showCircleInfo(CircleInfoEntity entity);

		void showShareInfo(CircleInfoDetailEntity entity);
	}

	interface Presenter extends IPresenter<TeamChatContract.View> {
		void getCircleInCircleDetail(String gid,String cid ,String type );

		void messageSetLike(String gid, String message_id);

		/**
		 * Unlike the other requests, this returns its subscription, so the caller is responsible
		 * for disposing it.
		 */
		Disposable getMessageLikeList(String gid, String message_id);

		void postDanmuMessage(String gid, String cid, String content);

		void getMessageData(String gid);

		void getEditContent(int myId, String cid);

		void getChatbg(String id, String type);

		/**
		 * The callback receives the upload configuration only on success; errors go to the view
		 * through the error consumer instead.
		 */
		void getUploadConf(TeamChatPresenter.Callback callback);

		void applyJoin(String gid, String cid, String content, String path);

		void logOut(String gid, String cid);

		void getCircleMember(String gid);

		void getCircleInfo(Context context, int cid);

		void getShareInfo(Context context, int id, int type);
	}

}
