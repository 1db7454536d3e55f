/*
 * Decides whether a post may be uploaded under a circle's config. Files are sorted into video or
 * image by suffix, then the forbidden and required-type rules are checked in order; the first
 * failure shows a toast and returns false.
 */
package com.if1001.shuixibao.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.shuixibao.entity.UploadConfEntity;

import java.util.List;

/**
 * description: 检测是否可以上传文件
 */
public class CheckStyleUtil {


    /**
     * 是否合法并提示不合法原因
     */
    public static boolean isValidUpload(UploadConfEntity bean, String audio, List<String> listFile) {
        String image = "";
        String video = "";
        for (String m : listFile) {
            // The match is case-sensitive, so A.MP4 counts as an image; only whether any file of
            // each kind exists matters.
            if (m.endsWith(".mp4")) {
                video = m;
            } else {
                image = m;
            }
        }
        if (bean == null) {
            // A null config fails without a toast, but listFile is iterated first and must not be
            // null.
            return false;
        } else if (bean.getExtra().isIs_forbidden()) {
            ToastUtils.showShort("对不起，你已被禁言，无法上文件");
            return false;
        } else if (bean.getExtra().isAudio_require() && TextUtils.isEmpty(audio)) {
            ToastUtils.showShort("圈主设置了音频文件必须上传！");
            return false;
        } else if (bean.getExtra().isImage_require() && TextUtils.isEmpty(image)) {
            ToastUtils.showShort("圈主设置了图片必须上传！");
            return false;
        } else if (bean.getExtra().isVideo_require() && TextUtils.isEmpty(video)) {
            ToastUtils.showShort("圈主设置了视频必须上传！");
            return false;
        }
        return true;
    }

}
