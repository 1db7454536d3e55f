/*
 * Dialog callback that, when its view is clicked, opens CameraActivity from the given
 * EditQuestionActivity with the arguments "3" and 114.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.edit;

import android.view.View;

import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;

class EditQuestionCameraCallBack implements CustomDialogUtil.CallBack {
    final EditQuestionActivity activity;

    EditQuestionCameraCallBack(EditQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view) {
        CameraActivity.startActivityForResult(this.activity, "3", 114);
    }
}
