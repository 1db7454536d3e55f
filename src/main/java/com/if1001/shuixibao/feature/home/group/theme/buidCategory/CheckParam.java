package com.if1001.shuixibao.feature.home.group.theme.buidCategory;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class CheckParam {


    /**
     * 验证发布的数据是否合法
     */
    public static boolean isValidPostParam(String categoryName, int isFree, String price,String imageFileUrl) {
        if (TextUtils.isEmpty(categoryName)) {
            ToastUtils.showShort("主题类别不能为空！");
            return false;
        }

        if(TextUtils.isEmpty(imageFileUrl)){
            ToastUtils.showShort("主题分类头图必须上传！");
            return false;
        }

        // price is parsed only when isFree is 1, so it must then be numeric; "0" or "0.00" is
        // rejected.
        if (isFree == 1&& (TextUtils.isEmpty(price)||Double.parseDouble(price)==0)) {
            ToastUtils.showShort("请设置收费金额！");
            return false;
        }

        return true;
    }

}
