/*
 * Dialog callback that, when invoked, starts the camera screen from the given activity for a
 * result, passing "3" and request code 103.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.activity;

import android.view.View;

import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;

class CameraCallBack implements CustomDialogUtil.CallBack {
    final QuestionSelfActivity activity;

    CameraCallBack(QuestionSelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view) {
        CameraActivity.startActivityForResult(activity, "3", 103);
    }
}
