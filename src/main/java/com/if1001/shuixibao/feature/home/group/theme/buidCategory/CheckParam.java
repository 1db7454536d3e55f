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

        // price is parsed only when isFree is 1; "0", "0.00" or text that is not a number (such as
        // a lone ".") is rejected.
        if (isFree == 1&& (TextUtils.isEmpty(price)||parsePrice(price)==0)) {
            ToastUtils.showShort("请设置收费金额！");
            return false;
        }

        return true;
    }

    public static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
