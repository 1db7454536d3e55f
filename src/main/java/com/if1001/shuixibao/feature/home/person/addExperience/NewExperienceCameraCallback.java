/*
 * Dialog callback that opens CameraActivity from the new-experience screen. It passes
 * PostComposer.CAMERA_IMAGE as the request code, so the result returns to the activity's
 * onActivityResult under that code. The clicked view argument is not used.
 */
package com.if1001.shuixibao.feature.home.person.addExperience;

import android.view.View;

import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.person.PostComposer;
import com.if1001.shuixibao.utils.CustomDialogUtil;

class NewExperienceCameraCallback implements CustomDialogUtil.CallBack {
    /**
     * Used as the launching context and as the receiver of the camera result.
     */
    final NewExperienceActivity activity;

    NewExperienceCameraCallback(NewExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View v) {
        CameraActivity.startActivityForResult(activity,"3", PostComposer.CAMERA_IMAGE);
    }
}
