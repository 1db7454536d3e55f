/*
 * Dialog callback that opens CameraActivity from a NewTalentActivity.
 */
package com.if1001.shuixibao.feature.home.person.addTalent;

import android.content.Intent;
import android.view.View;

import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.person.PostComposer;
import com.if1001.shuixibao.utils.CustomDialogUtil;

class NewTalentActivityCameraCallback implements CustomDialogUtil.CallBack {
    final NewTalentActivity owner;

    NewTalentActivityCameraCallback(NewTalentActivity activity) {
        this.owner = activity;
    }

    @Override
    public void call(View view) {
        // The intent is stored in the owner's intent field, replacing any earlier one. The result
        // comes back to the owner under the request code PostComposer.CAMERA_IMAGE.
        this.owner.intent = new Intent(this.owner, CameraActivity.class);
        this.owner.intent.putExtra("type", "3");
        this.owner.startActivityForResult(this.owner.intent, PostComposer.CAMERA_IMAGE);
    }
}
