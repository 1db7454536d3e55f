package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.edit;

import android.view.View;

import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;

/**
 * Dialog callback that opens the camera screen. Its result returns to the edit activity with
 * request code 114.
 */
class EditQuestionActivity$2 implements CustomDialogUtil.CallBack {
    final EditQuestionActivity this$0;

    EditQuestionActivity$2(EditQuestionActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void call(View view) {
        CameraActivity.startActivityForResult(this.this$0, "3", 114);
    }
}
