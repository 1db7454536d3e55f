/*
 * Handles the join dialog's buttons on the team chat screen. Close dismisses the dialog. Confirm
 * first fetches the upload configuration, then either applies directly or uploads the chosen file
 * and applies from the upload callback.
 */
package com.tortalia.chatmodule.ui.activity.team;

import android.text.TextUtils;
import android.view.View;

import com.if1001.sdk.utils.UploadService;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.tortalia.chatmodule.ui.activity.apply.JoinSubGroupDialog;

import org.jetbrains.annotations.NotNull;

class TeamChatJoinGroupListener implements JoinSubGroupDialog.JoinGroupListener {
   final TeamChatActivity activity;

   TeamChatJoinGroupListener(TeamChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public void close(@NotNull View view) {
      this.activity.joinSubGroupDialog.dismiss();
   }

   @Override
   public void confirm(@NotNull String content, @NotNull String seletePath) {
      // The apply request is sent only after the configuration arrives; a null configuration drops
      // the request with no feedback.
      this.activity.mPresenter.getUploadConf(entity -> {
         if (entity != null) {
            // With no file selected, the apply request is sent at once with the empty path, so no
            // media field is added to it.
            if (TextUtils.isEmpty(seletePath)) {
               this.activity.mPresenter.applyJoin(this.activity.circleInCircleId, this.activity.cid, content, seletePath);
            } else {
               // Upload the selected file first; the apply request is sent with the uploaded path
               UploadService.getInstance().init(this.activity, entity, this.activity.loadingProgressDialog = new LoadingProgressDialog(this.activity));
               // The listener carries the reason text, because the upload callback receives only
               // the uploaded path.
               UploadService.getInstance().asynUploadISingleFile(seletePath, new JoinApplyUploadListener(this, content));
            }
         }

      });
   }
}
