/*
 * Gate for posting: when role is 3 and either forbidden or status equals 1, it shows a centered
 * notice and returns true so the caller stops; otherwise returns false.
 */
package com.if1001.shuixibao.feature.home.group.detail.utils;

import android.content.Context;

import com.if1001.sdk.utils.common.dialog.CommonDialog;

/**
 * desc   : 按照角色进行管理权限
 */

public class GroupManageByRole {

    /**
     * 检查禁言
     */
    public static boolean checkForbidden(Context context, int role, int forbidden, int status){
        if(3==role&&(forbidden==1||status==1)){
            CommonDialog.normalCenterTextDialog(context,"您已被禁言\n目前不能发布任何内容");
            return true;
        }
        return false;
    }
}
