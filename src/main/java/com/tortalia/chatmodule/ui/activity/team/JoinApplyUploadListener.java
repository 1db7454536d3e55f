/*
 * Receives the result of a join-application file upload. On success it sends the apply request
 * with the uploaded path and the reason text it holds. On failure it only dismisses the join
 * dialog.
 */
package com.tortalia.chatmodule.ui.activity.team;

import com.if1001.sdk.utils.UploadService;

class JoinApplyUploadListener implements UploadService.UploadListener {
   final String content;
   final TeamChatJoinGroupListener listener;

   JoinApplyUploadListener(TeamChatJoinGroupListener listener, String content) {
      this.listener = listener;
      this.content = content;
   }

   @Override
   public void success(String path) {
      this.listener.activity.mPresenter.applyJoin(
         this.listener.activity.circleInCircleId, this.listener.activity.cid, this.content, path
      );
   }

   @Override
   public void failed(Exception e) {
      this.listener.activity.joinSubGroupDialog.dismiss();
   }
}
